/*
 * Mirrors one paper record as a greenDAO row. It holds a local auto-incremented id, a remote_id, a
 * name, type and status, an exam time, a Double total score, a subject id and a create time
 * string. Everything but the key is a nullable wrapper or string, so getters such as
 * getTotal_score or getExam_time may return null. Two fields carry explicit column names.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TikuPaper {
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    private Integer remote_id;
    private String paper_name;
    private String paper_type;
    private String paper_status;
    private Integer exam_time;
    /**
     * total_score is a Double, so fractional scores such as 2.5 are kept. Summing several values
     * needs a null check first, because unboxing null throws NullPointerException.
     */
    private Double total_score;
    @Property(nameInDb = "TIKU_SUBJECT_ID")
    private Integer tku_subject_id;
    /**
     * create_time is text, unlike TikuDBVersion's long createTime, so ordering papers by time
     * depends on the string format that was stored.
     */
    private String create_time;

    public TikuPaper(Long id, Integer remote_id, String paper_name, String paper_type, String paper_status, Integer exam_time, Double total_score, Integer tku_subject_id, String create_time) {
        this.id = id;
        this.remote_id = remote_id;
        this.paper_name = paper_name;
        this.paper_type = paper_type;
        this.paper_status = paper_status;
        this.exam_time = exam_time;
        this.total_score = total_score;
        this.tku_subject_id = tku_subject_id;
        this.create_time = create_time;
    }

    public TikuPaper() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRemote_id() {
        return this.remote_id;
    }

    public void setRemote_id(Integer remote_id) {
        this.remote_id = remote_id;
    }

    public String getPaper_name() {
        return this.paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_type() {
        return this.paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getPaper_status() {
        return this.paper_status;
    }

    public void setPaper_status(String paper_status) {
        this.paper_status = paper_status;
    }

    public Integer getExam_time() {
        return this.exam_time;
    }

    public void setExam_time(Integer exam_time) {
        this.exam_time = exam_time;
    }

    public Double getTotal_score() {
        return this.total_score;
    }

    public void setTotal_score(Double total_score) {
        this.total_score = total_score;
    }

    public Integer getTku_subject_id() {
        return this.tku_subject_id;
    }

    public void setTku_subject_id(Integer tku_subject_id) {
        this.tku_subject_id = tku_subject_id;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

}

/*
 * Declares a greenDAO entity that holds one topic record. The @Entity annotation lets the greenDAO
 * generator produce a table and DAO for it. The class itself only stores values, through a full
 * constructor, a no-argument constructor and one getter/setter pair per field. Links to other
 * records are plain Integer fields rather than greenDAO relations, so any joining is done by
 * callers comparing numbers.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TikuTopic {
    /**
     * Local primary key, stored in the column named "id". Leaving it null on insert lets SQLite
     * assign the next row id, while a set value targets that exact row.
     */
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    /**
     * Held separately from id and never derived from it in this class, so the two numbers are
     * independent and each must be set on its own.
     */
    private Integer remote_id;
    /**
     * Holds another topic's number. Because it is boxed, null can be stored and is distinct from
     * 0, which matters when filtering for records with no parent value.
     */
    private Integer parent_id;
    private String topic_name;
    private String topic_type;
    /**
     * Stored as free text with no format enforced, so any comparison with a given answer depends
     * on how callers write both strings.
     */
    private String answer;
    private String analyse_word;
    private String status;
    private Integer paper_flag;
    private Integer company_id;
    private Integer tiku_subject_id;

    /**
     * Assigns every field in declaration order with no checks, so nulls pass straight through.
     * When a column is added, callers must keep the argument order in step with the field list.
     */
    public TikuTopic(Long id, Integer remote_id, Integer parent_id, String topic_name, String topic_type, String answer, String analyse_word, String status, Integer paper_flag, Integer company_id, Integer tiku_subject_id) {
        this.id = id;
        this.remote_id = remote_id;
        this.parent_id = parent_id;
        this.topic_name = topic_name;
        this.topic_type = topic_type;
        this.answer = answer;
        this.analyse_word = analyse_word;
        this.status = status;
        this.paper_flag = paper_flag;
        this.company_id = company_id;
        this.tiku_subject_id = tiku_subject_id;
    }

    /**
     * Leaves all fields null, including id, so an object built this way and then inserted gets a
     * generated key.
     */
    public TikuTopic() {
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

    public Integer getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(Integer parent_id) {
        this.parent_id = parent_id;
    }

    public String getTopic_name() {
        return this.topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getTopic_type() {
        return this.topic_type;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalyse_word() {
        return this.analyse_word;
    }

    public void setAnalyse_word(String analyse_word) {
        this.analyse_word = analyse_word;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getPaper_flag() {
        return this.paper_flag;
    }

    public void setPaper_flag(Integer paper_flag) {
        this.paper_flag = paper_flag;
    }

    public Integer getCompany_id() {
        return this.company_id;
    }

    public void setCompany_id(Integer company_id) {
        this.company_id = company_id;
    }

    public Integer getTiku_subject_id() {
        return this.tiku_subject_id;
    }

    public void setTiku_subject_id(Integer tiku_subject_id) {
        this.tiku_subject_id = tiku_subject_id;
    }

}

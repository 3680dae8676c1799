/*
 * Mirrors one chapter record as a greenDAO row. It holds a local auto-incremented id, a remote_id,
 * the chapter name, category, subject and company ids, a deletion flag string and an order number.
 * Every column except the key is a nullable wrapper or string, so the getters may return null.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TikuChapter {
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    /**
     * remote_id is a plain column kept apart from the local key, which the database assigns.
     * Nothing here makes it unique, so the same remote_id can appear in several rows.
     */
    private Integer remote_id;
    private String chapter_name;
    private Integer tiku_category_id;
    /**
     * del_flag is a String here, while TikuSection stores its del_flag as an Integer, so comparing
     * the flags across the two entities means comparing different types.
     */
    private String del_flag;
    /**
     * chapter_order is a nullable Integer, so any sort on it has to decide where null values fall.
     */
    private Integer chapter_order;
    private Integer tiku_subject_id;
    private Integer company_id;

    public TikuChapter(Long id, Integer remote_id, String chapter_name, Integer tiku_category_id, String del_flag, Integer chapter_order, Integer tiku_subject_id, Integer company_id) {
        this.id = id;
        this.remote_id = remote_id;
        this.chapter_name = chapter_name;
        this.tiku_category_id = tiku_category_id;
        this.del_flag = del_flag;
        this.chapter_order = chapter_order;
        this.tiku_subject_id = tiku_subject_id;
        this.company_id = company_id;
    }

    public TikuChapter() {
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

    public String getChapter_name() {
        return this.chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public Integer getTiku_category_id() {
        return this.tiku_category_id;
    }

    public void setTiku_category_id(Integer tiku_category_id) {
        this.tiku_category_id = tiku_category_id;
    }

    public String getDel_flag() {
        return this.del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public Integer getChapter_order() {
        return this.chapter_order;
    }

    public void setChapter_order(Integer chapter_order) {
        this.chapter_order = chapter_order;
    }

    public Integer getTiku_subject_id() {
        return this.tiku_subject_id;
    }

    public void setTiku_subject_id(Integer tiku_subject_id) {
        this.tiku_subject_id = tiku_subject_id;
    }

    public Integer getCompany_id() {
        return this.company_id;
    }

    public void setCompany_id(Integer company_id) {
        this.company_id = company_id;
    }

}

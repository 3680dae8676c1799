/*
 * Stores one option for a topic as a greenDAO entity. topic_id holds the owning topic's number,
 * and option_no and option_name hold the option's label and text, with no relation object linking
 * the two tables.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TikuTopicOption {
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    /**
     * Plain Integer reference. Nothing here checks that a topic with this number exists, so
     * lookups by topic must tolerate missing matches.
     */
    private Integer topic_id;
    private String option_no;
    private String option_name;

    public TikuTopicOption(Long id, Integer topic_id, String option_no, String option_name) {
        this.id = id;
        this.topic_id = topic_id;
        this.option_no = option_no;
        this.option_name = option_name;
    }

    public TikuTopicOption() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getTopic_id() {
        return this.topic_id;
    }

    public void setTopic_id(Integer topic_id) {
        this.topic_id = topic_id;
    }

    public String getOption_no() {
        return this.option_no;
    }

    public void setOption_no(String option_no) {
        this.option_no = option_no;
    }

    public String getOption_name() {
        return this.option_name;
    }

    public void setOption_name(String option_name) {
        this.option_name = option_name;
    }

}

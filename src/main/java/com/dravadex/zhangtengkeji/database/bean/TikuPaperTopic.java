/*
 * Links a topic to a paper as a greenDAO row: paper_id, topic_id, an optional parent_id, a topic
 * type string and a Double score. The row is keyed by a local auto-incremented id stored in a
 * column named id. Because the link rather than the topic carries the key, one topic id can appear
 * under several papers.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TikuPaperTopic {
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    private Integer paper_id;
    private Integer topic_id;
    /**
     * parent_id is a nullable Integer, so a row can have no parent, and the entity does not check
     * that a given parent exists.
     */
    private Integer parent_id;
    private String topic_type;
    /**
     * The score belongs to the link, so the same topic can score 2.0 in one paper and 5.0 in
     * another.
     */
    private Double topic_score;

    public TikuPaperTopic(Long id, Integer paper_id, Integer topic_id, Integer parent_id, String topic_type, Double topic_score) {
        this.id = id;
        this.paper_id = paper_id;
        this.topic_id = topic_id;
        this.parent_id = parent_id;
        this.topic_type = topic_type;
        this.topic_score = topic_score;
    }

    public TikuPaperTopic() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPaper_id() {
        return this.paper_id;
    }

    public void setPaper_id(Integer paper_id) {
        this.paper_id = paper_id;
    }

    public Integer getTopic_id() {
        return this.topic_id;
    }

    public void setTopic_id(Integer topic_id) {
        this.topic_id = topic_id;
    }

    public Integer getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(Integer parent_id) {
        this.parent_id = parent_id;
    }

    public String getTopic_type() {
        return this.topic_type;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public Double getTopic_score() {
        return this.topic_score;
    }

    public void setTopic_score(Double topic_score) {
        this.topic_score = topic_score;
    }

}

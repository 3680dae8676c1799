/*
 * Mirrors one section record as a greenDAO row and also serves as an item in a
 * BaseRecyclerViewAdapterHelper multi-type list. The stored columns are the local id, remote_id,
 * name, chapter_id, an Integer deletion flag and an order. topic_num is transient: it is set only
 * through setTopic_num and is 0 on an object that has just been constructed. The six-argument
 * constructor covers only the stored columns.
 */
package com.dravadex.zhangtengkeji.database.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

@Entity
/** A section row; in the chapter list it is the level-1 item under its chapter. */
public class TikuSection implements MultiItemEntity {
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    private Integer remote_id;
    private String section_name;
    /**
     * chapter_id is a plain nullable Integer column; no greenDAO relation annotation links it to
     * TikuChapter, so joining the two is left to the caller.
     */
    private Integer chapter_id;
    private Integer del_flag;
    private Integer section_order;
    @Transient
    private int topic_num;

    public TikuSection(Long id, Integer remote_id, String section_name, Integer chapter_id, Integer del_flag, Integer section_order) {
        this.id = id;
        this.remote_id = remote_id;
        this.section_name = section_name;
        this.chapter_id = chapter_id;
        this.del_flag = del_flag;
        this.section_order = section_order;
    }

    public TikuSection() {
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

    public String getSection_name() {
        return this.section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public Integer getChapter_id() {
        return this.chapter_id;
    }

    public void setChapter_id(Integer chapter_id) {
        this.chapter_id = chapter_id;
    }

    public Integer getDel_flag() {
        return this.del_flag;
    }

    public void setDel_flag(Integer del_flag) {
        this.del_flag = del_flag;
    }

    public Integer getSection_order() {
        return this.section_order;
    }

    public void setSection_order(Integer section_order) {
        this.section_order = section_order;
    }

    public int getTopic_num() {
        return this.topic_num;
    }

    public void setTopic_num(int topic_num) {
        this.topic_num = topic_num;
    }


    /**
     * Every section reports item type 1, so a multi-type adapter binds it with the layout
     * registered for 1.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}

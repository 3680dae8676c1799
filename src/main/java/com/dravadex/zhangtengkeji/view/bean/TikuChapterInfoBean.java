/*
 * Chapter row for an expandable list. It carries the chapter's id, remote id, name, category,
 * subject and company ids, order, delete flag, topic count and a list of TikuSection, and it
 * extends AbstractExpandableItem so an adapter can expand it into sections. Instances come either
 * from the no-argument constructor plus setters or from TikuChapter2TikuChapterInfoBean, which
 * copies a TikuChapter through JSON.
 */
package com.dravadex.zhangtengkeji.view.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.zhangtengkeji.database.bean.TikuChapter;
import com.dravadex.zhangtengkeji.database.bean.TikuSection;
import com.dravadex.zhangtengkeji.util.JsonUtil;

import java.util.List;

public class TikuChapterInfoBean extends AbstractExpandableItem<TikuSection> implements MultiItemEntity {


    long id;
    int remote_id;
    String chapter_name;
    int tiku_category_id;
    String del_flag;
    int topic_num;

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setChapter_order(int chapter_order) {
        this.chapter_order = chapter_order;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRemote_id(int remote_id) {
        this.remote_id = remote_id;
    }

    /**
     * Stores the list in this class's own field only; it does not add the sections as sub items of
     * the expandable parent.
     */
    public void setSections(List<TikuSection> sections) {
        this.sections = sections;
    }

    public void setTiku_category_id(int tiku_category_id) {
        this.tiku_category_id = tiku_category_id;
    }

    public void setTiku_subject_id(int tiku_subject_id) {
        this.tiku_subject_id = tiku_subject_id;
    }

    public void setTopic_num(int topic_num) {
        this.topic_num = topic_num;
    }

    public int getTopic_num() {
        return topic_num;
    }

    int chapter_order;
    int tiku_subject_id;
    int company_id;
    List<TikuSection> sections;

    public TikuChapterInfoBean() {

    }

    public long getId() {
        return id;
    }

    public int getRemote_id() {
        return remote_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public int getTiku_category_id() {
        return tiku_category_id;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public int getChapter_order() {
        return chapter_order;
    }

    public int getTiku_subject_id() {
        return tiku_subject_id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public List<TikuSection> getSections() {
        return sections;
    }

    /**
     * Serializes t to a JSON string and parses that string back as this class, so values carry
     * over only where JSON property names match these field names; the result is whatever
     * JsonUtil.json2Bean returns.
     */
    public static TikuChapterInfoBean TikuChapter2TikuChapterInfoBean(TikuChapter t) {
        String json = JsonUtil.bean2Json(t);
        TikuChapterInfoBean bean = JsonUtil.json2Bean(json, TikuChapterInfoBean.class);
        return bean;
    }


    /**
     * Fixed at 0 for every chapter, so a multi-type adapter sees one view type for all of them.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Also fixed at 0, which places each chapter at the top level of the expandable hierarchy.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}

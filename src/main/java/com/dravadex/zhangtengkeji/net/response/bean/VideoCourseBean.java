/*
 * Models one chapter row of an expandable list that can hold YunduoLecture sub-items. getItemType
 * and getLevel both return 0, so the adapter treats it as a top-level row.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 录播课程的一章，展开后是该章的课时(YunduoLecture)
 */
public class VideoCourseBean extends AbstractExpandableItem<YunduoLecture> implements MultiItemEntity {

    private long moduleId;//章id
    private String chapterName;//章名称
    private List<YunduoLecture> lectures;//课时
    /**
     * This is set only through setExpandablePosition; this class has no getter for it.
     */
    private int expandablePosition;//在章列表中的位置

    public long getModuleId() {
        return moduleId;
    }

    public String getChapterName() {
        return chapterName;
    }

    /**
     * This is a separate field from the sub-item list kept by AbstractExpandableItem.
     */
    public List<YunduoLecture> getLectures() {
        return lectures;
    }

    public void setExpandablePosition(int expandablePosition) {
        this.expandablePosition = expandablePosition;
    }

    /**
     * Chapter rows are MeetVideoAdapter.TYPE_LEVEL_0; their lectures are type 1.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 marks a top-level row for expand and collapse.
        return 0;
    }
}

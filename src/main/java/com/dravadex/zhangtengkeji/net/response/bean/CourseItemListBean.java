/*
 * Holds one course-type entry of the home page; parentId links it to its parent type, so a flat
 * list can be read as a hierarchy.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 首页课程类型分类中的一项
 */
public class CourseItemListBean {
    long id;//课程类型id
    String itemName;//课程类型名称
    long parentId;//上级类型id

    public long getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public long getParentId() {
        return parentId;
    }
}

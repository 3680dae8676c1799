/*
 * Tree node built on CourseList: it adds a checked flag and a list of child nodes, so course
 * categories can be nested and marked as selected.
 */
package com.dravadex.zhangtengkeji.view.bean;

import com.dravadex.zhangtengkeji.database.bean.CourseList;

import java.util.ArrayList;
import java.util.List;

public class CourseTypeBean extends CourseList {
    private boolean checked = false;
    /**
     * Starts as an empty list so addChild works at once; setChildren swaps in the caller's list,
     * and passing null makes a later addChild throw.
     */
    private List<CourseTypeBean> children = new ArrayList<>();

    public CourseTypeBean() {
        super();
    }

    public CourseTypeBean(long id, String itemName, long parentId) {
        super(id, itemName, parentId);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<CourseTypeBean> getChildren() {
        return children;
    }

    public void setChildren(List<CourseTypeBean> children) {
        this.children = children;
    }

    public void addChild(CourseTypeBean courseList){
        this.children.add(courseList);
    }
}

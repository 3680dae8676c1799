/*
 * Wraps the course category list as flag, msg and data, reusing the database CourseList type for
 * each category.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import com.dravadex.zhangtengkeji.database.bean.CourseList;

import java.util.ArrayList;

/**
 * 课程分类返回
 */
public class SubjectResponse {

    private int flag;
    private String msg;
    private ArrayList<CourseList> data;//课程分类

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<CourseList> getData() {
        return data;
    }
}

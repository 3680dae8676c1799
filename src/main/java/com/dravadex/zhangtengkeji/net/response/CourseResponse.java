/*
 * Course list response in which flag and message go to BasicResponse and data holds an ArrayList
 * of CourseBean. The constructor and setter store the given list reference as is.
 */
package com.dravadex.zhangtengkeji.net.response;

import com.google.gson.annotations.Expose;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;

import java.util.ArrayList;

/**
 * 课程返回
 */

public class CourseResponse extends BasicResponse {

    @Expose
    private ArrayList<CourseBean> data;//课程返回数据

    public CourseResponse(int flag, String msg, ArrayList<CourseBean> data) {
        super(flag, msg);
        this.data = data;
    }

    public ArrayList<CourseBean> getData() {
        return data;
    }

    public void setData(ArrayList<CourseBean> data) {
        this.data = data;
    }
}

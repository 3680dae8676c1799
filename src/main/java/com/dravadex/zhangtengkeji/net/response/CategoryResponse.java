/*
 * Carries the course-category response: the constructor hands the flag and message to
 * BasicResponse and keeps the category list here, where the getter and setter expose it unchanged.
 */
package com.dravadex.zhangtengkeji.net.response;

import com.google.gson.annotations.Expose;
import com.dravadex.zhangtengkeji.net.response.bean.CategoryBean;

import java.util.List;

/**
 * 课程分类返回
 */

public class CategoryResponse extends BasicResponse {
    @Expose
    private List<CategoryBean> data;//分类返回数据

    public CategoryResponse(int flag, String msg, List<CategoryBean> data) {
        super(flag, msg);
        this.data = data;
    }

    public List<CategoryBean> getData() {
        return data;
    }

    public void setData(List<CategoryBean> data) {
        this.data = data;
    }
}

/*
 * Holds one page of the bookable-teacher list together with the current page number and total page
 * count, which together tell whether more pages remain to load.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.List;

/**
 * 约课讲师列表的一页数据
 */
public class MeetDataTeacherBean {

    private int pageNo;//当前页
    private int totalPage;//总页数
    private List<MeetTeacherBean> teachers;//讲师列表

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<MeetTeacherBean> getTeachers() {
        return teachers;
    }
}

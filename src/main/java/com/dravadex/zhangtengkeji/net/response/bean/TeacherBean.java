/*
 * Describes one lecturer with name, avatar, résumé text, and course and student counts, all
 * read-only.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 讲师
 */
public class TeacherBean {

    private String name;//讲师名称
    private String headpicUrl;//头像
    private String resume;//简介
    /**
     * Counts default to 0 when absent.
     */
    private int courseNum;//开课数
    private int stuNum;//学员数

    public String getName() {
        return name;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public String getResume() {
        return resume;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public int getStuNum() {
        return stuNum;
    }
}

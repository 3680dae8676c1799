/*
 * Holds the home-page payload: one list per block, such as the carousel, course lists, course
 * modules, course types, packages, news, questions, question banks and open courses, plus two maps
 * that order and name the blocks. The maps work together: a position key in sequences gives a
 * block key, and that block key indexes alias for the title. Lists are read through getters; only
 * course has a setter.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.ArrayList;
import java.util.Map;

/**
 * 首页数据: 各版块的内容, 版块顺序(sequences)和版块名称(alias)
 */
public class MainPageBean {
    /**
     * Keys are strings, so sorting them as text puts "10" before "2"; parse them as numbers to
     * order the blocks.
     */
    Map<String, String> sequences;//版块顺序: 序号 -> 版块标识
    /**
     * A block missing from this map has no alias; get then returns null, so supply a fallback
     * title.
     */
    Map<String, String> alias;//版块名称: 版块标识 -> 名称
    ArrayList<CycleBean> cycle;//轮播图
    ArrayList<CourseBean> recomCourse;//推荐课程
    ArrayList<CourseBean> hotCourse;//热门课程
    ArrayList<CourseBean> vipCourse;//会员课程
    ArrayList<CourseBean> course;//课程
    ArrayList<CourseModuleListBean> courseModuleList;//课程模块
    ArrayList<CourseItemListBean> itemList;//课程类型分类
    ArrayList<CoursePackageBean> recomClassPackage;//推荐课程包
    ArrayList<NewsListBean> newsList;//新闻
    ArrayList<QuestionsBean> questions;//问答
    ArrayList<TikuListBean> tikuList;//题库
    ArrayList<OpenCourseBean> openCourse;//公开课

    public Map<String, String> getSequences() {
        return sequences;
    }

    public Map<String, String> getAlias() {
        return alias;
    }

    public ArrayList<CycleBean> getCycle() {
        return cycle;
    }

    public ArrayList<CourseBean> getRecomCourse() {
        return recomCourse;
    }

    public ArrayList<CourseBean> getHotCourse() {
        return hotCourse;
    }

    public ArrayList<CourseBean> getVipCourse() {
        return vipCourse;
    }

    public ArrayList<CourseBean> getCourse() {
        return course;
    }

    /**
     * The only list with a setter, so code can replace the course list after loading.
     */
    public void setCourse(ArrayList<CourseBean> course) {
        this.course = course;
    }

    public ArrayList<CourseModuleListBean> getCourseModuleList() {
        return courseModuleList;
    }

    public ArrayList<CourseItemListBean> getItemList() {
        return itemList;
    }

    public ArrayList<CoursePackageBean> getRecomClassPackage() {
        return recomClassPackage;
    }

    public ArrayList<NewsListBean> getNewsList() {
        return newsList;
    }

    public ArrayList<QuestionsBean> getQuestions() {
        return questions;
    }

    public ArrayList<TikuListBean> getTikuList() {
        return tikuList;
    }

    public ArrayList<OpenCourseBean> getOpenCourse() {
        return openCourse;
    }
}

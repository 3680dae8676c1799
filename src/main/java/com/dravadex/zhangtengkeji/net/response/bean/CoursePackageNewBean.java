/*
 * Holds one course package in the package-choice and search lists: identity, cover, prices,
 * counts, a VIP-only flag, status and teachers, all read-only. It is leaner than CoursePackageBean
 * and adds payCount, baseNum and totalRecords, the last carried on every item rather than on the
 * page.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.List;

/**
 * 课程包列表(选课包/搜索)中的一个课程包
 */
public class CoursePackageNewBean {
    private int id;//课程包id
    private String name;//课程包名称
    private String cover;//封面
    /**
     * Doubles, so format prices for display rather than compare them exactly.
     */
    private double originalPrice;//原价
    private double realPrice;//折扣价
    private int stageCount;//阶段数量
    private int classTypeCount;//课程数量
    private int countLesson;//课次数量
    private int totalCount;//学习人数
    /**
     * Counts real buyers, kept apart from totalCount and baseNum; each of the three is returned
     * unchanged and nothing here sums them.
     */
    private int payCount;//购买人数
    /**
     * A plain count from the response; this class applies it to no other figure.
     */
    private int baseNum;//添加学员数量
    /**
     * Same encoding as CoursePackageBean.onlyVipFlag: test == 1 for VIP-only.
     */
    private int onlyVipFlag;//0代表vip用户可以购买，1代表仅vip用户可以购买
    private String publishStatus;//发布状态
    /**
     * Repeated on each item; read it from any row, e.g. the first, to know the total of the whole
     * query.
     */
    private int totalRecords;//查询结果总数
    private List<RelatedTeachers> relatedTeachers;//讲师列表

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public int getStageCount() {
        return stageCount;
    }

    public int getClassTypeCount() {
        return classTypeCount;
    }

    public int getCountLesson() {
        return countLesson;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPayCount() {
        return payCount;
    }

    public int getBaseNum() {
        return baseNum;
    }

    public int getOnlyVipFlag() {
        return onlyVipFlag;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public List<RelatedTeachers> getRelatedTeachers() {
        return relatedTeachers;
    }
}

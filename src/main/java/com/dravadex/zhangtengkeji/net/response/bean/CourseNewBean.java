/*
 * Holds one course in the course-choice and search lists: identity, name, type, cover, two prices,
 * purchase counts, several 0/1 flags, lesson count, dates and its teachers. All members are
 * read-only getters. totalRecords carries the query's total on each item rather than on the page.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.List;

/**
 * 课程列表(选课/搜索)中的一门课程
 */
public class CourseNewBean {
    long classTypeId;//课程id
    String name;//课程名称
    String typeName;//课程类型名称
    String cover;//封面
    /**
     * Prices are doubles, so arithmetic such as 0.1 + 0.2 does not equal 0.3 exactly; format them
     * for display instead of comparing them with ==.
     */
    double originalPrice;//原价
    double realPrice;//折扣价
    int buyNum;//购买人数
    /**
     * Zero means unlimited, so a sold-out test like buyNum >= buyNumMax must skip zero: with
     * buyNum 5 and buyNumMax 0 the course is still open, while 5 and 5 is full.
     */
    int buyNumMax;//限购人数, 0 表示不限
    /**
     * These flags are ints, not booleans; test == 1, as Java will not treat them as conditions.
     */
    int memberFlag;//是否会员课程 0:否 1:是
    int liveFlag;//是否有直播课程 0:否 1:是
    int remoteFlag;//是否远程课程 0:否 1:是
    int countLesson;//课次数
    /**
     * Dates stay strings; parse them before comparing or doing date arithmetic.
     */
    String beginDate;//开课日期
    String endDate;//结课日期
    int totalRecords;//查询结果总数
    List<RelatedTeachersBean> relatedTeachers;//授课老师

    public long getClassTypeId() {
        return classTypeId;
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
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

    public int getBuyNum() {
        return buyNum;
    }

    public int getBuyNumMax() {
        return buyNumMax;
    }

    public int getMemberFlag() {
        return memberFlag;
    }

    public int getLiveFlag() {
        return liveFlag;
    }

    public int getRemoteFlag() {
        return remoteFlag;
    }

    public int getCountLesson() {
        return countLesson;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public List<RelatedTeachersBean> getRelatedTeachers() {
        return relatedTeachers;
    }

    /**
     * 课程的授课老师
     */
    public static class RelatedTeachersBean {
        String name;//老师姓名
        String headPic;//头像

        public String getName() {
            return name;
        }

        public String getHeadPic() {
            return headPic;
        }
    }
}

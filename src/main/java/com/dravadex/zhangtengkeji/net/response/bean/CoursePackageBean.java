/*
 * Holds one course package and is shared by the home, my-courses and favourites lists and the
 * package detail page. Content comes either grouped by stage in stageAndClassTypes or flat in
 * outStageClasses, and hasStage tells which of the two applies. isShowProtocol derives the
 * protocol-entry decision from protocolIsAgree and protocolId. mChose is selection state kept on
 * the client for favourite editing; it starts false and only setChose changes it in this class.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.List;

/**
 * 课程包: 列表(首页/我的/收藏)和课程包详情共用
 */
public class CoursePackageBean {
    private int id;//课程包id
    private int comId;//租户id
    private String name;//课程包名称
    private String cover;//封面
    private String description;//简介
    private String introduce;//详细介绍(html)
    private String detailDesc;//课程包已删除时的提示
    /**
     * Doubles, so compare prices with a tolerance or format them rather than test exact equality.
     */
    private double originalPrice;//原价
    private double realPrice;//折扣价
    /**
     * Read through getcurrentVipPrice, which is spelled with a lower-case c; look for that name
     * when searching for callers.
     */
    private double currentVipPrice;//当前用户的会员价
    private int stageCount;//阶段数量
    private int classTypeCount;//课程数量
    private int countLesson;//课次数量
    private int totalCount;//学习人数
    /**
     * A string rather than a number, so convert it before any calculation or progress-bar value.
     */
    private String classPackageLearnPercent;//学习进度(百分比)
    private String todayLessonInfo;//今日课程信息
    /**
     * Kept as the raw string from the response; compare it with the exact value the server sends.
     */
    private String publishStatus;//发布状态
    private int delFlag;//是否删除 0:否 1:是
    private int hasBuy;//是否已购买 0:否 1:是
    private int hasColl;//是否已收藏 0:否 1:是
    private int hasStage;//是否分阶段 0:否 1:是
    /**
     * An int flag: test == 1 for VIP-only, since 0 is the normal case.
     */
    private int onlyVipFlag;//0代表vip用户可以购买，1代表仅vip用户可以购买
    private int userIsVip;//用户是否是会员 0：不是；1：是
    /**
     * Zero or less means no protocol, because isShowProtocol requires protocolId > 0.
     */
    private long protocolId;//课程包协议id
    private int protocolIsAgree;//是否已同意协议 0:否 1:是
    private ProtocalBean courseProtocolConfig;//课程包协议信息
    private List<StageAndClassTypesBean> stageAndClassTypes;//阶段和阶段下的课程
    private List<CourseBean> outStageClasses;//不分阶段时的课程
    /**
     * teachers and relatedTeachers are separate lists of different types; which one is filled
     * depends on the endpoint that returned the package.
     */
    private List<TeacherBean> teachers;//讲师
    private List<RelatedTeachers> relatedTeachers;//讲师列表

    /**
     * Not part of the server data; it lives only for the multi-select screen and resets to false
     * on each new instance.
     */
    private boolean mChose = false;//收藏编辑时是否选中

    public int getId() {
        return id;
    }

    public int getComId() {
        return comId;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public double getcurrentVipPrice() {
        return currentVipPrice;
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

    public String getClassPackageLearnPercent() {
        return classPackageLearnPercent;
    }

    public String getTodayLessonInfo() {
        return todayLessonInfo;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    /**
     * hasBuy and hasColl are the only server fields with setters, so the client can update them
     * after a purchase or a (un)favourite without reloading the package.
     */
    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public int getHasColl() {
        return hasColl;
    }

    public void setHasColl(int hasColl) {
        this.hasColl = hasColl;
    }

    public int getHasStage() {
        return hasStage;
    }

    public int getOnlyVipFlag() {
        return onlyVipFlag;
    }

    public int getUserIsVip() {
        return userIsVip;
    }

    public long getProtocolId() {
        return protocolId;
    }

    public ProtocalBean getCourseProtocolConfig() {
        return courseProtocolConfig;
    }

    public List<StageAndClassTypesBean> getStageAndClassTypes() {
        return stageAndClassTypes;
    }

    public List<CourseBean> getOutStageClasses() {
        return outStageClasses;
    }

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public List<RelatedTeachers> getRelatedTeachers() {
        return relatedTeachers;
    }

    /**
     * 和 CourseBean 一样: 协议已同意且有协议id时显示协议入口
     */
    public boolean isShowProtocol() {
        // Both must hold: protocolIsAgree 1 with protocolId 12 gives true, while protocolIsAgree
        // 0, or protocolId 0, gives false.
        return protocolIsAgree == 1 && protocolId > 0;
    }

    public boolean isChose() {
        return mChose;
    }

    public void setChose(boolean chose) {
        mChose = chose;
    }
}

/*
 * Holds one membership tier's discount offer for a course; the class has getters only and no
 * setters.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 课程的会员折扣
 */
public class MemberBean {

    private int memberId;//会员id
    private String memberLevel;//会员等级名称
    private String ico;//会员图标
    private double memberDiscount;//会员折扣 统一除以10
    private int openWay;//开通方式 1：只能由客服开通

    public int getMemberId() {
        return memberId;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getIco() {
        return ico;
    }

    /**
     * Returns the raw stored number. The division by 10 named in the field note is left to
     * callers, so a stored 9 means 0.9.
     */
    public double getMemberDiscount() {
        return memberDiscount;
    }

    public int getOpenWay() {
        return openWay;
    }
}

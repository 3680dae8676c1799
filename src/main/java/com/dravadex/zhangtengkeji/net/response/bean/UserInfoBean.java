/*
 * Holds a user's profile and membership fields as read-only values; there are no setters, so each
 * field keeps whatever the object was built with, and unset fields stay null or 0.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 用户信息
 */
public class UserInfoBean {

    private String name;//姓名
    private String nickName;//昵称
    private String headPicMax;//头像
    private String userSign;//签名
    private String hkAddress;//地址
    private int memberId;//会员id
    private int memberStatus;//会员状态
    /**
     * This is a string flag rather than a boolean, and the class gives its values no meaning, so
     * callers compare the text.
     */
    private String vipIsOverdue;//会员过期标记
    private String userVipConfigIco;//会员图标

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPicMax() {
        return headPicMax;
    }

    public String getUserSign() {
        return userSign;
    }

    public String getHkAddress() {
        return hkAddress;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public String getVipIsOverdue() {
        return vipIsOverdue;
    }

    public String getUserVipConfigIco() {
        return userVipConfigIco;
    }
}

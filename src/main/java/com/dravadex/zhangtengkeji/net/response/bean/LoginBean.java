package com.dravadex.zhangtengkeji.net.response.bean;

import com.dravadex.zhangtengkeji.database.bean.UserInfo;

/**
 * 登录/注册返回的用户信息. 学员资料部分就是本地保存的 UserInfo, 直接存入 UserInfoDao;
 * userId 和 vipFlag 另存到 Setting
 */
public class LoginBean extends UserInfo {
    private long userId;//用户id
    private int vipFlag;//是否会员 0:否 1:是

    public long getUserId() {
        return userId;
    }

    public int getVipFlag() {
        return vipFlag;
    }
}

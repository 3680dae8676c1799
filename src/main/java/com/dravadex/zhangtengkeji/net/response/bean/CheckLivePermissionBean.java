/*
 * Carries the answer to a live-session permission check. The outcome code in flag chooses between
 * pending, replay, live and error. reason holds the message to show. The other fields carry an
 * access token, a replay URL and account data for each live provider. The class declares getters
 * only and no setters.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import com.dravadex.zhangtengkeji.view.bean.ZsAuthBean;

public class CheckLivePermissionBean {

    //0:待定  1:回放 2:直播 3:错误
    int flag;
    String reason; //信息提示
    String assessToken;
    String replayUrl;

    ZsAuthBean zsAuth; //展示

    YunduoTky tkyAccount;//云朵直播-推课云直播
    String publicUserName;//百家云(手机版h5页面出现)
    long live_userGhId; //鲜花-石墨直播
    long live_userZsId; //展示-直播
    long live_userId; //三分钟直播

    /**
     * Returns the outcome code as stored; if the field is never set, the int default 0 is the same
     * as the pending value.
     */
    public int getFlag() {
        return flag;
    }

    public String getReason() {
        return reason;
    }

    public String getAssessToken() {
        return assessToken;
    }

    public String getReplayUrl() {
        return replayUrl;
    }

    public ZsAuthBean getZsAuth() {
        return zsAuth;
    }

    public YunduoTky getTkyAccount() {
        return tkyAccount;
    }

    public String getPublicUserName() {
        return publicUserName;
    }

    public long getLive_userGhId() {
        return live_userGhId;
    }

    public long getLive_userZsId() {
        return live_userZsId;
    }

    public long getLive_userId() {
        return live_userId;
    }
}

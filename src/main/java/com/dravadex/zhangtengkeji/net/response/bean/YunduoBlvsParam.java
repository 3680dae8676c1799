/*
 * Groups the three Polyv live identifiers as read-only strings; the class checks none of them, so
 * any may be null.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 保利威视直播参数
 */
public class YunduoBlvsParam {

    private String blvsUserId;//保利威视用户id
    private String channelId;//频道号
    private String chatUserId;//聊天室用户id

    public String getBlvsUserId() {
        return blvsUserId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChatUserId() {
        return chatUserId;
    }
}

/*
 * Stand-in for Polyv's live module entry (com.easefun.polyvsdk.live.PolyvLiveConfig), which no
 * registry serves. It keeps the app id and secret; toPolyPlay records the room asked for (the
 * fields below) and opens nothing, as there is no live screen in this build.
 */
package com.easefun.polyvsdk.live;

import android.content.Context;

public class PolyvLiveConfig {

    private static PolyvLiveConfig instance;

    private String appId;
    private String appSecret;

    /** The last room asked for through toPolyPlay. */
    public volatile String lastUserId;
    public volatile String lastChannelId;
    public volatile String lastChatUserId;
    public volatile String lastNickName;

    private PolyvLiveConfig() {
    }

    public static synchronized PolyvLiveConfig getInstance(Context context) {
        if (instance == null) {
            instance = new PolyvLiveConfig();
        }
        return instance;
    }

    public void init(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void toPolyPlay(Context context, String userId, String channelId, String chatUserId, String nickName) {
        if (appId == null) {
            throw new IllegalStateException("PolyvLiveConfig.init was not called");
        }
        lastUserId = userId;
        lastChannelId = channelId;
        lastChatUserId = chatUserId;
        lastNickName = nickName;
    }
}

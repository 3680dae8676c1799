/*
 * Carries the parameters for entering a live room or playback as plain strings; numeric values
 * such as roomId and userRole are kept as text, so callers parse them themselves.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 百家云直播/回放参数
 */
public class YunduoBjy {

    private String roomId;//房间号(数字)
    private String sign;//进入直播间的签名
    private String token;//回放token
    private String userNumber;//用户编号
    private String userAvatar;//用户头像
    private String userRole;//用户角色(数字)

    public String getRoomId() {
        return roomId;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserRole() {
        return userRole;
    }
}

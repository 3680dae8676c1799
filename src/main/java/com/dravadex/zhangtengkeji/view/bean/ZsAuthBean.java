package com.dravadex.zhangtengkeji.view.bean;

/**
 * The Gensee (ZS) live-room identity that the live permission check returns: the user id, the
 * join key and the nickname to show in the room.
 */
public class ZsAuthBean {

    private long uid;
    private String k;
    private String nickname;

    public long getUid() {
        return uid;
    }

    public String getK() {
        return k;
    }

    public String getNickname() {
        return nickname;
    }
}

/*
 * Holds the user's message totals. Each count is stored as sent, and none is derived from the
 * others here.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 消息数量
 */
public class MsgCountBean {

    private int total;//全部
    private int read;//已读
    private int unRead;//未读

    public int getTotal() {
        return total;
    }

    public int getRead() {
        return read;
    }

    public int getUnRead() {
        return unRead;
    }
}

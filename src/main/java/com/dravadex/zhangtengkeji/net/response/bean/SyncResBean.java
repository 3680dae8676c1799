/*
 * Pairs a record's long local id with the int id the server assigned it.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 题库同步结果：本地记录id(clientId)对应的服务器id(id)
 */
public class SyncResBean {

    private int id;//服务器id
    private long clientId;//本地id

    public int getId() {
        return id;
    }

    public long getClientId() {
        return clientId;
    }
}

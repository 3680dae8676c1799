/*
 * Holds one course agreement's title, HTML body and usage limit, read only through getters.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 课程协议
 */
public class ProtocalBean {

    private long id;//协议id
    private String title;//协议标题
    private String content;//协议内容(html)
    private int status;//状态
    /**
     * Stays 0 when the value is omitted, which is also one of the listed values.
     */
    private int useTime;//使用次数 0 1：可用一次 2：无限使用

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public int getUseTime() {
        return useTime;
    }
}

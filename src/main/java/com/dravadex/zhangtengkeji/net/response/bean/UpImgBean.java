/*
 * Wraps the uploaded image addresses as flag, msg and data; data is null when the response omits
 * it.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.List;

/**
 * 问答图片上传返回：上传后的图片地址
 */
public class UpImgBean {

    private int flag;
    private String msg;
    private List<String> data;//图片地址

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}

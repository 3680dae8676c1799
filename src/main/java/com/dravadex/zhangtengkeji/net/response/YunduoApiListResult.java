/*
 * Wraps a list response: flag and msg report the outcome and data holds items of type T, so one
 * class serves every list endpoint.
 */
package com.dravadex.zhangtengkeji.net.response;

import java.util.List;

/**
 * 列表接口返回: flag 为 0 表示成功, data 为返回的列表
 */

public class YunduoApiListResult<T> {
    private int flag;//返回标识
    private String msg;//返回信息
    /**
     * Has no initializer, so it is null until set; check it before iterating.
     */
    private List<T> data;//返回列表

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}

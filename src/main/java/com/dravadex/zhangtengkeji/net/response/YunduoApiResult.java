/*
 * Wraps a single-object response: flag and msg report the outcome and data holds a payload of type
 * T, so one class serves every such endpoint.
 */
package com.dravadex.zhangtengkeji.net.response;

/**
 * 接口返回: flag 为 0 表示成功, data 为返回数据
 */

public class YunduoApiResult<T> {
    private int flag;//返回标识
    private String msg;//返回信息
    /**
     * Null until set, for example when a failed response has no payload.
     */
    private T data;//返回数据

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

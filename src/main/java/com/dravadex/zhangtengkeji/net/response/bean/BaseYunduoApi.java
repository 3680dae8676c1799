/*
 * Reads only the shared flag and msg, so any response body can be parsed into it to check a common
 * state without knowing its data type.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 只读取接口返回的 flag 和 msg, 用于判断登录超时等公共状态
 */
public class BaseYunduoApi {
    int flag;//返回标识
    String msg;//返回信息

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
}

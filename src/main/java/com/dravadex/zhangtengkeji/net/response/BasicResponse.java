package com.dravadex.zhangtengkeji.net.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 接口返回的基类: flag 为 0 表示成功, 否则 msg 是服务端给出的提示.
 * 可序列化, 因为 RegisterConfigResponse 会放进 Intent 在页面间传递
 */

public class BasicResponse implements Serializable {
    @Expose
    private int flag;//返回标识
    @Expose
    private String msg;//返回信息

    public BasicResponse(int flag, String msg) {
        this.flag = flag;
        this.msg = msg;
    }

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

/*
 * Login reply in which BasicResponse keeps flag and message, and the Expose-marked data field
 * holds the LoginBean returned by the server.
 */
package com.dravadex.zhangtengkeji.net.response;

import com.google.gson.annotations.Expose;
import com.dravadex.zhangtengkeji.net.response.bean.LoginBean;

/**
 * 登录返回
 */

public class LoginResponse extends BasicResponse {
    @Expose
    private LoginBean data;//登录返回数据

    public LoginResponse(int flag, String msg, LoginBean data) {
        super(flag, msg);
        this.data = data;
    }

    public LoginBean getData() {
        return data;
    }

    public void setData(LoginBean data) {
        this.data = data;
    }
}

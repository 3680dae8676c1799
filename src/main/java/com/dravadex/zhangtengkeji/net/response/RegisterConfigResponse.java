/*
 * Registration config reply holding a RegisterConfigBean in data. It implements Serializable so
 * instances can go through Java serialization, which also requires the non-transient
 * RegisterConfigBean field to be serializable.
 */
package com.dravadex.zhangtengkeji.net.response;

import com.google.gson.annotations.Expose;
import com.dravadex.zhangtengkeji.net.response.bean.RegisterConfigBean;

import java.io.Serializable;

/**
 * 注册信息允许查看的信息
 */

public class RegisterConfigResponse extends BasicResponse  implements Serializable{
    @Expose
    private RegisterConfigBean data;

    public RegisterConfigResponse(int flag, String msg, RegisterConfigBean data) {
        super(flag, msg);
        this.data = data;
    }

    public RegisterConfigBean getData() {
        return data;
    }

    public void setData(RegisterConfigBean data) {
        this.data = data;
    }
}

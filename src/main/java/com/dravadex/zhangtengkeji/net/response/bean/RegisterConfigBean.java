package com.dravadex.zhangtengkeji.net.response.bean;

import java.io.Serializable;

/**
 * 注册设置。Serializable because RegisterConfigResponse, which holds it, is passed in a Bundle.
 */
public class RegisterConfigBean implements Serializable {

    private boolean closeRegister;//是否关闭注册
    private boolean mobileRegister;//是否允许手机号注册
    private boolean usernameRegister;//是否允许用户名注册

    public boolean isCloseRegister() {
        return closeRegister;
    }

    public boolean isMobileRegister() {
        return mobileRegister;
    }

    public boolean isUsernameRegister() {
        return usernameRegister;
    }
}

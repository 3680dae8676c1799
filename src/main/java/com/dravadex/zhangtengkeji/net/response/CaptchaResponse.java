/*
 * Response wrapper that pairs the flag and message held by BasicResponse with captcha data. Expose
 * marks the field for Gson when exposure filtering is enabled.
 */
package com.dravadex.zhangtengkeji.net.response;

import com.google.gson.annotations.Expose;
import com.dravadex.zhangtengkeji.net.response.bean.CaptchaBean;

/**
 * 验证码返回
 */

public class CaptchaResponse extends BasicResponse {
    @Expose
    private CaptchaBean data;//验证码返回数据

    public CaptchaResponse(int flag, String msg, CaptchaBean data) {
        super(flag, msg);
        this.data = data;
    }

    public CaptchaBean getData() {
        return data;
    }

    public void setData(CaptchaBean data) {
        this.data = data;
    }
}

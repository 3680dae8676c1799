/*
 * Carries the fields the WeChat SDK needs to open its payment screen, read from JSON through Gson.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数 (payOrder/sdkpay)，即微信 SDK 调起支付所需的字段
 */
public class PayWxBean {

    private String appid;//应用id
    private String partnerid;//商户号
    private String prepayid;//预支付交易会话id
    /**
     * package is a Java keyword and can't name a field, so this annotation maps the JSON key
     * "package" onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;//扩展字段 Sign=WXPay
    private String noncestr;//随机字符串
    /**
     * The timestamp is kept as a String, exactly as received.
     */
    private String timestamp;//时间戳
    private String sign;//签名

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

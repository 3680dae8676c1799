/*
 * Wraps the SMS-code request result as flag, msg and data, where data holds the code and its uuid.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 发送短信验证码返回
 */
public class SmsCodeResponse {

    private int flag;
    private String msg;
    private DataBean data;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the response omits data, so check it before reading the code or uuid.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String smsCode;//验证码
        private String uuid;//本次验证码的标识

        public String getSmsCode() {
            return smsCode;
        }

        public String getUuid() {
            return uuid;
        }
    }
}

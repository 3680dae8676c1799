/*
 * Holds the payment switches from the server: a status value plus one open flag each for Alipay
 * and WeChat Pay, where 1 means open and 0 means closed.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

public class AppPayConfigBean {
   int status;
   int aliPayOpen; //是否开放支付宝 1:开启 0：关闭
   long wxPayOpen; // 是否开放微信 1:开启 0：关闭

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAliPayOpen() {
        return aliPayOpen;
    }

    public void setAliPayOpen(int aliPayOpen) {
        this.aliPayOpen = aliPayOpen;
    }

    /**
     * The WeChat flag is a long while the Alipay flag is an int, so a check against 1 here
     * compares long values.
     */
    public long getWxPayOpen() {
        return wxPayOpen;
    }

    public void setWxPayOpen(long wxPayOpen) {
        this.wxPayOpen = wxPayOpen;
    }
}

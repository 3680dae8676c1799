package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 查询协议: 协议内容和当前用户是否已同意
 */
public class GetProtocalBean {
    int agree;//是否已同意 0:否 1:是
    ProtocalBean protocal;//协议信息

    public int getAgree() {
        return agree;
    }

    public ProtocalBean getProtocal() {
        return protocal;
    }
}

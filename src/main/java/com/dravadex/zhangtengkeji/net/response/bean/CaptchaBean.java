package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 验证码接口返回的数据. 调用方只判断返回标识, 不读取其中的字段
 */
public class CaptchaBean {
}

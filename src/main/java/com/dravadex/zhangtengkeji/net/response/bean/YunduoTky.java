package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 云朵直播(推课云)账号，CheckLivePermissionBean.tkyAccount。The app reads none of its fields.
 */
public class YunduoTky {
}

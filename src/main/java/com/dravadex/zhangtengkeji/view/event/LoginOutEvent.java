package com.dravadex.zhangtengkeji.view.event;

/**
 * 作用:退出登录的事件
 */
public class LoginOutEvent {
}

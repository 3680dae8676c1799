package com.dravadex.zhangtengkeji.view.event;

/**
 * 作用:设置密码
 */
public class SetPasswordEvent {
}

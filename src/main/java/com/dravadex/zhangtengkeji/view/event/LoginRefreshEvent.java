package com.dravadex.zhangtengkeji.view.event;

/**
 * 作用:用户登录之后，同步刷新用户数据
 */
public class LoginRefreshEvent {
}

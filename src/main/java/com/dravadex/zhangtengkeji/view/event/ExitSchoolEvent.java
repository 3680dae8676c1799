package com.dravadex.zhangtengkeji.view.event;

/**
 * 作用:退出当前学校
 */
public class ExitSchoolEvent {
}

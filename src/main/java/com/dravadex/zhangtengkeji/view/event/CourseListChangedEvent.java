package com.dravadex.zhangtengkeji.view.event;

/**
 * 作用:通知课程列表那边同步操作
 */
public class CourseListChangedEvent {
    //不需要传参
}

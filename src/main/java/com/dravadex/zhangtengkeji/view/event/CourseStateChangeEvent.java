/*
 * Holds no fields; the class type alone is the message.
 */
package com.dravadex.zhangtengkeji.view.event;

public class CourseStateChangeEvent {
    //不需要传参
}

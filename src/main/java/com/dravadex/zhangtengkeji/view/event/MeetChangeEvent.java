/*
 * Holds no fields; receivers react to the event's type alone.
 */
package com.dravadex.zhangtengkeji.view.event;

public class MeetChangeEvent {
    //发送不需要带参数
}

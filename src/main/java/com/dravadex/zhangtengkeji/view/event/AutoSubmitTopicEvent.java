/*
 * Holds no data; receivers react to this event's type alone.
 */
package com.dravadex.zhangtengkeji.view.event;

public class AutoSubmitTopicEvent {
    //只是用作提示
}

/*
 * A message carrying an int flag that tells receivers its kind; subclasses pass the flag up
 * through this constructor.
 */
package com.dravadex.zhangtengkeji.view.event;

public class BaseEvent {
    public static final int MSG_DOWNLOAD_NUM_CHANGE = 1000;
    int flag;     //消息类型标记

    public BaseEvent(int msgflg) {
        flag = msgflg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}

/*
 * A BaseEvent subclass; the no-argument constructor sets the flag to 0.
 */
package com.dravadex.zhangtengkeji.view.event;

/**
 * 作用:问答回复变化的事件
 */
public class QaReplyChangeEvent extends BaseEvent {

    public QaReplyChangeEvent(int msgflg) {
        super(msgflg);
    }
    public QaReplyChangeEvent( ) {
        super(0);
    }
}

/*
 * A BaseEvent subclass whose constructor only forwards the flag it is given.
 */
package com.dravadex.zhangtengkeji.view.event;

/**
 * 作用:首页和学校切换后通知另一部分也做出相应的改变
 */
public class HomeSchoolChangEvent extends BaseEvent{
    public HomeSchoolChangEvent(int msgflg) {
        super(msgflg);
    }
}

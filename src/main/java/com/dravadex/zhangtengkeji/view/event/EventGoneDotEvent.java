package com.dravadex.zhangtengkeji.view.event;

/**
 * Asks the screens that show the unread-message dot to hide it on the tab at the given position.
 */
public class EventGoneDotEvent {
    private int position;

    public EventGoneDotEvent(int position) {
        this.position = position;
    }
}

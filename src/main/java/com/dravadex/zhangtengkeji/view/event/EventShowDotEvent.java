package com.dravadex.zhangtengkeji.view.event;

/**
 * Asks the screens that show the unread-message dot to show it, with the unread count, on the
 * tab at the given position.
 */
public class EventShowDotEvent {
    private int position;
    private int count;

    public EventShowDotEvent(int position, int count) {
        this.position = position;
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}

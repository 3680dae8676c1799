/*
 * Stand-in for Polyv's player callback com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener, which no registry
 * serves. Calls arrive on the main thread.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    /** start is true on the first call of a gesture, end on its last. */
    void callback(boolean start, boolean end);
}

/*
 * Stand-in for Polyv's player callback com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener, which no registry
 * serves. Calls arrive on the main thread.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoStatusListener {
    /** A status code; below 60 means something went wrong. */
    void onStatus(int status);
}

/*
 * Stand-in for Polyv's player callback com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener, which no registry
 * serves. Calls arrive on the main thread.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onPause();

    void onPlay();

    void onCompletion();
}

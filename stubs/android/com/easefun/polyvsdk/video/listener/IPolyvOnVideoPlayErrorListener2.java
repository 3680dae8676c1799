/*
 * Stand-in for Polyv's player callback com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2, which no registry
 * serves. Calls arrive on the main thread.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int playErrorReason);
}

/*
 * Stand-in for Polyv's listener-setting face of the video view
 * (com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent), which no registry serves;
 * PolyvVideoView implements it.
 */
package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

public interface PolyvVideoViewListenerEvent {

    void setOnPreparedListener(IPolyvOnPreparedListener2 listener);

    void setOnErrorListener(IPolyvOnErrorListener2 listener);
}

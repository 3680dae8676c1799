/*
 * Stand-in for Polyv's player callback com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2, which no registry
 * serves. Calls arrive on the main thread.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnErrorListener2 {
    boolean onError();
}

/*
 * Stand-in for the Gensee live-class SDK interface com.gensee.callback.IAsCallBack, which no registry
 * serves: the desktop-share events of a room.
 */
package com.gensee.callback;

public interface IAsCallBack {

    void onAsJoinConfirm(boolean result);

    void onAsBegin(long ownerId);

    void onAsEnd();

    void onAsData(byte[] frame, int width, int height);
}

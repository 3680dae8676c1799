/*
 * Stand-in for the Gensee live-class SDK interface com.gensee.callback.IVideoCallBack, which no registry
 * serves: the video events of a room.
 */
package com.gensee.callback;

import com.gensee.routine.UserInfo;

public interface IVideoCallBack {

    void onVideoJoinConfirm(boolean result);

    void onVideoCameraAvailiable(boolean available);

    void onVideoCameraOpened();

    void onVideoCameraClosed();

    void onVideoJoin(UserInfo user);

    void onVideoLeave(long userId);

    void onVideoActived(UserInfo user, boolean actived);

    void onVideoDisplay(UserInfo user);

    void onVideoUndisplay(long userId);

    void onVideoDataRender(long userId, int width, int height, int frameFormat, float displayRatio, byte[] frame);
}

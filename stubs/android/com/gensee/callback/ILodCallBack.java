/*
 * Stand-in for the Gensee live-class SDK interface com.gensee.callback.ILodCallBack, which no registry
 * serves: the events of recordings replayed inside a live room.
 */
package com.gensee.callback;

import com.gensee.routine.LiveodItem;

public interface ILodCallBack {

    void onLodFailed(String url);

    void onLodStart(LiveodItem item);

    void onLodSkip(LiveodItem item);

    void onLodPause(LiveodItem item);

    void onLodStop(LiveodItem item);

    void onLodPlaying(LiveodItem item);

    void onLodAdd(LiveodItem item);

    void onLodRemove(String id);
}

package com.dravadex.zhangtengkeji.view.widget.slidingdrawer;

/**
 * Told when the drawer starts moving (drag or animation) and when it has stopped.
 */
public interface OnDrawerScrollListener {
    void onScrollStarted();

    void onScrollEnded();
}

package com.dravadex.zhangtengkeji.view.widget.slidingdrawer;

/**
 * Told when the drawer has come fully closed.
 */
public interface OnDrawerCloseListener {
    void onDrawerClosed();
}

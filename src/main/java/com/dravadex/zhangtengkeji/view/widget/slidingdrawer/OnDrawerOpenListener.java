package com.dravadex.zhangtengkeji.view.widget.slidingdrawer;

/**
 * Told when the drawer has come fully open.
 */
public interface OnDrawerOpenListener {
    void onDrawerOpened();
}

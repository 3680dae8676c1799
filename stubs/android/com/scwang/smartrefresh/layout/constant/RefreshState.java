/*
 * Part of the SmartRefreshLayout 1.x stand-in (com.scwang.smartrefresh.layout), which no registry
 * here serves: the states a layout passes through, told to its header and footer.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}

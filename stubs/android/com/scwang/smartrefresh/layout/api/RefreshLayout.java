/*
 * Stand-in for SmartRefreshLayout 1.x's layout interface
 * (com.scwang.smartrefresh.layout.api.RefreshLayout), which no registry here serves: the setters
 * the app's global initializer and creators call.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled);

    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}

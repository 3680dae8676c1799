/*
 * Stand-in for SmartRefreshLayout 1.x's footer factory
 * (com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator), which no registry here
 * serves: makes the footer of every new SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshFooterCreator {

    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}

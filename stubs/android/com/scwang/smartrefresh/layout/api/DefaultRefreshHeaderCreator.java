/*
 * Stand-in for SmartRefreshLayout 1.x's header factory
 * (com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator), which no registry here
 * serves: makes the header of every new SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshHeaderCreator {

    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}

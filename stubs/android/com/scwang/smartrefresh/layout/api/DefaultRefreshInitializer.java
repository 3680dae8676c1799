/*
 * Stand-in for SmartRefreshLayout 1.x's global initializer
 * (com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer), which no registry here serves:
 * run on every new SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshInitializer {

    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}

/*
 * Stand-in for blankj utilcode's AppUtils (com.blankj.utilcode.util.AppUtils), which no registry
 * here serves except as an AndroidX build.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class AppUtils {

    private AppUtils() {
    }

    /** The app's label as the package manager reports it. */
    public static String getAppName() {
        Application app = Utils.getApp();
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }
}

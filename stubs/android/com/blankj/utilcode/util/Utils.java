/*
 * Stand-in for blankj utilcode's Utils (com.blankj.utilcode.util.Utils), which no registry here
 * serves except as an AndroidX build: keeps the application for the other util classes.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApplication;

    private Utils() {
    }

    public static void init(Application app) {
        sApplication = app;
    }

    public static Application getApp() {
        return sApplication;
    }
}

/*
 * Stand-in for Polyv's screen helpers (com.easefun.polyvsdk.util.PolyvScreenUtils), which no
 * registry serves: show or hide the status bar through the window's full-screen flag.
 */
package com.easefun.polyvsdk.util;

import android.app.Activity;
import android.view.WindowManager;

public class PolyvScreenUtils {

    public static void setDecorVisible(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

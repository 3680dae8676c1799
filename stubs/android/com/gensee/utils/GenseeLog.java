/*
 * Stand-in for the Gensee live-class SDK class com.gensee.utils.GenseeLog, which no registry
 * serves: the SDK's log, here written to android.util.Log.
 */
package com.gensee.utils;

import android.util.Log;

public class GenseeLog {

    private static final String TAG = "GenseeLog";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}

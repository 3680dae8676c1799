/*
 * Stand-in for Polyv's storage mount probe (com.easefun.polyvsdk.PolyvDevMountInfo), which no
 * registry serves: it notes the app's external and internal folders and then calls back on the main
 * thread, as the SDK does once the mounts are known.
 */
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class PolyvDevMountInfo {

    public interface OnLoadCallback {
        void callback();
    }

    private static final PolyvDevMountInfo INSTANCE = new PolyvDevMountInfo();

    private File externalDir;
    private File internalDir;

    public static PolyvDevMountInfo getInstance() {
        return INSTANCE;
    }

    public void init(Context context, final OnLoadCallback callback) {
        externalDir = context.getExternalFilesDir(null);
        internalDir = context.getFilesDir();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.callback();
                }
            });
        }
    }

    public File getExternalDir() {
        return externalDir;
    }

    public File getInternalDir() {
        return internalDir;
    }
}

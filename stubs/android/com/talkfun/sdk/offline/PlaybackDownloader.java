/*
 * Stand-in for Talkfun's offline playback downloader (com.talkfun.sdk.offline.PlaybackDownloader),
 * which no registry serves. The code only sets it up and tears it down: init keeps the context, the
 * thread size sets the pool that downloads would run on, and destroy shuts the pool down.
 */
package com.talkfun.sdk.offline;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlaybackDownloader {

    private static PlaybackDownloader instance;

    private Context context;
    private int threadSize = 1;
    private ExecutorService pool;

    public static synchronized PlaybackDownloader getInstance() {
        if (instance == null) {
            instance = new PlaybackDownloader();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isInitialized() {
        return context != null;
    }

    public synchronized void setDownLoadThreadSize(int size) {
        threadSize = Math.max(1, size);
        if (pool != null) {
            pool.shutdown();
        }
        pool = Executors.newFixedThreadPool(threadSize);
    }

    public int getDownLoadThreadSize() {
        return threadSize;
    }

    public synchronized void destroy() {
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
        context = null;
    }
}

/*
 * Stand-in for Polyv's downloader registry (com.easefun.polyvsdk.PolyvDownloaderManager), which no
 * registry serves: one PolyvDownloader per video and bitrate, and a pool that runs at most
 * "queue count" transfers at once while the rest wait their turn.
 */
package com.easefun.polyvsdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PolyvDownloaderManager {

    private static final Map<String, PolyvDownloader> DOWNLOADERS = new HashMap<>();
    private static int queueCount = 1;
    private static ThreadPoolExecutor pool;

    public static synchronized void setDownloadQueueCount(int count) {
        queueCount = Math.max(1, count);
        if (pool != null) {
            if (queueCount > pool.getMaximumPoolSize()) {
                pool.setMaximumPoolSize(queueCount);
                pool.setCorePoolSize(queueCount);
            } else {
                pool.setCorePoolSize(queueCount);
                pool.setMaximumPoolSize(queueCount);
            }
        }
    }

    static synchronized ExecutorService executor() {
        if (pool == null) {
            pool = new ThreadPoolExecutor(queueCount, queueCount, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            pool.allowCoreThreadTimeOut(true);
        }
        return pool;
    }

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate) {
        String key = vid + "_" + bitrate;
        PolyvDownloader downloader = DOWNLOADERS.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate);
            DOWNLOADERS.put(key, downloader);
        }
        return downloader;
    }

    /** Stops and forgets the downloader of this video and bitrate; returns it (a fresh one if none). */
    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitrate) {
        PolyvDownloader downloader = DOWNLOADERS.remove(vid + "_" + bitrate);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate);
        }
        downloader.setPolyvDownloadProressListener(null);
        downloader.stop();
        return downloader;
    }
}

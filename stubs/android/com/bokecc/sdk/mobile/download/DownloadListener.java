/*
 * Stand-in for the CC download callback (com.bokecc.sdk.mobile.download.DownloadListener), which no
 * registry serves. Calls arrive on the main thread; statuses are Downloader.WAIT (100), DOWNLOAD
 * (200), PAUSE (300) and FINISH (400).
 */
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;

public interface DownloadListener {

    /** Bytes written so far (start) out of the whole file (end). */
    void handleProcess(long start, long end, String videoId);

    void handleException(DreamwinException exception, int status);

    void handleStatus(String videoId, int status);

    void handleCancel(String videoId);
}

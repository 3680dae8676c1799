/*
 * Stand-in for Polyv's download progress callback
 * (com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener), which no registry
 * serves. Calls arrive on the main thread.
 */
package com.easefun.polyvsdk.download.listener;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public interface IPolyvDownloaderProgressListener {

    /** Bytes written so far out of the total. */
    void onDownload(long current, long total);

    void onDownloadSuccess();

    void onDownloadFail(PolyvDownloaderErrorReason errorReason);
}

package com.dravadex.zhangtengkeji.view.activity.cc.downloadutil;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.dravadex.zhangtengkeji.view.activity.cc.ConfigUtil;
import com.dravadex.zhangtengkeji.view.activity.cc.DownloadInfo;
import com.dravadex.zhangtengkeji.view.activity.cc.MediaUtil;

import java.io.File;

/**
 * One CC download: its record (DownloadInfo) and the CC Downloader that writes the file. The
 * downloader's events first update the record, then go on to the listener DownloadController
 * attached for the lessons of this video, if any. The Downloader is made on the first start(),
 * so the download folder only needs to be configured by then.
 */
public class DownloaderWrapper {

    private final DownloadInfo downloadInfo;
    private Downloader downloader;
    private volatile DownloadListener downloadListener;
    /**
     * Set when the record changes, cleared when DownloadController.update has stored it.
     */
    private volatile boolean changed;

    private final DownloadListener infoListener = new DownloadListener() {
        @Override
        public void handleProcess(long start, long end, String videoId) {
            downloadInfo.setStart(start);
            downloadInfo.setEnd(end);
            changed = true;
            DownloadListener l = downloadListener;
            if (l != null) {
                l.handleProcess(start, end, videoId);
            }
        }

        @Override
        public void handleException(DreamwinException exception, int status) {
            downloadInfo.setStatus(status);
            changed = true;
            DownloadListener l = downloadListener;
            if (l != null) {
                l.handleException(exception, status);
            }
        }

        @Override
        public void handleStatus(String videoId, int status) {
            downloadInfo.setStatus(status);
            changed = true;
            DownloadListener l = downloadListener;
            if (l != null) {
                l.handleStatus(videoId, status);
            }
        }

        @Override
        public void handleCancel(String videoId) {
            DownloadListener l = downloadListener;
            if (l != null) {
                l.handleCancel(videoId);
            }
        }
    };

    public DownloaderWrapper(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Starts or resumes the download; a finished one is left alone. Without a download folder the
     * download cannot start: the listener gets an exception with status PAUSE.
     */
    public synchronized void start() {
        if (downloadInfo.getStatus() == Downloader.FINISH) {
            return;
        }
        if (downloader == null) {
            File file = MediaUtil.createFile(downloadInfo.getTitle());
            if (file == null) {
                infoListener.handleException(new DreamwinException("download folder is not set"), Downloader.PAUSE);
                return;
            }
            downloader = new Downloader(file, downloadInfo.getVideoId(), ConfigUtil.USERID, ConfigUtil.API_KEY);
            downloader.setDownloadDefinition(downloadInfo.getDefinition());
            downloader.setDownloadListener(infoListener);
        }
        downloader.start();
    }

    public synchronized void pause() {
        if (downloader != null) {
            downloader.pause();
        }
    }

    /**
     * Stops the download and sets the record back to waiting with nothing written; the file is
     * left for the caller to delete.
     */
    public synchronized void cancel() {
        if (downloader != null) {
            downloader.cancel();
        }
        downloadInfo.setStart(0);
        downloadInfo.setStatus(Downloader.WAIT);
        changed = true;
    }

    /**
     * Whether the record changed since the last call.
     */
    boolean takeChanged() {
        boolean result = changed;
        changed = false;
        return result;
    }
}

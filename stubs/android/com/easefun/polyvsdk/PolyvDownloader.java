/*
 * Stand-in for Polyv's video downloader (com.easefun.polyvsdk.PolyvDownloader), which no registry
 * serves. start() queues a transfer on PolyvDownloaderManager's pool; it fetches
 * PolyvSDKClient.baseUrl + vid + "/" + bitrate over HTTP into "<vid>_<bitrate>.mp4.part" in the
 * download folder, resuming a part file with a Range request, and renames it to
 * "<vid>_<bitrate>.mp4" at the end. Progress, success and failure go to the listener on the main
 * thread; stop() ends the transfer silently and keeps the part file for the next start().
 */
package com.easefun.polyvsdk;

import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Future;

/**
 * Downloads one video rendition as a single plain file fetched straight from PolyvSDKClient's
 * address pattern, with no decryption and no extra key or segment files; Polyv's SDK, by contrast,
 * resolves each video through Polyv's own service before downloading it.
 */
public class PolyvDownloader {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String vid;
    private final int bitrate;
    private volatile IPolyvDownloaderProgressListener listener;
    private volatile boolean stopped;
    private Future<?> task;

    PolyvDownloader(String vid, int bitrate) {
        this.vid = vid;
        this.bitrate = bitrate;
    }

    public String getVid() {
        return vid;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setPolyvDownloadProressListener(IPolyvDownloaderProgressListener listener) {
        this.listener = listener;
    }

    public synchronized boolean isDownloading() {
        return task != null && !task.isDone();
    }

    public synchronized void start() {
        if (isDownloading()) {
            return;
        }
        stopped = false;
        task = PolyvDownloaderManager.executor().submit(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
    }

    public synchronized void stop() {
        stopped = true;
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    /** Stops any transfer and deletes the finished and partial files. */
    public void deleteVideo() {
        stop();
        File file = PolyvSDKClient.videoFile(vid, bitrate);
        if (file != null) {
            file.delete();
            new File(file.getPath() + ".part").delete();
        }
    }

    private void download() {
        File file = PolyvSDKClient.videoFile(vid, bitrate);
        if (file == null) {
            // The stub reports only four failure kinds (no folder, HTTP status, network, write),
            // whereas Polyv's SDK distinguishes many more reasons.
            fail(PolyvDownloaderErrorReason.ErrorType.DOWNLOAD_DIR_IS_NULL, "no download folder");
            return;
        }
        if (file.exists()) {
            long length = file.length();
            progress(length, length);
            succeed();
            return;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File part = new File(file.getPath() + ".part");
        long done = part.exists() ? part.length() : 0;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(PolyvSDKClient.videoUrl(vid, bitrate)).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = conn.getResponseCode();
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (code != HttpURLConnection.HTTP_OK && !append) {
                fail(PolyvDownloaderErrorReason.ErrorType.HTTP_ERROR, "HTTP " + code);
                return;
            }
            if (!append) {
                done = 0;
            }
            long length = conn.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            InputStream in = conn.getInputStream();
            FileOutputStream out;
            try {
                out = new FileOutputStream(part, append);
            } catch (IOException e) {
                in.close();
                fail(PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR, e.getMessage());
                return;
            }
            try {
                byte[] buf = new byte[16384];
                long lastReport = -1;
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (stopped) {
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    if (lastReport < 0 || done - lastReport >= 65536) {
                        lastReport = done;
                        progress(done, total < 0 ? done : total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (stopped) {
                return;
            }
            if (!part.renameTo(file)) {
                fail(PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR, "cannot rename " + part);
                return;
            }
            progress(done, done);
            succeed();
        } catch (IOException e) {
            if (!stopped) {
                fail(PolyvDownloaderErrorReason.ErrorType.NETWORK_ERROR, e.toString());
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void progress(final long current, final long total) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                IPolyvDownloaderProgressListener l = listener;
                if (l != null && !stopped) {
                    l.onDownload(current, total);
                }
            }
        });
    }

    private void succeed() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                IPolyvDownloaderProgressListener l = listener;
                if (l != null) {
                    l.onDownloadSuccess();
                }
            }
        });
    }

    private void fail(PolyvDownloaderErrorReason.ErrorType type, String message) {
        final PolyvDownloaderErrorReason reason = new PolyvDownloaderErrorReason(type, message);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                IPolyvDownloaderProgressListener l = listener;
                if (l != null) {
                    l.onDownloadFail(reason);
                }
            }
        });
    }
}

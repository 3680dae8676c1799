/*
 * Stand-in for the CC video downloader (com.bokecc.sdk.mobile.download.Downloader), which no
 * registry serves. Everything is fetched over HTTP from {@link #baseUrl}:
 * getDefinitionMap() reads baseUrl + videoId + "/definitions" (one "number=name" a line) and hands
 * the map to the OnProcessDefinitionListener; start() fetches baseUrl + videoId + "/" + definition
 * into the file given, resuming a partly written file with a Range request. Progress, status
 * changes (WAIT, DOWNLOAD, PAUSE, FINISH), errors and cancel go to the DownloadListener on the main
 * thread.
 */
package com.bokecc.sdk.mobile.download;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.exception.DreamwinException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Fetches only from baseUrl: the userId and apiKey given to the constructor are stored, but no
 * request sends them. worker marks the one live download thread, and pause, cancel, finish and
 * fail clear it. The thread checks current(self) before each write, and progress posts and finish
 * or fail do the same, so an interrupted or replaced thread stops without changing status or
 * reporting. A file that already has bytes asks only for the rest: 206 appends, 200 rewrites from
 * zero, and 416 counts the file as whole. Progress is posted after the first chunk and then after
 * each further 65536 bytes. When the server sends no length, the running count stands in as the
 * total.
 */
public class Downloader {

    /**
     * Where the stand-in fetches from. The default host is a placeholder that does not answer;
     * point it at a server of your own.
     */
    public static volatile String baseUrl = "http://video.example/cc/";

    public static final int WAIT = 100;
    public static final int DOWNLOAD = 200;
    public static final int PAUSE = 300;
    public static final int FINISH = 400;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final File file;
    private final String videoId;
    private final String userId;
    private final String apiKey;
    private volatile int status = WAIT;
    private volatile int definition = -1;
    private volatile DownloadListener downloadListener;
    private volatile OnProcessDefinitionListener definitionListener;
    private volatile Thread worker;

    public Downloader(String videoId, String userId, String apiKey) {
        this(null, videoId, userId, apiKey);
    }

    public Downloader(File file, String videoId, String userId, String apiKey) {
        this.file = file;
        this.videoId = videoId;
        this.userId = userId;
        this.apiKey = apiKey;
    }

    public String getVideoId() {
        return videoId;
    }

    public File getFile() {
        return file;
    }

    public int getStatus() {
        return status;
    }

    public void setDownloadDefinition(int definition) {
        this.definition = definition;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setOnProcessDefinitionListener(OnProcessDefinitionListener listener) {
        this.definitionListener = listener;
    }

    /** Asks the server for the video's definitions; the answer comes through the listener. */
    public void getDefinitionMap() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<Integer, String> map = null;
                DreamwinException error = null;
                HttpURLConnection conn = null;
                try {
                    conn = open(baseUrl + videoId + "/definitions");
                    int code = conn.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        error = new DreamwinException("HTTP " + code);
                    } else {
                        map = new HashMap<>();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                        try {
                            String line;
                            while ((line = reader.readLine()) != null) {
                                int eq = line.indexOf('=');
                                if (eq > 0) {
                                    map.put(Integer.valueOf(line.substring(0, eq).trim()), line.substring(eq + 1).trim());
                                }
                            }
                        } finally {
                            reader.close();
                        }
                    }
                } catch (IOException | NumberFormatException e) {
                    error = new DreamwinException(e.toString(), e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                final HashMap<Integer, String> result = map;
                final DreamwinException failure = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        OnProcessDefinitionListener l = definitionListener;
                        if (l == null) {
                            return;
                        }
                        if (failure != null) {
                            l.onProcessException(failure);
                        } else {
                            l.onProcessDefinition(result);
                        }
                    }
                });
            }
        }, "cc-definitions-" + videoId).start();
    }

    public synchronized void start() {
        if (worker != null || status == FINISH) {
            return;
        }
        if (file == null) {
            throw new IllegalStateException("Downloader made without a file");
        }
        setStatus(DOWNLOAD);
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                download(Thread.currentThread());
            }
        }, "cc-download-" + videoId);
        worker = thread;
        thread.start();
    }

    public void resume() {
        start();
    }

    public synchronized void pause() {
        if (status != DOWNLOAD && status != WAIT) {
            return;
        }
        stopWorker();
        setStatus(PAUSE);
    }

    public synchronized void cancel() {
        stopWorker();
        status = WAIT;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener l = downloadListener;
                if (l != null) {
                    l.handleCancel(videoId);
                }
            }
        });
    }

    private void stopWorker() {
        Thread t = worker;
        worker = null;
        if (t != null) {
            t.interrupt();
        }
    }

    private boolean current(Thread t) {
        return worker == t;
    }

    private void download(Thread self) {
        HttpURLConnection conn = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            long done = file.exists() ? file.length() : 0;
            String url = baseUrl + videoId + "/" + (definition < 0 ? "" : String.valueOf(definition));
            conn = open(url);
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = conn.getResponseCode();
            if (code == 416 && done > 0) {
                // The file is already whole.
                finish(self, done);
                return;
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (code != HttpURLConnection.HTTP_OK && !append) {
                fail(self, new DreamwinException("HTTP " + code));
                return;
            }
            if (!append) {
                done = 0;
            }
            long length = conn.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            InputStream in = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buf = new byte[16384];
                long lastReport = -1;
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (!current(self)) {
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    if (lastReport < 0 || done - lastReport >= 65536) {
                        lastReport = done;
                        process(self, done, total < 0 ? done : total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            finish(self, done);
        } catch (IOException e) {
            if (current(self)) {
                fail(self, new DreamwinException(e.toString(), e));
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        return conn;
    }

    private void process(final Thread self, final long done, final long total) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener l = downloadListener;
                if (l != null && current(self)) {
                    l.handleProcess(done, total, videoId);
                }
            }
        });
    }

    private void finish(Thread self, long done) {
        synchronized (this) {
            if (!current(self)) {
                return;
            }
            worker = null;
        }
        process(null, done, done);
        setStatus(FINISH);
    }

    private void fail(Thread self, final DreamwinException e) {
        synchronized (this) {
            if (!current(self)) {
                return;
            }
            worker = null;
            status = PAUSE;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener l = downloadListener;
                if (l != null) {
                    l.handleException(e, PAUSE);
                }
            }
        });
    }

    private void setStatus(final int newStatus) {
        status = newStatus;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener l = downloadListener;
                if (l != null) {
                    l.handleStatus(videoId, newStatus);
                }
            }
        });
    }
}

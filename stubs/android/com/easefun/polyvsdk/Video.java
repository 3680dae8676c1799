/*
 * Stand-in for Polyv's video metadata (com.easefun.polyvsdk.Video), which no registry serves.
 * loadVideo asks the server at PolyvSDKClient.baseUrl for each definition in turn (HEAD
 * baseUrl + vid + "/" + bitrate) and reports how many answered and their sizes, on the main thread;
 * it hands back null when the first one is missing or the server cannot be reached.
 */
package com.easefun.polyvsdk;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Video {

    public interface OnVideoLoaded {
        void onloaded(Video v);
    }

    private final String vid;
    private final long[] fileSizes;
    private final String duration;

    Video(String vid, long[] fileSizes, String duration) {
        this.vid = vid;
        this.fileSizes = fileSizes;
        this.duration = duration;
    }

    public static void loadVideo(final String vid, final OnVideoLoaded listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Video video = fetch(vid);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onloaded(video);
                        }
                    }
                });
            }
        }, "polyv-video-" + vid).start();
    }

    private static Video fetch(String vid) {
        List<Long> sizes = new ArrayList<>();
        String duration = "00:00:00";
        for (BitRateEnum rate : BitRateEnum.values()) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(PolyvSDKClient.videoUrl(vid, rate.getNum())).openConnection();
                conn.setRequestMethod("HEAD");
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    break;
                }
                sizes.add(conn.getContentLengthLong());
                String d = conn.getHeaderField("X-Duration");
                if (d != null) {
                    duration = d;
                }
            } catch (Exception e) {
                break;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        if (sizes.isEmpty()) {
            return null;
        }
        long[] array = new long[sizes.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = sizes.get(i);
        }
        return new Video(vid, array, duration);
    }

    public String getVid() {
        return vid;
    }

    /** How many definitions the video has. */
    public int getDfNum() {
        return fileSizes.length;
    }

    /** Length as "hh:mm:ss", from the server's X-Duration header when it sends one. */
    public String getDuration() {
        return duration;
    }

    /** Size in bytes of the given definition (1 to getDfNum()), 0 if it has none. */
    public long getFileSizeMatchVideoType(int bitrate) {
        if (bitrate < 1 || bitrate > fileSizes.length) {
            return 0;
        }
        return fileSizes[bitrate - 1];
    }
}

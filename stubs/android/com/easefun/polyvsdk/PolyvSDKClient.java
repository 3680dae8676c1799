/*
 * Stand-in for the Polyv VOD SDK client (com.easefun.polyvsdk.PolyvSDKClient), which no registry
 * serves: it keeps the account keys, the download folder and the address videos are fetched from.
 */
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

public class PolyvSDKClient {

    /**
     * Where the stand-in fetches videos: a video is {@code baseUrl + vid + "/" + bitrate}. The default
     * host is a placeholder that does not answer; point it at a server of your own.
     */
    public static volatile String baseUrl = "http://video.example/polyv/";

    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    private String sdkSecret;
    private String secretKey;
    private String paramsKey;
    private Context context;
    private volatile File downloadDir;

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public void setConfig(String sdkSecret, String secretKey, String paramsKey, Context context) {
        this.sdkSecret = sdkSecret;
        this.secretKey = secretKey;
        this.paramsKey = paramsKey;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void initSetting(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public void setDownloadDir(File dir) {
        this.downloadDir = dir;
    }

    /** The folder downloads go to: the one set, else the app's files folder once a context is known. */
    public File getDownloadDir() {
        if (downloadDir != null) {
            return downloadDir;
        }
        if (context != null) {
            return new File(context.getFilesDir(), "polyvdownload");
        }
        return null;
    }

    public String getSdkSecret() {
        return sdkSecret;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getParamsKey() {
        return paramsKey;
    }

    /** The local file a finished download of this video and bitrate is kept in (null without a folder). */
    public static File videoFile(String vid, int bitrate) {
        File dir = INSTANCE.getDownloadDir();
        return dir == null ? null : new File(dir, vid + "_" + bitrate + ".mp4");
    }

    static String videoUrl(String vid, int bitrate) {
        return baseUrl + vid + "/" + bitrate;
    }
}

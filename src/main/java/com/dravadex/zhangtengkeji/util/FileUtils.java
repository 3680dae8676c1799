package com.dravadex.zhangtengkeji.util;

import com.easefun.polyvsdk.PolyvSDKClient;

import java.io.File;
import java.text.DecimalFormat;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * The local file a finished Polyv download of this video and bitrate is kept in, under the
     * Polyv download folder; null when no folder is known yet.
     */
    public static String getBlvsCompletedFilePath(String vid, int bitrate) {
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        if (dir == null) {
            return null;
        }
        return new File(dir, vid + "_" + bitrate + ".mp4").getAbsolutePath();
    }

    /**
     * A byte count for display, in B, KB, MB or GB with two decimals, e.g. 1572864 gives "1.50MB".
     */
    public static String getFileSizeBySize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }
}

package com.dravadex.zhangtengkeji.view.activity.cc;

import android.text.TextUtils;

import java.io.File;

/**
 * 本地视频文件工具类
 */
public class MediaUtil {

    /**
     * 下载视频文件的扩展名
     */
    public static final String MP4_SUFFIX = ".mp4";

    /**
     * The local file of a CC download: the download title (the video id) plus ".mp4" in
     * ConfigUtil.DOWNLOAD_DIR, whose folders are made when missing. The file itself is not created.
     * Returns null while the download folder is not configured or the title is empty.
     */
    public static File createFile(String title) {
        if (TextUtils.isEmpty(ConfigUtil.DOWNLOAD_DIR) || TextUtils.isEmpty(title)) {
            return null;
        }
        File dir = new File(ConfigUtil.DOWNLOAD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, title + MP4_SUFFIX);
    }
}

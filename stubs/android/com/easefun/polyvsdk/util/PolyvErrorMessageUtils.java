/*
 * Stand-in for Polyv's error texts (com.easefun.polyvsdk.util.PolyvErrorMessageUtils), which no
 * registry serves.
 */
package com.easefun.polyvsdk.util;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public class PolyvErrorMessageUtils {

    public static String getDownloaderErrorMessage(PolyvDownloaderErrorReason.ErrorType type) {
        if (type == null) {
            return "下载失败";
        }
        switch (type) {
            case DOWNLOAD_DIR_IS_NULL:
                return "下载目录未设置";
            case HTTP_ERROR:
                return "服务器返回错误";
            case NETWORK_ERROR:
                return "网络异常";
            case WRITE_FILE_ERROR:
                return "文件写入失败";
            default:
                return "下载失败";
        }
    }

    public static String getPlayErrorMessage(int playErrorReason) {
        switch (playErrorReason) {
            case com.easefun.polyvsdk.video.PolyvVideoView.ERROR_VID_EMPTY:
                return "视频id为空";
            case com.easefun.polyvsdk.video.PolyvVideoView.ERROR_LOCAL_FILE_MISSING:
                return "本地视频文件不存在";
            default:
                return "视频播放失败";
        }
    }
}

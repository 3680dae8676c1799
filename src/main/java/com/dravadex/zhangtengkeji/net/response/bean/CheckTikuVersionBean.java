/*
 * Holds the server's question-bank version and download URL; only localPath has a setter, since it
 * is filled in locally after the download.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

/**
 * 题库版本检查: 服务端题库的时间戳和下载地址. localPath 是下载到本地后的文件路径, 不来自接口
 */
public class CheckTikuVersionBean {
    long timestamp;//题库版本时间戳
    String url;//题库压缩包下载地址
    String localPath;//下载后的本地路径

    public long getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}

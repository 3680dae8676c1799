package com.dravadex.zhangtengkeji.view.activity.cc;

import java.util.Date;

/**
 * 一条CC视频下载记录, as kept by DataSet. start and end are the bytes written so far and the
 * whole file size; status is a CC downloader status (Downloader.WAIT 100, DOWNLOAD 200, PAUSE 300,
 * FINISH 400). The title names the local file (MediaUtil.createFile) and keys the record.
 * start, end and status change on the main thread while the progress timer reads them.
 */
public class DownloadInfo {

    private String videoId;
    private String title;
    private volatile long start;
    private volatile long end;
    private volatile int status;
    private int definition;
    private Date createTime;

    public DownloadInfo(String videoId, String title, long start, long end, int status, int definition, Date createTime) {
        this.videoId = videoId;
        this.title = title;
        this.start = start;
        this.end = end;
        this.status = status;
        this.definition = definition;
        this.createTime = createTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDefinition() {
        return definition;
    }

    public Date getCreateTime() {
        return createTime;
    }
}

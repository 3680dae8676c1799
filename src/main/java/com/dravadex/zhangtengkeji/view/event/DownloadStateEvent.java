/*
 * A message reporting a download's state for one lesson id and vid, optionally with progress given
 * as count out of total. The short constructor records only a state change. The long constructor
 * also stores progress. Every field stays mutable through setters after construction.
 */
package com.dravadex.zhangtengkeji.view.event;

import com.dravadex.zhangtengkeji.view.typeEnum.DownloadState;

/**
 * 作用:下载状态的消息通知
 */
public class DownloadStateEvent {

    /**
     * 下载的状态
     */
    DownloadState state;
    /**
     * 下载的课节的ID
     */
    long lessonid;

    /**
     * 下载的vid
     */
    String vid;

    /**
     * 下载的进度
     */
    long count;

    /**
     * 下载的total
     */
    long total;

    /**
     * count and total keep their default of 0 in this form.
     */
    public DownloadStateEvent(long lessonid, String vid, DownloadState state) {
        this.lessonid = lessonid;
        this.state = state;
        this.vid = vid;
    }
    /**
     * Values are stored exactly as given, so a receiver that divides count by total must handle a
     * total of 0.
     */
    public DownloadStateEvent(long lessonid, String vid, DownloadState state,long count,long total) {
        this.lessonid = lessonid;
        this.state = state;
        this.vid = vid;
        this.count = count;
        this.total = total;
    }

    public DownloadState getState() {
        return state;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    public long getLessonid() {
        return lessonid;
    }

    public void setLessonid(long lessonid) {
        this.lessonid = lessonid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}

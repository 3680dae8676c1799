package com.dravadex.zhangtengkeji.view.activity.cc.downloadutil;

import com.bokecc.sdk.mobile.download.Downloader;
import com.dravadex.zhangtengkeji.service.CCDownloadListener;
import com.dravadex.zhangtengkeji.service.YunduoDownloadService;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.activity.cc.DataSet;
import com.dravadex.zhangtengkeji.view.activity.cc.DownloadInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * CC下载操控类: every CC download of the app, one DownloaderWrapper per video, unfinished ones in
 * downloadingList and finished ones in downloadedList, with their records kept in DataSet. Like
 * PolyvDownloadController, all lessons of one video share one CCDownloadListener.
 */
public class DownloadController {

    public static final List<DownloaderWrapper> downloadingList = new CopyOnWriteArrayList<>();
    public static final List<DownloaderWrapper> downloadedList = new CopyOnWriteArrayList<>();

    private static final Map<String, CCDownloadListener> listenerMap = new HashMap<>();

    /**
     * Loads the stored records (DataSet.init must have run). What was held before is paused and
     * dropped. A download that was not finished when the records were last written is not running
     * now, so it is recorded as paused.
     */
    public static synchronized void init() {
        for (DownloaderWrapper wrapper : downloadingList) {
            wrapper.pause();
        }
        downloadingList.clear();
        downloadedList.clear();
        listenerMap.clear();
        for (DownloadInfo info : DataSet.getDownloadInfos()) {
            DownloaderWrapper wrapper = new DownloaderWrapper(info);
            if (info.getStatus() == Downloader.FINISH) {
                downloadedList.add(wrapper);
            } else {
                if (info.getStatus() != Downloader.PAUSE) {
                    info.setStatus(Downloader.PAUSE);
                    DataSet.updateDownloadInfo(info);
                }
                downloadingList.add(wrapper);
            }
        }
    }

    /**
     * Adds a waiting download of the video, stored under title, and gives it the listener already
     * registered for the video. It starts with DownloaderWrapper.start().
     */
    public static synchronized void insertDownloadInfo(String vid, String title, int definition) {
        DownloadInfo info = new DownloadInfo(vid, title, 0, 0, Downloader.WAIT, definition, new Date());
        DataSet.addDownloadInfo(info);
        DownloaderWrapper wrapper = new DownloaderWrapper(info);
        wrapper.setDownloadListener(listenerMap.get(vid));
        downloadingList.add(wrapper);
    }

    /**
     * Drops the download from the lists; its stored record is left to DataSet.removeDownloadInfo.
     */
    public static synchronized void deleteDownloadInfo(DownloaderWrapper wrapper) {
        downloadingList.remove(wrapper);
        downloadedList.remove(wrapper);
    }

    public static DownloaderWrapper getDownloaderWrapperByVid(String vid) {
        if (vid == null) {
            return null;
        }
        for (DownloaderWrapper wrapper : downloadingList) {
            if (vid.equals(wrapper.getDownloadInfo().getVideoId())) {
                return wrapper;
            }
        }
        for (DownloaderWrapper wrapper : downloadedList) {
            if (vid.equals(wrapper.getDownloadInfo().getVideoId())) {
                return wrapper;
            }
        }
        return null;
    }

    /**
     * Stores the records whose progress or status changed and moves finished downloads to
     * downloadedList. Run by the download service's timer, off the main thread.
     */
    public static void update() {
        List<DownloaderWrapper> finished = new ArrayList<>();
        for (DownloaderWrapper wrapper : downloadingList) {
            if (wrapper.takeChanged()) {
                DataSet.updateDownloadInfo(wrapper.getDownloadInfo());
            }
            if (wrapper.getDownloadInfo().getStatus() == Downloader.FINISH) {
                finished.add(wrapper);
            }
        }
        for (DownloaderWrapper wrapper : downloadedList) {
            if (wrapper.takeChanged()) {
                DataSet.updateDownloadInfo(wrapper.getDownloadInfo());
            }
        }
        synchronized (DownloadController.class) {
            for (DownloaderWrapper wrapper : finished) {
                // A wrapper deleted meanwhile is not brought back.
                if (downloadingList.remove(wrapper)) {
                    downloadedList.add(wrapper);
                }
            }
        }
    }

    public static synchronized CCDownloadListener addCCDownloadListener(YunduoDownloadService service, long lessonid, String vid) {
        CCDownloadListener listener = listenerMap.get(vid);
        // An existing listener of the video takes the lesson too.
        if (CheckUtil.isEmpty(listener)) {
            listener = new CCDownloadListener(service, lessonid, vid);
            listenerMap.put(vid, listener);
        } else {
            listener.addLessonid2List(lessonid);
        }
        DownloaderWrapper wrapper = getDownloaderWrapperByVid(vid);
        if (wrapper != null) {
            wrapper.setDownloadListener(listener);
        }
        return listener;
    }

    /**
     * @return 返回还有没有监听的课程， true 表示有， false表示已经没有
     */
    public static synchronized boolean clearCCDownloadListener(long lessonid, String vid) {
        CCDownloadListener listener = listenerMap.get(vid);
        if (CheckUtil.isEmpty(listener)) {
            return false;
        }
        listener.removeLessonidFromList(lessonid);
        if (listener.getListenerNum() > 0) {
            return true;
        }
        // The last lesson has left: the video's events go nowhere now.
        listenerMap.remove(vid);
        DownloaderWrapper wrapper = getDownloaderWrapperByVid(vid);
        if (wrapper != null) {
            wrapper.setDownloadListener(null);
        }
        return false;
    }
}

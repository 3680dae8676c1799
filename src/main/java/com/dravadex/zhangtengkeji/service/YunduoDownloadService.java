/*
 * Keeps a registry of video downloads for two backends, CC and BLVS, keyed by lesson id. The
 * registry is a map that is copied into a DAO-backed table, and it drives each backend's
 * downloader. getInstance loads the current user's and company's rows into the map, pauses every
 * unfinished one, sets up both SDKs and starts a timer that calls DownloadController.update every
 * 200 ms. The add, delete, start, pause and stop calls each find the entry by lesson id, move its
 * state through changeVideoState, and then attach or clear the backend listener. Map access locks
 * on videoMap, and mDaoSession must be set before any call that stores rows.
 */
package com.dravadex.zhangtengkeji.service;

import android.content.Context;
import android.content.Intent;

import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.download.OnProcessDefinitionListener;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.easefun.polyvsdk.BitRateEnum;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.DownLoadVideo;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.view.activity.cc.ConfigUtil;
import com.dravadex.zhangtengkeji.view.activity.cc.DataSet;
import com.dravadex.zhangtengkeji.view.activity.cc.MediaUtil;
import com.dravadex.zhangtengkeji.view.activity.cc.downloadutil.DownloadController;
import com.dravadex.zhangtengkeji.view.activity.cc.downloadutil.DownloaderWrapper;
import com.dravadex.zhangtengkeji.view.event.BaseEvent;
import com.dravadex.zhangtengkeji.view.event.DownloadStateEvent;
import com.dravadex.zhangtengkeji.view.typeEnum.DownloadState;
import com.dravadex.zhangtengkeji.view.typeEnum.VideoStorageTypeEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Most members are static and share one map, one timer and one session. The instance methods pass
 * `this` to the listener registries, so callers reach them through getInstance, which also builds
 * the map and starts the timer.
 */
public class YunduoDownloadService {
    /**
     * Bitrate stored for a new CC entry until a definition is known. It is also the only key in
     * the fallback definition map when the definition query fails or returns nothing.
     */
    private static final int CC_DEFAULT_DEFINITION = 10;
    /**
     * Assigned in initDownloadConfig, so it stays null until getInstance has run once.
     */
    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    private static YunduoDownloadService instance;
    private static DaoSession mDaoSession;
    /**
     * videoMap以lessonid为key值
     */
    private static Map<Long, DownLoadVideo> videoMap = new HashMap<>();

    /**
     * Returns the live map, not a copy, so any caller that iterates it should lock on it as the
     * methods here do.
     */
    public static Map<Long, DownLoadVideo> getVideoMap() {
        return videoMap;
    }

    public static PolyvDownloadSQLiteHelper getDownloadSQLiteHelper() {
        return downloadSQLiteHelper;
    }

    /**
     * Replaced, not reused, in initDownloadConfig, because a cancelled Timer cannot schedule new
     * tasks.
     */
    static Timer timer = new Timer();

    String TAG = getClass().getSimpleName();

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }


    /**
     * 暂停所有下载
     */
    public static void pauseAllDownloader() {
        // Only pauses the CC wrappers held by DownloadController. It does not touch BLVS
        // downloaders and does not change the stored state of any entry.
        for (DownloaderWrapper wrapper : DownloadController.downloadingList) {
            wrapper.pause();
        }
    }

    public static void setmDaoSession(DaoSession mDaoSession) {
        // Ignores an empty session and the session already held, so a repeated call keeps the
        // current one.
        if (CheckUtil.isNotEmpty(mDaoSession) && mDaoSession != YunduoDownloadService.mDaoSession) {
            YunduoDownloadService.mDaoSession = mDaoSession;
        }
    }

    public static YunduoDownloadService getInstance() {
        // The instance is assigned before initDownloadConfig runs. initDownloadConfig reads
        // mDaoSession, so setmDaoSession must have been called first.
        if (CheckUtil.isEmpty(instance)) {
            instance = new YunduoDownloadService();
            initDownloadConfig();
            startDownladService(YunApplation.context);
        }
        return instance;
    }

    //下载状态变化
    public static void changeVideoState(long lessonid,String vid, DownloadState state) {
        // Java monitors are reentrant, so this lock also works when the caller already holds
        // videoMap, as stopAllDownLoadVideo and startAllDownLoadVideo do.
        synchronized (videoMap) {
            DownLoadVideo dv = videoMap.get(lessonid);
            // An unknown lesson id does nothing: no row is written and no event is posted.
            if (CheckUtil.isNotEmpty(dv)){
                // The row is written only when the state name really changes (compared
                // case-insensitively). The event below is still posted every time, so listeners
                // get a refresh even when the state is unchanged.
                if (!dv.getState().equalsIgnoreCase(state.getName())){
                    dv.setState(state.getName());
                    SqlUtil.updateDownLoadVideoState(mDaoSession,lessonid,vid,state.getName());
                }
                // This put replaces the value for a key that already exists, which is not a
                // structural change to a HashMap. That is why callers can call this while
                // iterating the map's entrySet.
                videoMap.put(lessonid,dv);
                getEventBus().post(new DownloadStateEvent(lessonid,vid,state));
            }
        }
    }

    /**
     * A lesson that is not in the map counts as NORMAL, meaning not in the download list.
     */
    public static DownloadState getVideoState(long lessonid) {
        synchronized (videoMap) {
            DownLoadVideo dv = videoMap.get(lessonid);
            if (CheckUtil.isNotEmpty(dv)){
               return DownloadState.getTypeEnumByName( dv.getState());
            }
            return DownloadState.NORMAL;
        }
    }


    //判断视频是否在下载列表中
    private static boolean isContain(long lessonid) {
        synchronized (videoMap) {
            DownLoadVideo dv = getDownLoadVideoFromMap(lessonid);
            if (CheckUtil.isNotEmpty(dv)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Writes the entry to the map and to the table under one lock, so the two stay the same for a
     * given lesson id. insertOrReplace overwrites any row with the same key.
     */
    private  void addDownLoadVideoToMap(DownLoadVideo dv){
        synchronized (videoMap) {
            videoMap.put(dv.getLessonId(),dv);
            mDaoSession.getDownLoadVideoDao().insertOrReplace(dv);
        }
    }

    /**
     * 创建下载图，并开启定时刷新下载信息
     */
    private static void initDownloadConfig() {
        // Rows are read for the user and company now in Setting, so after a switch of account the
        // map holds only that account's downloads.
        List<DownLoadVideo> dvlist = SqlUtil.getDownLoadVideoListWithUserAndCompany(mDaoSession, Setting.getInstance(YunApplation.context).getUserId(), Setting.getInstance(YunApplation.context).getCompanyId());
        synchronized (videoMap) {
            // Unfinished entries from the old map are paused and their listeners cleared before
            // the map is replaced. Otherwise their downloaders would keep running with no entry
            // left to report to.
            stopAllDownLoadVideo();
            videoMap = new HashMap<>();
            if (CheckUtil.isNotEmpty(dvlist)) {
                for (DownLoadVideo dv : dvlist) {
                    videoMap.put(dv.getLessonId(), dv);
                }
            }
        }
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(YunApplation.context);
        // At most three BLVS downloads run at once. Any others wait in that SDK's queue.
        PolyvDownloaderManager.setDownloadQueueCount(3);
        //下载初始化
        DataSet.init(YunApplation.context);
        DownloadController.init();
        // Cancels the previous timer first, so repeated initialisation never leaves two timers
        // calling update.
        timer.cancel();
        timer = new Timer();
        // The first update runs after 200 ms, and another follows every 200 ms after that.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                DownloadController.update();
            }
        }, 200, 200);
    }

    public static DownLoadVideo getDownLoadVideoFromMap(long lessonid) {
        synchronized (videoMap) {
            return videoMap.get(lessonid);
        }
    }

    public static void startDownladService(Context mct) {
        // A null or empty context is skipped silently.
        if (!CheckUtil.isEmpty(mct)) {
            Intent intent = new Intent(mct, YunduoDownloadService.class);
            mct.startService(intent);
        }
    }

    /**
     * Each item goes through addDownLoadVideo, so entries that are already listed are resumed
     * rather than added twice.
     */
    public void addDownLoadVideoList(List<DownLoadVideo> vcbList) {
        if (CheckUtil.isNotEmpty(vcbList)) {
            for (DownLoadVideo lv : vcbList) {
                addDownLoadVideo(lv);
            }
        }
    }

    //添加下载文件
    public void addDownLoadVideo(DownLoadVideo lv) {
        if (!CheckUtil.isEmpty(lv)) {
            VideoStorageTypeEnum vte = VideoStorageTypeEnum.getTypeEnumByName(lv.getStorageType());
            // For a listed lesson, both branches below act the same way. They read the stored
            // entry, not the argument, and restart it only if it is not COMPLETED, WAITING or
            // DOWNLOGING. For example, a PAUSEING entry becomes WAITING and gets its listener
            // back.
            if (isContain(lv.getLessonId())) {
                switch (vte) {
                    case VIDEO_STORAGE_TYPE_BLVS:
                        DownLoadVideo dv = getDownLoadVideoFromMap(lv.getLessonId());
                        DownloadState downloadState = DownloadState.getTypeEnumByName(dv.getState());
                        if (downloadState != DownloadState.COMPLETED && downloadState != DownloadState.WAITING && downloadState != DownloadState.DOWNLOGING) {
                            changeVideoState(dv.getLessonId(), dv.getVid(), DownloadState.WAITING);
                            addDownloadListener(dv);
                        }
                        break;
                    case VIDEO_STORAGE_TYPE_CC:
                        DownLoadVideo ccdv = getDownLoadVideoFromMap(lv.getLessonId());
                        DownloadState ccdownloadState = DownloadState.getTypeEnumByName(ccdv.getState());
                        if (ccdownloadState != DownloadState.COMPLETED && ccdownloadState != DownloadState.WAITING && ccdownloadState != DownloadState.DOWNLOGING) {
                            changeVideoState(ccdv.getLessonId(), ccdv.getVid(), DownloadState.WAITING);
                            addDownloadListener(ccdv);
                        }
                        break;
                }
            } else {
                // A lesson that is not listed is added through the backend-specific method, which
                // sets its bitrate, state, user and company.
                switch (vte) {
                    case VIDEO_STORAGE_TYPE_BLVS:
                        downLoadBLBSVideo(lv);
                        break;
                    case VIDEO_STORAGE_TYPE_CC:
                        downLoadCCVideo(lv);
                        break;
                }
            }
        }
    }

    //删除下载文件
    public void deleteDownLoadVideoList(List<DownLoadVideo> vcbList) {
        if (CheckUtil.isNotEmpty(vcbList)) {
            for (DownLoadVideo lv : vcbList) {
                deleteDownLoadVideo(lv);
            }
        }
    }

    public void deleteDownLoadVideo(DownLoadVideo lv) {
        if (!CheckUtil.isEmpty(lv)) {
            synchronized (videoMap) {
                // Nothing happens for a lesson that is not listed, so deleting twice is harmless.
                if (isContain(lv.getLessonId())) {
                    List<DownLoadVideo> vcbList = new ArrayList<>();
                    vcbList.add(lv);
                    DownLoadVideo dv = getDownLoadVideoFromMap(lv.getLessonId());
                    // The listener is cleared before the map entry is removed, because
                    // clearDownloadListener looks the entry up again in the map. After removal it
                    // would find nothing.
                    clearDownloadListener(dv);
                    // The list passed holds the caller's object, not the stored entry. SqlUtil
                    // removes the rows using the current user and company ids.
                    SqlUtil.delecteDownLoadVideo(downloadSQLiteHelper, mDaoSession, vcbList, Setting.getInstance(YunApplation.context).getUserId(), Setting.getInstance(YunApplation.context).getCompanyId());
                    videoMap.remove(lv.getLessonId());
                    getEventBus().post(new BaseEvent(BaseEvent.MSG_DOWNLOAD_NUM_CHANGE));
                }
            }
        }

    }

    //全部开始下载
    public void startAllDownLoadVideo() {
        synchronized (videoMap) {
            for (Map.Entry<Long, DownLoadVideo> entry : videoMap.entrySet()) {
                DownLoadVideo dv = entry.getValue();
                DownloadState ds = DownloadState.getTypeEnumByName(dv.getState());
                // Only ERROR and PAUSEING entries restart. NORMAL, WAITING, DOWNLOGING and
                // COMPLETED entries stay as they are.
                if (ds == DownloadState.ERROR || ds == DownloadState.PAUSEING) {
                    changeVideoState(dv.getLessonId(),dv.getVid(), DownloadState.WAITING);
                    addDownloadListener(dv);
                }
            }
        }
    }

    //全部停止下载
    public static void stopAllDownLoadVideo() {
        synchronized (videoMap) {
            for (Map.Entry<Long, DownLoadVideo> entry : videoMap.entrySet()) {
                // An exception for one entry is swallowed, so the loop still goes on to pause the
                // rest.
                try {
                    DownLoadVideo dv = entry.getValue();
                    DownloadState ds = DownloadState.getTypeEnumByName(dv.getState());
                    // Every state except COMPLETED is paused, including WAITING, so queued
                    // downloads stop as well.
                    if (ds != DownloadState.COMPLETED) {
                        clearDownloadListener(dv);
                        changeVideoState(dv.getLessonId(),dv.getVid(), DownloadState.PAUSEING);
                    }
                } catch (Exception e) {

                }


            }
        }

    }

    /**
     * 开始/停止下载任务
     */
    public void startOrPauseDownload(DownLoadVideo lv) {
        if (!CheckUtil.isEmpty(lv)) {
            VideoStorageTypeEnum vte = VideoStorageTypeEnum.getTypeEnumByName(lv.getStorageType());
            // A storage type with no matching case is ignored.
            switch (vte) {
                case VIDEO_STORAGE_TYPE_BLVS:
                    startOrPauseBLVSDownload(lv);
                    break;
                case VIDEO_STORAGE_TYPE_CC:
                    startOrPauseCCDownload(lv);
                    break;
            }
        }
    }

    public void startOrPauseCCDownload(DownLoadVideo lv) {
        if (!CheckUtil.isEmpty(lv)) {
            // A lesson that is not yet listed is added and started, not toggled.
            if (!isContain(lv.getLessonId())) {
                downLoadCCVideo(lv);
            } else {
                DownLoadVideo dv = getDownLoadVideoFromMap(lv.getLessonId());
                DownloadState state = getVideoState(dv.getLessonId());
                // WAITING and DOWNLOGING pause, while ERROR and PAUSEING resume. COMPLETED and
                // NORMAL fall through, so a finished download is not touched.
                switch (state) {
                    case WAITING:
                    case DOWNLOGING:
                        changeVideoState(dv.getLessonId(), dv.getVid(), DownloadState.PAUSEING);
                        clearDownloadListener(dv);
                        break;
                    case ERROR:
                    case PAUSEING:
                        changeVideoState(dv.getLessonId(), dv.getVid(), DownloadState.WAITING);
                        addDownloadListener(dv);
                        break;
                }
            }
        }
    }

    /**
     * 开始/停止blvs下载任务
     */
    public void startOrPauseBLVSDownload(DownLoadVideo lv) {
        if (!CheckUtil.isEmpty(lv)) {
            // Same toggle as the CC version. Here the listener is cleared before the state is set
            // to PAUSEING.
            if (!isContain(lv.getLessonId())) {
                downLoadBLBSVideo(lv);
            } else {
                DownLoadVideo dv = getDownLoadVideoFromMap(lv.getLessonId());
                DownloadState state = getVideoState(dv.getLessonId());
                switch (state) {
                    case WAITING:
                    case DOWNLOGING:
                        clearDownloadListener(dv);
                        changeVideoState(dv.getLessonId(), dv.getVid(), DownloadState.PAUSEING);
                        break;
                    case ERROR:
                    case PAUSEING:
                        changeVideoState(dv.getLessonId(), dv.getVid(), DownloadState.WAITING);
                        addDownloadListener(dv);
                        break;
                }
            }
        }
    }


    /**
     * 添加cc下载任务到db
     */
    private void downLoadCCVideo(DownLoadVideo lv) {
        if (!CheckUtil.isEmpty(lv)) {

            // An existing wrapper for this vid means the CC SDK already tracks the video, so its
            // definition and status are used in place of the defaults.
            DownloaderWrapper dw = DownloadController.getDownloaderWrapperByVid(lv.getVid());
            DownloadState ds = DownloadState.WAITING;
            // Set first as a placeholder and overwritten when a wrapper exists. For example, a
            // wrapper with definition 20 and status 400 stores bitrate 20 and state COMPLETED.
            lv.setBitrate(CC_DEFAULT_DEFINITION);
            if (CheckUtil.isNotEmpty(dw)) {
                int definition = dw.getDownloadInfo().getDefinition();
                lv.setBitrate(definition);
                int ccState = dw.getDownloadInfo().getStatus();
                ds = DownloadState.WAITING;
                switch (ccState) {
                    //cc下载中
                    case 200:
                        ds = DownloadState.DOWNLOGING;
                        break;
                    //cc下载完成
                    case 400:
                        ds = DownloadState.COMPLETED;
                        break;
                }
            }
            lv.setCreatedate(DateUtil.getTimeMillis());
            lv.setState(ds.getName());
            lv.setCompanyId(Setting.getInstance(YunApplation.context).getCompanyId());
            lv.setUserId(Setting.getInstance(YunApplation.context).getUserId());
            // The entry must be in the map before any listener is attached, because
            // addDownloadListener and downloadCC read it back by lesson id.
            addDownLoadVideoToMap(lv);
            // The count event tells listeners the list size changed, and the state event carries
            // the starting state.
            getEventBus().post(new BaseEvent(BaseEvent.MSG_DOWNLOAD_NUM_CHANGE));
            getEventBus().post(new DownloadStateEvent(lv.getLessonId(), lv.getVid(), ds));
            // The listener is attached here only for an existing, unfinished wrapper. Without a
            // wrapper the definition query runs instead, and downloadCC attaches the listener.
            if (CheckUtil.isNotEmpty(dw)) {
                if (ds != DownloadState.COMPLETED) {
                    addDownloadListener(lv);
                }
            } else {
                queryCCDefinition(lv);
            }
        }

    }

    /**
     * Asks the CC SDK for the video's definitions. The result arrives through the listener set
     * here, and both callbacks end in downloadCC.
     */
    private void queryCCDefinition(DownLoadVideo lv) {
        Downloader downloader = new Downloader(lv.getVid(), ConfigUtil.USERID, ConfigUtil.API_KEY);
        downloader.setOnProcessDefinitionListener(new OnProcessDefinitionListener() {

            @Override
            public void onProcessDefinition(HashMap<Integer, String> hashMap) {
                // Both an empty result and an exception fall back to a one-entry map keyed by
                // CC_DEFAULT_DEFINITION, so downloadCC always gets a non-empty map.
                if (CheckUtil.isEmpty(hashMap)) {
                    hashMap = new HashMap<>();
                    hashMap.put(CC_DEFAULT_DEFINITION, "清晰");

                }
                downloadCC(lv, hashMap);
            }

            @Override
            public void onProcessException(DreamwinException e) {
                HashMap<Integer, String> hashMap = new HashMap<>();
                hashMap.put(CC_DEFAULT_DEFINITION, "清晰");
                downloadCC(lv, hashMap);
            }
        });
        downloader.getDefinitionMap();
    }

    private void downloadCC(DownLoadVideo lv, HashMap<Integer, String> hashMap) {
        // Always true for the calls from queryCCDefinition, which replaces an empty map with the
        // fallback entry.
        if (!CheckUtil.isEmpty(hashMap)) {
            List<Integer> keyList = new ArrayList<>();
            for (int key : hashMap.keySet()) {
                keyList.add(key);
            }
            // Sorting ascending and taking the first key picks the smallest definition. For
            // example, keys {20, 10, 30} sort to [10, 20, 30], and 10 is stored as the bitrate.
            Collections.sort(keyList, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o1-o2;
                }
            });

            int definition = keyList.get(0);
            lv.setBitrate(definition);
            // The chosen definition is persisted straight away, so a restart loads it with the
            // right bitrate.
            mDaoSession.getDownLoadVideoDao().insertOrReplace(lv);
            DownloaderWrapper dw = DownloadController.getDownloaderWrapperByVid(lv.getVid());
            if (CheckUtil.isEmpty(dw)) {
                String title = lv.getVid();
                // The file is named after the vid. Any existing file of that name is deleted
                // before the new download record is inserted, so the download starts from scratch.
                File file = MediaUtil.createFile(title);
                if (CheckUtil.isNotEmpty(file) && file.exists()) {
                    file.delete();
                }
                // A new wrapper is registered for this vid. addDownloadListener then finds it and
                // starts it rather than querying the definitions again.
                DownloadController.insertDownloadInfo(lv.getVid(), title, definition);
                addDownloadListener(lv);
            } else {
                addDownloadListener(lv);
            }
        }
    }

    /**
     * 添加blvs下载任务到db
     */
    private void downLoadBLBSVideo(DownLoadVideo lv) {
        if (!CheckUtil.isEmpty(lv)) {
            DownloadState ds = DownloadState.WAITING;
            // Placeholder bitrate. loadBlvsVideo replaces it once the video's details have loaded.
            lv.setBitrate(BitRateEnum.liuChang.getNum());
            lv.setCreatedate(DateUtil.getTimeMillis());
            lv.setState(ds.getName());
            lv.setCompanyId(Setting.getInstance(YunApplation.context).getCompanyId());
            lv.setUserId(Setting.getInstance(YunApplation.context).getUserId());
            mDaoSession.getDownLoadVideoDao().insertOrReplace(lv);
            addDownLoadVideoToMap(lv);
            getEventBus().post(new BaseEvent(BaseEvent.MSG_DOWNLOAD_NUM_CHANGE));
            getEventBus().post(new DownloadStateEvent(lv.getLessonId(), lv.getVid(), ds));
            // Loading happens asynchronously. Until it succeeds the entry stays WAITING with the
            // placeholder bitrate, and a null video leaves it that way.
            loadBlvsVideo(lv);
        }

    }

    private void loadBlvsVideo(DownLoadVideo lv) {
        Video.loadVideo(lv.getVid(), new Video.OnVideoLoaded() {
            @Override
            public void onloaded(Video v) {
                if (v != null) {
                    // The bitrate is the count of names for the video's definition number. For
                    // example, three names give bitrate 3. The placeholder is kept when the array
                    // is empty.
                    int bitrate = BitRateEnum.liuChang.getNum();
                    String[] items = BitRateEnum.getBitRateNameArray(v.getDfNum());
                    if (CheckUtil.isNotEmpty(items)) {
                        bitrate = items.length;
                    }
                    PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(lv.getVid(), v.getDuration(), v.getFileSizeMatchVideoType(bitrate), bitrate, lv.getVideoName());
                    // isAdd stops a second record for the same download from being inserted when
                    // this runs again.
                    if (downloadSQLiteHelper != null && !downloadSQLiteHelper.isAdd(downloadInfo)) {
                        downloadSQLiteHelper.insert(downloadInfo);
                    }
                    lv.setBitrate(bitrate);
                    // Stores the bitrate in the map and the table before the listener starts,
                    // because addDownloadListener reads the bitrate from the map entry.
                    addDownLoadVideoToMap(lv);
                    addDownloadListener(lv);
                }
            }
        });
    }

    /**
     * 添加下载任务监听
     */
    private void addDownloadListener(DownLoadVideo lv1) {
        if (!CheckUtil.isEmpty(lv1)) {
            // The stored entry is used, not the argument, so the lesson must already be in the
            // map.
            DownLoadVideo lv = getDownLoadVideoFromMap(lv1.getLessonId());
            VideoStorageTypeEnum vte = VideoStorageTypeEnum.getTypeEnumByName(lv.getStorageType());
            switch (vte) {
                case VIDEO_STORAGE_TYPE_BLVS:
                    final PolyvDownloadInfo polyvDownloadInfo = downloadSQLiteHelper.getDownloadFileByVid(lv.getVid());
                    // With no BLVS download record yet, the video is loaded first. loadBlvsVideo
                    // inserts the record and then calls back here.
                    if (CheckUtil.isEmpty(polyvDownloadInfo)) {
                        loadBlvsVideo(lv);
                        return;
                    }

                    // The downloader is looked up by vid and the stored bitrate, so the bitrate
                    // must match the value saved in loadBlvsVideo.
                    PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(lv.getVid(), lv.getBitrate());
                    // The listener is registered under both lesson id and vid and then handed to
                    // the downloader before start, so progress reaches this service from the first
                    // callback.
                    PolyvDownloadListener downloadListener = PolyvDownloadController.addPolyvDownloadListener(this, lv.getLessonId(), lv.getVid());
                    downloader.setPolyvDownloadProressListener(downloadListener);
                    downloader.start();
                    break;
                case VIDEO_STORAGE_TYPE_CC:
                    DownloaderWrapper targetWrapper = DownloadController.getDownloaderWrapperByVid(lv.getVid());
                    // With no wrapper, the definition query creates one through downloadCC, which
                    // calls back here.
                    if (CheckUtil.isEmpty(targetWrapper)) {
                        queryCCDefinition(lv);
                    } else {
                        DownloadController.addCCDownloadListener(this, lv.getLessonId(), lv.getVid());
                        if (CheckUtil.isNotEmpty(targetWrapper))targetWrapper.start();
                    }
                    break;
            }
        }

    }

    /**
     * 清除下载任务监听
     */
    private static void clearDownloadListener(DownLoadVideo lv1) {
        if (!CheckUtil.isEmpty(lv1)) {
            // Reads the stored entry, so it must run before the entry is removed from the map.
            DownLoadVideo lv = getDownLoadVideoFromMap(lv1.getLessonId());
            VideoStorageTypeEnum vte = VideoStorageTypeEnum.getTypeEnumByName(lv.getStorageType());
            switch (vte) {
                case VIDEO_STORAGE_TYPE_BLVS:
                    boolean isNotEmptyListen = PolyvDownloadController.clearPolyvDownloadListener(lv.getLessonId(), lv.getVid());
                    // The BLVS downloader is detached and stopped only when the clear call returns
                    // false. That also needs a download record for the vid, because the downloader
                    // lookup uses that vid.
                    if (!isNotEmptyListen) {
                        PolyvDownloadInfo polyvDownloadInfo = downloadSQLiteHelper.getDownloadFileByVid(lv.getVid());
                        if (CheckUtil.isNotEmpty(polyvDownloadInfo)) {
                            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(lv.getVid(), lv.getBitrate());
                            downloader.setPolyvDownloadProressListener(null);
                            downloader.stop();
                        }
                    }
                    break;

                case VIDEO_STORAGE_TYPE_CC:
                    boolean isnotEmptyCCListen = DownloadController.clearCCDownloadListener(lv.getLessonId(), lv.getVid());
                    // Same rule for CC: the wrapper is paused only when the clear call returns
                    // false and a wrapper exists for the vid.
                    if (!isnotEmptyCCListen) {
                        DownloaderWrapper targetWrapper = DownloadController.getDownloaderWrapperByVid(lv.getVid());
                        if (CheckUtil.isNotEmpty(targetWrapper)) {
                            targetWrapper.pause();
                        }
                    }
                    break;
            }
        }

    }

}

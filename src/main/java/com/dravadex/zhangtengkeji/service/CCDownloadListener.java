/*
 * Receives callbacks from the download SDK's DownloadListener for one video and applies each one
 * to every lesson id that shares that video. It updates each lesson's state in
 * YunduoDownloadService, and for progress it also posts a DownloadStateEvent on the service's
 * event bus. Several lessons can watch one download because ids are held in a duplicate-free list,
 * and getListenerNum reports how many are still attached.
 */
package com.dravadex.zhangtengkeji.service;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.event.DownloadStateEvent;
import com.dravadex.zhangtengkeji.view.typeEnum.DownloadState;

import java.util.ArrayList;
import java.util.List;

public class CCDownloadListener implements DownloadListener {
    String TAG = getClass().getSimpleName();
    String vid;

    /**
     * Lesson ids fed by this one video download; addLessonid2List keeps them unique.
     */
    List<Long> lessonidList = new ArrayList<Long>();

    YunduoDownloadService service;

    public CCDownloadListener(YunduoDownloadService service, long lessonid, String vid) {

        this.addLessonid2List(lessonid);
        this.vid = vid;
        this.service = service;
    }

    public int getListenerNum(){
        return lessonidList.size();
    }

    public void addLessonid2List(long lessonid){
        if(!isContain(lessonid)){
            this.lessonidList.add(lessonid);
        }
    }

    /**
     * Removes only the first match, which is enough because adds skip duplicates.
     */
    public void removeLessonidFromList(long lessonid){
        if(CheckUtil.isNotEmpty(lessonidList)){
            int p = -1;
            for (int i = 0; i < lessonidList.size(); i++) {
                long lid = lessonidList.get(i);
                if(lid == lessonid){
                    p = i;
                    break ;
                }
            }

            if(p >= 0){
                // p is an int, so List.remove(int) removes by index instead of searching for a
                // Long equal to p.
                lessonidList.remove(p);
            }
        }
    }

    public boolean isContain(long lessonid){
        if(CheckUtil.isNotEmpty(lessonidList)){
            for (long lid: lessonidList ) {
                if(lessonid == lid){
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void handleProcess(long start, long end, String videoId) {
        if (CheckUtil.isNotEmpty(lessonidList)) {
            for (long lessonid : lessonidList) {
                YunduoDownloadService.getInstance();
                DownloadState state = service.getVideoState(lessonid);
                // A completed lesson is skipped; lessons after it still get their state change
                // and progress event from this call.
                if (state == DownloadState.COMPLETED) {
                    continue;
                } else if (state != DownloadState.DOWNLOGING) {
                    state = DownloadState.DOWNLOGING;
                    this.service.changeVideoState(lessonid, vid, state);
                }

                this.service.getEventBus().post(new DownloadStateEvent(lessonid, vid, DownloadState.DOWNLOGING, start, end));
            }
        }
    }

    @Override
    public void handleException(DreamwinException exception, int status) {
        if (CheckUtil.isNotEmpty(lessonidList)) {
            for (long lessonid : lessonidList) {
                service.changeVideoState(lessonid, vid, DownloadState.ERROR);
            }
        }
    }

    @Override
    public void handleStatus(String videoId, int ccState) {
        // Synchronizes on the service's video map, so the whole batch of state changes is atomic
        // with respect to other code locking the same map.
        synchronized (service.getVideoMap()){
            DownloadState di = DownloadState.WAITING;
            // Maps the SDK status code as 100 to WAITING, 200 to DOWNLOGING, 300 to PAUSEING and
            // 400 to COMPLETED; any other code keeps the WAITING default, so for example 500 marks
            // every lesson WAITING.
            switch (ccState) {
                case 100:
                    di = DownloadState.WAITING;
                    break;
                case 200:
                    di = DownloadState.DOWNLOGING;
                    break;
                case 300:
                    di = DownloadState.PAUSEING;
                    break;
                case 400:
                    di = DownloadState.COMPLETED;
                    break;
            }

            if (CheckUtil.isNotEmpty(lessonidList)) {
                for (long lessonid : lessonidList) {
                    service.changeVideoState(lessonid, vid, di);
                }
            }
        }
    }

    @Override
    public void handleCancel(String videoId) {
    }
}

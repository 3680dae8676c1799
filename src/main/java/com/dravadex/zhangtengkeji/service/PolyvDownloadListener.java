/*
 * Receives progress, success and failure callbacks from the Polyv downloader for one video and
 * applies them to every lesson id attached to it. Progress is written into the PolyvDownloadInfo
 * loaded at construction and persisted through the service's SQLite helper. That progress is then
 * turned into a byte count against the file size and posted as a DownloadStateEvent. Success sets
 * each lesson to COMPLETED and failure sets it to ERROR.
 */
package com.dravadex.zhangtengkeji.service;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.event.DownloadStateEvent;
import com.dravadex.zhangtengkeji.view.typeEnum.DownloadState;

import java.util.ArrayList;
import java.util.List;

public class PolyvDownloadListener implements IPolyvDownloaderProgressListener {
    String TAG = getClass().getSimpleName();

    /**
     * Lesson ids sharing this video; addLessonid2List keeps them unique.
     */
    List<Long> lessonidList = new ArrayList<>();

    YunduoDownloadService service;

    private String vid;
    /**
     * Last total seen in onDownload, reused by onDownloadSuccess to write a finished record.
     */
    private long total;
    private PolyvDownloadInfo downloadInfo;

    public PolyvDownloadListener(YunduoDownloadService service, long lessonid, String vid) {

        this.addLessonid2List(lessonid);
        this.vid = vid;
        this.service = service;
        // Loaded once; onDownload keeps writing progress into this same object.
        this.downloadInfo = YunduoDownloadService.getDownloadSQLiteHelper().getDownloadFileByVid(vid);

    }

    public int getListenerNum(){
        return lessonidList.size();
    }

    public void addLessonid2List(long lessonid){
        if(!isContain(lessonid)){
            this.lessonidList.add(lessonid);
        }
    }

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
                // p is an int, so this removes by index.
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
    public void onDownload(long percent, long total) {
        this.total = total;
        // 记录下载进度，以及下载文件大小，即下载百分比的分母
        downloadInfo.setPercent(percent);
        downloadInfo.setTotal(total);
        service.getDownloadSQLiteHelper().update(downloadInfo, percent, total);

        if (CheckUtil.isNotEmpty(lessonidList)) {
            for (long lessonid : lessonidList) {
                synchronized (this.service.getVideoMap()) {

                    DownloadState state = this.service.getVideoState(lessonid);
                    // Only DOWNLOGING or WAITING lessons move to DOWNLOGING; a lesson in another
                    // state, such as PAUSEING, keeps it, though the progress event below is still
                    // posted.
                    if(state == DownloadState.DOWNLOGING || state == DownloadState.WAITING)
                        this.service.changeVideoState(lessonid, vid, DownloadState.DOWNLOGING);

                    int progress = 0;
                    long p = 0L;
                    long t = 0L;


                    p = downloadInfo.getPercent();
                    t = downloadInfo.getTotal();

                    if (t != 0) {
                        // Integer percentage, e.g. p = 30 and t = 120 give 25; when t is 0,
                        // progress stays 0.
                        progress = (int) (p * 100 / t);
                    }

                    // Scales the stored file size by the truncated percentage, e.g. a filesize of
                    // 2000 at 25 gives 500, so the posted byte count advances in 1% steps.
                    long downloaded  = downloadInfo.getFilesize() * progress/100;

                    this.service.getEventBus().post(new DownloadStateEvent(lessonid, vid, DownloadState.DOWNLOGING, downloaded, downloadInfo.getFilesize()));
                }
            }
        }
    }

    @Override
    public void onDownloadSuccess() {
        if (CheckUtil.isNotEmpty(lessonidList)) {
            for (long lessonid : lessonidList) {
                // When no nonzero total has arrived, 1 is used, so the update below writes
                // progress 1 of 1.
                if(total == 0) total = 1L;

                // Re-reads the stored record for each lesson into a local that shadows the field,
                // so the write uses the database row, not the in-memory copy.
                PolyvDownloadInfo downloadInfo = service.getDownloadSQLiteHelper().getDownloadFileByVid(vid);
                if (CheckUtil.isNotEmpty(downloadInfo)) {
                    //此处total虚构的 total > 0 是为了使得下载完后的百分比是100%
                    this.service.getDownloadSQLiteHelper().update(downloadInfo, total, total);
                }

                this.service.changeVideoState(lessonid, vid, DownloadState.COMPLETED);
            }
        }
    }

    @Override
    public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
        if (CheckUtil.isNotEmpty(lessonidList)) {
            // Every attached lesson is marked ERROR whatever the error type is.
            for (long lessonid : lessonidList) {
                PolyvErrorMessageUtils.getDownloaderErrorMessage(errorReason.getType());
                this.service.changeVideoState(lessonid, vid, DownloadState.ERROR);
            }
        }
    }
}

/*
 * Lists cached lesson videos with their download progress and redraws single rows when download
 * state events arrive. convert records each lesson id's row position. It then reads progress from
 * the Polyv download database or from the CC download controller, depending on the video's storage
 * type. EventBus state events use the recorded positions to redraw only the affected row, and the
 * activity's edit status decides whether selection icons show.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.DownLoadVideo;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.service.YunduoDownloadService;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.FileUtils;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.activity.CacheManageActivity;
import com.dravadex.zhangtengkeji.view.activity.cc.DownloadInfo;
import com.dravadex.zhangtengkeji.view.activity.cc.downloadutil.DownloadController;
import com.dravadex.zhangtengkeji.view.activity.cc.downloadutil.DownloaderWrapper;
import com.dravadex.zhangtengkeji.view.event.DownloadStateEvent;
import com.dravadex.zhangtengkeji.view.typeEnum.DownloadState;
import com.dravadex.zhangtengkeji.view.typeEnum.EditStatusEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.VideoStorageTypeEnum;
import com.dravadex.zhangtengkeji.view.widget.DownProgressView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheManageAdapter extends BaseQuickAdapter<DownLoadVideo, BaseViewHolder> {

    String TAG=getClass().getSimpleName();
    DaoSession mDaoSession;
    EventBus eventBus;
    CacheManageActivity activity;
    /**
     * Maps a lesson id to the layout position where its row was last bound; convert is the only
     * place that fills it, so a lesson whose row has never been bound gets no refresh.
     */
    Map<Long,Integer> vMap = new HashMap<>();
    /**
     * While true, events in the DOWNLOGING state are dropped, but other states such as completion
     * still refresh their row.
     */
    boolean isScrolling=false;
    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;

    public CacheManageAdapter(CacheManageActivity activity, List<DownLoadVideo> list) {
        super(R.layout.item_cache_manage,list);
        this.activity=activity;
        mDaoSession=activity.getmDaoSession();
        eventBus= EventBus.getDefault();
        // Registration makes onEventDownloadStateEvent receive DownloadStateEvent posts on the
        // main thread.
        eventBus.register(this);
        downloadSQLiteHelper=PolyvDownloadSQLiteHelper.getInstance(activity);
    }

    private void addPostion(Long lessonid,int postion){
        vMap.put(lessonid,postion);
    }

    /**
     * Returns -1 when the lesson id has no recorded row, which the event handler treats as nothing
     * to refresh.
     */
    private int getPostion(Long lessonid){
        Integer position = vMap.get(lessonid);
        if(CheckUtil.isEmpty(position)){
            return -1;
        }else{
            return position;
        }
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDownloadStateEvent(DownloadStateEvent event){
        if(isScrolling && event.getState() == DownloadState.DOWNLOGING){
            return;
        }
        int position=getPostion(event.getLessonid());
        if(position>=0){
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadVideo item) {
        // Recorded before the row is filled so that later events for this lesson can find it.
        addPostion(item.getLessonId(),helper.getLayoutPosition());
        RoundCornerProgressBar progressbar =  helper.getView(R.id.progressbar);
        DownProgressView downprogressview = helper.getView(R.id.downprogressview);
        TextView item_course_name = helper.getView(R.id.item_course_name);
        TextView item_download_state = helper.getView(R.id.item_download_state);
        ImageView img_select = helper.getView(R.id.img_select);
        EditStatusEnum editStatusEnum=activity.getEditStatusEnum();
        // Outside NORMAL status every row shows a check image that reflects item.getSelected().
        if(editStatusEnum==EditStatusEnum.NORMAL){
            img_select.setVisibility(View.GONE);
        }else{
            img_select.setVisibility(View.VISIBLE);
            if(item.getSelected()){
                img_select.setImageResource(R.mipmap.yes_default);
            }else{
                img_select.setImageResource(R.mipmap.no_active);
            }
        }
        TextViewUtils.setText(item_course_name,item.getVideoName());
        VideoStorageTypeEnum vte=VideoStorageTypeEnum.getTypeEnumByName(item.getStorageType());
        initItemProgress(vte,item.getLessonId(),item.getVid(),item_download_state,progressbar,downprogressview);
    }

    public PolyvDownloadInfo getPolyvDownloadInfoByVid(String vid) {
        return downloadSQLiteHelper.getDownloadFileByVid(vid);
    }


    private void initItemProgress(VideoStorageTypeEnum vte,long lessonid,String vid,TextView item_download_state,RoundCornerProgressBar progressbar,DownProgressView
            downprogressview) {
        YunduoDownloadService.getInstance();
        int vis=View.VISIBLE;
        long percent=0;
        long filesize = 0;
        DownloadState state=YunduoDownloadService.getVideoState(lessonid);

        // A storage type other than these two leaves both sizes at 0, which shows 0/0 and zero
        // progress.
        switch (vte){
            case VIDEO_STORAGE_TYPE_BLVS:
                PolyvDownloadInfo info = getPolyvDownloadInfoByVid(vid);
                if(!CheckUtil.isEmpty(info)){
                    percent=info.getPercent();
                    long total=info.getTotal();
                    filesize=info.getFilesize();
                    int baiProgress=0;
                    // The Polyv percent value is rescaled to bytes of filesize through a
                    // whole-number percentage: percent 30 of total 120 gives 25, and with a
                    // filesize of 2,000,000 the amount shown becomes 500,000. A zero total leaves
                    // it at 0.
                    if(total!=0)
                    baiProgress=(int)(percent*100/total);
                    percent=baiProgress*filesize/100;
                }
                break;
            case VIDEO_STORAGE_TYPE_CC:
                DownloaderWrapper wrapper=DownloadController.getDownloaderWrapperByVid(vid);
                if(CheckUtil.isNotEmpty(wrapper)){
                    DownloadInfo dinfo=wrapper.getDownloadInfo();
                    percent=dinfo.getStart();
                    filesize=dinfo.getEnd();
                }
                break;
        }
        // Clamps any overshoot so the text and the arc never pass the full size.
        if (percent > filesize) {
            percent = filesize;
        }
        // A completed download hides the bar and reports the full size, whatever the two sources
        // returned.
        if (state == DownloadState.COMPLETED) {
            vis = View.GONE;
            percent=filesize;
        }
        initProgress(item_download_state,filesize, percent, state);
        progressbar.setVisibility(vis);
        // Progress is in degrees of a full circle: 500,000 of 2,000,000 gives 90.0, and a zero
        // filesize gives 0 instead of dividing by zero.
        double progress = filesize > 0 ? percent * 360.0 / filesize : 0;
        downprogressview.initStateWtihProgress(state, progress);
        progressbar.setProgress((float) progress);
    }

    private void initProgress(TextView item_download_state,long filesize,long percent,DownloadState state) {
        StringBuffer sb=new StringBuffer();
        // The tag keeps only the "done/total" part, while the displayed text puts the state's
        // description and a colon in front of it.
        sb.append(FileUtils.getFileSizeBySize(percent)+"/"+FileUtils.getFileSizeBySize(filesize));
        item_download_state.setText(state.getDesc()+":"+sb.toString());
        item_download_state.setTag(sb.toString());
    }
}

/*
 * A full-screen popup listing a course's downloadable videos, each row showing a title and a
 * circular progress view, above a footer with the cached-video count and free storage. Tapping a
 * row whose database record is COMPLETED plays it locally; tapping any other row starts or pauses
 * its download through YunduoDownloadService, and one button queues the whole list. The popup
 * registers with EventBus when built and unregisters when dismissed. Download-state events rebind
 * a single row, found by lesson id in vMap, which is filled as rows bind. While the list scrolls,
 * in-progress updates are skipped.
 */
package com.dravadex.zhangtengkeji.view.popup;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyvsdk.activity.PolyvPlayerActivity;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.enums.BlvsPlayMode;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.data.DeviceInfoManager;
import com.dravadex.zhangtengkeji.database.bean.DownLoadVideo;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.service.YunduoDownloadService;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.FileUtils;
import com.dravadex.zhangtengkeji.util.NetworkUtils;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.CacheManageActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.cc.DownloadInfo;
import com.dravadex.zhangtengkeji.view.activity.cc.SpeedIjkMediaPlayActivity;
import com.dravadex.zhangtengkeji.view.activity.cc.downloadutil.DownloadController;
import com.dravadex.zhangtengkeji.view.activity.cc.downloadutil.DownloaderWrapper;
import com.dravadex.zhangtengkeji.view.dialog.ExamDialog;
import com.dravadex.zhangtengkeji.view.event.BaseEvent;
import com.dravadex.zhangtengkeji.view.event.DownloadStateEvent;
import com.dravadex.zhangtengkeji.view.typeEnum.DownloadState;
import com.dravadex.zhangtengkeji.view.typeEnum.VideoStorageTypeEnum;
import com.dravadex.zhangtengkeji.view.widget.DownProgressView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 下载Popup
 */

public class CourseVideoDownLoadPopup extends BasePopupWindow {
    public static final int COUNTDOWN_TIME = 60;
    /**
     * The host activity is required because its getClassTypeId and mCourseDetail are read here.
     */
    MeetCourseDetailActivity mContext;
    RecyclerView swipe_target;
    DownLoadAdapter adapter;
    DaoSession mDaoSession;
    TextView tv_cache_hint;

    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    EventBus eventBus;
    /**
     * The same list object is handed to the adapter and to addDownLoadVideoList in downLoadAll.
     */
    List<DownLoadVideo> vcbList ;
    public CourseVideoDownLoadPopup(DaoSession mDaoSession,MeetCourseDetailActivity context,List<DownLoadVideo> vList) {
        super(context);
        this.mDaoSession = mDaoSession;
        mContext =context;
        vcbList = vList;
        // initView reads mDaoSession, mContext and vcbList, so all three are assigned before it
        // runs.
        initView();
    }
    /**
     * Set true by the scroll listener while the list is dragged or settling, and false when it
     * goes idle.
     */
    boolean isScrolling = false;
    /**
     * Maps lesson id to the adapter position where that row was last bound; convert fills it, so a
     * row never bound yet has no entry, and a repeated lesson id keeps the later position.
     */
    Map<Long,Integer> vMap = new HashMap<>();
    private void addPostion(Long lessonid,int postion){
        vMap.put(lessonid,postion);
    }
    /**
     * Returns -1 when the lesson has no recorded position, which callers treat as no row to
     * refresh.
     */
    private int getPostion(Long lessonid){
        Integer p = vMap.get(lessonid);
        return CheckUtil.isEmpty(p) ? -1 :p;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBaseEvent(BaseEvent event) {
        switch (event.getFlag()) {
            case BaseEvent.MSG_DOWNLOAD_NUM_CHANGE:
                initDownloadHintView();
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDownloadStateEvent(DownloadStateEvent event) {
        // Only DOWNLOGING events are dropped during a scroll; other states still rebind
        // immediately. Example: an event for a lesson mapped to position 3 calls
        // notifyItemChanged(3).
        if (!(isScrolling && event.getState() == DownloadState.DOWNLOGING)) {// 滚动时不更新下载中的任务
            int p = getPostion(event.getLessonid());
            if (p >= 0) {
                adapter.notifyItemChanged(p);
            }
        }
    }

    private void initDownloadHintView(){
        //已缓存个数统计
        long count = SqlUtil.getDownLoadVideoNum(mDaoSession, Setting.getInstance(mContext).getUserId(),mContext.getClassTypeId());
        String  size = FileUtils.getFileSizeBySize(DeviceInfoManager.getInstance(mContext).getSDAvailableSize());//  获取SD卡可用空间;
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        // Only the count is colored green; the label and the free-space text keep the view's
        // default color.
        simplifySpanBuild.append(new SpecialTextUnit("已缓存:"))
                .append(new SpecialTextUnit(""+count).setTextColor(mContext.getResources().getColor(R.color.green)))
                .append("/剩余空间:" + size);
        tv_cache_hint.setText(simplifySpanBuild.build());
    }
    private void initView(){
        // Subscribing here and unsubscribing in the dismiss listener limits event delivery to the
        // time between construction and dismissal.
        setPopupWindowFullScreen(true);
        // Registered on creation so download events reach this popup, and unregistered when it is
        // dismissed; both handlers run on the main thread.
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                eventBus.unregister(CourseVideoDownLoadPopup.this);
            }
        });
        // BLVS download records are read through this helper in initItemBlvsView.
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(mContext);
        // The button with id confirm_dialog_cancel triggers downLoadAll.
        findViewById(R.id.confirm_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadAll();
            }
        });

        findViewById(R.id.confirm_dialog_configm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cache manager for this course, passing the class type id as COURSE_ID,
                // then closes the popup.
                Intent nextIntent = new Intent(mContext, CacheManageActivity.class);
                nextIntent.putExtra("COURSE_ID", mContext.getClassTypeId());
                mContext.startActivity(nextIntent);
                dismiss();
            }
        });
        findViewById(R.id.li_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_cache_hint = (TextView) findViewById(R.id.tv_cache_hint);

        swipe_target = (RecyclerView) findViewById(R.id.swipe_target);

        swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        swipe_target.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new DownLoadAdapter(R.layout.item_video_download_popup ,vcbList);

        swipe_target.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DownLoadVideo dv = (DownLoadVideo) adapter.getItem(position);
                // The stored record is looked up again by lesson id, vid and user id; only its
                // database state decides between playing and downloading, not the state on the
                // list item.
                DownLoadVideo dvsql = SqlUtil.getDownLoadVideoByVid(mContext, mDaoSession,dv.getLessonId(), dv.getVid(), Setting.getInstance(mContext).getUserId());
                if (CheckUtil.isNotEmpty(dvsql) && (DownloadState.getTypeEnumByName(dvsql.getState()) == DownloadState.COMPLETED)) {
                    //已经下载才去播放
                    toNextPage(dvsql);
                } else {
                    tostartOrPauseDownload(dv);
                }
            }
        });

        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://停止滚动
                        isScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://正在被外部拖动,一般为用户正在用手指滚动
                    case RecyclerView.SCROLL_STATE_SETTLING://自动滚动开始
                        isScrolling = true;
                        break;

                }
            }
        });

        // Fills the footer once at build time; showPopupWindow refreshes it again on every show.
        initDownloadHintView();
    }
    /**
     * Offline, only a toast is shown. On a mobile network, the static YunApplation.downloadHint
     * flag is set before the warning dialog, so the dialog appears only while the flag is false,
     * even if the user cancels. Confirm starts or pauses the download and cancel does nothing; on
     * other networks the call is made directly.
     */
    private void tostartOrPauseDownload(DownLoadVideo dv){
        boolean isConnected = NetworkUtils.isConnected(mContext);
        if (!isConnected) {
            ToastUtil.showToast(mContext, R.string.network_unactive);
        } else {
            boolean isGSM = NetworkUtils.isGSM(mContext);
            if (isGSM && !YunApplation.downloadHint) {
                YunApplation.downloadHint =true;
                ExamDialog mExamDialog = new ExamDialog(mContext).setGreenTitle(mContext.getResources().getString(R.string.download_hint_title)).
                        setContent(mContext.getResources().getString(R.string.download_hint_content)).setLeft("取消").setLeftClick(new ExamDialog.LeftClick() {
                    @Override
                    public void clickLeft(ExamDialog examDialog) {
                        examDialog.dismiss();
                    }
                }).setRight("确定").setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog examDialog) {
                        examDialog.dismiss();
                        YunduoDownloadService.getInstance().startOrPauseDownload(dv);
                    }
                });
                mExamDialog.show();
            } else {
                YunduoDownloadService.getInstance().startOrPauseDownload(dv);

            }
        }
    }

    /**
     * Same network gating as tostartOrPauseDownload and the same shared flag, so one warning from
     * either path suppresses the other; on confirm the whole vcbList is queued.
     */
    private void downLoadAll(){
        boolean isConnected = NetworkUtils.isConnected(mContext);
        if (!isConnected) {
            ToastUtil.showToast(mContext, R.string.network_unactive);
        } else {
            boolean isGSM = NetworkUtils.isGSM(mContext);
            if (isGSM && !YunApplation.downloadHint) {
                YunApplation.downloadHint =true;
                ExamDialog mExamDialog = new ExamDialog(mContext).setGreenTitle(mContext.getResources().getString(R.string.download_hint_title)).
                        setContent(mContext.getResources().getString(R.string.download_hint_content)).setLeft("取消").setLeftClick(new ExamDialog.LeftClick() {
                    @Override
                    public void clickLeft(ExamDialog examDialog) {
                        examDialog.dismiss();
                    }
                }).setRight("确定").setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog examDialog) {
                        examDialog.dismiss();
                        YunduoDownloadService.getInstance().addDownLoadVideoList(vcbList);
                    }
                });
                mExamDialog.show();
            } else {
               YunduoDownloadService.getInstance().addDownLoadVideoList(vcbList);
            }
        }
    }

    /**
     * A null record does nothing. If the course data is invalid, a toast is shown and the popup
     * stays open. Otherwise the storage type picks the player, with CC going to
     * SpeedIjkMediaPlayActivity in local mode and BLVS to PolyvPlayerActivity in landscape at the
     * record's bitrate, and the popup closes.
     */
    private void toNextPage(DownLoadVideo dv){
        if (!CheckUtil.isEmpty(dv)) {
            if (mContext.mCourseDetail.isDataValid()) {
                VideoStorageTypeEnum vte = VideoStorageTypeEnum.getTypeEnumByName(dv.getStorageType());
                switch (vte) {
                    case VIDEO_STORAGE_TYPE_CC:
                        Intent intent = new Intent(mContext, SpeedIjkMediaPlayActivity.class);
                        intent.putExtra("videoId", dv.getVid());
                        intent.putExtra("isLocalPlay", true);// 播放本地视频
                        intent.putExtra("title", dv.getVideoName());
                        intent.putExtra("isLocalPlay", true);
                        mContext.startActivity(intent);
                        break;
                    case VIDEO_STORAGE_TYPE_BLVS:
                        Intent niintent = PolyvPlayerActivity.newIntent(mContext, BlvsPlayMode.landScape, dv.getVid(), dv.getBitrate(), true, true, dv.getVideoName());
                        mContext.startActivity(niintent);
                        break;
                }
                dismiss();
            } else {
                ToastUtil.showToast(mContext,R.string.course_is_outdate_for_play);
            }
        }
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // The translation runs from 600 to 0 alongside a fade; the set's 200 ms duration is pushed
        // to both child animations.
        set.addAnimation(getTranslateAnimation(600,0,300));
        set.addAnimation(getDefaultAlphaAnimation());
        set.setDuration(200);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_video_download);
    }

    @Override
    public View initAnimaView() {
        // Show animations run on the popup_anima view rather than the full-screen root.
        return getPopupWindowView().findViewById(R.id.popup_anima);
    }

    @Override
    public void showPopupWindow() {
        // Each call refreshes the footer and all rows; the super call only happens when not
        // already showing, so repeat calls just refresh.
        initDownloadHintView();
        adapter.notifyDataSetChanged();
        if (!isShowing())
            super.showPopupWindow();
    }

    /**
     * CC rows: state comes from the service's record, and progress comes from the downloader's
     * start and end byte counts converted to degrees. Example: start 30, end 120 gives 30*360/120
     * = 90. Start is clamped to end so progress never exceeds 360, and an end of 0 gives 0. A
     * missing record resets to NORMAL at 0; a record with no downloader info only changes the
     * state.
     */
    private void initItemCCView(long lessonid,String vid ,DownProgressView downprogressview){
        DownloaderWrapper dw = DownloadController.getDownloaderWrapperByVid(vid);
        DownloadInfo info = null;
        DownLoadVideo dv = YunduoDownloadService.getInstance().getDownLoadVideoFromMap(lessonid);
        if (CheckUtil.isNotEmpty(dw)) {
            info = dw.getDownloadInfo();
        }
        if (CheckUtil.isNotEmpty(dv)) {
            DownloadState state = DownloadState.getTypeEnumByName(dv.getState());
            if (CheckUtil.isNotEmpty(info)) {
                long percent = info.getStart();
                long filesize = info.getEnd();
                //绘制进度
                if (percent > filesize) {
                    percent = filesize;
                }
                double progress = filesize > 0 ? (double) percent * 360 / filesize : 0;
                downprogressview.initStateWtihProgress(state, progress);
            } else {
                downprogressview.changeState(state);
            }
        } else {
            downprogressview.initStateWtihProgress(DownloadState.NORMAL, 0);
        }
    }
    /**
     * BLVS rows: the percent/total ratio is first truncated to a whole percentage, then scaled by
     * filesize and converted to degrees. Example: percent 45, total 100, filesize 2000 gives 45,
     * then 900, then 900*360/2000 = 162. Progress therefore moves in 1% steps of 3.6 degrees, and
     * a total of 0 gives 0.
     */
    private void initItemBlvsView(long lessonid,String vid ,DownProgressView downprogressview){

                PolyvDownloadInfo info = downloadSQLiteHelper.getDownloadFileByVid(vid);

                DownLoadVideo dv = YunduoDownloadService.getInstance().getDownLoadVideoFromMap(lessonid);
                if (CheckUtil.isNotEmpty(dv)) {
                    DownloadState state = DownloadState.getTypeEnumByName(dv.getState());
                    if (CheckUtil.isNotEmpty(info)) {
                        long percent = info.getPercent();
                        long total = info.getTotal();
                        long filesize = info.getFilesize();
                        int baiProgress = 0; // 已完成百分比
                        //绘制进度
                        if (total != 0) {
                            baiProgress = (int) (100 * percent / total);
                        }
                        // percent is reused here to hold the byte count implied by the whole
                        // percentage.
                        percent = baiProgress * filesize / 100;
                        Log.d("----percent---",percent + ";" + filesize);
                        double progress = filesize > 0 ? (double) percent * 360 / filesize : 0;
                        downprogressview.initStateWtihProgress(state, progress);

                    } else {
                        downprogressview.changeState(state);
                    }
                } else {
                    downprogressview.initStateWtihProgress(DownloadState.NORMAL, 0);
                }
    }

    private class DownLoadAdapter extends BaseQuickAdapter<DownLoadVideo, BaseViewHolder> {
        public DownLoadAdapter(@LayoutRes int layoutResId, @Nullable List<DownLoadVideo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DownLoadVideo item) {
            // The position is recorded on every bind so download events can locate this row later.
            addPostion(item.getLessonId(),helper.getLayoutPosition());
            TextView tv_title = helper.getView(R.id.tv_title);//视频名
            DownProgressView downprogressview = helper.getView(R.id.downprogressview);

            TextViewUtils.setText(tv_title, item.getVideoName());
            VideoStorageTypeEnum ve = VideoStorageTypeEnum.getTypeEnumByName(item.getStorageType());

            // Storage types other than BLVS and CC leave the progress view as it was.
            switch (ve) {
                case VIDEO_STORAGE_TYPE_BLVS:
                    initItemBlvsView(item.getLessonId(),item.getVid(),downprogressview);
                    break;
                case VIDEO_STORAGE_TYPE_CC:
                    initItemCCView(item.getLessonId(),item.getVid(),downprogressview);
                    break;
            }
        }
    }


}

/*
 * Shows the videos cached for one course, read from the local database by course id plus the
 * current user and company, and lets the user start, pause, play or delete them. A NORMAL/EDITED
 * mode held in editStatusEnum decides what a row tap and the bottom bar do. In NORMAL, a tap plays
 * a finished download or toggles downloading; in EDITED, a tap toggles selection for bulk delete.
 * The list in datas is shared with the adapter and is reloaded whenever a download-count event
 * arrives over EventBus. A course-detail request sent at start-up only gates playback of outdated
 * courses.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.activity.PolyvPlayerActivity;
import com.easefun.polyvsdk.enums.BlvsPlayMode;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.DownLoadVideo;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.service.YunduoDownloadService;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.FileUtils;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.NetworkUtils;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.util.WeakReferenceHandler;
import com.dravadex.zhangtengkeji.view.activity.cc.SpeedIjkMediaPlayActivity;
import com.dravadex.zhangtengkeji.view.adapter.CacheManageAdapter;
import com.dravadex.zhangtengkeji.view.dialog.ExamDialog;
import com.dravadex.zhangtengkeji.view.event.BaseEvent;
import com.dravadex.zhangtengkeji.view.typeEnum.DownloadState;
import com.dravadex.zhangtengkeji.view.typeEnum.EditStatusEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.VideoStorageTypeEnum;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheManageActivity extends BaseActivity {
    /**
     * The adapter and datas hold the same list, so any code that replaces datas must also pass it
     * to adapter.setNewData to keep taps and selection in step.
     */
    CacheManageAdapter adapter;
    List<DownLoadVideo> datas;
    long courseid;
    TextView item_title;
    /**
     * Set only by initViewByStatus; initView starts it at NORMAL.
     */
    EditStatusEnum editStatusEnum;
    /**
     * Filled by getCourseDetail; stays null if the request fails or has not returned, and then
     * toNextPage does not block playback.
     */
    CourseBean mCourseDetail;
    /**
     * The value the next choose-all tap writes to every row, not whether rows are currently all
     * selected; entering EDITED sets it to true.
     */
    boolean allSelected = false;
    ExamDialog mExamDialog;
    EventBus eventBus;

    /**
     * Message code for the delayed second stop posted by stopAll.
     */
    static final int MSG_STOP_ALL = 100;

    /**
     * Runs on the main thread because it touches views. On a download-count change it re-reads the
     * course's videos from the database and redraws; the adapter check skips events that arrive
     * before initView has built it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBaseEvent(BaseEvent event) {
        switch (event.getFlag()) {
            case BaseEvent.MSG_DOWNLOAD_NUM_CHANGE:
                if (CheckUtil.isNotEmpty(adapter)) {
                    datas = SqlUtil.getCourseVideoListByKey(mDaoSession, courseid, Setting.getInstance(this).getUserId(), Setting.getInstance(this).getCompanyId());
                    adapter.setNewData(datas);
                    initViewByData();
                }
                break;
            default:
                break;
        }
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    @BindView(R.id.toolbar_left)
    Button mBack;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @BindView(R.id.toolbar_right)
    Button toolbar_right;

    @BindView(R.id.download_option_layout)
    LinearLayout download_option_layout;

    @BindView(R.id.favorite_option_layout)
    LinearLayout favorite_option_layout;

    /**
     * Toggles between NORMAL and EDITED and redraws the bars; leaving EDITED this way clears all
     * selections without deleting anything.
     */
    @OnClick(R.id.toolbar_right)
    void option() {
        initViewByStatus(changeEditStatus());
    }

    @BindView(R.id.favorite_chose_all)
    Button favorite_chose_all;

    /**
     * Writes allSelected to every row, then flips it. Example: entering EDITED sets it to true, so
     * the first tap selects all rows and the label switches to all_cancel; the second tap clears
     * them and the label switches back. With an empty list only the flag and label flip.
     */
    @OnClick(R.id.favorite_chose_all)
    void choseAll() {
        if (CheckUtil.isNotEmpty(datas)) {
            for (int i = 0; i < datas.size(); i++) {
                DownLoadVideo bean = datas.get(i);
                bean.setSelected(allSelected);
            }
            adapter.setNewData(datas);
        }
        initAllSelectView(!allSelected);
    }

    /**
     * Stores the flag and labels the button with the action the next tap will perform.
     */
    private void initAllSelectView(boolean selected) {
        allSelected = selected;
        if (allSelected)
            favorite_chose_all.setText(R.string.all_chose);
        else
            favorite_chose_all.setText(R.string.all_cancel);
    }

    /**
     * Asks for confirmation before deleting; cancelling leaves the selection and the mode
     * untouched.
     */
    @OnClick(R.id.favorite_delete)
    void delete() {
        mExamDialog = new ExamDialog(this)
                .setGreenTitle("删除所选内容")
                .setContent("确定删除所选内容吗？")
                .setLeft("取消")
                .setLeftClick(new ExamDialog.LeftClick() {
                    @Override
                    public void clickLeft(ExamDialog examDialog) {
                        examDialog.dismiss();
                    }
                })
                .setRight("确定")
                .setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog examDialog) {
                        // Splits rows into kept and selected. Only the selected ones go to the
                        // download service for deletion, and the kept ones become the new list. It
                        // ends in NORMAL mode, which also clears any remaining selection flags.
                        examDialog.dismiss();
                        if (CheckUtil.isNotEmpty(datas)) {
                            List<DownLoadVideo> datasCopy = new ArrayList<>();
                            List<DownLoadVideo> deleteDatas=new ArrayList<>();
                            for (int i = 0; i < datas.size(); i++) {
                                if (!datas.get(i).getSelected()) {
                                    datasCopy.add(datas.get(i));
                                } else {
                                    deleteDatas.add(datas.get(i));
                                }
                            }
                            YunduoDownloadService.getInstance().deleteDownLoadVideoList(deleteDatas);
                            datas = datasCopy;
                            adapter.setNewData(datas);
                        }
                        initViewByStatus(EditStatusEnum.NORMAL);
                    }
                });
        mExamDialog.show();
    }

    /**
     * Stops downloads now and again 200 ms later; removing any pending message first keeps at most
     * one delayed stop queued when the button is tapped repeatedly.
     */
    @OnClick(R.id.download_all_stop)
    void stopAll() {
        YunduoDownloadService.getInstance().stopAllDownLoadVideo();
        wHandler.removeMessages(MSG_STOP_ALL);
        wHandler.sendEmptyMessageDelayed(MSG_STOP_ALL, 200);
    }

    @OnClick(R.id.download_all_start)
    void startAll() {
        // Drops a delayed stop still queued from stopAll; otherwise it would fire after this start
        // and halt the downloads just started.
        wHandler.removeMessages(MSG_STOP_ALL);
        boolean isConnected = NetworkUtils.isConnected(mCtx);
        if (!isConnected) {
            ToastUtil.showToast(mCtx, R.string.network_unactive);
        } else {
            boolean isGSM = NetworkUtils.isGSM(mCtx);
            // On a mobile connection the warning dialog appears only while the shared
            // YunApplation.downloadHint flag is unset. The flag is set before the dialog opens, so
            // even after Cancel the next tap starts downloads without asking.
            if (isGSM && !YunApplation.downloadHint) {
                YunApplation.downloadHint = true;
                ExamDialog mExamDialog = new ExamDialog(mCtx)
                        .setGreenTitle(mCtx.getResources().getString(R.string.download_hint_title))
                        .setContent(mCtx.getResources().getString(R.string.download_hint_content))
                        .setLeft("取消")
                        .setLeftClick(new ExamDialog.LeftClick() {
                            @Override
                            public void clickLeft(ExamDialog examDialog) {
                                examDialog.dismiss();
                            }
                        })
                        .setRight("确定")
                        .setRightClick(new ExamDialog.RightClick() {
                            @Override
                            public void clickRight(ExamDialog examDialog) {
                                examDialog.dismiss();
                                YunduoDownloadService.getInstance().startAllDownLoadVideo();
                            }
                        });
                mExamDialog.show();
            } else {
                YunduoDownloadService.getInstance().startAllDownLoadVideo();
            }
        }

    }

    @BindView(R.id.title)
    TextView mTitle;

    @Inject
    ImageLoader mImageLoader;

    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;

    public EditStatusEnum getEditStatusEnum() {
        return editStatusEnum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind the views before initView reads them.
        setContentView(R.layout.activity_cache_manage);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Unregisters from EventBus so the bus no longer calls into the destroyed activity; the checks
     * cover a destroy that happens before initView registered.
     */
    @Override
    protected void onDestroy() {
        if (CheckUtil.isNotEmpty(eventBus) && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @BindView(R.id.my_course_empty)
    EmptyHintView empty;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;

    /**
     * Order matters here: the SDKs are configured before any download or playback, datas is loaded
     * before the adapter wraps it, and initViewByStatus runs last because it loops over datas and
     * calls the adapter. The course-detail request is sent once the UI is ready and completes
     * asynchronously.
     */
    private void initView() {
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        // Course whose cached videos are listed, read from the COURSE_ID extra.
        courseid = BundleUtil.getLongFormBundle(getIntent().getExtras(), "COURSE_ID");
        mTitle.setText(R.string.cache_manage);
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        initDownloadConfig();
        View head = View.inflate(mCtx, R.layout.item_cache_manage_head, null);
        item_title = (TextView) head.findViewById(R.id.item_title);
        datas = SqlUtil.getCourseVideoListByKey(mDaoSession, courseid, Setting.getInstance(this).getUserId(), Setting.getInstance(this).getCompanyId());
        adapter = new CacheManageAdapter(this, datas);
        adapter.addHeaderView(head);
        swipe_target.setAdapter(adapter);
        swipe_target.setLayoutManager(new LinearLayoutManager(mCtx));
        swipe_target.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // dv is the row's in-memory copy; dvsql is re-read by lesson id, vid and user so
                // the state checked is the stored one. Only a stored COMPLETED state opens the
                // player; anything else, including a missing record, toggles the download.
                DownLoadVideo dv = CacheManageActivity.this.adapter.getItem(position);
                DownLoadVideo dvsql = SqlUtil.getDownLoadVideoByVid(mCtx, mDaoSession, dv.getLessonId(), dv.getVid(), Setting.getInstance(mCtx).getUserId());
                if (editStatusEnum == EditStatusEnum.NORMAL) {
                    if (CheckUtil.isNotEmpty(dvsql) && DownloadState.getTypeEnumByName(dvsql.getState()) == DownloadState.COMPLETED) {
                        toNextPage(dvsql);
                    } else {
                        tostartOrPauseDownload(dv);
                    }
                } else {
                    // In EDITED mode a tap flips that row's selection flag and redraws the list.
                    DownLoadVideo bean = datas.get(position);
                    bean.setSelected(!bean.getSelected());
                    datas.set(position, bean);
                    CacheManageActivity.this.adapter.notifyDataSetChanged();
                }
            }
        });
        // Tells the adapter whether the list is moving: true while dragging or settling, false
        // once idle.
        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        adapter.setScrolling(false);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        adapter.setScrolling(true);
                        break;
                    default:
                        break;
                }
            }
        });
        initViewByStatus(EditStatusEnum.NORMAL);
        getCourseDetail();
    }


    /**
     * Configures the two video SDKs with keys read from Setting.
     */
    private void initDownloadConfig() {
        CommonUtil.initBlVSConfig(YunApplation.context, Setting.getInstance(mCtx).getBlvsSecretKey(), Setting.getInstance(mCtx).getBlvsPramsKey(), Setting.getInstance(mCtx).getBlvsSdkScretStr());
        CommonUtil.initCCConfig((YunApplation) getApplication(), Setting.getInstance(mCtx).getCCUserId(), Setting.getInstance(mCtx).getCCApiKey());
    }

    /**
     * Uses the same network gating as startAll. With no connection it shows a toast. On a mobile
     * network, while the shared hint flag is unset, a confirm dialog comes first and Cancel skips
     * the toggle.
     */
    private void tostartOrPauseDownload(DownLoadVideo dv) {
        boolean isConnected = NetworkUtils.isConnected(mCtx);
        if (!isConnected) {
            ToastUtil.showToast(mCtx, R.string.network_unactive);
        } else {
            boolean isGSM = NetworkUtils.isGSM(mCtx);
            if (isGSM && !YunApplation.downloadHint) {
                YunApplation.downloadHint = true;
                ExamDialog mExamDialog = new ExamDialog(mCtx)
                        .setGreenTitle(mCtx.getResources().getString(R.string.download_hint_title))
                        .setContent(mCtx.getResources().getString(R.string.download_hint_content))
                        .setLeft("取消")
                        .setLeftClick(new ExamDialog.LeftClick() {
                            @Override
                            public void clickLeft(ExamDialog examDialog) {
                                examDialog.dismiss();
                            }
                        })
                        .setRight("确定")
                        .setRightClick(new ExamDialog.RightClick() {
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
     * Plays a completed download offline. Playback is refused only when the course detail has
     * loaded and reports invalid data; if the detail is still null the video plays. The storage
     * type picks the player: BLVS videos open the Polyv player in landscape with vid and bitrate.
     * CC videos open SpeedIjkMediaPlayActivity with isLocalPlay set. Other types do nothing.
     */
    private void toNextPage(DownLoadVideo dv) {
        if (!CheckUtil.isEmpty(dv)) {
            if (CheckUtil.isNotEmpty(mCourseDetail)) {
                if (!mCourseDetail.isDataValid()) { //数据无效
                    ToastUtil.showToast(mCtx, R.string.course_is_outdate_for_play);
                    return;
                }
            }
            VideoStorageTypeEnum vte = VideoStorageTypeEnum.getTypeEnumByName(dv.getStorageType());
            switch (vte) {
                case VIDEO_STORAGE_TYPE_BLVS:
                    FileUtils.getBlvsCompletedFilePath(dv.getVid(), dv.getBitrate());
                    Intent intent = PolyvPlayerActivity.newIntent(this, BlvsPlayMode.landScape, dv.getVid(), dv.getBitrate(), true, true, dv.getVideoName());
                    startActivity(intent);
                    break;
                case VIDEO_STORAGE_TYPE_CC:
                    intent = new Intent(mCtx, SpeedIjkMediaPlayActivity.class);
                    intent.putExtra("videoId", dv.getVid());
                    intent.putExtra("isLocalPlay", true);
                    intent.putExtra("title", dv.getVideoName());
                    intent.putExtra("isLocalPlay", true);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles the delayed MSG_STOP_ALL posted by stopAll by calling stop-all a second time; other
     * codes are ignored.
     */
    WeakReferenceHandler wHandler = new WeakReferenceHandler(this) {
        @Override
        protected void handleMessage(Message msg, Object o) {
            switch (msg.what) {
                case MSG_STOP_ALL:
                    YunduoDownloadService.getInstance().stopAllDownLoadVideo();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Requests the course detail with no cache, sending the token and the course id as
     * classTypeId, and userId only when the stored id is not -1. Only a flag of 0 stores the
     * result; any other flag leaves mCourseDetail as it was.
     */
    private void getCourseDetail() {
        JsonObject detailParams = BasicBean.newInstance(mCtx);
        detailParams.addProperty("token", Setting.getInstance(mCtx).getToken());
        detailParams.addProperty("classTypeId", courseid);
        if (Setting.getInstance(mCtx).getUserId() != -1) {
            detailParams.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        }
        mNetManager.getApiData("course/queryCourseDetail", detailParams, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<CourseBean> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<CourseBean>>() {
                });
                if (apiResult.getFlag() == 0) {
                    mCourseDetail = apiResult.getData();
                }
            }
        });
    }

    /**
     * Records the mode and switches the bottom bar. NORMAL shows the download controls and clears
     * every selection; EDITED shows the select/delete bar and resets the choose-all button to
     * select-all. datas must be non-null here. It finishes by refreshing the empty state.
     */
    private void initViewByStatus(EditStatusEnum e) {
        editStatusEnum = e;
        switch (editStatusEnum) {
            case NORMAL:
                toolbar_right.setText(R.string.option_edited);
                favorite_option_layout.setVisibility(View.GONE);
                download_option_layout.setVisibility(View.VISIBLE);
                for (int i = 0; i < datas.size(); i++) {
                    DownLoadVideo bean = datas.get(i);
                    bean.setSelected(false);
                }
                adapter.setNewData(datas);
                break;
            case EDITED:
                toolbar_right.setText(R.string.option_complete);
                download_option_layout.setVisibility(View.GONE);
                favorite_option_layout.setVisibility(View.VISIBLE);
                initAllSelectView(true);
                break;
            default:
                break;
        }
        initViewByData();
    }

    /**
     * Returns the opposite mode; any value other than NORMAL, including null, yields NORMAL.
     */
    private EditStatusEnum changeEditStatus() {
        return editStatusEnum == EditStatusEnum.NORMAL ? EditStatusEnum.EDITED : EditStatusEnum.NORMAL;
    }

    /**
     * When the adapter has rows, shows the list, the edit button and a header titled with the
     * first row's course name. Otherwise it hides those and the download bar and shows the empty
     * hint. Does nothing before the adapter exists.
     */
    private void initViewByData() {
        if (CheckUtil.isNotEmpty(adapter)) {
            adapter.notifyDataSetChanged();
            if (CheckUtil.isNotEmpty(adapter.getData())) {
                toolbar_right.setVisibility(View.VISIBLE);
                swipe_target.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
                DownLoadVideo dv = adapter.getItem(0);
                item_title.setText(dv.getCourseName());
            } else {
                toolbar_right.setVisibility(View.GONE);
                swipe_target.setVisibility(View.GONE);
                download_option_layout.setVisibility(View.GONE);
                showEmptyHintView();
            }
        }
    }

    /**
     * Builds the empty-state text as a span and makes the hint visible.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("暂无缓存内容"));
        empty.setHintContent(simplifySpanBuild.build());
        empty.setVisibility(View.VISIBLE);
    }
}

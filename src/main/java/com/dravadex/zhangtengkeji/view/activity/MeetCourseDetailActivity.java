/*
 * Shows a course's detail screen: a header that plays the selected lecture, tabs of course pages
 * below it, and a bottom bar and live hint driven by MeetDetailPresenter. Lecture playback goes to
 * one of four back ends: a CC DWIjkMediaPlayer drawing on a TextureView, a BJY BJPlayerView, a
 * BLVS PolyvVideoView, or an X5WebView. playingType records which back end owns the header, so
 * that lifecycle, rotation and back-press handling reach only that player. play(VideoCourseBean,
 * YunduoLecture) stops the previous lecture, reports its study length and picks the back end,
 * while completion goes through playOver and flagStudyLength submits positions to the presenter.
 * EventBus events for course state and tab changes trigger data reloads and live-hint refreshes.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.OnPlayerViewListener;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.baijiahulian.player.playerview.BJBottomViewPresenter;
import com.baijiahulian.player.playerview.BJCenterViewPresenter;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.player.PolyvPlayerLightView;
import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.player.PolyvPlayerProgressView;
import com.easefun.polyvsdk.player.PolyvPlayerVolumeView;
import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.LiveFace;
import com.dravadex.zhangtengkeji.net.response.bean.VideoCourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.YunduoLecture;
import com.dravadex.zhangtengkeji.service.YunduoDownloadService;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.ScreenUtils;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.cc.ConfigUtil;
import com.dravadex.zhangtengkeji.view.activity.cc.DataSet;
import com.dravadex.zhangtengkeji.view.activity.cc.ParamsUtil;
import com.dravadex.zhangtengkeji.view.activity.cc.PopMenu;
import com.dravadex.zhangtengkeji.view.activity.cc.VerticalSeekBar;
import com.dravadex.zhangtengkeji.view.activity.presenter.MeetDetailPresenter;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.bean.CourseLiveFaceHintBean;
import com.dravadex.zhangtengkeji.view.event.CourseStateChangeEvent;
import com.dravadex.zhangtengkeji.view.event.TabChangeEvent;
import com.dravadex.zhangtengkeji.view.fragment.ScrollBaseFragment;
import com.dravadex.zhangtengkeji.view.typeEnum.VideoStorageTypeEnum;
import com.dravadex.zhangtengkeji.view.widget.MeetCourseDetailBottomView;
import com.dravadex.zhangtengkeji.view.widget.qbsdk.X5WebView;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.ScrollableLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MeetCourseDetailActivity extends BaseActivity implements IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener, OnDreamWinErrorListener {

    /**
     * Values of playingType, which records the back end that owns the current lecture.
     * PLAY_TYPE_DEFAULT means none and is set while a new lecture is being dispatched. onPause,
     * onStop, onResume, onConfigurationChanged, onBackPressed and flagStudyLength all branch on
     * it, so a new back end needs a value here and a case in each of those.
     */
    private static final int PLAY_TYPE_DEFAULT = -1, CC = 0, WEB = 2, BLVS = 3, BJY = 4;

    @BindView(R.id.header)
    FrameLayout header;
    @BindView(R.id.tool_bar_double_layout)
    FrameLayout toolBar;
    @BindView(R.id.scrollable_layout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.tabs)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.meetbottomview)
    MeetCourseDetailBottomView meetbottomview;
    @BindView(R.id.detail_show_image)
    ImageView mShow;
	@BindView(R.id.detail_show_view)
	FrameLayout mShowLayout;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.video_web)
    X5WebView videoWeb;
    @BindView(R.id.web_parent)
    FrameLayout webParent;
    @BindView(R.id.li_live_hint)
    View li_live_hint;
    @BindView(R.id.tv_live_state)
    TextView tv_live_state;
    @BindView(R.id.tv_live_time)
    TextView tv_live_time;
    /**
     * Starts true in initView and is set again by CourseStateChangeEvent. refreshData consumes it,
     * so the presenter reloads online data once per flag, on the next onResume.
     */
    boolean isRefreshData = false;

    public long classTypeId;
    @Inject
    NetManager mNetManager;
    MeetDetailPresenter presenter;
    @Inject
    DaoSession mDaoSession;
    BasePagerAdapter pagerAdapter;

    /**
     * Portrait height in pixels for the header and the player containers. It is first read from a
     * dimension resource, then replaced in setCourseDetail by the cover height scaled to screen
     * width, and reapplied on each rotation back to portrait.
     */
    int voide_height;
    int meet_tab_height;
    BJPlayerView playerView;

    LinearLayout li_bjy;
    private ImageView ivFullscreen;
    private ImageView backPlayList;//返回
    private TextView videoIdText;
    ImageView lockView;
    ImageView ivCenterPlay;
    private RelativeLayout rlPlay;//视频播放view

    ImageView ivPlay;
    private TextureView textureView;
    private TextView playDuration;
    private TextView videoDuration;
    private LinearLayout playerTopLayout;


    private Dialog dialog;
    private LinearLayout volumeLayout;
    private VerticalSeekBar volumeSeekBar;
    private AudioManager audioManager;
    private int maxVolume, currentVolume;
    private SeekBar skbProgress;
    private LinearLayout playerBottomLayout;
    private Handler playerHandler;
    private int currentPlayPosition;
    /**
     * Tri-state: null until the first onPause, then whether CC playback was running at that pause.
     * onPrepared treats null as "play", and onResume restarts playback only when this is true.
     */
    private Boolean isPlaying;
    TextView tvSpeedPlay;
    private PopMenu speedMenu;
    private String videoId;
    private String path;	//播放路径
    private DWIjkMediaPlayer player;
    private Surface surface;
    int currentPosition;
    private boolean isPrepared;
    private WindowManager wm;
    private GestureDetector detector;
    private boolean isLocalPlay;
    private float scrollTotalDistance;
    /**
     * Shared by initTimerTask and startPlayerTimerTask; stopPlay cancels it, and a cancelled
     * java.util.Timer rejects any later schedule call.
     */
    private Timer timer = new Timer();
    private YunApplation demoApplication;
    /**
     * getScreenSizeParams records currentScreenSizeFlag, but the size it returns depends on
     * orientation alone; defaultDefinition is handed to the CC player in initPlayInfo before
     * preparation.
     */
    private int currentScreenSizeFlag = 1, defaultDefinition = DWIjkMediaPlayer.NORMAL_DEFINITION, lastPlayPosition;
    /**
     * An index into speedArray, not a speed: 1 selects "1.0". onPrepared reapplies it, so a chosen
     * speed survives re-preparation after a surface loss.
     */
    private int currentSpeed = 1;
    private final String[] speedArray = {"0.5", "1.0", "1.2", "1.5", "2.0"};
    /**
     * isFreeze marks an onPause that came before the CC player was prepared, so onPrepared must
     * not autostart. isSurfaceDestroy is set when the texture goes away. isDisplay tracks whether
     * the CC controls are showing and drives tap toggling.
     */
    private boolean isFreeze = false, isSurfaceDestroy = false, isDisplay;
    private long lastTimeStamp = 0;
    /**
     * The lecture currently marked as playing. When it is non-null, play() first stops the old
     * lecture and reports its length; flagStudyLength does nothing while it is null.
     */
    private YunduoLecture mPlayingBean;
    private Calendar mCalendar;
    private int mX;
    private int mY;
    private int mZ;
    boolean isOnlyLandScape = false;
    private boolean networkConnected = true;

    public DaoSession getMDaoSession() {
        return mDaoSession;
    }

    public NetManager getMNetManager() {
        return mNetManager;
    }

    public MeetDetailPresenter getPresenter() {
        return presenter;
    }

    public boolean isOnlyShowOneItem() {
        return onlyShowOneItem;
    }

    public void changeOnlyShowOneItem() {
        this.onlyShowOneItem = !onlyShowOneItem;
    }

    public CourseBean getmCourseDetail() {
        return mCourseDetail;
    }

    public CourseBean mCourseDetail;
    /**
     * Starts true; changeOnlyShowOneItem flips it and isOnlyShowOneItem exposes it to other views.
     */
    boolean onlyShowOneItem = true;


    private int playingType = PLAY_TYPE_DEFAULT;
    /**
     * Pending resume point, in seconds. BJY receives seekToPosition unchanged, while CC and BLVS
     * multiply it by 1000 for their millisecond seek calls. Each prepared callback clears it
     * through initSeektoInfo, so it applies to one preparation only.
     */
    boolean isSeektoValid = false;
    int seekToPosition = 0;

    /**
     * Clears the resume point. Called after each prepared callback and before a new lecture's
     * point is set, so a stale position never carries into another video.
     */
    private void initSeektoInfo() {
        isSeektoValid = false;
        seekToPosition = 0;
    }

    private void setSeektoInfoByPosition(int position) {
        this.isSeektoValid = true;
        this.seekToPosition = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on the window, so the screen stays on for the whole activity, not only while a video
        // plays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_meet_course_detail);
        ButterKnife.bind(this);
        // initView sizes and wires the views bound on the line above, so it must come after
        // ButterKnife.bind.
        initView();
    }

    @Override
    protected void createComponent() {
        // Injects mNetManager and mDaoSession from the application component. initView later hands
        // both to MeetDetailPresenter, and the session also goes to YunduoDownloadService.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Inflates one BJPlayerView and keeps it in playerView for the activity's life.
     * changeBjyViewVisibility later detaches and reattaches this same instance instead of creating
     * a new one. Of the listener callbacks, only completion and preparation do any work.
     */
    void initBJYView() {
        li_bjy = (LinearLayout) findViewById(R.id.li_bjy);
        playerView = (BJPlayerView) (View.inflate(this, R.layout.bjy_playview, null));
        li_bjy.addView(playerView);
        //设置底部控制条view
        playerView.setBottomPresenter(new BJBottomViewPresenter(playerView.getBottomView()));
        //设置中间view
        playerView.setCenterPresenter(new BJCenterViewPresenter(playerView.getCenterView()));
        //设置头尾播放模式
        playerView.setHeadTailPlayMethod(0);
        //设置视频竖向显示时两边补边的颜色
        playerView.setVideoEdgePaddingColor(Color.argb(255, 255, 255, 255));
        //设置播放监听
        playerView.setOnPlayerViewListener(new OnPlayerViewListener() {
            @Override
            public void onVideoInfoInitialized(BJPlayerView bjPlayerView, HttpException e) {

            }

            @Override
            public void onPause(BJPlayerView bjPlayerView) {

            }

            @Override
            public void onPlay(BJPlayerView bjPlayerView) {

            }

            @Override
            public void onError(BJPlayerView bjPlayerView, int i) {

            }

            @Override
            public void onUpdatePosition(BJPlayerView bjPlayerView, int i) {

            }

            @Override
            public void onSeekComplete(BJPlayerView bjPlayerView, int i) {

            }

            @Override
            public void onSpeedUp(BJPlayerView bjPlayerView, float v) {

            }

            @Override
            public void onVideoDefinition(BJPlayerView bjPlayerView, int i) {

            }

            @Override
            public void onPlayCompleted(BJPlayerView bjPlayerView, VideoItem videoItem, SectionItem sectionItem) {
                // Completion of a BJY video goes through playOver, which marks the lecture
                // finished and reports its study length.
                playOver();
            }

            //视频准备完毕
            @Override
            public void onVideoPrepared(BJPlayerView playerView) {
              // BJY seeks in seconds, so the stored position goes in unscaled. A lecture resumed
              // at 90 seeks to 90 here, whereas CC and BLVS seek to 90000.
              if(isSeektoValid&&seekToPosition>0){
                  playerView.seekVideo(seekToPosition);
              }
              initSeektoInfo();

            }

            @Override
            public void onCaton(BJPlayerView bjPlayerView) {

            }
        });
    }

    /************************** 保利威视 **************************/
    // 视频View
    private PolyvVideoView blvs_videoView = null;
    // 在视频上方的控制栏View
    private PolyvPlayerMediaController blvs_mediaController = null;
    // 手势中的亮度View
    private PolyvPlayerLightView blvs_lightView = null;
    // 手势中的音量View
    private PolyvPlayerVolumeView blvs_volumeView = null;
    // 手势中的进度View
    private PolyvPlayerProgressView blvs_progressView = null;
    // 视频的ViewLayout
    private RelativeLayout blvs_viewLayout = null;
    private ProgressBar blvs_loadingProgress = null;
    // 快进的位置
    private int blvs_fastForwardPos = 0;
    // 停止时是否需要在恢复时继续播放
    private boolean blvs_isPlay = false;

    private void clearGestureInfo() {
        blvs_videoView.clearGestureInfo();
        blvs_progressView.hide();
        blvs_volumeView.hide();
        blvs_lightView.hide();
    }

    /**
     * Finds the BLVS player views declared in the layout and installs listeners for preparation,
     * completion, errors and gestures. The preparation listener checks playingType because the
     * view can finish preparing after the user has already switched to another back end.
     */
    private void initBlvsView() {
        // 获取视频View
        blvs_viewLayout = (RelativeLayout) findViewById(R.id.view_layout);
        blvs_videoView = (PolyvVideoView) findViewById(R.id.polyv_video_view);
        blvs_mediaController = (PolyvPlayerMediaController) findViewById(R.id.polyv_player_media_controller);
        blvs_lightView = (PolyvPlayerLightView) findViewById(R.id.polyv_player_light_view);
        blvs_volumeView = (PolyvPlayerVolumeView) findViewById(R.id.polyv_player_volume_view);
        blvs_progressView = (PolyvPlayerProgressView) findViewById(R.id.polyv_player_progress_view);
        blvs_loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);

        blvs_mediaController.initConfig(blvs_viewLayout);
        blvs_videoView.setMediaController(blvs_mediaController);
        // 设置视频缓冲指示器
        blvs_videoView.setPlayerBufferingIndicator(blvs_loadingProgress);

        // 设置业务开启推广集、暖贴、问卷、srt字幕等功能
        blvs_videoView.setOpenAd(true);
        blvs_videoView.setOpenTeaser(true);
        blvs_videoView.setOpenQuestion(true);
        blvs_videoView.setOpenSRT(true);
        blvs_videoView.setOpenPreload(true, 2);
        blvs_videoView.setAutoContinue(true);
        // 设置手势开启
        blvs_videoView.setNeedGestureDetector(true);
        // 设置视频准备完成和出错的监听
        ((PolyvVideoViewListenerEvent) blvs_videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // If another back end took over while this video was loading, the late preparation
                // releases the BLVS view instead of letting it play unseen.
                if (playingType == BLVS) {
                    blvs_mediaController.preparedView();
                    if(isSeektoValid&&seekToPosition>0){
                        blvs_videoView.seekTo(seekToPosition * 1000);
                    }
                    initSeektoInfo();
                } else {
                    blvs_videoView.release();
                }
            }
        });

        blvs_videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                // 暂停播放视频
            }

            @Override
            public void onPlay() {
                // 重新播放视频
            }

            @Override
            public void onCompletion() {
                playOver();
            }
        });
        blvs_videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Statuses below 60 are shown to the user as a toast with the raw number; the
                // others are only logged.
                if (status < 60) {
                    Toast.makeText(mCtx, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });
        // 设置视频播放错误监听
        blvs_videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(int playErrorReason) {
                String message = PolyvErrorMessageUtils.getPlayErrorMessage(playErrorReason);
                message += "(error code " + playErrorReason + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                return true;
            }
        });
        ((PolyvVideoViewListenerEvent) blvs_videoView).setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                Toast.makeText(mCtx, "当前视频无法播放，请向管理员反馈(error code 20001)", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        // 设置播放手势监听
        blvs_videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean start, boolean end) {
                // 播放器左侧向上滑动事件
            }
        });
        blvs_videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean start, boolean end) {
                // 播放器左侧向下滑动事件
            }
        });
        blvs_videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean start, boolean end) {
                // 播放器右侧向上滑动事件
            }
        });
        blvs_videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean start, boolean end) {
                // 播放器右侧向下滑动事件
            }
        });
        blvs_videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean start, boolean end) {
                // Zero means no swipe is in progress, so the first callback of a swipe captures
                // the playing position as its starting point.
                if (blvs_fastForwardPos == 0) {
                    blvs_fastForwardPos = blvs_videoView.getCurrentPosition();
                }
                // 播放器向左滑动事件，快退播放
                if (end) {
                    if (blvs_fastForwardPos < 0) {
                        blvs_fastForwardPos = 0;
                    }
                    blvs_videoView.seekTo(blvs_fastForwardPos);
                    // If the video had already completed, start() follows the seek so playback
                    // continues from the new point; resetting blvs_fastForwardPos to 0 ends the
                    // swipe.
                    if (blvs_videoView.isCompletedState()) {
                        blvs_videoView.start();
                    }
                    blvs_fastForwardPos = 0;
                } else {
                    // Each intermediate callback moves the target back 10000, which is ten seconds
                    // in the millisecond units these seek calls take. A target at or below zero is
                    // stored as -1 rather than 0, because 0 would make the next callback capture
                    // the current position again; at the end -1 is turned into 0. Example from
                    // 25000: 15000, then 5000, then -1, and finally a seek to 0.
                    blvs_fastForwardPos = blvs_fastForwardPos - 10000;
                    if (blvs_fastForwardPos <= 0) {
                        blvs_fastForwardPos = -1;
                    }
                }
                blvs_progressView.setVisibility(View.VISIBLE);
                blvs_progressView.setViewProgressValue(blvs_fastForwardPos, blvs_videoView.getDuration(), end, false);
            }
        });
        blvs_videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean start, boolean end) {
                if (blvs_fastForwardPos == 0) {
                    blvs_fastForwardPos = blvs_videoView.getCurrentPosition();
                }
                // 播放器向右滑动事件，快进播放
                if (end) {
                    // Forward targets are capped at the duration, both at the end and at each
                    // step. From 55000 in a 60000 video, one step lands on 60000.
                    if (blvs_fastForwardPos > blvs_videoView.getDuration()) {
                        blvs_fastForwardPos = blvs_videoView.getDuration();
                    }
                    blvs_videoView.seekTo(blvs_fastForwardPos);
                    if (blvs_videoView.isCompletedState()) {
                        blvs_videoView.start();
                    }
                    blvs_fastForwardPos = 0;
                } else {
                    blvs_fastForwardPos = blvs_fastForwardPos + 10000;
                    if (blvs_fastForwardPos > blvs_videoView.getDuration()) {
                        blvs_fastForwardPos = blvs_videoView.getDuration();
                    }
                }
                blvs_progressView.setVisibility(View.VISIBLE);
                blvs_progressView.setViewProgressValue(blvs_fastForwardPos, blvs_videoView.getDuration(), end, true);
            }
        });
        blvs_videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean start, boolean end) {
                // 播放器点击事件
                if (blvs_videoView.isInPlaybackState() && blvs_mediaController != null) {
                    // Taps toggle the controller only during playback; a tap while loading or idle
                    // does nothing.
                    if (blvs_mediaController.isShowing()) {
                        blvs_mediaController.hide();
                    } else {
                        blvs_mediaController.show();
                    }
                }
            }
        });
        // Hides the BLVS seek indicator whenever a finger lifts anywhere on the scrollable layout.
        // Returning false leaves the event for the layout's own scrolling.
        scrollableLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP
                        && blvs_progressView.getVisibility() == View.VISIBLE)
                    blvs_progressView.setVisibility(View.INVISIBLE);
                return false;
            }
        });


    }

    /**
     * Shows only the BLVS container: the BJY player is paused and detached, the web view is
     * emptied, and the cover and CC containers are hidden. The vid is then loaded at the automatic
     * bitrate, not limited to cached copies.
     */
    private void play_blvs(String uvId) {
        changeBjyViewVisibility(View.GONE);
        blvs_viewLayout.setVisibility(View.VISIBLE);
        webParent.setVisibility(View.GONE);
        videoWeb.loadUrl("");
	    mShowLayout.setVisibility(View.GONE);
	    rlPlay.setVisibility(View.GONE);
        play(uvId, PolyvBitRate.ziDong.getNum(), false);
    }

    /**
     * 播放视频，当且仅当vid不为空时才播放视频
     *
     * @param vid            需要播放的视频id
     * @param bitrate        播放的码率
     * @param isMustFromLocal 是否必须播放本地视频（也就是只能播放已经缓存了的视频）
     */
    public void play(String vid, int bitrate, boolean isMustFromLocal) {
        if (!TextUtils.isEmpty(vid)) {
            // Releasing first drops whatever the view was playing, so the new vid starts from a
            // clean state with the controller and spinner hidden.
            blvs_videoView.release();
            blvs_mediaController.hide();
            blvs_loadingProgress.setVisibility(View.GONE);
            blvs_videoView.setVid(vid, bitrate, isMustFromLocal);
        }
    }

    /**
     * Hiding also pauses the BJY player and removes it from li_bjy, so a hidden player neither
     * plays nor takes part in layout. Showing reattaches the kept playerView only when li_bjy is
     * empty, which stops it being added twice.
     */
    private void changeBjyViewVisibility(int vis) {

	    li_bjy.setVisibility(vis);
	    if (vis == View.VISIBLE) {
		    if (li_bjy.getChildCount() == 0) {
			    li_bjy.addView(playerView);
		    }
	    } else {
		    playerView.pauseVideo();
		    if (li_bjy.getChildCount() >= 1) {
			    li_bjy.removeAllViews();
		    }
	    }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // In portrait the tab strip, pager and bottom bar come back and the header returns to
        // voide_height. In landscape they are hidden and the header fills the screen, leaving the
        // player as the only content.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            meetbottomview.setVisibility(View.VISIBLE);
            slidingtablayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            header.getLayoutParams().height = voide_height;
        } else {
            meetbottomview.setVisibility(View.GONE);
            slidingtablayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            header.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (playingType == BJY) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                li_bjy.getLayoutParams().height = voide_height;
            } else {
                li_bjy.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if (playerView != null) {
                playerView.onConfigurationChanged(newConfig);
            }
        }
        if (playingType == BLVS) {
        }
        if (playingType == CC) {
            // Hiding and then showing reruns setLayoutVisibility under the new orientation,
            // because it picks which bars appear by orientation. The lock is also cleared, so
            // rotation leaves the CC controls unlocked.
            if (isPrepared) {
                setLayoutVisibility(View.GONE, false);
                setLayoutVisibility(View.VISIBLE, true);
            }
            lockView.setSelected(false);
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The fullscreen icon and rlPlay height follow the orientation: portrait uses
                // voide_height and landscape fills the parent.
                ivFullscreen.setImageResource(R.drawable.fullscreen_close);
                rlPlay.getLayoutParams().height = voide_height;
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ivFullscreen.setImageResource(R.drawable.fullscreen_open);
                rlPlay.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            }
            // Recomputes the TextureView size for the new orientation through getScreenSizeParams.
            setSurfaceViewLayout();
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //改变为竖屏显示
            PolyvScreenUtils.setDecorVisible(this);
            toolBar.setVisibility(View.VISIBLE);
            scrollableLayout.setSelfUpdateScroll(false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //改变为横屏显示
            PolyvScreenUtils.hideStatusBar(this);
            toolBar.setVisibility(View.GONE);
            scrollableLayout.setSelfUpdateScroll(true);
        }

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Each new texture gets a fresh Surface for the CC player. Preparation starts here only when
     * CC is the active back end; otherwise the surface is kept, and initPlayInfo prepares at once
     * if a surface exists. Between them, both orders are covered: texture first or lecture first.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        try {
            surface = new Surface(surfaceTexture);
            player.setOnBufferingUpdateListener(this);
            player.setOnPreparedListener(this);
            player.setSurface(surface);
            player.setScreenOnWhilePlaying(true);
        } catch (Exception e) {
            Log.e("videoPlayer", "error", e);
            Log.e("videoPlayer", "surface created");
            return;
        }
        if (playingType != CC) {
            return;
        }
        try {
            if (isLocalPlay) {
                player.setDRMVideoPath(path, this);
            }
            // The DRM server is reset before every prepareAsync, both here and in initPlayInfo.
            demoApplication.getDRMServer().reset();
            player.prepareAsync();
        } catch (Exception e) {
        }
        Log.e("videoPlayer", "surface created");
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The position is saved only when the player is prepared, since an unprepared player has
        // no meaningful position; onPrepared seeks back to it when the texture returns. The player
        // is stopped and reset, so it must be prepared again on the next surface.
        if (player != null) {
            if (isPrepared) {
                // 得到当前播放的位置
                currentPosition = (int) player.getCurrentPosition();
            }
            isPrepared = false;
            isSurfaceDestroy = true;
            player.stop();
            player.reset();
        }
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself; the Surface
        // wrapping it is released just above.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * 播放出现错误时的回调
     */
    @Override
    public void onPlayError(DreamwinException e) {
    }

    private TimerTask timerTask;

    /**
     * Cancels any earlier task before scheduling a new one on the shared timer, so only the latest
     * task keeps ticking. Ticks start at once, repeat every second, and are forwarded to
     * playerHandler.
     */
    private void startPlayerTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                playerHandler.sendEmptyMessage(0);
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Turns drags on the CC player into seeking or volume changes. onDown snapshots the position
     * and volume, and the first onScroll fixes the axis for the whole drag. Each later move is
     * measured from that snapshot using the accumulated distance, so rounding does not build up
     * across many small events.
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {
        private float scrollCurrentPosition;
        private float scrollCurrentVolume;
        private Boolean isVideo;

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float
                distanceX, float distanceY) {
            // 处理滑动事件,锁屏后不允许滑动
            if (!lockView.isSelected()) {
                // The axis is chosen once per drag, from the first scroll event. A mostly
                // horizontal start seeks and a mostly vertical start changes volume, even if the
                // finger later turns.
                if (isVideo == null) {
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        isVideo = true;
                    } else {
                        isVideo = false;
                    }
                }
                if (isVideo) {// 左右滑动
                    parseVideoScroll(distanceX);
                } else {// 上下滑动
                    parseAudioScroll(distanceY);
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            // With the lock on, the drag is consumed without seeking or changing volume.
            return true;
        }

        private void parseVideoScroll(float distanceX) {
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            // GestureDetector reports distanceX as the previous x minus the current x, so dragging
            // left adds to the total and rewinds. A drag across three quarters of the screen width
            // spans the whole video. Example: width 1080 gives shift 810, so a leftward total of
            // 81 on a 600000 ms video moves 60000 back from the snapshot, clamped to 0..duration.
            scrollTotalDistance += distanceX;
            float duration = player.getDuration();
            float shift = wm.getDefaultDisplay().getWidth() * 0.75f;
            float gestureShift = scrollTotalDistance * duration / shift;
            float currentPosition = scrollCurrentPosition - gestureShift;
            if (currentPosition < 0) {
                currentPosition = 0;
            } else if (currentPosition > duration) {
                currentPosition = duration;
            }
            player.seekTo((int) currentPosition);
            playDuration.setText(ParamsUtil.millsecondsToStr((int) currentPosition));
            // The seek bar is scaled the same way as the timer tick: max times position divided by
            // duration.
            int pos = (int) (skbProgress.getMax() * currentPosition / duration);
            skbProgress.setProgress(pos);
        }

        private void parseAudioScroll(float distanceY) {
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            // Dragging up gives a positive distanceY and raises the volume, and three quarters of
            // the screen height covers the full range. Example: height 1920 gives shift 1440; with
            // maxVolume 15, a start of 5 and an upward total of 144, the volume becomes (int)(5 +
            // 1.5) = 6, then it is clamped to 0..maxVolume.
            scrollTotalDistance += distanceY;
            float shift = wm.getDefaultDisplay().getHeight() * 0.75f;
            currentVolume = (int) (scrollCurrentVolume + maxVolume * scrollTotalDistance / shift);
            if (currentVolume < 0) {
                currentVolume = 0;
            } else if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
            }
            // Only the bar is set here; its change listener, seekBarChangeListener, writes the
            // value to the music stream.
            volumeSeekBar.setProgress(currentVolume);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch resets the accumulated distance and the chosen axis, and snapshots the
            // player position and volume that the scroll math measures from.
            scrollTotalDistance = 0;
            isVideo = null;
            scrollCurrentPosition = player.getCurrentPosition();
            scrollCurrentVolume = currentVolume;
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            //如果状态栏已显示，则所有的view都消失
            if (isDisplay) {
                // Showing the bars through setLayoutVisibility also arms the five-second
                // auto-hide.
                setLayoutVisibility(View.GONE, false);
            } else {//如果状态栏已隐藏则显示
                setLayoutVisibility(View.VISIBLE, true);
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * Creates the single DWIjkMediaPlayer and wires the CC controls. Touches on rlPlay reach the
     * gesture detector only after preparation, but every touch is consumed, so the scrolling
     * layout beneath never moves from drags on the player.
     */
    private void initCCView() {
	    player = new DWIjkMediaPlayer();
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        detector = new GestureDetector(this, new MyGesture());
        rlPlay = (RelativeLayout) findViewById(R.id.rl_play);
        rlPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isPrepared) {
                    resetHideDelayed();
                    detector.onTouchEvent(event);
                }
                return true;
            }
        });
        rlPlay.setClickable(true);
        rlPlay.setLongClickable(true);
        rlPlay.setFocusable(true);

        textureView = (TextureView) findViewById(R.id.playerSurfaceView);
        bufferProgressBar = (ProgressBar) findViewById(R.id.bufferProgressBar);
        ivCenterPlay = (ImageView) findViewById(R.id.iv_center_play);
        ivCenterPlay.setOnClickListener(onClickListener);
        backPlayList = (ImageView) findViewById(R.id.backPlayList);
        videoIdText = (TextView) findViewById(R.id.videoIdText);

        playDuration = (TextView) findViewById(R.id.playDuration);
        videoDuration = (TextView) findViewById(R.id.videoDuration);

        playDuration.setText(ParamsUtil.millsecondsToStr(0));
        videoDuration.setText(ParamsUtil.millsecondsToStr(0));

        ivPlay = (ImageView) findViewById(R.id.iv_play_cc);
        ivPlay.setOnClickListener(onClickListener);
        tvSpeedPlay = (TextView) findViewById(R.id.tv_speed_play);
        tvSpeedPlay.setOnClickListener(onClickListener);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The volume bar works in the music stream's own steps, from 0 to the stream maximum, and
        // starts at the current system volume.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar = (VerticalSeekBar) findViewById(R.id.volumeSeekBar);
        volumeSeekBar.setThumbOffset(2);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        volumeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        skbProgress = (SeekBar) findViewById(R.id.skbProgress);
        skbProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
        playerTopLayout = (LinearLayout) findViewById(R.id.playerTopLayout);
        volumeLayout = (LinearLayout) findViewById(R.id.volumeLayout);
        playerBottomLayout = (LinearLayout) findViewById(R.id.playerBottomLayout);
        ivFullscreen = (ImageView) findViewById(R.id.iv_fullscreen);
        ivFullscreen.setOnClickListener(onClickListener);
        backPlayList.setOnClickListener(onClickListener);
        // Registering the activity as texture listener is what later starts preparation in
        // onSurfaceTextureAvailable.
        textureView.setSurfaceTextureListener(this);
        lockView = (ImageView) findViewById(R.id.iv_lock);
        lockView.setSelected(false);
        lockView.setOnClickListener(onClickListener);
        // initSpeedSwitchMenu uses tvSpeedPlay, so it must run after the lookups above.
        initPlayHander();
        initSpeedSwitchMenu();
    }

    /**
     * The handler is created on the main thread, so ticks sent from the timer thread update views
     * there. Each tick sets the elapsed text and scales the position onto the seek bar: with max
     * 100, position 30000 and duration 120000 it shows 25. A zero duration skips the update
     * instead of dividing by zero.
     */
    private void initPlayHander() {
        playerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (player != null) {
                    currentPlayPosition = (int) player.getCurrentPosition();
                    int duration = (int) player.getDuration();
                    if (duration > 0) {
                        long pos = skbProgress.getMax() * currentPlayPosition / duration;
                        playDuration.setText(ParamsUtil.millsecondsToStr((int) player.getCurrentPosition()));
                        skbProgress.setProgress((int) pos);
                    }
                }
            }
        };
    }

    /**
     * Switches the header to the CC container and loads a lecture's video id into the shared
     * player. The player is stopped and reset first, so listeners and video info can be set again.
     * Preparation starts here if a surface already exists; otherwise onSurfaceTextureAvailable
     * starts it.
     */
    private void initPlayInfo(long lessonid, String vid) {

	    isPrepared = false;
	    currentPosition = 0;
	    if (CheckUtil.isNotEmpty(player)) {
		    player.stop();
		    player.reset();
	    }
        // The small button shows the stop icon because onPrepared starts playback on its own
        // unless a pause is pending.
        ivCenterPlay.setVisibility(View.GONE);
        ivPlay.setImageResource(R.drawable.smallstop_ic);
        webParent.setVisibility(View.GONE);
        videoWeb.loadUrl("");
        changeBjyViewVisibility(View.GONE);
        blvs_viewLayout.setVisibility(View.GONE);
        mShowLayout.setVisibility(View.GONE);
        rlPlay.setVisibility(View.VISIBLE);
        if (timer == null) {
            timer = new Timer();
            initPlayHander();
            timer.schedule(timerTask, 0, 1000);
        }

	    player.setOnDreamWinErrorListener(this);


        player.setOnErrorListener(this);
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                playOver();
            }
        });
        player.setOnVideoSizeChangedListener(this);
        player.setOnInfoListener(this);
        // 如果希望在播放过程中控制手机音量就需要调用此方法
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getIntent();
		isOnlyLandScape = false;
        videoId = vid;
		YunduoDownloadService.getInstance();
		YunduoDownloadService.getVideoState(lessonid);
        isLocalPlay = false;
        player.setDRMServerPort(demoApplication.getDrmServerPort());
        try {
	        if (!isLocalPlay) {
			        // The player resolves the video from its id using the account values in
			        // ConfigUtil, and is asked for defaultDefinition.
			        player.setVideoPlayInfo(videoId, ConfigUtil.USERID, ConfigUtil.API_KEY, this);
			        player.setDefaultDefinition(defaultDefinition);
	        }
            if (CheckUtil.isNotEmpty(surface)) {
                try {
                    player.setSurface(surface);
	                if (isLocalPlay) {
		                player.setDRMVideoPath(path, this);
	                }
	                demoApplication.getDRMServer().reset();
	                player.prepareAsync();
                } catch (Exception e) {
                }
            }
        } catch (IllegalArgumentException e) {
            Log.e("player error", e.getMessage());
        } catch (SecurityException e) {
            Log.e("player error", e.getMessage());
        } catch (IllegalStateException e) {
            Log.e("player error", e + "");
        }
    }

    /**
     * In portrait the result is full width by two fifths of the display height, for example 1080
     * by 768 on a display 1920 high. In landscape it is the whole display. The position argument
     * is stored but does not change the result.
     */
    private RelativeLayout.LayoutParams getScreenSizeParams(int position) {
        currentScreenSizeFlag = position;
        RelativeLayout.LayoutParams params;
        int width, height;
        if (isPortrait()) {
            width = wm.getDefaultDisplay().getWidth();
            height = wm.getDefaultDisplay().getHeight() * 2 / 5;
        } else {
            width = wm.getDefaultDisplay().getWidth();
            height = wm.getDefaultDisplay().getHeight();
        }

        params = new RelativeLayout.LayoutParams(width, height);
        return params;
    }


    /**
     * Works like startPlayerTimerTask but drops ticks while the player is unprepared, so the seek
     * bar is not driven by a player being reset. onPrepared calls it, so each preparation replaces
     * the previous task.
     */
    private void initTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isPrepared) {
                    playerHandler.sendEmptyMessage(0);
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }


    @Override
    public void onPrepared(IMediaPlayer mp) {
        // prepared is marked before playback so the tick task and controls can act. The speed is
        // restored by index, and playback starts only if no early pause is pending and the user
        // had not paused at the last onPause.
        initTimerTask();
        isPrepared = true;
        player.setSpeed(Float.parseFloat(speedArray[currentSpeed]));
        if (!isFreeze && (isPlaying == null || isPlaying)) {
            player.start();
            ivPlay.setImageResource(R.drawable.smallstop_ic);
        }
        // currentPosition is the point saved when the texture was destroyed. A pending lecture
        // resume point is applied afterwards, so it wins because it seeks last.
        if (currentPosition > 0) {
            player.seekTo(currentPosition);
        }
        bufferProgressBar.setVisibility(View.GONE);
        setSurfaceViewLayout();
        videoDuration.setText(ParamsUtil.millsecondsToStr((int) player.getDuration()));
        if(isSeektoValid&&seekToPosition>0){
            // The resume point is in seconds, so 90 seeks to 90000 ms.
            mp.seekTo(seekToPosition * 1000);
        }
        initSeektoInfo();
    }

    private void setSurfaceViewLayout() {
        RelativeLayout.LayoutParams params = getScreenSizeParams(currentScreenSizeFlag);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textureView.setLayoutParams(params);
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // The buffered percent is passed through unscaled as the secondary progress.
        skbProgress.setSecondaryProgress(percent);
    }

    /**
     * Converts the bar position to milliseconds while dragging and seeks once on release, instead
     * of seeking on every move. Both steps are skipped when offline unless the play is local.
     * Auto-hide is paused during the drag and re-armed for five seconds after it. Example:
     * position 25 of 100 on a 120000 ms video seeks to 30000.
     */
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        int progress = 0;

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (networkConnected || isLocalPlay) {
                player.seekTo(progress);
                playerHandler.postDelayed(hidePlayRunnable, 5000);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (networkConnected || isLocalPlay) {
                this.progress = (int) (progress * player.getDuration() / seekBar.getMax());
            }
        }
    };

    /**
     * Offers the speedArray entries. A pick is applied and remembered only when the player is
     * prepared, though the toast appears either way.
     */
    private void initSpeedSwitchMenu() {
        tvSpeedPlay.setVisibility(View.VISIBLE);
        speedMenu = new PopMenu(this, R.drawable.popup, currentSpeed, 360);
        speedMenu.addItems(speedArray);
        speedMenu.setOnItemClickListener(new PopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                toastInfo(speedArray[position] + "倍速度播放");
                if (isPrepared) {
                    player.setSpeed(Float.parseFloat(speedArray[position]));
                    currentSpeed = position;
                }
            }
        });
    }

    /**
     * Posted five seconds after the controls are shown; it hides every CC bar.
     */
    private Runnable hidePlayRunnable = new Runnable() {
        @Override
        public void run() {
            setLayoutVisibility(View.GONE, false);
        }
    };


    /**
     * Pins the activity to the landscape side the display is currently turned to: rotation 1
     * (Surface.ROTATION_90) requests normal landscape and 3 (ROTATION_270) reverse landscape. In
     * any other rotation the requested orientation is left as it is.
     */
    private void setLandScapeRequestOrientation() {
        int rotation = wm.getDefaultDisplay().getRotation();
        if (rotation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (rotation == 3) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any control press restarts the five-second auto-hide.
            resetHideDelayed();
            switch (v.getId()) {
                case R.id.iv_center_play: //中间播放按钮点击
                    changePlayStatus();
                    break;
                case R.id.backPlayList://返回按钮点击
                    // In portrait the back arrow leaves the activity; in landscape it only returns
                    // to portrait.
                    if (isPortrait()) {
                        finish();
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    break;
                case R.id.iv_play_cc: //播放按钮点击
                    // The small play button ignores presses before preparation, unlike the centre
                    // button.
                    if (isPrepared) {
                        changePlayStatus();
                    }
                    break;
                case R.id.iv_fullscreen://全屏按钮点击
                    if (isPortrait()) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    break;
                case R.id.tv_speed_play://速度按钮点击
                    speedMenu.showAsDropDown(v);
                    break;
                case R.id.iv_lock://锁屏按钮点击
                    if (lockView.isSelected()) {
                        lockView.setSelected(false);
                        setLayoutVisibility(View.VISIBLE, true);
                        toastInfo("已解开屏幕");
                    } else {
                        // Locking pins the current landscape side so the sensor cannot rotate
                        // away, hides every bar, and leaves only the lock button visible so the
                        // lock can be undone.
                        lockView.setSelected(true);
                        setLandScapeRequestOrientation();
                        setLayoutVisibility(View.GONE, true);
                        lockView.setVisibility(View.VISIBLE);
                        toastInfo("已锁定屏幕");
                    }
                    break;
            }
        }
    };
    /**
     * Writes each change straight to the music stream without system UI flags, and keeps
     * currentVolume in step so the next vertical drag starts from it.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            currentVolume = progress;
            volumeSeekBar.setProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            playerHandler.postDelayed(hidePlayRunnable, 5000);
        }
    };

    private void toastInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // The BJY view gets the first chance at back; when it does not consume the key, the
        // default back handling runs.
        if (playingType == BJY && !playerView.onBackPressed()) {
            super.onBackPressed();
        }
        // In portrait the default back handling runs. In landscape the active BLVS controller or
        // the CC path returns to portrait instead.
        if (isPortrait()) {
            super.onBackPressed();
        } else {
            if (playingType == BLVS && blvs_mediaController != null) {
                blvs_mediaController.changeToPortrait();
            }
            if (playingType == CC) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Volume keys are watched only to resync the on-screen volume bar with the stream's level
        // and to show the CC controls. The event still goes to super, so the system changes the
        // volume as usual.
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (currentVolume != volume) {
                currentVolume = volume;
                volumeSeekBar.setProgress(currentVolume);
            }
            if (isPrepared) {
                setLayoutVisibility(View.VISIBLE, true);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Does nothing until the CC player reports a positive duration. isDisplay records the
     * requested state, and showing arms the five-second auto-hide. Portrait shows only the bottom
     * bar. Landscape always shows the top bar and ties the lock button to visibility; when locked,
     * the volume and speed controls stay hidden even when asked to show.
     */
    private void setLayoutVisibility(int visibility, boolean isDisplay) {
        if (player != null && player.getDuration() > 0) {
            playerHandler.removeCallbacks(hidePlayRunnable);
            this.isDisplay = isDisplay;
            // Hiding also dismisses the speed menu so it does not float over bare video.
            if (visibility == View.GONE && speedMenu != null) {
                speedMenu.dismiss();
            }
            if (isDisplay) {
                playerHandler.postDelayed(hidePlayRunnable, 5000);
            }
            if (isPortrait()) {
                playerTopLayout.setVisibility(View.GONE);
                lockView.setVisibility(View.GONE);
                volumeLayout.setVisibility(View.GONE);
            } else {
                playerTopLayout.setVisibility(View.VISIBLE);
                lockView.setVisibility(visibility);
                if (lockView.isSelected()) {
                    visibility = View.GONE;
                }
                volumeLayout.setVisibility(visibility);
                tvSpeedPlay.setVisibility(visibility);
            }
            playerBottomLayout.setVisibility(visibility);
        }
    }

    private Handler alertHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 播放出错时的回调
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // The error code is forwarded as a message to alertHandler; returning true reports the
        // error to the player as handled.
        Message msg = new Message();
        msg.what = what;
        if (alertHandler != null) {
            alertHandler.sendMessage(msg);
        }
        return true;
    }


    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        // A new video size reapplies the texture layout, which is centred in its parent and sized
        // by getScreenSizeParams.
        setSurfaceViewLayout();
    }

    /**
     * Restarts the countdown: any pending hide is removed, then a new one is posted five seconds
     * out.
     */
    private void resetHideDelayed() {
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, 5000);
    }

    /**
     * Toggles by the player's own playing state. The centre button appears only while paused, and
     * the small button's icon flips between start and stop.
     */
    private void changePlayStatus() {
        if (player.isPlaying()) {
            player.pause();
            ivCenterPlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.smallbegin_ic);

        } else {
            player.start();
            ivCenterPlay.setVisibility(View.GONE);
            ivPlay.setImageResource(R.drawable.smallstop_ic);
        }
    }

    private ProgressBar bufferProgressBar;

    /**
     * mediaPlayer状态改变的回调
     */
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START://缓冲开始
                // The buffering spinner appears only when buffering interrupts active playback,
                // and it hides at buffering end in every case.
                if (player.isPlaying()) {
                    bufferProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END://缓冲结束
                bufferProgressBar.setVisibility(View.GONE);
                break;
        }
        return false;
    }


    /**
     * Anything other than landscape, including an undefined orientation, counts as portrait; the
     * value is read from the application context's configuration.
     */
    private boolean isPortrait() {
        int orientation = getApplicationContext().getResources().getConfiguration().orientation;
        return !(orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /****************************************************************/

    @Override
    public void onPause() {
        // Study progress is reported first, while the active player can still give its position.
        // For CC, a prepared player records whether it was playing before pausing; an unprepared
        // one sets isFreeze, so the pending preparation will not autostart.
        flagStudyLength();
        if (playingType == BJY&&playerView!=null) {
            playerView.onPause();
        }
        if (playingType == BLVS) {
            clearGestureInfo();
            blvs_mediaController.pause();
        }
	    if (playingType == CC && CheckUtil.isNotEmpty(player)) {
		    if (isPrepared) {
			    if (player.isPlaying()) {
				    isPlaying = true;
			    } else {
				    isPlaying = false;
			    }
			    player.pause();
		    } else {
			    isFreeze = true;
		    }
	    }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (playingType == BLVS) {
            blvs_isPlay = blvs_videoView.onActivityStop();
            blvs_isPlay = true;
        }
        if (playingType == CC && !isLocalPlay) {
            setLandScapeRequestOrientation();
        }
        // Emptying the web view stops a web lecture while the activity is hidden; onResume reloads
        // webUrl.
        if (playingType == WEB) {
            try {
                videoWeb.loadUrl("");
            } catch (Exception e) {
            }
        }
        super.onStop();
    }

    private void initView() {

        // Registers for EventBus before the presenter exists, so course-state and tab events are
        // received from the start.
        EventBus.getDefault().register(this);
	    // Every TeacherHourBean row is deleted each time this screen is created.
	    getMDaoSession().getTeacherHourBeanDao().deleteAll();
        demoApplication = (YunApplation) getApplication();
        voide_height = (int) getResources().getDimension(R.dimen.voide_height);
        meet_tab_height = (int) getResources().getDimension(R.dimen.meet_tab_height);
        // The course id comes from the COURSE_ID extra and is 0 when that extra is absent.
        classTypeId = getIntent().getLongExtra("COURSE_ID", 0L);
        presenter = new MeetDetailPresenter(mNetManager, mDaoSession, this);
        isRefreshData = true;
        // All three native back ends are set up now, though only one is shown at a time; the
        // visibility methods used when switching lectures rely on these views already existing.
        initBJYView();
        initBlvsView();
        initCCView();

	    Drawable back = getResources().getDrawable(R.mipmap.fanhui);
	    back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
	    Drawable menu = getResources().getDrawable(R.mipmap.download_icon);
	    menu.setBounds(0, 0, menu.getMinimumWidth(), menu.getMinimumHeight());
	    mBack.setCompoundDrawables(back, null, null, null);
	    mMenu.setCompoundDrawables(null, null, menu, null);
        mMenu.setVisibility(View.GONE);
        ((FrameLayout.LayoutParams) mMenu.getLayoutParams()).setMargins(0, 0, 26, 0);
        meetbottomview.setmNetManager(mNetManager);
        meetbottomview.setActivity(this);

        // The tab strip is the handle for dragging the scrollable header. Vertical scrolling and
        // fling hand-off are delegated to the current page when it is a ScrollBaseFragment; any
        // other page reports that it cannot scroll.
        scrollableLayout.setDraggableView(slidingtablayout);

        scrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int i) {
                Fragment fragment = getCurrentFragment();
                if (CheckUtil.isNotEmpty(fragment) && fragment instanceof ScrollBaseFragment) {
                    return ((ScrollBaseFragment) fragment).canScrollVertically(i);
                }
                return false;
            }
        });
        scrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int y, long duration) {
                Fragment fragment = getCurrentFragment();
                if (CheckUtil.isNotEmpty(fragment) && fragment instanceof ScrollBaseFragment) {
                    ((ScrollBaseFragment) fragment).onFlingOver(y, duration);
                }
            }
        });
	    YunduoDownloadService.setmDaoSession(mDaoSession);

    }

    /**
     * Relies on pagerAdapter, which only initData sets.
     */
    private Fragment getCurrentFragment() {
        return pagerAdapter.getItem(mViewPager.getCurrentItem());
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refreshData reloads only when isRefreshData is set, so most resumes skip the network
        // call.
        refreshData();
        if (playingType == BLVS) {
            if (blvs_isPlay) {
                blvs_videoView.onActivityResume();
            }
            blvs_mediaController.resume();
        }
        if (playingType == BJY&&playerView!=null) {
            playerView.onResume();
        }
        if (playingType == CC) {
            // An early pause (isFreeze) is resumed by start() if preparation has finished by now;
            // otherwise clearing the flag lets onPrepared autostart. A normal pause resumes only
            // if playback was running at that pause.
            if (isFreeze) {
                isFreeze = false;
                if (isPrepared) {
                    player.start();

                }
            } else {
                if (isPlaying != null && isPlaying) {
                    if (isPrepared) {
                        player.start();
                    }
                }
            }
        }
        if (playingType == WEB && CheckUtil.isNotEmpty(webUrl)) {
            videoWeb.loadUrl(webUrl);
        }
        // Returning in landscape requests portrait, so the tabs and bottom bar come back on
        // resume.
        if (!isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Consumes isRefreshData, so repeated resumes trigger one presenter load per flag.
     */
    public void refreshData() {
        if (isRefreshData) {
            presenter.getOnlineData();
            isRefreshData = false;
        }
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.li_live_hint})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
		        presenter.cacheDownload();
	            break;
            case R.id.li_live_hint:
		        toLivePage();
	            break;
        }
    }


    /**
     * Acts only when initLiveInfo has stored a live face from the presenter's hint.
     */
    public void toLivePage() {
        if (CheckUtil.isNotEmpty(currentLiveFace)) {
            onLiveClick(currentLiveFace);
        }
    }

    /**
     * Stores the course, then refreshes the live hint, bottom view and download button, and
     * updates the meet info in the database. The cover is loaded as a bitmap so its real size can
     * set the header height.
     */
    public void setCourseDetail(CourseBean courseDetailBean) {
        this.mCourseDetail = courseDetailBean;
        CourseLiveFaceHintBean ch = initLiveInfo();
        meetbottomview.fillData(presenter.getSetBean(), ch);
        initYunduoDownLoadView();
        SqlUtil.updateMeetInfo(mDaoSession,mCourseDetail.getMeet_totalClassHour(),mCourseDetail.getMeet_lessonPlan());
	    GlideApp.with(mCtx)
			    .asBitmap()
			    .load(courseDetailBean.getCover())
			    .placeholder(R.mipmap.img_default)
			    .error(R.mipmap.img_default)
			    .into(new SimpleTarget<Bitmap>() {
				    @Override
				    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

					    int width = bitmap.getWidth();
					    int height = bitmap.getHeight();
					    int screenWidth = ScreenUtils.getScreenWidth(mCtx);
					    // The header height keeps the cover's aspect ratio at full screen width: a
					    // 400 by 300 cover on a 1080-wide screen gives 300 * 1080 / 400 = 810.
					    // This value also becomes the portrait height used after rotation.
					    voide_height = height * screenWidth / width;
					    header.getLayoutParams().height = voide_height;
					    mShow.setImageBitmap(bitmap);
				    }
			    });
    }

    /**
     * Only purchased courses (buyFlag 1) can show the live hint. The hint is first hidden while a
     * lecture is playing, then hidden again if the presenter has no hint or says not to show one.
     * Otherwise each text row is shown only when it has content, and currentLiveFace is kept for a
     * tap on the hint. Returns null when the course is not purchased.
     */
    private CourseLiveFaceHintBean initLiveInfo() {
        CourseLiveFaceHintBean ch = null;
        if (mCourseDetail.getBuyFlag() != null && mCourseDetail.getBuyFlag() == 1) {
			if(CheckUtil.isEmpty(mPlayingBean)){
				li_live_hint.setVisibility(View.VISIBLE);
			}else{
				li_live_hint.setVisibility(View.GONE);
			}
            ch = presenter.getCourseLiveFaceHintBean();
            if (CheckUtil.isEmpty(ch)||!ch.isShowHint()) {
                li_live_hint.setVisibility(View.GONE);
            } else {
	            if (CheckUtil.isNotEmpty(ch.getLiveStateHint())) {
	                tv_live_state.setText(ch.getLiveStateHint());
	                tv_live_state.setVisibility(View.VISIBLE);
	            } else {
	                tv_live_state.setVisibility(View.GONE);
	            }
	            if (CheckUtil.isNotEmpty(ch.getLiveTime())) {
	                tv_live_time.setText(ch.getLiveTime());
	                tv_live_time.setVisibility(View.VISIBLE);
	            } else {
	                tv_live_time.setVisibility(View.GONE);
	            }
                currentLiveFace = ch.getLiveFace();
            }
        } else {
            li_live_hint.setVisibility(View.GONE);
        }
        return ch;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseStateChangeEvent(CourseStateChangeEvent event) {
        // Only marks the data stale; the reload happens in the next onResume.
        isRefreshData = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTabChangeEvent(TabChangeEvent event) {
	    // A tab change can alter what the presenter offers, so the live hint, bottom view and
	    // download button are rebuilt for the new tab.
	    CourseLiveFaceHintBean ch = initLiveInfo();
	    meetbottomview.fillData(presenter.getSetBean(), ch);
	    initYunduoDownLoadView();
    }

    private void initYunduoDownLoadView() {
	    // The download button follows the presenter's decision for the current tab.
	    int i = presenter.isShowDownLoadView() ? View.VISIBLE : View.GONE;
        mMenu.setVisibility(i);
    }

    public void initData(BasePagerAdapter pa) {
        pagerAdapter = pa;
        mViewPager.setAdapter(pagerAdapter);
	    List<String> titles = pagerAdapter.getTitles();
	    // With zero or one title, the tab strip is collapsed to height 0 and the presenter is told
	    // the detail tab is current. Otherwise the strip gets its normal height, binds to the
	    // pager with the titles and starts on tab 0.
	    if (CheckUtil.isEmpty(titles) || titles.size() <= 1) {
		    slidingtablayout.getLayoutParams().height = 0;
		    presenter.setCurrentTabTag(R.string.meet_tab_detail);

	    } else {
		    slidingtablayout.getLayoutParams().height = meet_tab_height;
		    String[] array = new String[titles.size()];
		    String[] arrays = titles.toArray(array);
		    slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
			    @Override
			    public void onTabSelect(int position) {
				    // A tab pick stores that page's tag in the presenter and posts TabChangeEvent,
				    // which this activity receives on the main thread.
				    presenter.setCurrentTabTag((int) pa.getOtherTagByPosition(position));
                    EventBus.getDefault().post(new TabChangeEvent());
			    }

			    @Override
			    public void onTabReselect(int position) {

			    }
		    });
		    slidingtablayout.setViewPager(mViewPager, arrays);
		    presenter.setCurrentTabTag((int) pa.getOtherTagByPosition(0));
		    slidingtablayout.setCurrentTab(0);
		    slidingtablayout.notifyDataSetChanged();
	    }

    }

    public void onLiveClick(LiveFace liveFace) {
        presenter.onLiveClick(liveFace);
    }

    LiveFace currentLiveFace;

    public void onVideoClick(VideoCourseBean videoCourseBean, YunduoLecture lecture, boolean noBuyShowMessage) {
        presenter.onVideoClick(videoCourseBean, lecture, noBuyShowMessage);
    }

    /**
     * Starts a lecture chosen from the list. If another lecture is active, its study length is
     * reported and its back end stopped. The presenter is then told of the play, and the file type
     * picks the path: video is routed by storage type to SCORM, BJY, BLVS, CC or web; documents
     * and audio go through the presenter; flash and tests only show a message.
     */
    public void play(VideoCourseBean courseBean, YunduoLecture lecture) {
        if (mPlayingBean != null) {
	        flagStudyLength();
            //  停止上一个视频的播放
            switch (playingType) {
                case CC:
                    if (player != null) {
                        player.stop();
                    }
                    break;
                case WEB:
                    if (videoWeb != null) {
                        videoWeb.loadUrl("");
                    }
                    break;
                case BLVS:
                    blvs_videoView.release();
                    break;
                case BJY:
                    playerView.pauseVideo();
                    break;
            }
            // Reselecting the same lecture keeps its playing mark, which the video branch sets
            // again below.
            if (mPlayingBean != lecture) {
                mPlayingBean.setPlaying(false);
            }
            mPlayingBean = null;
            // Resetting playingType before dispatch means a lecture that fails to start leaves no
            // back end active for the lifecycle callbacks.
            playingType = PLAY_TYPE_DEFAULT;
        }
        videoPlay(lecture.getId());

        if ("video".equalsIgnoreCase(lecture.getFileType())) {
            scrollableLayout.animateScroll(0).setDuration(250).start();
	        mPlayingBean = lecture;
	        mPlayingBean.setPlaying(true);
	        presenter.refreshVideoStatus(mPlayingBean);

            // The resume point is cleared and then restored from the lecture only when its learned
            // percent parses and is below 100, so a finished lecture starts again from the
            // beginning. A non-numeric percent leaves it cleared.
            initSeektoInfo();
            // A percent that fails to parse throws here and is swallowed, leaving the resume point
            // cleared.
            try {
                if (Double.parseDouble(lecture.getVideoLeanPercent())<100)
                {
                    setSeektoInfoByPosition(lecture.getStudyLength());
                    Logger.d("学习进度："+lecture.getStudyLength());
                }
            }catch (Exception e){}
            // SCORM content opens in FileDisplayActivity at the image host plus the web video id,
            // so the resume point just set is cleared again.
            if (lecture.getStorageType().equals(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_SCORM.getName())) {
                String fileNetUrl = presenter.getVideoListResult().getImgHost() + "/" + lecture.getWebVideoId();
                initSeektoInfo();
                presenter.toFileDisplay(FileDisplayActivity.TYPE_SCORM, fileNetUrl);
            } else if (lecture.getStorageType().equals(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BJY.getName())) {
                try {
                    // playingType is set before parsing, so when the ids fail to parse the type
                    // stays BJY and only a toast is shown.
                    playingType = BJY;
                    long vid = Long.parseLong(lecture.getVideoCcId());
                    String token = lecture.getBjyToken();
                    long partnerid = Long.parseLong(presenter.getVideoListResult().getBjy().getPartnerId());
                    initBJY(vid, partnerid, token);
                } catch (Exception e) {
                    ToastUtil.showToast(mCtx, R.string.config_info_is_error);
                }
            } else if (lecture.getStorageType().equals(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS.getName())) {
                playingType = BLVS;
                String uvId = lecture.getWebVideoId();
                initBlvs(uvId);
            } else if (lecture.getStorageType().equals(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC.getName())) {

                playingType = CC;
                initPlayInfo(lecture.getId(), lecture.getVideoCcId());
            } else {
                playingType = WEB;
                initWebPlay(lecture.getWebVideoDomain());
            }
        } else if ("flash".equalsIgnoreCase(lecture.getFileType())) {
            ToastUtil.showStringToast(mCtx, "暂不支持此类文件的播放");
        } else if ("doc".equalsIgnoreCase(lecture.getFileType()) || "ppt".equalsIgnoreCase(lecture.getFileType())) {
            presenter.getCourseVideoPath(lecture.getFileId(), FileDisplayActivity.TYPE_PPT_DOC);
        } else if ("tests".equalsIgnoreCase(lecture.getFileType()) || "test".equalsIgnoreCase(lecture.getFileType())) {
            ToastUtil.showToast(mCtx, R.string.bar_no_open);
        } else if ("audio".equalsIgnoreCase(lecture.getFileType())) {
            scrollableLayout.animateScroll(0).setDuration(250).start();
            presenter.getCourseVideoPath(lecture.getFileId(), FileDisplayActivity.TYPE_AUDIO);
            mPlayingBean = lecture;
            mPlayingBean.setPlaying(true);
	        presenter.refreshVideoStatus(mPlayingBean);
        }

    }

    /**
     * Plays an audio file URL by loading it in the web view, handled afterwards as a web lecture.
     */
    public void toPlayMp3(String fileNetUrl) {
        playingType = WEB;
        initWebPlay(fileNetUrl);
    }

    public void videoPlay(long lectId) {
        presenter.playVideo(lectId);
    }

    /**
     * Shows only the BJY container and starts the given video for the partner id with its token;
     * the custom section list is cleared.
     */
    private void initBJY(long vid, long partnerid, String token) {
        changeBjyViewVisibility(View.VISIBLE);
        blvs_viewLayout.setVisibility(View.GONE);
        webParent.setVisibility(View.GONE);
        videoWeb.loadUrl("");
	    mShowLayout.setVisibility(View.GONE);
	    rlPlay.setVisibility(View.GONE);
        playerView.initPartner(partnerid, 2);
        playerView.setVideoId(vid, token);
        playerView.setCustomSectionList(null);
        playerView.playVideo();
    }

    private void initBlvs(String uvId) {
        play_blvs(uvId);
    }

    private void initWebPlay(String url) {
        // Kept so onResume can reload the page after onStop has emptied the web view.
        webUrl = url;
        blvs_viewLayout.setVisibility(View.GONE);
        changeBjyViewVisibility(View.GONE);
        webParent.setVisibility(View.VISIBLE);
        videoWeb.loadUrl(url);
	    mShowLayout.setVisibility(View.GONE);
	    rlPlay.setVisibility(View.GONE);
    }

    /**
     * Returns the header to the cover image, stopping the web and BJY players and hiding the BLVS
     * and CC containers.
     */
    public void reSetDetailShowView() {
        webParent.setVisibility(View.GONE);
        videoWeb.loadUrl("");
        changeBjyViewVisibility(View.GONE);
        blvs_viewLayout.setVisibility(View.GONE);
        mShowLayout.setVisibility(View.VISIBLE);
        rlPlay.setVisibility(View.GONE);
    }

    String webUrl;

    /**
     * Completion handlers of the CC, BLVS and BJY players all come here. The lecture is marked
     * finished and its length reported once. For CC, the player is rewound and paused with the
     * play icon shown, so it does not restart by itself.
     */
    private void playOver() {
        // 3 表示已学完
        if (CheckUtil.isNotEmpty(mPlayingBean) && mPlayingBean.getStudyStatus() != 3) {
            mPlayingBean.setStudyStatus(3);
	        flagStudyLength();
        }
        if (playingType == CC) {
            player.seekTo(0);
            skbProgress.setProgress(0);
            player.pause();
            ivPlay.setImageResource(R.mipmap.btn_play);
        }

    }

	/**
	 * Reports the active back end's position to the presenter. CC and BLVS positions are read
	 * directly in milliseconds, BJY is scaled by 1000 from seconds, web lectures report 0 of 100,
	 * and PLAY_TYPE_DEFAULT reports 0. The value is capped at the maximum, so 61000 of 60000
	 * becomes 60000, and the lecture the presenter returns refreshes the list.
	 */
	public void flagStudyLength(){
    	if(mPlayingBean!=null) {
		    long duration = 0, maxDuration = 0;
			switch (playingType) {
				case PLAY_TYPE_DEFAULT:
					break;
				case CC:
					duration = player.getCurrentPosition();
					maxDuration = player.getDuration();
					break;
				case WEB:
					duration = 0;
					maxDuration = 100;
					break;
				case BLVS:
					duration = blvs_mediaController.getCurrentPosition();
					maxDuration = blvs_mediaController.getDuration();
					break;
				case BJY:
					duration = playerView.getCurrentPosition()*1000;
					maxDuration = playerView.getDuration()*1000;
					break;
			}
		    if(duration>maxDuration){
			    duration=maxDuration;
		    }
		    YunduoLecture lecture = presenter.submitStudy(duration, mPlayingBean);
		    presenter.refreshVideoStatus(lecture);
	    }
    }

    /**
     * Final teardown: cancels the timer, drops both handlers with their pending messages, stores
     * the last CC position through DataSet, then resets and releases the player. player and
     * playerHandler are null afterwards, so nothing may use them later.
     */
    private void stopPlay() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (playerHandler != null) {
            playerHandler.removeCallbacksAndMessages(null);
            playerHandler = null;
        }
        if (alertHandler != null) {
            alertHandler.removeCallbacksAndMessages(null);
            alertHandler = null;
        }
        // A position is stored only when something has played; lastPlayPosition decides between
        // update and insert.
        if (currentPlayPosition > 0) {
            if (lastPlayPosition > 0) {
                DataSet.updateVideoPosition(videoId, currentPlayPosition);
            } else {
                DataSet.insertVideoPosition(videoId, currentPlayPosition);
            }
        }
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events arriving while the players are torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (playerView != null) {
            playerView.onDestroy();
        }
        try {
            blvs_videoView.destroy();
            blvs_mediaController.disable();
        } catch (Exception e) {
        }
        try {
            videoWeb.loadUrl("");
        } catch (Exception e) {
        }
        stopPlay();
        // The presenter's dialog is dismissed if it is still showing, so it does not outlive the
        // window.
        if (presenter.mDialog.isShowing()) {
            presenter.mDialog.dismiss();
        }
    }
}

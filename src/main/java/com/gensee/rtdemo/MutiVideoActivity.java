/*
 * Runs a live classroom session: it reads join parameters from the launching Intent, resolves them
 * through RtComp, initializes the shared RtSdk and joins the room, registering itself as the
 * callback for room, audio, video, chat, Q&A, vote, screen-share and replay events. Incoming
 * frames are drawn into a GSYDVideoView and document pages into a GSYDDocViewGx, and ShowMode
 * decides which of the two sits in the top GSVideoGroupView and which sits in the document tab.
 * Room data keys "user.asker" and "user.rostrum" decide which remote stream is shown and when the
 * local camera and microphone are opened or closed. Several SDK callbacks post their view work to
 * the main thread through RxJava or runOnUiThread, and an orientation switch detaches the group
 * view and re-attaches it from a delayed handler message. Text typed in the bottom bar is sent as
 * public chat, private chat or a Q&A question depending on the current page, echoed into the chat
 * stores, and followed by a chat tab refresh.
 */
package com.gensee.rtdemo;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gensee.callback.IAsCallBack;
import com.gensee.callback.IAudioCallBack;
import com.gensee.callback.IChatCallBack;
import com.gensee.callback.ILodCallBack;
import com.gensee.callback.IQACallback;
import com.gensee.callback.IRoomCallBack;
import com.gensee.callback.IVideoCallBack;
import com.gensee.callback.IVoteCallBack;
import com.gensee.card.Card;
import com.gensee.common.ServiceType;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.net.RtComp;
import com.gensee.qa.QaQuestion;
import com.gensee.room.RtSdk;
import com.gensee.routine.LiveodItem;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.rtdemo.card.CardAnswerBean;
import com.gensee.rtdemo.dialog.CardDialog;
import com.gensee.rtdemo.dialog.ResultCardDialog;
import com.gensee.rtdemo.dialog.RollCallDialog;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.GenseeLog;
import com.gensee.view.ChatEditText;
import com.gensee.view.LocalVideoView;
import com.gensee.vote.VoteGroup;
import com.orhanobut.logger.Logger;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.ScreenUtils;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.StringUtils;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.util.WeakReferenceHandler;
import com.dravadex.zhangtengkeji.view.activity.BaseActivity;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.dialog.ConfirmDialog;
import com.dravadex.zhangtengkeji.view.dialog.IDCSOptionDialog;
import com.dravadex.zhangtengkeji.view.dialog.ProgressDialog;
import com.dravadex.zhangtengkeji.view.fragment.ZSChatFragment;
import com.dravadex.zhangtengkeji.view.fragment.ZSDocFragment;
import com.dravadex.zhangtengkeji.view.fragment.ZSQaFragment;
import com.dravadex.zhangtengkeji.view.popup.RtMenuPopup;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;
import com.dravadex.zhangtengkeji.view.widget.gs.GSVideoGroupView;
import com.dravadex.zhangtengkeji.view.widget.gs.GSYDDocViewGx;
import com.dravadex.zhangtengkeji.view.widget.gs.GSYDVideoView;
import com.dravadex.zhangtengkeji.view.zs.chat.PrivateChatManager;
import com.dravadex.zhangtengkeji.view.zs.chat.PrivateChatMessage;
import com.dravadex.zhangtengkeji.view.zs.chat.PublicChatManager;
import com.dravadex.zhangtengkeji.view.zs.chat.PublicChatMessage;
import com.dravadex.zhangtengkeji.view.zs.chat.adapter.GridViewAvatarAdapter;
import com.dravadex.zhangtengkeji.view.zs.chat.adapter.OnChatAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import razerdp.basepopup.BasePopupWindow;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * One instance is the callback target for every SDK channel it registers in onInit; the overrides
 * with empty bodies ignore that event.
 */
public class MutiVideoActivity extends BaseActivity implements RtComp.Callback, IRoomCallBack, IAudioCallBack, IChatCallBack,
        IAsCallBack, IVideoCallBack, ILodCallBack, View.OnClickListener, View.OnTouchListener, GridViewAvatarAdapter.SelectAvatarInterface, OnTaskRet,
        IVoteCallBack, IQACallback {

    private static final String TAG = "MutiVideoActivity";
    private static final int CHAT_UPDATE = 100;
    /**
     * Camera preview surface handed to the SDK in initView; its size and margins are rewritten on
     * every orientation switch.
     */
    @BindView(R.id.localvideoview)
    LocalVideoView localvideoview;
    @BindView(R.id.zs_chatView)
    LinearLayout charView;
    @BindView(R.id.rl_gs_vgv)
    RelativeLayout rl_gs_vgv;
    @BindView(R.id.iv_card)
    ImageView iv_card;
    @BindView(R.id.rl_top_gs_vgv)
    RelativeLayout rl_top_gs_vgv;

    /**
     * Created in code rather than bound, and moved between rl_gs_vgv in portrait and rl_top_gs_vgv
     * in landscape, so it must have no parent before each addView.
     */
    GSVideoGroupView gs_vgv;
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(R.id.tab_magic_indicator)
    SlidingTabLayout mTabMagicIndicator;
    @BindView(R.id.cb_tab_menu)
    CheckBox cb_tab_menu;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;

    /**
     * These two views swap places in initViewByMode: one fills gs_vgv, the other is handed to the
     * document fragment.
     */
    GSYDVideoView ydVideoView;
    GSYDDocViewGx ydDocViewGx;
    @BindView(R.id.li_tab_all)
    View li_tab_all;
    /**
     * The popup takes rtMenuPopupListener in its constructor, so the listener must be assigned
     * before the first getRtMenuPopup call; setListener assigns it first and then calls
     * getRtMenuPopup.
     */
    RtMenuPopup rtMenuPopup;
    RtMenuPopup.RtMenuPopupListener rtMenuPopupListener;

    /**
     * Pixel sizes read from dimension resources once in initView and reused to place the local
     * preview in both orientations.
     */
    int zs_localvideoview_with;
    int zs_localvideoview_height;
    int zs_localvideo_top_margin;
    int zs_li_tab_all_height;
    int screenWidth;
    int screenHeight;
    ShowMode mode = ShowMode.MODE_TOP_VIDEO;
    /**
     * True while the stream with id 9151314442816847872L is joined; while set, onVideoDataRender
     * passes on only that stream's frames.
     */
    private boolean isLodPlaying = false;
    /**
     * Id of the remote user whose video is the main stream; 0 means none, which the menu and
     * rostrum code check before showing or hiding it.
     */
    private long activeId = 0;
    IDCSOptionDialog optionDialog;
    private Button mSendmsgButton;
    private ChatEditText mChatEditText;
    private ProgressDialog progressDialog;
    /**
     * Set only on a successful onRoomJoin and cleared by release(); the camera callbacks read its
     * id.
     */
    private UserInfo self;
    /**
     * Kept from onInited so onJoin can re-initialize after a failed join; onRoomLeave clears it,
     * which stops that retry.
     */
    private String rtParam;
    /**
     * Filled in initTab as document (0), chat (1) and Q&A (2); the handler and initViewByMode cast
     * entries by these indexes.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    private List<UserInfo> mlList;
    private String[] mNameString;
    private ConfirmDialog mUpdateDialog;
    /**
     * Intent extra keys read by play() and initView.
     */
    public final static String KEY_ADDRESS = "address";
    public final static String KEY_LIVEROMM = "liveromm";
    public final static String KEY_NICK = "nick";
    public final static String KEY_PASSWORD = "passWord";
    public final static String KEY_TITLE = "title";
    public final static String KEY_TYPE = "type";
    public final static String KEY_UID = "uid";
    public final static String KEY_K = "k";
    /**
     * Static, so every instance of this activity in the process works with the same SDK object.
     */
    private static RtSdk rtSdk;


    /**
     * Lazily creates the shared RtSdk on first use; later calls return the same object.
     */
    public RtSdk getRtSdkInstance() {
        if (CheckUtil.isEmpty(rtSdk)) {
            rtSdk = new RtSdk();
        }
        return rtSdk;
    }

    /**
     * Sending public chat needs both the room-wide chat switch and a non-muted chat mode.
     */
    public boolean chatEnable() {
        return (mChatEnable && mChatMode);
    }

    /**
     * Q&A input is also blocked when room chat is disabled, not only when Q&A itself is off.
     */
    public boolean qAEnable() {
        return (mQaEnable && mChatEnable);
    }


    // 聊天是否可用
    boolean mChatEnable = true;
    // 公聊允许否
    boolean mChatMode = true;
    // QA是否可用
    boolean mQaEnable = true;
    private RollCallDialog rollCallDialog;

    @Override
    public void onChatEnable(boolean b) {
        // Read later by chatEnable() and qAEnable() when the send button is pressed.
        mChatEnable = b;
        Logger.t("MutiVideoActivity").d("onChatEnable" + b);
    }

    @Override
    public void onChatMode(int i) {
        Logger.t("MutiVideoActivity").d("onChatMode mode = " + i);
        // Mode 0 mutes public chat; every other value re-enables it.
        if (i == 0) {//禁言
            mChatMode = false;
        } else {//公聊
            mChatMode = true;

        }
    }

    @Override
    public void onQaJoinConfirm(int i) {

    }


    /**
     * Only the third argument is stored; the first two are logged nowhere and kept nowhere.
     */
    public void setMQaEnable(boolean enable, boolean isEnable, boolean mQaEnable) {
        Logger.t("MutiVideoActivity").d("onQaSettingUpdate = " + mQaEnable);
        this.mQaEnable = mQaEnable;
    }

    @Override
    public void onQaSettingUpdate(boolean b, boolean b1, boolean b2) {
        Logger.t("MutiVideoActivity").d("onQaSettingUpdate = " + b2);
        // The third flag alone decides mQaEnable, mirroring setMQaEnable.
        this.mQaEnable = b2;
    }

    @Override
    public void onQaQuestion(QaQuestion qaQuestion, int i) {

    }


    /**
     * Which content view occupies the top group view; the other one goes into the document tab.
     */
    public static enum ShowMode {
        MODE_TOP_VIDEO,
        MODE_TOP_DOC
    }

    /**
     * Handler message ids: the first finishes an orientation switch, the second refreshes the chat
     * tab.
     */
    public static final int MESSAGE_CHANGESCREEN_SCUESS = 10000;
    public static final int MESSAGE_CHAT = 10001;

    /**
     * The handler holds the activity weakly; handleMessage still reads the outer fields directly
     * rather than through _this.
     */
    WeakReferenceHandler handler = new WeakReferenceHandler(this) {

        @Override
        protected void handleMessage(Message msg, Object _this) {
            switch (msg.what) {
                case MESSAGE_CHANGESCREEN_SCUESS:
                    // Runs 500 ms after onConfigurationChanged: it unlocks further switches and
                    // re-attaches gs_vgv, which changedScreenOrientation had detached, to the
                    // container for the new orientation.
                    isValidChangeScreen = true;
                    int i = getRequestedOrientation();
                    switch (i) {
                        case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:// 横屏
                            rl_top_gs_vgv.addView(gs_vgv);
                            break;
                        case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: // 竖屏
                            rl_gs_vgv.addView(gs_vgv);
                            break;
                    }
                    // Called after re-attaching so the group view's surfaces are stacked correctly
                    // in the new parent.
                    gs_vgv.setZOrder();
                    break;


                case MESSAGE_CHAT:
                    // Tab index 1 is the chat fragment; it reloads the conversation selected by
                    // mUserID.
                    ZSChatFragment cf = (ZSChatFragment) tabFragments.get(1);
                    if (CheckUtil.isNotEmpty(cf)) {
                        cf.initChat(mUserID);
                    }
                    break;
            }
        }
    };


    /**
     * Toggles between the two modes and returns the new one, so initViewByMode(changeShowMode())
     * swaps the views in one call.
     */
    private ShowMode changeShowMode() {
        if (mode == ShowMode.MODE_TOP_VIDEO) {
            mode = ShowMode.MODE_TOP_DOC;
        } else {
            mode = ShowMode.MODE_TOP_VIDEO;
        }
        return mode;
    }

    private void initViewByMode(ShowMode mode) {
        // Example: MODE_TOP_DOC puts the document view in gs_vgv and the video view in the
        // document fragment; MODE_TOP_VIDEO reverses it.
        this.mode = mode;
        switch (mode) {
            case MODE_TOP_VIDEO:

                gs_vgv.setChildView(ydVideoView);
                ZSDocFragment zf = (ZSDocFragment) tabFragments.get(0);
                if (CheckUtil.isNotEmpty(zf)) {
                    zf.setChildView(ydDocViewGx);
                }
                break;
            case MODE_TOP_DOC:
                gs_vgv.setChildView(ydDocViewGx);
                ZSDocFragment zf1 = (ZSDocFragment) tabFragments.get(0);
                if (CheckUtil.isNotEmpty(zf1)) {
                    zf1.setChildView(ydVideoView);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait; in portrait it opens the exit confirmation
        // unless that dialog is already showing.
        int i = getRequestedOrientation();
        if (i == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {// 横屏
            changedScreenOrientation();
        } else if (CheckUtil.isEmpty(mUpdateDialog) || !mUpdateDialog.isShowing()) {
            showExitDialog();
        }
    }

    private void showExitDialog() {
        // The dialog is built once and reused; its confirm button finishes the activity, and
        // onDestroy then leaves the room.
        if (CheckUtil.isEmpty(mUpdateDialog)) {
            mUpdateDialog = new ConfirmDialog(this);
            mUpdateDialog.setCanBackCancel(true);
            mUpdateDialog.setText("确定退出直播吗？");
            mUpdateDialog.setOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mUpdateDialog.show();
    }


    @OnClick({R.id.cb_tab_menu})
    protected void viewClick(View view) {
        switch (view.getId()) {
            case R.id.cb_tab_menu:
                // The popup is anchored to the tab bar; its dismiss listener unchecks cb_tab_menu
                // again.
                getRtMenuPopup().showPopupWindow(li_tab_all);
                break;
        }

    }


    public IDCSOptionDialog getOptionDialog() {
        // Created lazily on first request and reused afterwards.
        if (CheckUtil.isEmpty(optionDialog)) {
            optionDialog = new IDCSOptionDialog(this);
        }

        return optionDialog;
    }

    private RtMenuPopup getRtMenuPopup() {
        if (CheckUtil.isEmpty(rtMenuPopup)) {
            rtMenuPopup = new RtMenuPopup(this, rtMenuPopupListener);
        }

        return rtMenuPopup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: window flags precede setContentView, ButterKnife must bind before
        // initView uses the views, progressDialog must exist before play() shows it, and
        // setListener needs gs_vgv from initView.
        super.onCreate(savedInstanceState);

        getWindow().setFlags( //设置全屏
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,    //屏幕常亮
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_rtvideos);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(MutiVideoActivity.this);
        initView();
        play();
        setListener();
    }


    private void setListener() {
        rtMenuPopupListener = new RtMenuPopup.RtMenuPopupListener() {
            @Override
            public void onItemClick(int position, boolean isCheck) {
                switch (position) {
                    case 0://摄像头与否
                        // Checked hides the main stream and the replay stream; unchecked shows
                        // them again; each is touched only if present.
                        if (isCheck) {
                            if (activeId != 0) {
                                ydVideoView.unDisplayVideo(getRtSdkInstance(), activeId);
                            }
                            if (isLodPlaying) {
                                ydVideoView.unDisplayVideo(getRtSdkInstance(), 9151314442816847872L);
                            }

                        } else {
                            if (activeId != 0) {
                                ydVideoView.displayVideo(getRtSdkInstance(), activeId);
                            }
                            if (isLodPlaying) {
                                ydVideoView.displayVideo(getRtSdkInstance(), 9151314442816847872L);
                            }
                        }
                        break;
                    case 1://切换视频模式
                        // Swaps document and video between the top area and the document tab.
                        initViewByMode(changeShowMode());
                        break;
                    case 2://举手或放下
                        // Raises the hand; the result callback ignores the outcome.
                        getRtSdkInstance().roomHandup("", new OnTaskRet() {
                            @Override
                            public void onTaskRet(boolean b, int i, String s) {

                            }
                        });
                        break;
                    case 3:
                        // Positions 3 and 4 rotate the screen and open the options dialog; any
                        // other position only shows a "not yet available" toast.
                        changedScreenOrientation();
                        break;
                    case 4:
                        getOptionDialog().show();
                        break;
                    default:
                        ToastUtil.showStringToast(MutiVideoActivity.this, "该功能暂未开放");
                        break;
                }
            }

            @Override
            public void onHanddown() {
                // Lowering the hand from the popup; onRoomHanddown later stops the popup countdown
                // when the id matches this user.
                getRtSdkInstance().roomHanddown(false, null);
            }
        };
        // Keeps the tab menu checkbox in step with the popup: it unchecks whenever the popup
        // closes.
        getRtMenuPopup().setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cb_tab_menu.setChecked(false);
            }
        });


        // The group view's back button behaves like system back, and its close button shuts the
        // local camera.
        gs_vgv.setListener(new GSVideoGroupView.VideoGroupViewListener() {
            @Override
            public void goBack(View v) {
                onBackPressed();
            }

            @Override
            public void goCloseVideo() {
                closeLocalVideo();
            }
        });
    }


    private void initView() {
        // Resource dimensions are converted to whole pixels by truncation.
        zs_localvideoview_with = (int) getResources().getDimension(R.dimen.zs_localvideoview_with);
        zs_localvideoview_height = (int) getResources().getDimension(R.dimen.zs_localvideoview_height);
        zs_localvideo_top_margin = (int) getResources().getDimension(R.dimen.zs_localvideo_top_margin);
        zs_li_tab_all_height = (int) getResources().getDimension(R.dimen.zs_li_tab_all_height);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ydVideoView = new GSYDVideoView(this);
        ydDocViewGx = new GSYDDocViewGx(this);
        gs_vgv = new GSVideoGroupView(this);

        ydVideoView.setLayoutParams(lp);
        ydDocViewGx.setLayoutParams(lp);
        gs_vgv.setLayoutParams(lp);
        Bundle bd = getIntent().getExtras();
        rollCallDialog=new RollCallDialog();
        String title = BundleUtil.getStringFormBundle(bd, KEY_TITLE);
        String nickName=BundleUtil.getStringFormBundle(bd, KEY_NICK);
        gs_vgv.setTitle(title);
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        // The top area is 4:3 of the screen width; for example a 1080 px wide screen gives an 810
        // px tall area.
        initSize(screenWidth, (int) (screenWidth * 3 * 1d / 4));
        rl_gs_vgv.addView(gs_vgv);
        initChatView();
        initTab(nickName);
        // Preview encodes at 320x240 with hardware encoding; orientation 1 is used for portrait
        // and 2 for landscape in changedScreenOrientation.
        localvideoview.setVideoSize(320, 240);
        localvideoview.setHardEncode(true);
        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) localvideoview.getLayoutParams();
        llp.width = zs_localvideoview_with;
        llp.height = zs_localvideoview_height;
        // Places the preview at the right edge below the top area and the tab bar: with margin 20,
        // tab bar 100 and width 1080 the top margin is 20 + 100 + 810 = 930.
        llp.setMargins(0, (zs_localvideo_top_margin + zs_li_tab_all_height + (int) (screenWidth * 3 * 1d / 4)), zs_localvideo_top_margin, 0);
        localvideoview.setLayoutParams(llp);
        localvideoview.setOrientation(1);
        getRtSdkInstance().setLocalVideoView(localvideoview);
        // Stays translucent until the camera opens; onVideoCameraOpened switches it to opaque and
        // onVideoCameraClosed back; setZOrderOnTop keeps it above the group view.
        localvideoview.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        localvideoview.setZOrderOnTop(true);
        // Needs the tab fragments from initTab, which has already run.
        initViewByMode(ShowMode.MODE_TOP_VIDEO);
    }

    /**
     * Changes the existing layout params object in place; in initView this happens before the
     * first layout pass, so that pass uses the new size.
     */
    public void initSize(int width, int heiht) {

        ViewGroup.LayoutParams lp = rl_gs_vgv.getLayoutParams();
        if (lp.width != width) {
            lp.width = width;
        }

        if (lp.height != heiht) {
            lp.height = heiht;
        }


    }


    private void changedScreenOrientation() {
        // The flag blocks repeat requests until the handler clears it 500 ms after the
        // configuration change, so gs_vgv is never detached twice mid-switch.
        if (isValidChangeScreen) {
            isValidChangeScreen = false;

            int i = getRequestedOrientation();
            // gs_vgv is detached here and re-attached by the handler to the container that matches
            // the new orientation.
            ViewGroup vg = (ViewGroup) gs_vgv.getParent();
            if (CheckUtil.isNotEmpty(vg)) {
                vg.removeView(gs_vgv);
            }
            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) localvideoview.getLayoutParams();

            switch (i) {
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:// 横屏
                    // Landscape to portrait: the pager returns to its previous page and the
                    // preview goes back under the top area, using rl_gs_vgv's measured height.
                    mVpContent.backPrePostion();
                    llp.width = zs_localvideoview_with;
                    llp.height = zs_localvideoview_height;
                    llp.setMargins(0, (zs_localvideo_top_margin + zs_li_tab_all_height + rl_gs_vgv.getHeight()), zs_localvideo_top_margin, 0);

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    localvideoview.setOrientation(1);
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: // 竖屏
                    // Portrait to landscape: the pager jumps to page 2, the preview's width and
                    // height are swapped and it sits at the top right.
                    mVpContent.setCurrentPostion(2);
                    llp.width = zs_localvideoview_height;
                    llp.height = zs_localvideoview_with;
                    llp.setMargins(0, (zs_localvideo_top_margin), zs_localvideo_top_margin, 0);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    localvideoview.setOrientation(2);
                    break;
            }
            localvideoview.setLayoutParams(llp);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // The re-attach and the unlock of isValidChangeScreen happen 500 ms later in the handler.
        handler.sendEmptyMessageDelayed(MESSAGE_CHANGESCREEN_SCUESS, 500);
    }


    private void initTab(String nickName) {
        // Titles must stay in the same order as the fragments added below, since tabs map to
        // fragments by index.
        String[] title = {
                StringUtils.getStringByKey(this, R.string.doc),
                StringUtils.getStringByKey(this, com.talkfun.cloudlive.R.string.chat),
                StringUtils.getStringByKey(this, R.string.mv_qa)};

        tabFragments.add(ZSDocFragment.newInstance());
        tabFragments.add(ZSChatFragment.newInstance(nickName));
        tabFragments.add(ZSQaFragment.newInstance(nickName, getRtSdkInstance()));
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        mTabMagicIndicator.setViewPager(mVpContent, title);
        mTabMagicIndicator.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The document tab hides the input bar; chat and Q&A tabs show it.
                if (position == 0) {
                    charView.setVisibility(View.GONE);
                } else {
                    charView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initChatView() {
        // These views come from another module's R class; the send button is handled by this
        // activity's onClick.
        mSendmsgButton = (Button) this.findViewById(com.gensee.demo.R.id.chat_sendmsg);
        mChatEditText = (ChatEditText) this.findViewById(com.gensee.demo.R.id.chat_edittext);
        mSendmsgButton.setOnClickListener(this);
        getRtSdkInstance().setChatCallback(this);
    }

    private void play() {
        String mDomain = getIntent().getStringExtra(KEY_ADDRESS);
        String mLiveNumber = getIntent().getStringExtra(KEY_LIVEROMM);
        String mLiveNickname = getIntent().getStringExtra(KEY_NICK);
        String mLivePassword = getIntent().getStringExtra(KEY_PASSWORD);
        String mLiveServiceType = getIntent().getStringExtra(KEY_TYPE);
        // A missing uid becomes 1000000000 plus the stored user id; for example stored id 42 gives
        // 1000000042.
        long uid = getIntent().getLongExtra(KEY_UID, 0);
        String k = getIntent().getStringExtra(KEY_K);
        if (uid == 0) {
            uid = 1000000000L + Setting.getInstance(this).getUserId();
        }
        RtComp action = new RtComp(this, this);
        InitParam p = new InitParam();
        p.setDomain(mDomain);
        p.setNumber(mLiveNumber);
        p.setK(k);
        p.setUserId(uid);
        p.setLoginAccount("");
        p.setLoginPwd("");
        p.setNickName(mLiveNickname);
        p.setJoinPwd(mLivePassword);

        // "training" and "webcast" map to their service types; anything else falls back to a
        // meeting.
        switch (mLiveServiceType) {
            case "training":
                p.setServiceType(ServiceType.ST_TRAINING);
                break;
            case "webcast":
                p.setServiceType(ServiceType.ST_CASTLINE);
                break;
            default:
                p.setServiceType(ServiceType.ST_MEETING);
                break;
        }

        // The progress dialog stays up until onErr, onRoomJoin or a failed join dismisses it.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Asynchronous: the result arrives in onInited on success or in onErr on failure.
        action.initWithGensee(p);
    }

    @Override
    public void onInited(String rtParam) {
        // Kept for the retry in onJoin; the SDK's own result then arrives in onInit.
        this.rtParam = rtParam;
        getRtSdkInstance().initWithParam("", rtParam, this);
    }

    @Override
    public void onErr(int err) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        GenseeLog.d(TAG, "onErr = " + err);
        // Each known code gets its own message; any other code is shown with its number.
        switch (err) {
            case -107:
                toast("initParam 不正确");
                break;
            case -106:
                toast("请选择正确服务类型（webcast meeting training）");
                break;
            case -104:
                toast("请检查网络");
                break;
            case -101:
                toast("连接超时，请重试");
                break;
            case -100:
                toast("domain不正确");
                break;
            case 0: // 房间号 不存在
                toast("直播间不存在");
                break;
            case 4:// 口令错误
                toast("口令错误");
                break;
            default:
                toast("初始化错误，错误码：" + err + ",请查对");
                break;
        }
    }

    @Override
    public void OnUpgradeNotify(String upgradePageUrl) {

    }

    @Override
    public void onInit(boolean success) {
        GenseeLog.d(TAG, "OnInit = " + success);
        if (success) {
            // Document view setup is posted to the main thread; callbacks are registered before
            // join so no early event is lost.
            Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    ydDocViewGx.initGSDocViewGx(getRtSdkInstance());
                }
            });
            getRtSdkInstance().setVideoCallBack(this);
            getRtSdkInstance().setAudioCallback(this);
            getRtSdkInstance().setLodCallBack(this);
            getRtSdkInstance().setChatCallback(this);
            getRtSdkInstance().setVoteCallback(this);
            getRtSdkInstance().setQACallback(this);
            getRtSdkInstance().setAsCallBack(this);
            // 加入直播间
            getRtSdkInstance().join(new OnTaskRet() {
                @Override
                public void onTaskRet(boolean ret, int id, String desc) {
                    GenseeLog.i("join ret = " + ret);
                    // Only a failed join is handled here; a successful one is reported through
                    // onRoomJoin.
                    if (!ret) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        toast("加入失败");
                    }
                }
            });
        }
    }


    private void toast(final String msg) {
        // Posts to the UI thread, so SDK callbacks on any thread can call it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showStringToast(getApplicationContext(), msg);
            }
        });
    }

    @Override
    public void onRoomJoin(int ret, UserInfo userInfo, boolean result) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        GenseeLog.d(TAG, "onRoomJoin = " + ret + " self " + self);
        // Only 0 is success and stores the user; listed failures show a message, and every nonzero
        // result, listed or not, releases the SDK and closes the screen.
        switch (ret) {
            case 2:
                toast("直播间（课堂）被锁定");
                break;
            case 3:
                toast("组织者已经加入（老师已经加入）");
                break;
            case 4:
                toast("人数已满");
                break;
            case 0:
                self = userInfo;
                toast("加入成功");
                break;
            case 5:
                toast("音频编码不匹配");
                break;
            case -1:
                toast("加入参数错误");
                break;
        }
        if (ret != 0) {
            release();
        }
    }

    @Override
    public void onRoomLeave(int reason) {
        GenseeLog.d(TAG, "onRoomLeave = " + reason);
        // Clearing rtParam stops onJoin's re-initialization; every leave reason ends in release
        // and finish.
        rtParam = null;
        switch (reason) {
            case 1:
                toast("被踢出直播（课堂）");
                break;
            case 2:
                toast("超时，直播(课堂已过期)");
                break;
            case 3:
                toast("直播（课堂）已经关闭");
                break;
            case 0:
                toast("已经退出直播（课堂）");
                break;
        }
        release();
    }

    private void release() {
        // Clears the local user, releases the SDK, and finishes on the UI thread once release
        // reports back.
        self = null;
        release(new OnTaskRet() {
            @Override
            public void onTaskRet(boolean ret, int id, String desc) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onRoomReconnecting() {
        toast("正在重连中");
    }

    @Override
    public void onRoomLock(boolean b) {

    }

    @Override
    public void onRoomUserJoin(UserInfo userInfo) {
    }

    @Override
    public void onRoomUserUpdate(UserInfo userInfo) {

    }

    @Override
    public void onRoomUserLeave(UserInfo userInfo) {

    }

    @Override
    public Context onGetContext() {
        return this;
    }

    @Override
    public void onAudioJoinConfirm(boolean result) {

    }

    @Override
    public void onAudioMicOpened() {

    }

    @Override
    public void onAudioMicClosed() {

    }

    @Override
    public void onAudioSpeakerOpened() {

    }

    @Override
    public void onAudioSpeakerClosed() {

    }

    @Override
    public void onAudioLevel(final int level, final long userId) {
        // The comparison and the spectrum update run on the main thread; only this user's own
        // level is drawn.
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (userId == getRtSdkInstance().getSelfUserInfo().getId()) {
                    gs_vgv.addSpectrum(level);
                }
            }
        });
    }

    @Override
    public void onChatJoinConfirm(boolean join) {

    }

    @Override
    public void onChatMessage(ChatMsg chatMsg) {
        if (chatMsg == null) {
            return;
        }
        int chatMsgType = chatMsg.getChatMsgType();
        long senderId = chatMsg.getSenderId();
        String senderName = chatMsg.getSender();
        int senderRole = chatMsg.getSenderRole();
        String text = chatMsg.getContent();
        String richText = chatMsg.getRichText();
        String id = chatMsg.getId();
        // Type 0 is public and type 2 private; other types are dropped.
        switch (chatMsgType) {
            case 0: // 公聊
                onChatWithPublic(senderId, senderName, senderRole, text, richText, id);
                break;
            case 2: // 私聊
                onChatWithPersion(senderId, senderName, senderRole, text, richText, id);
                break;
        }
    }

    public void onChatWithPersion(long senderId, String senderName, int senderRole, String msg, String rich, String id) {
        // Stored under the sender's id, so it joins the conversation with that sender; a refresh
        // is always posted.
        PrivateChatMessage message = new PrivateChatMessage();
        message.setText(msg);
        message.setTime(Calendar.getInstance().getTimeInMillis());
        message.setSendUserId(senderId);
        message.setRich(rich);
        message.setSendUserName(senderName);
        message.setId(id);
        PrivateChatManager.getIns().addMsg(senderId, message);
        handler.sendEmptyMessage(MESSAGE_CHAT);
    }

    public void onChatWithPublic(long senderId, String senderName, int senderRole, String msg, String rich, String id) {
        PublicChatMessage publicChatMessage = new PublicChatMessage();
        publicChatMessage.setText(msg);
        publicChatMessage.setRich(rich);
        publicChatMessage.setSendUserName(senderName);
        publicChatMessage.setId(id);
        publicChatMessage.setTime(Calendar.getInstance().getTimeInMillis());
        PublicChatManager.getIns().addMsg(publicChatMessage);
        // The chat tab is refreshed only while the public conversation is selected.
        if (mUserID == OnChatAdapter.PUBLIC_CHAT) {
            handler.sendEmptyMessage(MESSAGE_CHAT);
        }
    }

    @Override
    public void onChatCensor(long l, String s) {

    }

    @Override
    public void onAsJoinConfirm(boolean b) {

    }

    /**
     * While a desktop share is active, camera frames in onVideoDataRender are dropped unless
     * replay is playing; share frames arrive through onAsData.
     */
    private boolean hasDesktop = false;
    boolean isValidChangeScreen = true;

    @Override
    public void onAsBegin(long l) {
        // Shares are shown through the video view under the fixed id -100 and removed again in
        // onAsEnd.
        hasDesktop = true;
        ydVideoView.displayVideo(getRtSdkInstance(), -100);
    }

    @Override
    public void onAsEnd() {
        hasDesktop = false;
        ydVideoView.unDisplayVideo(getRtSdkInstance(), -100);
    }

    private void leaveCast() {
        // Only the public chat store is cleared on leaving.
        getRtSdkInstance().leave(false, null);
        PublicChatManager.getIns().clearAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving on destroy means finishing from any path also leaves the room.
        leaveCast();
    }


    @Override
    public ServiceType getServiceType() {
        return null;
    }

    @Override
    public void onAudioMicAvailable(boolean opened) {
    }


    @Override
    public void onRoomPublish(State state_) {
        // The video view handles publish state changes itself.
        ydVideoView.onRoomPublish(state_);
    }


    @Override
    public void onRoomRecord(State state) {

    }


    /**
     * isCameraOpen is set by the camera callbacks; saveAskerKey holds "user.rostrum" while this
     * user holds the rostrum.
     */
    boolean isCameraOpen = false;
    String saveAskerKey;

    private void openLocalVideo() {
        // With the camera already open, only a rostrum holder re-activates its video; otherwise
        // the popup countdown stops and the camera opens, and activation follows in
        // onVideoCameraOpened.
        if (isCameraOpen) {
            if (CheckUtil.isNotEmpty(saveAskerKey) && saveAskerKey.equalsIgnoreCase("user.rostrum")) {
                getRtSdkInstance().videoActive(self.getId(), true, null);
            }
        } else {
            getRtMenuPopup().stopCountDownView(false);
            getRtSdkInstance().videoOpenCamera(new OnTaskRet() {
                @Override
                public void onTaskRet(boolean b, int i, String s) {

                }
            });

        }
    }

    private void closeLocalVideo() {
        // Deactivation and closing the mic happen in onVideoCameraClosed once the camera reports
        // closed.
        getRtSdkInstance().videoCloseCamera(new OnTaskRet() {
            @Override
            public void onTaskRet(boolean b, int i, String s) {

            }
        });
    }


    /**
     * Id of the user holding "user.rostrum"; 0 when nobody does.
     */
    long jtActiveId = 0;
    /**
     * activeId as it was when the rostrum was taken, shown again when it is freed (onVideoJoin
     * moves activeId to the rostrum holder meanwhile).
     */
    long preRostrumActiveId = 0;
    /**
     * The "user.asker" key naming this user, so only a reset of that same key closes the camera.
     */
    String selfUseraskerPostion;
    public Set<Integer> mySelected;

    @Override
    public void onRoomData(final String key, final long value) {
        Logger.t("=====onRoomData").d(key + ";" + value);
        // All handling runs on the main thread because it changes views.
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Asker keys: a positive value equal to this user's id opens the camera; a value
                // of 0 or below on the remembered key closes it.
                if (key.contains("user.asker")) {
                    if (value > 0) {
                        if (getRtSdkInstance().getSelfUserInfo().getId() == value) {
                            selfUseraskerPostion = key;
                            openLocalVideo();
                        }
                    } else {
                        if (key.equals(selfUseraskerPostion)) {
                            selfUseraskerPostion = null;
                            closeLocalVideo();
                        }
                    }

                } else if (key.equalsIgnoreCase("user.rostrum")) {

                    if (value > 0) {//连麦
                        if (activeId != 0) {
                            // Only the first takeover records the main stream, so a rostrum passed
                            // from user 12 to user 15 still restores the original stream when it
                            // is freed.
                            if (jtActiveId == 0) {
                                preRostrumActiveId = activeId;
                            }
                            ydVideoView.unDisplayVideo(getRtSdkInstance(), activeId);
                        }

                        long preJtActiveId = 0;
                        // The previous holder's video is hidden before the new holder is stored.
                        if (jtActiveId != 0) {
                            preJtActiveId = jtActiveId;

                            ydVideoView.unDisplayVideo(getRtSdkInstance(), jtActiveId);
                            jtActiveId = 0;
                        }

                        jtActiveId = value;

                        // Example: main stream 7 and rostrum set to 12 (not this user) hides 7,
                        // keeps 7 in preRostrumActiveId, stores 12 and displays it.
                        if (getRtSdkInstance().getSelfUserInfo().getId() == value) {
                            saveAskerKey = key;
                            openLocalVideo();
                        } else {
                            ydVideoView.displayVideo(getRtSdkInstance(), jtActiveId);
                            // If this user was the previous holder, its own camera is closed.
                            if (preJtActiveId > 0 &&
                                    getRtSdkInstance().getSelfUserInfo().getId() == preJtActiveId
                                    ) {
                                closeLocalVideo();
                            }
                        }
                    } else if (value == 0) {//取消连麦
                        // Rostrum freed: the holder's video goes away and the main stream saved
                        // earlier returns; with the example above, 12 is hidden and 7 shown again.
                        saveAskerKey = null;
                        if (jtActiveId > 0) {
                            if (getRtSdkInstance().getSelfUserInfo().getId() == jtActiveId) {
                                closeLocalVideo();
                            } else {
                                ydVideoView.unDisplayVideo(getRtSdkInstance(), jtActiveId);
                            }
                            if (preRostrumActiveId != 0) {
                                activeId = preRostrumActiveId;
                                preRostrumActiveId = 0;
                                ydVideoView.displayVideo(getRtSdkInstance(), activeId);
                            }
                            jtActiveId = 0;
                        }
                    }
                }


            }
        });

    }

    @Override
    public void onRoomBroadcastMsg(String s) {

    }

    @Override
    public void onRoomRollcall(int timeLeft) {
        // The dialog gets the remaining time and the SDK before it is shown.
        rollCallDialog.setTime(timeLeft);
        rollCallDialog.setMSdk(getRtSdkInstance());
        rollCallDialog.show(getFragmentManager(), "rollCallDialog");
    }

    @Override
    public void onRoomRollcallAck(long id) {

    }

    @Override
    public void onRoomHandup(long id, String nickName) {

    }

    @Override
    public void onRoomHanddown(long id) {
        // Only this user's own hand-down stops the popup countdown.
        if (getRtSdkInstance().getSelfUserInfo().getId() == id) {
            getRtMenuPopup().stopCountDownView(false);
        }
    }


    @Override
    public void onLodFailed(String url) {
        // 直播回放开始失败
    }

    @Override
    public void onLodStart(LiveodItem liveodItem) {
        // 直播回放开始
    }

    @Override
    public void onLodSkip(LiveodItem liveodItem) {
        // 直播回放跳转
    }

    @Override
    public void onLodPause(LiveodItem liveodItem) {
        // 直播回放暂停
    }

    @Override
    public void onLodStop(LiveodItem liveodItem) {
        // 直播回放停止
    }

    @Override
    public void onLodPlaying(LiveodItem liveodItem) {
        // 直播回放播放
    }

    @Override
    public void onLodAdd(LiveodItem liveodItem) {
        // 直播回放配置添加

    }

    @Override
    public void onLodRemove(String id) {
        // 直播回放配置移除

    }


    @Override
    public void onVideoJoinConfirm(boolean result) {
    }

    @Override
    public void onVideoCameraAvailiable(boolean result) {
    }


    @Override
    public void onVideoCameraOpened() {
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                isCameraOpen = true;
                localvideoview.getHolder().setFormat(PixelFormat.OPAQUE);
                gs_vgv.showTele_close();
                if (CheckUtil.isNotEmpty(saveAskerKey) && saveAskerKey.equalsIgnoreCase("user.rostrum")) {
                    getRtSdkInstance().videoActive(self.getId(), true, null);

                }
                getRtSdkInstance().audioOpenMic(null);
            }
        });

    }

    @Override
    public void onVideoCameraClosed() {
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                isCameraOpen = false;
                localvideoview.getHolder().setFormat(PixelFormat.TRANSLUCENT);
                gs_vgv.hideTele_close();
                getRtSdkInstance().videoActive(self.getId(), false, null);
                getRtSdkInstance().audioCloseMic(null);
            }
        });

    }

    @Override
    public void onVideoJoin(UserInfo userInfo) {
        if (userInfo != null) {
            long userId = userInfo.getId();
            Logger.t("-----onVideoJoin").d("" + userId);
            // The fixed replay id marks replay as playing, which switches onVideoDataRender to
            // that stream alone.
            if (9151314442816847872L == userId) {
                isLodPlaying = true;
                ydVideoView.displayVideo(getRtSdkInstance(), userId);
            }
            // With no rostrum holder, any non-student video becomes the main stream; with a
            // holder, only the holder's video with a positive id does. For example, a student
            // joining while nobody holds the rostrum is ignored.
            if (jtActiveId == 0 && !userInfo.isStudentRole()) {
                activeId = userId;
                ydVideoView.displayVideo(getRtSdkInstance(), userId);
            } else if (jtActiveId == userId) {
                if (userId > 0) {
                    activeId = userId;
                    ydVideoView.displayVideo(getRtSdkInstance(), userId);
                }
            }
        }

    }

    @Override
    public void onVideoLeave(long userId) {
        Logger.t("-----onVideoLeave").d("" + userId);
        // Any leaving stream is removed from the view, whatever its role.
        ydVideoView.unDisplayVideo(getRtSdkInstance(), userId);
        if (9151314442816847872L == userId) {
            isLodPlaying = false;
        }
    }

    @Override
    public void onVideoActived(UserInfo userInfo, boolean actived) {

    }

    @Override
    public void onVideoDisplay(UserInfo userInfo) {

    }

    @Override
    public void onVideoUndisplay(long l) {

    }

    @Override
    public void onVideoDataRender(long userId, int width, int height, int frameFormat, float displayRatio, byte[] bytes) {

        // Replay takes priority: only its frames pass; otherwise frames pass only while no desktop
        // share is active, and all of them go to the same view.
        if (isLodPlaying) {
            if (9151314442816847872L == userId) {
                ydVideoView.onReceiveFrame(bytes, width, height);
            }
        } else {
            if (!hasDesktop) {
                ydVideoView.onReceiveFrame(bytes, width, height);
            }
        }
    }

    @Override
    public void onAsData(byte[] bytes, int i, int i1) {
        // Screen share frames go straight to the same view as camera frames.
        ydVideoView.onReceiveFrame(bytes, i, i1);
    }


    @Override
    public void onJoin(boolean bOK) {
        // On failure the SDK is released and, if rtParam is still set, re-initialized, which leads
        // back to onInit and another join.
        if (!bOK) {
            release(new OnTaskRet() {
                @Override
                public void onTaskRet(boolean ret, int id, String desc) {
                    if (rtParam != null) {
                        getRtSdkInstance().initWithParam("", rtParam, MutiVideoActivity.this);
                    }
                }
            });
        }
    }

    private void release(OnTaskRet ret) {
        getRtSdkInstance().release(ret);
    }


    @Override
    public void onFreeMode(boolean b) {

    }


    /**
     * Target of chat sending and refresh; PUBLIC_CHAT selects the public conversation, any other
     * value is a receiver id.
     */
    private long mUserID = OnChatAdapter.PUBLIC_CHAT;

    /**
     * 点击发送按钮后创建消息，加入数据源然后发送
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        final String chatText = mChatEditText.getChatText();
        final String richText = mChatEditText.getRichText();
        if (v.getId() == com.gensee.demo.R.id.chat_sendmsg) {

            // Tab 1 requires chatEnable and tab 2 qAEnable; other tabs are not blocked.
            int currentTab = mTabMagicIndicator.getCurrentTab();
            boolean isEnable = true;
            if (currentTab == 1) {
                isEnable = chatEnable();
            } else if (currentTab == 2) {
                isEnable = qAEnable();
            }
            if (!isEnable) {
                ToastUtil.showToast(mCtx, R.string.chat_uneable);
                hideKeyboard(mChatEditText);
                return;
            }

            // The id is generated locally so the echoed message carries the same id as the one
            // sent.
            final String msgId = UUID.randomUUID().toString();
            ChatMsg msg = new ChatMsg();
            msg.setId(msgId);
            msg.setContent(chatText);
            msg.setRichText(richText);
            // Routing uses the pager's current item: page 1 sends chat, page 2 a Q&A question, any
            // other page sends nothing.
            if (mVpContent.getCurrentItem() == 1) {
                if (mUserID == OnChatAdapter.PUBLIC_CHAT) {
                    getRtSdkInstance().chatWithPublic(msg, new OnTaskRet() {
                        @Override
                        public void onTaskRet(boolean isSend, int i, String s) {
                            UserInfo self = getRtSdkInstance().getSelfUserInfo();
                            // The message is echoed locally only after the SDK confirms sending
                            // and the local user is known.
                            if (self != null && isSend) {
                                onChatWithPublic(self.getId(), self.getName(), self.getRole(),
                                        chatText, richText, msgId);
                            }
                        }
                    });
                } else {
                    msg.setReceiverId(mUserID);
                    getRtSdkInstance().chatWithPersion(msg, new OnTaskRet() {
                        @Override
                        public void onTaskRet(boolean isSend, int i, String s) {
                            UserInfo self = getRtSdkInstance().getSelfUserInfo();
                            if (self != null && isSend) {
                                onChatToPersion(self.getId(), mUserID, chatText, richText);
                            }

                        }
                    });

                }
            } else if (mVpContent.getCurrentItem() == 2) {
                // The question result is ignored.
                getRtSdkInstance().qaAddQuestion(chatText, null);
            }
            // The input is cleared and the keyboard hidden after every send attempt.
            mChatEditText.setText("");
            hideKeyboard(mChatEditText);
        }
    }

    public void onChatToPersion(long senderId, long receiveUserId, String msg, String rich) {
        // Stored under the receiver's id so own messages appear in the conversation with that
        // user.
        PrivateChatMessage message = new PrivateChatMessage();
        message.setText(msg);
        message.setTime(Calendar.getInstance().getTimeInMillis());
        message.setSendUserId(senderId);
        message.setRich(rich);
        message.setReceiveUserId(receiveUserId);
        message.setSendUserName(getRtSdkInstance().getSelfUserInfo().getName());
        PrivateChatManager.getIns().addMsg(receiveUserId, message);
        handler.sendEmptyMessage(MESSAGE_CHAT);
    }




    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touch events for the other handlers.
        return false;
    }


    @Override
    public void onLottery(byte b, String s) {

    }

    @Override
    public void onSettingSet(String s, int i) {

    }

    @Override
    public void onSettingSet(String s, String s1) {

    }

    @Override
    public int onSettingQuery(String s, int i) {
        // Every integer setting reads as the default passed in.
        return i;
    }

    @Override
    public String onSettingQuery(String s) {
        return null;
    }

    @Override
    public void onNetworkReport(byte b) {

    }

    @Override
    public void onNetworkBandwidth(int i, int i1) {

    }

    @Override
    public void onRoomPhoneServiceStatus(boolean b) {

    }

    @Override
    public void onRoomPhoneCallingStatus(String s, int i, int i1) {

    }

    @Override
    public void onTaskRet(boolean b, int i, String s) {
        // Used as a generic task callback; any completion refreshes the chat tab.
        handler.sendEmptyMessage(MESSAGE_CHAT);
    }


    /**
     * 表情点击后显示的效果
     *
     * @param avatarName
     * @param avatarDrawable
     */
    @Override
    public void selectAvatar(String avatarName, Drawable avatarDrawable) {
        mChatEditText.insertAvatar(avatarName, 0);
    }

    @Override
    public void onVoteJoinConfirm(boolean b) {

    }

    @Override
    public void onVoteAdd(VoteGroup voteGroup) {

    }

    @Override
    public void onVoteDel(VoteGroup voteGroup) {


    }

    @Override
    public void onVotePublish(VoteGroup voteGroup) {

    }

    @Override
    public void onVotePublishResult(VoteGroup voteGroup) {

    }

    @Override
    public void onVoteSubmit(VoteGroup voteGroup) {

    }

    @Override
    public void onVoteDeadline(VoteGroup voteGroup) {

    }

    @Override
    public void onVotePostUrl(String s, long l) {

    }


    /**
     * True from onCardPublish until onCardResultPublish or onCardEnd; showCard reads it.
     */
    public boolean isCardPublish;

    public void setCardPublish(boolean isPublish) {
        this.isCardPublish = isPublish;
    }

    public Set<Integer> getMySelected() {
        return mySelected;
    }

    public void setMySelected(Set<Integer> mySelected) {
        this.mySelected = mySelected;
    }

    @Override
    public void onCardPublish(Card card) {
        isCardPublish = true;
        card.getItemIds();
        String[] itemTexts = card.getItemTexts();
        int type = card.getType();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Any earlier card dialog with the same tag is removed in the same transaction, so only
        // one is shown.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("cardDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        cardDialog = CardDialog.newInstance(getRtSdkInstance());
        cardDialog.show(ft, "cardDialog");
        // Texts and type are set after show is requested.
        cardDialog.setItemTexts(itemTexts);
        cardDialog.setType(type);

    }

    /**
     * Kept so answerCard can reopen the last card.
     */
    private CardDialog cardDialog;

    private ResultCardDialog resultCardDialog;

    @Override
    public void onCardResultPublish(int id, int index, int[] answers, int[] counts) {
        // The answer dialog closes before the results dialog opens.
        isCardPublish = false;
        hideCard();
        CardAnswerBean bean = new CardAnswerBean();
        bean.setI1(index);
        bean.setInts(answers);
        bean.setInts1(counts);
        resultCardDialog = ResultCardDialog.newInstance();
        resultCardDialog.setCardAnswer(bean);
        resultCardDialog.show(getSupportFragmentManager(), "resultCardDialog");


    }

    @Override
    public void onCardSubmit(long userId, int[] answer) {

    }

    @Override
    public void onCardEnd() {
        isCardPublish = false;
        hideCard();
        // Closes the results dialog if one was opened.
        if (resultCardDialog != null)
            resultCardDialog.dismiss();


    }

    @OnClick({R.id.iv_card})
    void answerCard() {
        // Hides the floating card icon and reopens the last card dialog, if any.
        iv_card.setVisibility(View.GONE);
        if (cardDialog != null)
            cardDialog.show(getSupportFragmentManager(), "cardDialog");

    }

    public void showCard() {
        if (isCardPublish) {
            iv_card.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's layout space, unlike GONE in answerCard.
            iv_card.setVisibility(View.INVISIBLE);
        }

    }

    public void hideCard() {
        // The dialog is dismissed on the caller's thread; only the icon change is posted to the UI
        // thread.
        if (cardDialog != null)
            cardDialog.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iv_card.setVisibility(View.INVISIBLE);
            }
        });
    }

}

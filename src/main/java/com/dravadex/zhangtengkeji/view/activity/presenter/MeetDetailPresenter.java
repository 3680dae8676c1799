/*
 * Runs the course detail screen. getOnlineData loads the course first. Then, depending on whether
 * it is a meet course and whether it is bought, it starts requests for the meet config, the live
 * and face lessons, the student's held meet hours or the video list. Each request clears its own
 * done flag when sent and sets it when its reply arrives, and every reply calls initActivity. That
 * method hands data to the fragments that initTab built only once all flags relevant to the course
 * kind are set, so the last reply to arrive does the delivery. Click handlers check purchase,
 * login, protocol agreement, a server permission check and the network type before they play
 * cached video, open a player or start a live room. Study progress is then reported with history
 * ids from playVideo(long).
 */
package com.dravadex.zhangtengkeji.view.activity.presenter;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.easefun.polyvsdk.activity.PolyvPlayerActivity;
import com.easefun.polyvsdk.enums.BlvsPlayMode;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.data.CourseLiveManager;
import com.dravadex.zhangtengkeji.data.DeviceInfoManager;
import com.dravadex.zhangtengkeji.database.bean.DownLoadVideo;
import com.dravadex.zhangtengkeji.database.bean.TeacherHourBean;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.VideoListResult;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.CheckLivePermissionBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.LiveFace;
import com.dravadex.zhangtengkeji.net.response.bean.MeetSetBean;
import com.dravadex.zhangtengkeji.net.response.bean.ProtocalBean;
import com.dravadex.zhangtengkeji.net.response.bean.VideoCourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.YunduoLecture;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.FileDisplayActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.PayActivity;
import com.dravadex.zhangtengkeji.view.activity.ProtocolActivity;
import com.dravadex.zhangtengkeji.view.activity.cc.SpeedIjkMediaPlayActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.bean.CourseLiveFaceHintBean;
import com.dravadex.zhangtengkeji.view.dialog.ConfirmDialog;
import com.dravadex.zhangtengkeji.view.dialog.ProgressDialog;
import com.dravadex.zhangtengkeji.view.fragment.MeetDetailFragment;
import com.dravadex.zhangtengkeji.view.fragment.MeetDirectoryFragment;
import com.dravadex.zhangtengkeji.view.fragment.MeetLiveFragment;
import com.dravadex.zhangtengkeji.view.fragment.MeetTeachersFragment;
import com.dravadex.zhangtengkeji.view.popup.CourseVideoDownLoadPopup;
import com.dravadex.zhangtengkeji.view.typeEnum.DownloadState;
import com.dravadex.zhangtengkeji.view.typeEnum.LiveCompanyTypeEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.VideoStorageTypeEnum;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MeetDetailPresenter extends BasePresenter {

    /**
     * Lessons from the live-and-face reply, split by teach type into live and face. Each
     * successful reply replaces both lists rather than appending to them.
     */
    List<LiveFace> live = new ArrayList<>();
    List<LiveFace> face = new ArrayList<>();
    /**
     * Video modules from the course video list reply; cacheDownload and the directory fragment
     * read them.
     */
    List<VideoCourseBean> video = new ArrayList<>();

    /**
     * Meet settings from queryMeetConfig. They stay null until that reply arrives and are
     * reassigned from reply data even when its flag signals failure.
     */
    MeetSetBean setBean = null;

    /**
     * Message from the live-and-face reply, handed to the fragments together with the lesson
     * lists.
     */
    String liveFaceMsg = "";

    /**
     * Completion flags: true means no request of that kind is pending. They start true so that a
     * query never sent for this course kind does not hold up initActivity; each query sets its
     * flag false when it sends and true on a reply.
     */
    boolean queryMeetConfiged = true;
    boolean courseDetailed = true;
    boolean queryLiveAndFaced = true;
    boolean queryVideoed = true;
    boolean findStuHasMeetHoured = true;

    /**
     * Holds a string resource id used as the tab tag, as set by the activity; it stays 0 until
     * then.
     */
    int currentTabTag = 0;

    /**
     * Study history ids from playVideo(long); -1 means none, and submitsStudyProgress sends
     * nothing while both are still -1.
     */
    public int mHistoryId = -1;
    public int mHistoryAllId = -1;
    boolean isFirstStudyValide = false;//试听开始提交是否成功
    boolean isStduyOverValide = false;//试听结束提交是否成功

    /**
     * Host screen; the presenter reads ids and sessions from it and calls it back to show data,
     * play and finish.
     */
    MeetCourseDetailActivity activity;
    /**
     * Course record from queryCourseDetail. It is null until the first reply and is replaced on
     * each reload; most click handlers read buyFlag, protocol fields and validity from it.
     */
    private CourseBean mCourseDetail;
    /**
     * The fragments are created only by initTab, and which ones exist depends on course kind and
     * purchase; for a meet course mDirectoryFragment is never assigned, so callers that reach it
     * need a non-meet course.
     */
    private MeetDirectoryFragment mDirectoryFragment;
    private MeetLiveFragment mLiveFragment;
    private MeetDetailFragment mDetailFragment;//招生详情列表
    private MeetTeachersFragment mTearchersFragment;//招生详情讲师列表

    Resources res;
    ConfirmDialog mConfirmDialog;
    /**
     * At most one popup is kept: getDownLoadPopup dismisses the previous one before creating a
     * replacement.
     */
    CourseVideoDownLoadPopup downLoadPopup;
    public ProgressDialog mDialog;
    /**
     * Whole video list reply, flag and message included, kept for getVideoListResult.
     */
    VideoListResult<VideoCourseBean> videoListResult;

    public MeetDirectoryFragment getMDirectoryFragment() {
        return mDirectoryFragment;
    }

    public CourseBean getMCourseDetail() {
        return mCourseDetail;
    }

    /**
     * Dialogs are built once up front, and both video SDKs are configured here so that cached
     * playback in toVDPage can start without further setup.
     */
    public MeetDetailPresenter(NetManager mNetManager, DaoSession mDaoSession, MeetCourseDetailActivity context) {
        super(mNetManager, mDaoSession, context);
        this.activity = context;
        res = activity.getResources();
        mConfirmDialog = new ConfirmDialog(activity);
        mDialog = new ProgressDialog(activity);
        initDownloadConfig();
    }

    public MeetSetBean getSetBean() {
        return setBean;
    }

    public void setCurrentTabTag(int currentTabTag) {
        this.currentTabTag = currentTabTag;
    }

    public VideoListResult<VideoCourseBean> getVideoListResult() {
        return videoListResult;
    }

    /**
     * Shows the progress dialog only if it is not already up and the activity is not finishing, so
     * repeated calls stack nothing and a closing screen gets no dialog; hiding only acts when it
     * is showing.
     */
    public void loading(boolean isShow) {
        if (isShow) {
            if (!mDialog.isShowing() && !activity.isFinishing())
                mDialog.show();
        } else {
            if (mDialog.isShowing())
                mDialog.dismiss();
        }
    }

    /**
     * Configures both video storage SDKs with keys read from Setting; these are the two storage
     * types that download and local playback handle.
     */
    private void initDownloadConfig() {
        CommonUtil.initBlVSConfig(YunApplation.context, Setting.getInstance(activity).getBlvsSecretKey(),
                Setting.getInstance(activity).getBlvsPramsKey(), Setting.getInstance(activity).getBlvsSdkScretStr());
        CommonUtil.initCCConfig((YunApplation) activity.getApplication(),
                Setting.getInstance(activity).getCCUserId(), Setting.getInstance(activity).getCCApiKey());
    }

    /**
     * Reads the course from the activity rather than from mCourseDetail. An expired course only
     * gets a toast; otherwise the download list is built from the course and the current video
     * list, and an empty list also gets a toast instead of the popup.
     */
    public void cacheDownload() {
        if (!activity.getmCourseDetail().isDataValid()) {
            ToastUtil.showToast(activity, R.string.course_is_outdate);
        } else {
            List<DownLoadVideo> vList = CommonUtil.getDownLoadVideoByVCB(activity.getmCourseDetail(), video, activity);
            if (CheckUtil.isEmpty(vList)) {
                ToastUtil.showToast(activity, R.string.no_course_voide_to_download);
            } else
                getDownLoadPopup(vList).showPopupWindow();
        }
    }

    /**
     * Any error while dismissing the old popup is swallowed, so a stale popup cannot stop a new
     * one from being built for vList.
     */
    private CourseVideoDownLoadPopup getDownLoadPopup(List<DownLoadVideo> vList) {
        try {
            if (CheckUtil.isNotEmpty(downLoadPopup)) {
                downLoadPopup.dismiss();
                downLoadPopup = null;
            }
        } catch (Exception e) {
        }
        downLoadPopup = new CourseVideoDownLoadPopup(activity.getMDaoSession(), activity, vList);
        return downLoadPopup;
    }

    /**
     * Detail and record-list tags come back unchanged. The directory tag is replaced by the
     * directory fragment's inner tab, for example R.string.video when it shows videos. Any other
     * tag comes back as stored.
     */
    public int getCurrentTabTag() {
        if (currentTabTag != R.string.meet_tab_detail && currentTabTag != R.string.meet_tab_recordlist) {
            if (currentTabTag == R.string.meet_tab_directoy) {
                return mDirectoryFragment.getCurrentTabTag();
            }
        }
        return currentTabTag;
    }

    /**
     * For live or tutorial inner tabs the directory fragment supplies the hint for its current
     * lesson; detail and video turn the hint off; the record list asks the live fragment. Any
     * other tab, such as teachers, returns a fresh bean with default values.
     */
    public CourseLiveFaceHintBean getCourseLiveFaceHintBean() {
        int tab = getCurrentTabTag();
        CourseLiveFaceHintBean ch = new CourseLiveFaceHintBean();
        switch (tab) {
            case R.string.live:
            case R.string.tutorial:
                ch = mDirectoryFragment.getCurrentLiveFaceByTabTag(tab);
                break;
            case R.string.meet_tab_detail:
            case R.string.video:
                ch.setShowHint(false);
                break;
            case R.string.meet_tab_recordlist:
                ch = mLiveFragment.getCurrentLiveFace();
                break;
        }
        return ch;
    }

    /**
     * The download view can only appear on the directory's video tab, and there the fragment has
     * the final say.
     */
    public boolean isShowDownLoadView() {
        if (getCurrentTabTag() != R.string.video) {
            return false;
        } else {
            return mDirectoryFragment.isShowDownLoadView();
        }
    }

    /**
     * Asks the server for the stored path of fileId and passes it with the caller's fileType to
     * toFileDisplay. A successful reply without filePath only hides the loader; a failure flag
     * shows the server message.
     */
    public void getCourseVideoPath(final long fileId, final int fileType) {
        loading(true);

        JsonObject detailParams = BasicBean.newInstance(activity);
        detailParams.addProperty("token", Setting.getInstance(activity).getToken());
        detailParams.addProperty("fileId", fileId);
        // userId -1 marks a guest, so the id is sent only for a logged-in user; the other requests
        // follow the same rule.
        if (Setting.getInstance(activity).getUserId() != -1)
            detailParams.addProperty("userId", Setting.getInstance(activity).getUserId());
        mNetManager.getApiData("course/getCourseVideoPath", detailParams, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                loading(false);
                YunduoApiResult<JsonObject> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                });
                if (apiResult.getFlag() == 0) {
                    JsonObject js = apiResult.getData();
                    if (js.has("filePath")) {
                        String filePath = js.get("filePath").getAsString();
                        toFileDisplay(fileType, filePath);
                    }
                } else {
                    notice(apiResult.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                loading(false);
                notice();
            }
        });
    }

    /**
     * 打开文件
     *
     * @param url
     */
    public void toFileDisplay(int type, String url) {

        // TYPE_AUDIO is played in place. Every other type opens the file viewer.
        if (type == FileDisplayActivity.TYPE_AUDIO) {//音频
            activity.toPlayMp3(url);
        } else {
            Intent intent = new Intent(activity, FileDisplayActivity.class);
            intent.putExtra(FileDisplayActivity.KEY_TYPE, type);
            intent.putExtra(FileDisplayActivity.KEY_URL, url);
            activity.startActivity(intent);
        }
    }

    /**
     * Entry point for loading the screen; buyZero calls it again after a free enrollment to
     * rebuild tabs for the bought state.
     */
    public void getOnlineData() {
        loading(true);
        // Cleared first so that no initActivity call from another reply delivers data before the
        // course detail is in.
        courseDetailed = false;
        JsonObject detailParams = BasicBean.newInstance(activity);
        detailParams.addProperty("token", Setting.getInstance(activity).getToken());
        detailParams.addProperty("classTypeId", activity.getClassTypeId());
        if (Setting.getInstance(activity).getUserId() != -1)
            detailParams.addProperty("userId", Setting.getInstance(activity).getUserId());
        mNetManager.getApiData("course/queryCourseDetail", detailParams, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<CourseBean> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<CourseBean>>() {
                        });
                        courseDetailed = true;
                        // Assigned before the flag is checked, so a failed reply still overwrites
                        // the previous record with whatever data it carried.
                        mCourseDetail = apiResult.getData();
                        if (apiResult.getFlag() == 0) {
                            // Meet course: the config is always fetched, and live lessons plus
                            // held meet hours only when bought (buyFlag 1). Other courses fetch
                            // live/face and video, and each of those skips itself when its course
                            // flags are off.
                            if (mCourseDetail.isMeet()) {
                                queryMeetConfig();
                                if (CheckUtil.isNotEmpty(mCourseDetail) && mCourseDetail.getBuyFlag() == 1) {
                                    queryLiveAndFace();
                                    findStuHasMeetHour();
                                }
                            } else {
                                queryLiveAndFace();
                                queryVideo();
                            }
                            // initTab must run before initActivity so that the fragments exist
                            // when data is handed over. If neither sub-query was sent, all flags
                            // are still true and this call delivers at once.
                            initTab();
                            initActivity();
                        } else {
                            loading(false);
                            notice(apiResult.getMsg());
                            // A failed detail reply closes the screen, since nothing else can be
                            // shown without the course.
                            activity.finish();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        loading(false);
                        notice();
                        activity.finish();
                    }
                });
    }

    /**
     * Unlike the other queries it uses getApiDataFirstNet with no cache mode. On success it keeps
     * the config in setBean and replaces the locally stored meet function set.
     */
    private void queryMeetConfig() {
        queryMeetConfiged = false;
        JsonObject detailParams = BasicBean.newInstance(activity);
        detailParams.addProperty("token", Setting.getInstance(activity).getToken());
        mNetManager.getApiDataFirstNet("course/queryMeetConfig", detailParams)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        queryMeetConfiged = true;
                        YunduoApiResult<MeetSetBean> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<MeetSetBean>>() {
                        });
                        setBean = apiResult.getData();
                        if (apiResult.getFlag() == 0) {
                            if (CheckUtil.isNotEmpty(setBean) && CheckUtil.isNotEmpty(setBean.getCompany_function_set())) {
                                DaoSession mDaoSession = activity.getMDaoSession();
                                // The delete and the insert run in one transaction, so the stored
                                // set is swapped as a whole and the table is never left emptied
                                // halfway.
                                mDaoSession.runInTx(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDaoSession.getMeetFunctionSetBeanDao().deleteAll();
                                        mDaoSession.getMeetFunctionSetBeanDao().insert(setBean.getCompany_function_set());
                                    }
                                });
                            }
                            initActivity();
                        } else {
                            loading(false);
                            notice(apiResult.getMsg());
                            activity.finish();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        loading(false);
                        notice();
                        activity.finish();
                    }
                });

    }

    /**
     * Only courses with videoFlag 1 fetch the list; otherwise queryVideoed stays true and
     * initActivity does not wait for videos.
     */
    private void queryVideo() {
        if (mCourseDetail.getVideoFlag() == 1) {
            if (mCourseDetail.getVideoFlag() == 1) {
                queryVideoed = false;
                JsonObject detailParams = BasicBean.newInstance(activity);
                detailParams.addProperty("token", Setting.getInstance(activity).getToken());
                detailParams.addProperty("classTypeId", activity.getClassTypeId());
                if (Setting.getInstance(activity).getUserId() != -1)
                    detailParams.addProperty("userId", Setting.getInstance(activity).getUserId());
                mNetManager.getApiData("course/queryCourseVideoListNew", detailParams, CacheMode.NO_CACHE)
                        .subscribe(new BaseSubscriber<Response<String>>() {
                            @Override
                            protected void onHandleSuccess(Response<String> stringResponse) {
                                queryVideoed = true;
                                videoListResult = JsonUtil.json2Bean(stringResponse.body(),
                                        new TypeToken<VideoListResult<VideoCourseBean>>() {
                                        });
                                if (videoListResult.getFlag() == 0) {
                                    video = videoListResult.getData();
                                    initActivity();
                                } else {
                                    loading(false);
                                    notice(videoListResult.getMsg());
                                    activity.finish();
                                }
                            }

                            @Override
                            protected void onHandleError(Throwable e) {
                                loading(false);
                                notice();
                                activity.finish();
                            }
                        });
            }
        }
    }

    /**
     * Sent when either the face flag or the live flag equals 1. Both are boxed values compared
     * with equals, so the course record needs them set.
     */
    private void queryLiveAndFace() {
        if (mCourseDetail.getFaceFlag().equals(1) || mCourseDetail.getLiveFlag().equals(1)) {
            queryLiveAndFaced = false;
            JsonObject detailParams = BasicBean.newInstance(activity);
            detailParams.addProperty("token", Setting.getInstance(activity).getToken());
            detailParams.addProperty("classTypeId", activity.getClassTypeId());
            if (Setting.getInstance(activity).getUserId() != -1)
                detailParams.addProperty("userId", Setting.getInstance(activity).getUserId());
            activity.getMNetManager().getApiData("course/queryCourseLiveAndFaceList", detailParams, CacheMode.NO_CACHE)
                    .subscribe(new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {
                            queryLiveAndFaced = true;
                            YunduoApiListResult<LiveFace> apiListResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<LiveFace>>() {
                            });
                            if (apiListResult.getFlag() == 0) {
                                liveFaceMsg = apiListResult.getMsg();
                                List<LiveFace> list = apiListResult.getData();
                                // New lists are made before filling so that a reload does not add
                                // entries to those from an earlier reply.
                                live = new ArrayList<>();
                                face = new ArrayList<>();
                                if (CheckUtil.isNotEmpty(list))
                                    for (int i = 0; i < list.size(); i++) {
                                        // Only teach type TEACH_METHOD_FACE goes to face, and
                                        // every other type goes to live; for example types FACE,
                                        // X, FACE give two face items and one live item.
                                        if (list.get(i).getTeachType().equals("TEACH_METHOD_FACE")) {
                                            face.add(list.get(i));
                                        } else
                                            live.add(list.get(i));
                                    }
                                initActivity();
                            } else {
                                loading(false);
                                notice(apiListResult.getMsg());
                                activity.finish();
                            }
                        }

                        @Override
                        protected void onHandleError(Throwable e) {
                            loading(false);
                            notice();
                            activity.finish();
                        }
                    });
        }
    }

    /**
     * Asks which teacher hours the student already holds in the course's meet module. Each
     * returned entry is marked with isHasMeetHour 1 and saved locally. An empty or missing array
     * saves nothing but still lets initActivity run.
     */
    private void findStuHasMeetHour() {
        findStuHasMeetHoured = false;
        JsonObject detailParams = BasicBean.newInstance(activity);
        detailParams.addProperty("token", Setting.getInstance(activity).getToken());
        detailParams.addProperty("classTypeId", activity.getClassTypeId());
        detailParams.addProperty("classModuleNoId", mCourseDetail.getMeet_moduleNoId());
        detailParams.addProperty("stuId", Setting.getInstance(activity).getStuId());
        activity.getMNetManager().getApiDataFirstNet("course/findStuHasMeetHour", detailParams)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        findStuHasMeetHoured = true;
                        YunduoApiResult<JsonObject> apiResult = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<JsonObject>>() {
                                });
                        if (apiResult.getFlag() == 0) {
                            JsonArray jdata = apiResult.getData().getAsJsonArray("hasMeetHour");
                            if (CheckUtil.isNotEmpty(jdata)) {
                                List<TeacherHourBean> tempList = JsonUtil.json2List(jdata.toString(),
                                        new TypeToken<List<TeacherHourBean>>() {
                                        });
                                if (CheckUtil.isNotEmpty(tempList)) {
                                    for (TeacherHourBean tb : tempList) {
                                        tb.setIsHasMeetHour(1);
                                    }
                                    SqlUtil.saveHasMeetHour(activity.getMDaoSession(), tempList);
                                }
                            }
                            initActivity();
                        } else {
                            loading(false);
                            notice(apiResult.getMsg());
                            activity.finish();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        loading(false);
                        notice();
                        activity.finish();
                    }
                });
    }

    /**
     * Places a free order for commodity comID. On success it marks the course bought locally and
     * reloads the whole screen, which rebuilds the tabs for the bought state; a failure flag only
     * shows the server message.
     */
    public void buyZero(int comID) {
        JsonObject detailParams = BasicBean.newInstance(activity);
        detailParams.addProperty("token", Setting.getInstance(activity).getToken());
        detailParams.addProperty("comId", comID);
        detailParams.addProperty("userId", Setting.getInstance(activity).getUserId());
        mNetManager.getApiData("payOrder/makeOrderZero", detailParams, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                JsonObject jsonObject = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<JsonObject>() {
                });
                if (jsonObject.get("flag").getAsInt() == 0) {
                    notice("加入成功");
                    mCourseDetail.setBuyFlag(1);
                    getOnlineData();
                } else {
                    notice(jsonObject.get("msg").getAsString());
                }

            }
        });
    }

    /**
     * Called after each reply. A meet course waits for config, detail, live/face and held hours;
     * other courses wait for detail, live/face and video. Whichever reply arrives last triggers
     * delivery, so the order in which replies come in does not matter.
     */
    private void initActivity() {
        if (!CheckUtil.isEmpty(mCourseDetail)) {
            if (mCourseDetail.isMeet()) {
                if (queryMeetConfiged && courseDetailed && queryLiveAndFaced && findStuHasMeetHoured) {
                    loading(false);
                    // The live fragment exists only for a bought meet course, and the directory
                    // only when a face, live or video flag is set, hence the null checks. The
                    // detail fragment is created on every initTab path, so it needs none.
                    if (CheckUtil.isNotEmpty(mLiveFragment)) {
                        mLiveFragment.setData(live, liveFaceMsg);
                    }
                    mDetailFragment.setData(mCourseDetail);
                    activity.setCourseDetail(mCourseDetail);
                }
            } else {
                if (courseDetailed && queryLiveAndFaced && queryVideoed) {
                    loading(false);
                    if (CheckUtil.isNotEmpty(mDirectoryFragment)) {
                        mDirectoryFragment.setData(mCourseDetail, live, face, video, liveFaceMsg);
                    }
                    mDetailFragment.setData(mCourseDetail);
                    activity.setCourseDetail(mCourseDetail);
                    if (CheckUtil.isNotEmpty(mDirectoryFragment)) {
                        // Runs after the directory has received its data, so the status refresh
                        // works on the new lists.
                        mDirectoryFragment.refreshVideoStatus(null);
                    }
                }
            }

        }
    }

    /**
     * Builds three index-aligned lists of fragments, titles and tags; the tags are string resource
     * ids that getCurrentTabTag later compares. For example, a non-meet unbought course with
     * videos adds the directory first and then inserts detail at index 0, giving detail then
     * directory; bought gives directory then detail.
     */
    public void initTab() {

        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titls = new ArrayList();
        List<Object> tags = new ArrayList<>();
        // Returns before the adapter is built, so no pager is set up while the course is missing.
        if (CheckUtil.isEmpty(mCourseDetail)) return;
        if (mCourseDetail.isMeet()) {
            if (mCourseDetail.getBuyFlag() == 1) {//已购
                //直播录播
                fragments.add(mLiveFragment = MeetLiveFragment.newInstance(activity, 1002));
                titls.add(res.getString(R.string.meet_tab_recordlist));
                tags.add(R.string.meet_tab_recordlist);
                //课程详情
                fragments.add(mDetailFragment = MeetDetailFragment.newInstance(activity));
                titls.add(res.getString(R.string.meet_tab_detail));
                tags.add(R.string.meet_tab_detail);
            } else {//未购
                //课程详情
                fragments.add(mDetailFragment = MeetDetailFragment.newInstance(activity));
                titls.add(res.getString(R.string.meet_tab_detail));
                tags.add(R.string.meet_tab_detail);
                //招生详情
                fragments.add(mTearchersFragment = MeetTeachersFragment.newInstance(activity));
                titls.add(res.getString(R.string.meet_tab_tearchers));
                tags.add(R.string.meet_tab_tearchers);
            }
        } else {
            //课程目录
            if (mCourseDetail.getFaceFlag().equals(1) || mCourseDetail.getLiveFlag().equals(1) || mCourseDetail.getVideoFlag().equals(1)) {
                fragments.add(mDirectoryFragment = MeetDirectoryFragment.newInstance(activity));
                titls.add(res.getString(R.string.meet_tab_directoy));
                tags.add(R.string.meet_tab_directoy);
            }
            //课程详情
            if (mCourseDetail.getBuyFlag() == 1) {//已购
                fragments.add(mDetailFragment = MeetDetailFragment.newInstance(activity));
                titls.add(res.getString(R.string.meet_tab_detail));
                tags.add(R.string.meet_tab_detail);
            } else {
                // The insert goes to index 0 in all three lists, so fragment, title and tag stay
                // aligned.
                fragments.add(0, mDetailFragment = MeetDetailFragment.newInstance(activity));
                titls.add(0, res.getString(R.string.meet_tab_detail));
                tags.add(0, R.string.meet_tab_detail);
            }
        }

        BasePagerAdapter mCourseDetailPagerAdapter = new BasePagerAdapter(activity.getSupportFragmentManager(), fragments, titls, tags);
        activity.initData(mCourseDetailPagerAdapter);
    }

    /**
     * For an unbought course, a lecture with freeFlag 1 or 2 follows user_see_auth: ALL_USERS
     * plays, LAND_USERS sends guests to login, and any other value falls through to play. Any
     * other lecture sends guests to login and shows a purchase notice to users who are logged in.
     * A bought course skips these checks. All paths that continue must then pass the protocol
     * check.
     */
    public void onVideoClick(final VideoCourseBean videoCourseBean, final YunduoLecture lecture, boolean isHasBuy) {
        if (mCourseDetail.getBuyFlag() != 1) {//未购
            if (lecture.getFreeFlag() == 1 || lecture.getFreeFlag() == 2) {//不需要购买
                switch (mCourseDetail.getUser_see_auth()) {
                    case "ALL_USERS"://所有用户
                        break;
                    case "LAND_USERS"://登录用户
                        // userId -1 means no user is logged in.
                        if (Setting.getInstance(activity).getUserId() == -1) {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            return;
                        }
                        break;
                }
            } else {//需要购买
                if (Setting.getInstance(activity).getUserId() == -1) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                notice("请购买后观看");
                return;
            }
        }
        if (getProtocolIsAgree())
            videoCanPlay(videoCourseBean, lecture);
    }

    /**
     * 判断视频是否可以播放
     *
     * @param courseBean
     * @param lecture
     */

    private void videoCanPlay(final VideoCourseBean courseBean, final YunduoLecture lecture) {
        // A complete local download is played at once and skips the server. Otherwise the server
        // is asked: the outer flag reports the request and data.flag reports permission, with
        // data.reason shown when permission is denied.
        if (!toPlayCacheVD(courseBean, lecture)) {
            loading(true);
            JsonObject params = BasicBean.newInstance(activity);
            params.addProperty("token", Setting.getInstance(activity).getToken());
            params.addProperty("classTypeId", activity.getClassTypeId());
            params.addProperty("moduleId", courseBean.getModuleId());
            params.addProperty("userId", Setting.getInstance(activity).getUserId());
            params.addProperty("lectureId", lecture.getId());
            mNetManager.getApiData("course/checkVideoPermission", params, CacheMode.NO_CACHE)
                    .subscribe(new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {
                            loading(false);
                            JsonObject jsonObject = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<JsonObject>() {
                            });
                            if (jsonObject.get("flag").getAsInt() == 0) {
                                if (jsonObject.get("data").getAsJsonObject().get("flag").getAsInt() == 0) {
                                    activity.reSetDetailShowView();
                                    playVideo(courseBean, lecture);
                                } else {
                                    notice(jsonObject.get("data").getAsJsonObject().get("reason").getAsString());
                                }
                            } else {
                                notice(jsonObject.get("msg").getAsString());
                            }
                        }

                        @Override
                        protected void onHandleError(Throwable e) {
                            loading(false);
                            notice("网络错误");
                        }
                    });
        }
    }

    /**
     * 检查网络后跳转到视频播放
     *
     * @param courseBean
     * @param lecture
     */
    public void playVideo(VideoCourseBean courseBean, YunduoLecture lecture) {
        // The same action is given to the confirm dialog, so accepting the non-WIFI prompt starts
        // playback later; playback starts at once only when checkNet returns true.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.play(courseBean, lecture);
            }
        };
        if (checkNet(listener)) {
            activity.play(courseBean, lecture);
        }
    }

    /**
     * 播放缓存视频
     *
     * @param courseBean
     * @param lc
     * @return
     */
    private boolean toPlayCacheVD(VideoCourseBean courseBean, YunduoLecture lc) {
        // BLVS lectures are looked up by webVideoId and CC lectures by videoCcId. Any other
        // storage type leaves vid empty, so the method returns false and the caller goes online.
        // The download record is matched by lecture id, vid and current user.
        String vid = "";
        String storageType = lc.getStorageType();
        switch (VideoStorageTypeEnum.getTypeEnumByName(storageType)) {
            case VIDEO_STORAGE_TYPE_BLVS:
                vid = lc.getWebVideoId();
                break;
            case VIDEO_STORAGE_TYPE_CC:
                vid = lc.getVideoCcId();
                break;
        }
        boolean toVDPageResult = false;
        if (CheckUtil.isNotEmpty(vid)) {
            DownLoadVideo dvsql = SqlUtil.getDownLoadVideoByVid(activity, activity.getMDaoSession(), lc.getId(), vid, Setting.getInstance(activity).getUserId());
            toVDPageResult = toVDPage(dvsql);
        }
        return toVDPageResult;
    }

    /**
     * Returns true only when it started a local player. A missing record, a state other than
     * COMPLETED, an expired course or an unknown storage type all return false, and the caller
     * then falls back to the online permission check.
     */
    private boolean toVDPage(DownLoadVideo dv) {
        boolean result = true;
        if (CheckUtil.isEmpty(dv)) {
            result = false;
        } else if (DownloadState.getTypeEnumByName(dv.getState()) != DownloadState.COMPLETED) {
            result = false;
        } else if (!mCourseDetail.isDataValid()) {
            result = false;
        } else {
            VideoStorageTypeEnum vte = VideoStorageTypeEnum.getTypeEnumByName(dv.getStorageType());
            switch (vte) {
                case VIDEO_STORAGE_TYPE_BLVS:
                    Intent intent = PolyvPlayerActivity.newIntent(activity, BlvsPlayMode.landScape, dv.getVid(), dv.getBitrate(), true, true, dv.getVideoName());
                    activity.startActivity(intent);
                    break;
                case VIDEO_STORAGE_TYPE_CC:
                    // CC downloads go to the local IJK player with the stored video id and name.
                    Intent intent1 = new Intent(activity, SpeedIjkMediaPlayActivity.class);
                    intent1.putExtra("videoId", dv.getVid());
                    intent1.putExtra("isLocalPlay", true);
                    intent1.putExtra("title", dv.getVideoName());
                    intent1.putExtra("isLocalPlay", true);
                    activity.startActivity(intent1);
                    break;
                default:
                    result = false;
                    break;

            }
        }
        return result;
    }

    /**
     * Uses the same purchase and login rules as onVideoClick, except that only freeFlag 1 counts
     * as free here; nothing happens while the course is not loaded.
     */
    public void onLiveClick(LiveFace liveFace) {
        if (mCourseDetail != null) {
            if (mCourseDetail.getBuyFlag() != 1) {//未购买
                if (liveFace.getFreeFlag() == 1) {//不需要购买
                    switch (mCourseDetail.getUser_see_auth()) {
                        case "ALL_USERS"://所有用户
                            break;
                        case "LAND_USERS"://登录用户
                            if (Setting.getInstance(activity).getUserId() == -1) {
                                activity.startActivity(new Intent(activity, LoginActivity.class));
                                return;
                            }
                            break;
                    }
                } else {//需要购买
                    if (Setting.getInstance(activity).getUserId() == -1) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    notice("请购买后观看");
                    return;
                }
            }
            if (getProtocolIsAgree())
                toLiveOrReplay(liveFace);
        }
    }

    /**
     * 跳转到直播或回放
     *
     * @param liveFace
     */
    public void toLiveOrReplay(final LiveFace liveFace) {
        // Status 3 shows a not-started notice. Status 2 (ended) switches to replay: BJY, BLVS and
        // ZS need isHasReplay 1, otherwise a no-playback notice is shown and no request is sent;
        // HT and TKY always replay; other companies stay in live mode. For example, status 2 with
        // company ZS and isHasReplay 0 stops at the notice.
        boolean back = false;
        if (liveFace.getStatus() == 3) {
            notice(activity.getString(R.string.class_no_begin));
        } else {
            if (liveFace.getStatus() == 2) {//直播结束
                LiveCompanyTypeEnum companyTypeEnum = LiveCompanyTypeEnum.getTypeEnumByName(liveFace.getLiveCompanyType());
                if (companyTypeEnum == LiveCompanyTypeEnum.Live_Company_TYPE_BJY ||
                        companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BLVS ||
                        companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_ZS) {
                    if (liveFace.isHasReplay() == 1) {
                        back = true;
                    } else {
                        notice(activity.getString(R.string.no_playback));
                        return;
                    }
                } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_HT
                        || companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_TKY) {
                    back = true;
                }
            }
            if (liveFace != null) {
                liveCanPlay(liveFace, back);
            }
        }
    }

    /**
     * Blocks only when the protocol config is on, the user has not agreed, the protocol bean is
     * present, its status is non-zero and useTime is 1; every other combination, useTime 2
     * included, returns true. When it blocks it shows a hint and opens the protocol screen for
     * this class type, and callers simply stop.
     */
    public boolean getProtocolIsAgree() {
        boolean isAgree = true;
        if (mCourseDetail.getProtocolConfig() == 0)
            isAgree = true;
        else if (mCourseDetail.getProtocolIsAgree() == 1)
            isAgree = true;
        else if (CheckUtil.isNotEmpty(mCourseDetail.getCourseProtocolConfig())) {
            ProtocalBean protocalBean = mCourseDetail.getCourseProtocolConfig();
            if (protocalBean.getStatus() == 0)
                isAgree = true;
            else {
                if (protocalBean.getUseTime() == 1) {//可用一次 已完成
                    isAgree = false;
                } else if (protocalBean.getUseTime() == 2) {//无限使用 已完成

                    isAgree = true;
                }
            }
        } else isAgree = true;


        if (!isAgree) { //提示协议
            ToastUtil.showToast(activity, R.string.course_protocol_hint);
            CourseBean cb = mCourseDetail;
            Intent nextIntent = new Intent(activity, ProtocolActivity.class);
            nextIntent.putExtra("key_protocolId", cb.getProtocolId());
            nextIntent.putExtra("key_productid", activity.getClassTypeId());
            nextIntent.putExtra("key_producttype", "course");
            activity.startActivity(nextIntent);
        }
        return isAgree;
    }

    /**
     * Shows msg directly as a short toast.
     */
    protected void noticeError(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * For company types zs, cc, ht and bjy the room number is sent as url; other types send no
     * url. As with video, the outer flag reports the request and the inner flag reports
     * permission, and a denial shows the reason.
     */
    private void liveCanPlay(final LiveFace live, final boolean back) {
        loading(true);
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("classTypeId", activity.getClassTypeId());
        if (live.getLiveCompanyType().equals("zs")) {
            params.addProperty("url", live.getLiveroomNo());
        } else if (live.getLiveCompanyType().equals("cc")) {
            params.addProperty("url", live.getLiveroomNo());
        } else if (live.getLiveCompanyType().equals("ht")) {
            params.addProperty("url", live.getLiveroomNo());
        } else if (live.getLiveCompanyType().equals("bjy")) {
            params.addProperty("url", live.getLiveroomNo());
        }
        params.addProperty("lessonId", live.getLessonId());
        params.addProperty("status", live.getStatus());
        params.addProperty("userId", Setting.getInstance(activity).getUserId());
        mNetManager.getApiData("course/checkLivePermission", params, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<CheckLivePermissionBean> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<CheckLivePermissionBean>>() {
                        });
                        loading(false);
                        if (apiResult.getFlag() == 0) {
                            CheckLivePermissionBean cb = apiResult.getData();
                            if (cb.getFlag() == 0) {
                                gotoLive(live, back, cb);
                            } else {
                                notice(cb.getReason());
                            }
                        } else {
                            notice(apiResult.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        loading(false);
                        notice("网络错误");
                    }
                });
    }

    /**
     * context and mDaoSession come from BasePresenter. It uses the same confirm-dialog pattern as
     * playVideo: the live manager starts now, or later from the dialog.
     */
    public void gotoLive(final LiveFace liveFace, final boolean back, final CheckLivePermissionBean cb) {
        final CourseLiveManager courseLiveManager = CourseLiveManager.newInstance(context, mDaoSession);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseLiveManager.live(liveFace, back, cb);
            }
        };
        if (checkNet(listener)) {
            courseLiveManager.live(liveFace, back, cb);
        }
    }

    /**
     * Returns true only when playback may start now. isWifi -1 means no network and shows a
     * notice. isWifi 1, when the setting does not allow non-WIFI play, shows the confirm dialog,
     * whose listener runs the action if the user accepts. In both of those cases it returns false.
     */
    public boolean checkNet(View.OnClickListener listener) {
        boolean result = false;
        if (DeviceInfoManager.getInstance(activity).isWifi() == -1) {
            notice("无网络");
        } else if (!Setting.getInstance(activity).isUnWifiPlay() && DeviceInfoManager.getInstance(activity).isWifi() == 1) {
            mConfirmDialog.setText("确认在非WIFI网络下播放吗");
            mConfirmDialog.setOnclick(listener);
            mConfirmDialog.show();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * A real price of 0 goes through the free order. Otherwise PayActivity gets comId as a string,
     * plus the protocol extras only when protocolId is above 0 and the protocol bean is present.
     */
    public void buy() {
        if (!CheckUtil.isEmpty(mCourseDetail)) {
            if (mCourseDetail.getRealPrice() == 0) {
                buyZero(mCourseDetail.getComId());
            } else {
                Intent intent = new Intent(activity, PayActivity.class);
                intent.putExtra("comId", "" + mCourseDetail.getComId());
                ProtocalBean pb = mCourseDetail.getCourseProtocolConfig();
                if (mCourseDetail.getProtocolId() > 0) {
                    if (CheckUtil.isNotEmpty(pb)) {
                        intent.putExtra("key_protocolId", mCourseDetail.getProtocolId());
                        intent.putExtra("key_productid", activity.getClassTypeId());
                        intent.putExtra("key_producttype", "course");
                        intent.putExtra("key_protocol_title", pb.getTitle());
                    }
                }
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Registers a playback start for lectId and keeps the returned history ids for submitStudy. A
     * failure flag keeps the old ids but clears both validity flags. No error handler is
     * overridden here.
     */
    public void playVideo(long lectId) {
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("commodityId", mCourseDetail.getComId());
        params.addProperty("classTypeId", activity.getClassTypeId());
        params.addProperty("lectureId", lectId);
        params.addProperty("userId", Setting.getInstance(activity).getUserId());
        mNetManager.getApiData("course/playVideo", params, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        JsonObject jsonObject = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<JsonObject>() {
                        });
                        if (jsonObject.get("flag").getAsInt() == 0) {
                            mHistoryId = jsonObject.getAsJsonObject("data").get("historyId").getAsInt();
                            mHistoryAllId = jsonObject.getAsJsonObject("data").get("historyAllId").getAsInt();
                            isFirstStudyValide = true;
                            isStduyOverValide = true;
                        } else {
                            isFirstStudyValide = false;
                            isStduyOverValide = false;
                        }
                    }
                });
    }

    public void refreshVideoStatus(YunduoLecture lc) {
        mDirectoryFragment.refreshVideoStatus(lc);
    }

    /**
     * time is in milliseconds and is clamped at 0. The study length is sent and stored in whole
     * seconds, so 65999 ms becomes 65. The session percent is time*100/total, capped at 100. For
     * example, 90000 ms of a videoTime worth 300000 ms gives 30.00; with a stored "45.5" the bean
     * keeps 45.5 and learnPercent becomes 45.5.
     */
    public YunduoLecture submitStudy(long time, YunduoLecture playinBean) {
        if (time <= 0) {
            time = 0;
        }
        int studyStatus = playinBean.getStudyStatus();//2已观看 3已学习完毕
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("historyId", mHistoryId);
        params.addProperty("historyAllId", mHistoryAllId);
        params.addProperty("studyLength", time / 1000);//播放长度s
        //更新本地bean长度
        playinBean.setStudyLength((int) (time / 1000));
        String videoTime = playinBean.getVideoTime();
        long totalMills = 0;
        double learnPercent = 0;
        totalMills = DateUtil.getMilliSecondFromHms(videoTime);
        if (totalMills > 0) {
            double per = time * 100.0 / totalMills;
            if (per > 100.0) per = 100.0;
            DecimalFormat df = new DecimalFormat("0.00");
            String percent = df.format(per);
            // A stored percent that cannot be parsed counts as 0, so any positive session percent
            // replaces it.
            try {
                learnPercent = Double.parseDouble(playinBean.getVideoLeanPercent());
            } catch (NumberFormatException e) {

            }
            if (per > learnPercent) {
                playinBean.setVideoLeanPercent("" + percent);
            }
            learnPercent = Math.max(per, learnPercent);
        }
        // learnPercent is now the furthest progress, this session's included. Statuses 1 and 2
        // send 3 or 2 depending on the finish threshold, yet always set the local bean to 2.
        // Status 3 stays 3. Any other status sends neither studyStatus nor studyValid.
        switch (studyStatus) {
            case 1://未观看 变更为已观看 提交
            case 2://已观看 提交
                // The comparison is strict: with a finish threshold of 80, a learnPercent of
                // exactly 80 still sends status 2.
                if (learnPercent > mCourseDetail.getStudyFinishPercentDouble()) {
                    params.addProperty("studyStatus", 3);
                } else {
                    params.addProperty("studyStatus", 2);
                }
                params.addProperty("studyValid", 1);
                playinBean.setStudyStatus(2);
                break;
            case 3://已学完
                params.addProperty("studyStatus", 3);
                params.addProperty("studyValid", 1);
                playinBean.setStudyStatus(3);
                break;
        }

        // The submission is made whatever the status, and the same bean, now changed, goes back to
        // the caller.
        submitsStudyProgress(params);
        return playinBean;
    }

    /**
     * Sends only when at least one history id has been set. Replies and errors are both ignored,
     * so a failed submission leaves no trace here.
     */
    private void submitsStudyProgress(JsonObject params) {
        if (mHistoryId != -1 || mHistoryAllId != -1) {
            mNetManager.getApiData("course/submitStudyProgress", params, CacheMode.NO_CACHE)
                    .subscribe(new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {

                        }

                        @Override
                        protected void onHandleError(Throwable e) {

                        }
                    });
        }
    }


}

/*
 * Opens a course lesson's live stream or replay after a server-side permission check. toLive casts
 * the lesson to LiveFace, and toLiveOrReplay decides from its status and provider whether to
 * replay. liveCanPlay then posts to course/checkLivePermission, and on success gotoLive runs a
 * network check before handing off to the inherited live(). Each failure along the way ends in a
 * toast through noticeError.
 */
package com.dravadex.zhangtengkeji.data.live;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.data.DeviceInfoManager;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.CheckLivePermissionBean;
import com.dravadex.zhangtengkeji.net.response.bean.LiveFace;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.BaseActivity;
import com.dravadex.zhangtengkeji.view.bean.BasicLive;
import com.dravadex.zhangtengkeji.view.typeEnum.LiveCompanyTypeEnum;

/**
 * 正常的直播进入，通过课程的
 */

public class NormalCourseLive extends AbsCourseLive {

    /**
     * Fills the three inherited fields that live() relies on.
     */
    public NormalCourseLive(BaseActivity mContext, NetManager mNetManager, DaoSession daoSession) {
        this.mContext = mContext;
        this.mNetManager = mNetManager;
        this.mDaoSession = daoSession;
    }

    @Override
    public void toLive(BasicLive liveFace, long classTypeId) {
        // The cast throws ClassCastException for any BasicLive that is not a LiveFace.
        toLiveOrReplay((LiveFace) liveFace, classTypeId);
    }

    public void toLiveOrReplay(final LiveFace liveFace, final long classTypeId) {
        // Status 3 stops with a not-started message. Status 2 becomes a replay: for HT and TKY
        // always, and for BJY, BLVS and ZS only when hasReplay is 1. Any other status plays live.
        boolean isReplay = false;
        if (liveFace.getStatus().intValue() == 3) {// 直播还没开始
            noticeError(mContext.getString(R.string.class_no_begin));
            return;
        } else if (liveFace.getStatus().intValue() == 2) {
            // 进行可观看直播回放的判断
            LiveCompanyTypeEnum companyTypeEnum = LiveCompanyTypeEnum.getTypeEnumByName(liveFace.getLiveCompanyType());
            // Example: a BJY lesson with status 2 and hasReplay 0 shows no-playback and returns;
            // with hasReplay 1 it continues as a replay.
            if (companyTypeEnum == LiveCompanyTypeEnum.Live_Company_TYPE_BJY
                    || companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BLVS
                    || companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_ZS) {
                if (liveFace.isHasReplay() != 1) {// 没有回放
                    noticeError(mContext.getString(R.string.no_playback));
                    return;
                }
                isReplay = true;
            } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_HT
                    || companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_TKY) {
                isReplay = true;
            }
        }
        final boolean replay = isReplay;
        if (liveFace != null) {
            liveCanPlay(liveFace, replay, classTypeId);
        }
    }

    private void liveCanPlay(final LiveFace liveFace, final boolean isReplay, final long classTypeId) {
        // The request body starts from BasicBean's common fields, then adds the token, the class
        // type, lesson, status and user id.
        JsonObject param = BasicBean.newInstance(YunApplation.context);
        param.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        param.addProperty("classTypeId", classTypeId);
        // Only zs, cc and ht lessons send the room number as url; other types omit it. A null
        // company type throws here.
        if (liveFace.getLiveCompanyType().equals("zs")) {
            param.addProperty("url", liveFace.getLiveroomNo());
        } else if (liveFace.getLiveCompanyType().equals("cc")) {
            param.addProperty("url", liveFace.getLiveroomNo());
        } else if (liveFace.getLiveCompanyType().equals("ht")) {
            param.addProperty("url", liveFace.getLiveroomNo());
        }
        param.addProperty("lessonId", liveFace.getLessonId());
        param.addProperty("status", liveFace.getStatus());
        param.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        // NO_CACHE makes every attempt ask the server afresh instead of reusing an earlier answer.
        mNetManager.getApiData("course/checkLivePermission", param, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<CheckLivePermissionBean> liveResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<CheckLivePermissionBean>>() {
                        });
                        // Both flags must be 0, the outer one for the API call and the inner one
                        // for the permission itself; otherwise the server's msg or reason is
                        // toasted.
                        if (liveResult.getFlag() == 0) {
                            CheckLivePermissionBean resultBean = liveResult.getData();
                            if (resultBean.getFlag() == 0) {// 直播状态正常，可以有权限播放
                                gotoLive(liveFace, isReplay, resultBean);
                            } else {
                                noticeError(resultBean.getReason());
                            }
                        } else {
                            noticeError(liveResult.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        noticeError("网络错误");
                    }
                });
    }

    /**
     * Playback starts only when checkNet returns true; otherwise the user sees the no-network
     * toast or nothing.
     */
    private void gotoLive(final LiveFace liveFace, final boolean replay, final CheckLivePermissionBean checkLivePermissionBean) {
        View.OnClickListener reClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                live(liveFace, replay, checkLivePermissionBean);
            }
        };
        boolean checkNet = checkNet(reClickListener);
        if (checkNet) {
            live(liveFace, replay, checkLivePermissionBean);
        }
    }

    /**
     * isWifi() returning -1 toasts and fails; otherwise it passes when the unwifi-play setting is
     * on or isWifi() is not 1. Example: isWifi 0 passes, while isWifi 1 with the setting off
     * returns false silently.
     */
    private boolean checkNet(View.OnClickListener reClickListener) {
        boolean checkNet = false;
        // -1表示无网络
        if (DeviceInfoManager.getInstance(YunApplation.context).isWifi() == -1) {
            noticeError("无网络");
        } else if (Setting.getInstance(YunApplation.context).isUnWifiPlay()
                || DeviceInfoManager.getInstance(YunApplation.context).isWifi() != 1) {
            checkNet = true;
        }
        return checkNet;
    }
}

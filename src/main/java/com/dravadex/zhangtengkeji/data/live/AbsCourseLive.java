/*
 * Resolves a display name for the viewer, then opens a live stream or a replay with one of several
 * third-party live providers, chosen by the lesson's company type. Subclasses implement toLive and
 * must set the three protected fields before live() runs, because live() reads mContext and
 * mDaoSession directly. live() works from a permission result the server has already returned.
 * Each provider branch checks its own required config and toasts and returns when that config is
 * missing; otherwise it calls the provider SDK or starts an activity with extras.
 */
package com.dravadex.zhangtengkeji.data.live;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.baijia.playbackui.PBRoomUI;
import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.livecore.context.LPConstants;
import com.easefun.polyvsdk.live.PolyvLiveConfig;
import com.gensee.rtdemo.MutiVideoActivity;
import com.gensee.voddemo.PlayActivity;
import com.talkfun.cloudlive.activity.LiveNativeActivity;
import com.talkfun.cloudlive.activity.PlaybackNativeActivity;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.UserInfo;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.response.bean.CheckLivePermissionBean;
import com.dravadex.zhangtengkeji.net.response.bean.YunduoBjy;
import com.dravadex.zhangtengkeji.net.response.bean.YunduoBlvsParam;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.BaseActivity;
import com.dravadex.zhangtengkeji.view.bean.BasicLive;
import com.dravadex.zhangtengkeji.view.bean.ZsAuthBean;
import com.dravadex.zhangtengkeji.view.typeEnum.LiveCompanyTypeEnum;

import java.net.URLDecoder;
import java.util.List;

/**
 * 课程直播抽象类
 */

public abstract class AbsCourseLive {

    /**
     * Activity used to launch provider screens and to read string resources.
     */
    protected BaseActivity mContext;

    /**
     * Set by subclasses for their own server calls; nothing in this class reads it.
     */
    protected NetManager mNetManager;

    /**
     * Source of the locally stored UserInfo rows that are consulted when resolving the viewer's
     * name.
     */
    protected DaoSession mDaoSession;

    /**
     * Entry point for a lesson; NormalCourseLive, for example, decides live versus replay, checks
     * permission and then calls live().
     */
    public abstract void toLive(BasicLive live, long classTypeId);

    /**
     * replay selects each provider's playback path instead of its live room.
     * checkLivePermissionBean must not be null, since its getters are called before any check on
     * it.
     */
    protected void live(final BasicLive liveFace, boolean replay, CheckLivePermissionBean checkLivePermissionBean) {
        String token = checkLivePermissionBean.getAssessToken();
        ZsAuthBean zsAuth = checkLivePermissionBean.getZsAuth();
        String account = checkLivePermissionBean.getReplayUrl();
        com.dravadex.zhangtengkeji.net.response.bean.YunduoTky tikuUid = checkLivePermissionBean.getTkyAccount();
        // Name resolution order: the URL-decoded public user name from the server; otherwise the
        // zsAuth nickname, the stored nickname, the stored real name and the saved phone number,
        // each tried only while the name is still empty.
        String username = "";
        if (CheckUtil.isNotEmpty(checkLivePermissionBean) && CheckUtil.isNotEmpty(checkLivePermissionBean.getPublicUserName())) {
            try {
                // If decoding throws, the exception is swallowed and the name stays empty, because
                // the fallbacks exist only in the else branch.
                username = URLDecoder.decode(checkLivePermissionBean.getPublicUserName());
            } catch (Exception e) {

            }
        } else {
            if (CheckUtil.isNotEmpty(zsAuth)) {
                username = zsAuth.getNickname();
            }
            if (TextUtils.isEmpty(username)) {
                try {
                    // On an empty user table loadAll gives an empty list, so get(0) throws and the
                    // catch resets the name to empty, which lets the next fallback run.
                    List<UserInfo> userInfos = mDaoSession.getUserInfoDao().loadAll();
                    username = userInfos.get(0).getNickName();
                } catch (Exception e) {
                    username = "";
                }
            }
            if (TextUtils.isEmpty(username)) {
                try {
                    // Reloads the same rows and tries the real name when the nickname was null or
                    // empty.
                    List<UserInfo> userInfos = mDaoSession.getUserInfoDao().loadAll();
                    username = userInfos.get(0).getName();
                } catch (Exception e) {
                    username = "";
                }
            }
            if (TextUtils.isEmpty(username)) {
                try {
                    // Last resort: the phone number saved in Setting.
                    username = Setting.getInstance(YunApplation.context).getPhoneNum();
                } catch (Exception e) {
                    username = "";
                }
            }
        }
        // Only the BJY, ZS, HT and BLVS types open anything; any other type falls through with no
        // action and no message.
        LiveCompanyTypeEnum companyTypeEnum = LiveCompanyTypeEnum.getTypeEnumByName(liveFace.getLiveCompanyType());
        if (companyTypeEnum == LiveCompanyTypeEnum.Live_Company_TYPE_BJY) {// 百家云
            if (!replay) {// 直播
                YunduoBjy bjy = liveFace.getBjy();
                // Live entry needs a config with both a room id and a user role; either one
                // missing shows the empty-config toast.
                if (CheckUtil.isEmpty(bjy)
                        || CheckUtil.isEmpty(bjy.getRoomId())
                        || CheckUtil.isEmpty(bjy.getUserRole())) {
                    ToastUtil.showToast(YunApplation.context, R.string.config_info_is_empty);
                    return;
                }
                LiveSDKWithUI.disableSpeakQueuePlaceholder();
                // The resolved username becomes the in-room display name, and the avatar and user
                // number come straight from the BJY config.
                LiveSDKWithUI.LiveRoomUserModel model = new LiveSDKWithUI.LiveRoomUserModel(username,
                        bjy.getUserAvatar(), bjy.getUserNumber(), LPConstants.LPUserType.from(Integer.valueOf(bjy.getUserRole())));
                LiveSDKWithUI.enterRoom(mContext, Long.valueOf(bjy.getRoomId()), bjy.getSign(), model, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                    @Override
                    public void onError(String s) {
                        // Entry failures surface only through this callback, as a toast with the
                        // SDK's message.
                        ToastUtil.showStringToast(YunApplation.context, s);
                    }
                });
            } else {// 直播回放
                YunduoBjy bjy = liveFace.getBjy();
                // Replay needs a token instead of a user role.
                if (CheckUtil.isEmpty(bjy)
                        || CheckUtil.isEmpty(bjy.getRoomId())
                        || CheckUtil.isEmpty(bjy.getToken())) {
                    ToastUtil.showToast(YunApplation.context, R.string.config_info_is_empty);
                    return;
                }
                // 百家云回放
                PBRoomUI.enterPBRoom(mContext, bjy.getRoomId(), bjy.getToken(), "-1", LPConstants.LPDeployType.Product,
                        new PBRoomUI.OnEnterPBRoomFailedListener() {
                            @Override
                            public void onEnterPBRoomFailed(String message) {
                                ToastUtil.showStringToast(YunApplation.context, message);
                            }
                        });
            }
        } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_ZS) {// 展视
            Intent intent = null;
            // The ZS branch sends the same extras in both modes; only the target activity differs.
            if (replay) {
                intent = new Intent(mContext, PlayActivity.class);
            } else {
                intent = new Intent(mContext, MutiVideoActivity.class);
            }
            // Intent extras are matched by key, so these keys, including the spelling "liveromm",
            // have to stay exactly as written.
            intent.putExtra("address", liveFace.getAddress());
            intent.putExtra("liveromm", liveFace.getLiveroomNo());
            intent.putExtra("passWord", liveFace.getWatchPassword());
            intent.putExtra("type", liveFace.getServiceType());
            intent.putExtra("title", liveFace.getLessonName());
            intent.putExtra("nick", username);
            // uid and k are added only when an auth record exists.
            if (CheckUtil.isNotEmpty(zsAuth)) {
                intent.putExtra("uid", zsAuth.getUid());
                intent.putExtra("k", zsAuth.getK());
            }
            mContext.startActivity(intent);
        } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_HT) {// 欢拓
            // Both live and replay need the access token; without one the no-playback message is
            // shown even for a live lesson.
            if (CheckUtil.isEmpty(token)) {
                noticeError(mContext.getString(R.string.no_playback));
                return;
            }
            Intent intent = null;
            if (replay) {
                intent = new Intent(mContext, PlaybackNativeActivity.class);
                intent.putExtra("id", "21978");
            } else {
                intent = new Intent(mContext, LiveNativeActivity.class);
            }
            intent.putExtra("token", token);
            mContext.startActivity(intent);

        } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BLVS) {// 保利威视
                YunduoBlvsParam param = liveFace.getBlvsParam();
                // Only the presence of the parameter object is checked; its individual fields are
                // passed on unchecked.
                if (CheckUtil.isEmpty(param)) {
                    ToastUtil.showToast(YunApplation.context, R.string.config_info_is_empty);
                    return;
                }
                toPolyvsLive(param, username);
        } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_TKY) {// 题酷云
        }

    }

    /**
     * Shared error path for subclasses; it toasts on the application context, not on mContext.
     */
    protected void noticeError(String error) {
        ToastUtil.showStringToast(YunApplation.context, error);
    }

    private void toPolyvsLive(YunduoBlvsParam blvsParam, String username) {
        // Polyv opens only when initialization returns true; otherwise the method returns with no
        // message.
        if (CommonUtil.initPolvLive()) {// 初始化
            PolyvLiveConfig instance = PolyvLiveConfig.getInstance(YunApplation.context);
            String blvsUserId = blvsParam.getBlvsUserId();
            String channelId = blvsParam.getChannelId();

            String userId = blvsParam.getChatUserId();
            instance.toPolyPlay(mContext, blvsUserId, channelId, userId, username);
        }
    }

    private String getUserName() {
        String userName = "";
        List<UserInfo> userInfos = mDaoSession.getUserInfoDao().loadAll();
        if (CheckUtil.isNotEmpty(userInfos)) {
            userName = userInfos.get(0).getUsername();
        }
        if (CheckUtil.isEmpty(userName)) {
            userName = "游客" + Build.SERIAL;
        }
        return userName;
    }
}

/*
 * Opens a lesson's live room or replay, picking the provider SDK from the lesson's live company
 * type. live first resolves a display nickname, then branches on LiveCompanyTypeEnum. Each branch
 * either calls a provider SDK entry method or starts a provider activity with extras. When
 * required configuration is missing, a toast is shown instead of opening anything. newInstance
 * creates a fresh manager each time; it holds the caller's context, which is used to start the
 * activities.
 */
package com.dravadex.zhangtengkeji.data;

import android.content.Context;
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
import com.dravadex.zhangtengkeji.net.response.bean.CheckLivePermissionBean;
import com.dravadex.zhangtengkeji.net.response.bean.YunduoBjy;
import com.dravadex.zhangtengkeji.net.response.bean.YunduoBlvsParam;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.bean.BasicLive;
import com.dravadex.zhangtengkeji.view.bean.ZsAuthBean;
import com.dravadex.zhangtengkeji.view.typeEnum.LiveCompanyTypeEnum;

import java.net.URLDecoder;
import java.util.List;

public class CourseLiveManager {

    private DaoSession mDaoSession;
    private Context mContext;

    public static CourseLiveManager newInstance(Context context, DaoSession daoSession) {
        return new CourseLiveManager(context, daoSession);
    }

    private CourseLiveManager(Context context, DaoSession daoSession) {
        mContext = context;
        mDaoSession = daoSession;
    }

    /**
     * cb and liveFace are dereferenced directly, so both must be non-null. isPlayback selects the
     * replay entry point in each branch that has one.
     */
    public void live(BasicLive liveFace, boolean isPlayback, CheckLivePermissionBean cb) {
        String HJToken = cb.getAssessToken();
        ZsAuthBean zb = cb.getZsAuth();
        cb.getReplayUrl();
        cb.getTkyAccount();

        String nick = "";
        // A public user name in the response takes priority and is URL-decoded. If decoding
        // throws, nick stays empty.
        if (CheckUtil.isNotEmpty(cb) && CheckUtil.isNotEmpty(cb.getPublicUserName())) {
            try {
                nick = URLDecoder.decode(cb.getPublicUserName());
            } catch (Exception e) {
            }
        } else {
            // Otherwise each source is tried only while nick is still empty: the zs auth nickname,
            // then the first stored user's nick name, then that user's name, then the phone number
            // from Setting. Every try swallows exceptions, so an empty user table just moves on to
            // the next source. For example, with no zb and a stored user whose nick name is empty
            // but whose name is set, the name is used.
            if (CheckUtil.isNotEmpty(zb))
                nick = zb.getNickname();
            if (TextUtils.isEmpty(nick)) {
                nick = "";
                try {
                    nick = mDaoSession.getUserInfoDao().loadAll().get(0).getNickName();
                } catch (Exception e) {
                }
            }
            if (TextUtils.isEmpty(nick)) {
                nick = "";
                try {
                    nick = mDaoSession.getUserInfoDao().loadAll().get(0).getName();
                } catch (Exception e) {
                }
            }
            if (TextUtils.isEmpty(nick)) {
                nick = "";
                try {
                    nick = Setting.getInstance(YunApplation.context).getPhoneNum();
                } catch (Exception e) {
                }
            }
        }

        // If the resulting enum value matches none of the branches below, live opens nothing.
        LiveCompanyTypeEnum companyTypeEnum = LiveCompanyTypeEnum.getTypeEnumByName(liveFace.getLiveCompanyType());
        if (companyTypeEnum == LiveCompanyTypeEnum.Live_Company_TYPE_BJY) {//百家云直播
            if (!isPlayback) {
                YunduoBjy bjyLiveBean = liveFace.getBjy();
                // Live entry requires a room id and a user role. The role is parsed with
                // Integer.valueOf and the room id with Long.valueOf, so non-numeric strings throw
                // NumberFormatException out of live.
                if (!CheckUtil.isEmpty(bjyLiveBean) && !CheckUtil.isEmpty(bjyLiveBean.getRoomId()) && !CheckUtil.isEmpty(bjyLiveBean.getUserRole())) {
                    LiveSDKWithUI.disableSpeakQueuePlaceholder(); //可不调用, 如不调用就叫号时就会有一个默认占位动画
                    LiveSDKWithUI.LiveRoomUserModel user = new LiveSDKWithUI.LiveRoomUserModel(
                            nick,
                            bjyLiveBean.getUserAvatar(),
                            bjyLiveBean.getUserNumber(),
                            LPConstants.LPUserType.from(Integer.valueOf(bjyLiveBean.getUserRole())));

                    LiveSDKWithUI.enterRoom(mContext, Long.valueOf(bjyLiveBean.getRoomId()),
                            bjyLiveBean.getSign(), user, new LiveSDKWithUI.LiveSDKEnterRoomListener() {

                                @Override
                                public void onError(String s) {
                                }
                            });
                } else {
                    ToastUtil.showToast(YunApplation.context, R.string.config_info_is_empty);
                }
            } else {
                YunduoBjy bjyLiveBean = liveFace.getBjy();
                // Replay entry instead requires a room id and a token. Entry failures are shown to
                // the user through noticeError.
                if (!CheckUtil.isEmpty(bjyLiveBean) && !CheckUtil.isEmpty(bjyLiveBean.getRoomId()) && !CheckUtil.isEmpty(bjyLiveBean.getToken())) {
                    PBRoomUI.enterPBRoom(mContext, bjyLiveBean.getRoomId(), bjyLiveBean.getToken(), "-1", LPConstants.LPDeployType.Product, new PBRoomUI.OnEnterPBRoomFailedListener() {
                        @Override
                        public void onEnterPBRoomFailed(String s) {
                            noticeError(s);
                        }
                    });
                } else {
                    ToastUtil.showToast(YunApplation.context, R.string.config_info_is_empty);
                }
            }
        } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_ZS) {    //展视
            // Chooses the replay or live activity, then passes the lesson fields as string-keyed
            // extras. These keys, including "liveromm", must match the names the started activity
            // reads.
            Intent intent;
            if (isPlayback) {
                intent = new Intent(mContext, PlayActivity.class);
            } else {
                intent = new Intent(mContext, MutiVideoActivity.class);
            }
            intent.putExtra("address", liveFace.getAddress());
            intent.putExtra("liveromm", liveFace.getLiveroomNo());
            intent.putExtra("passWord", liveFace.getWatchPassword());
            intent.putExtra("type", liveFace.getServiceType());
            intent.putExtra("title", liveFace.getLessonName());
            intent.putExtra("nick", nick);

            // uid and k are added only when zs auth data is present.
            if (CheckUtil.isNotEmpty(zb)) {
                intent.putExtra("uid", zb.getUid());
                intent.putExtra("k", zb.getK());
            }
            mContext.startActivity(intent);
        } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_HT) {
            // This provider needs the access token from the response. Without it, an error toast
            // is shown for both live and replay.
            if (CheckUtil.isEmpty(HJToken)) {
                noticeError(mContext.getString(R.string.no_playback));
            } else {
                Intent intent;
                if (isPlayback) {
                    intent = new Intent(mContext, PlaybackNativeActivity.class);
                    intent.putExtra("id", "21978");
                } else {
                    intent = new Intent(mContext, LiveNativeActivity.class);
                }
                intent.putExtra("token", HJToken);
                mContext.startActivity(intent);
            }
        } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BLVS) {//保利威视
            YunduoBlvsParam blvsParam = liveFace.getBlvsParam();
            toPolyvsLive(blvsParam, nick);
        } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_TKY) {//同课云直播

        }
    }

    /**
     * 跳转到保利威视
     *
     * @param blvsParam
     * @param nick
     */
    private void toPolyvsLive(YunduoBlvsParam blvsParam, String nick) {
        // The config is used only when CommonUtil.initPolvLive() returns true; otherwise nothing
        // opens. blvsParam must be non-null.
        if (CommonUtil.initPolvLive()) {
            PolyvLiveConfig config = PolyvLiveConfig.getInstance(YunApplation.context);
            config.toPolyPlay(mContext, blvsParam.getBlvsUserId(), blvsParam.getChannelId(), blvsParam.getChatUserId(), nick);
        }
    }

    /**
     * 获取用户名
     *
     * @return
     */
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

    private void noticeError(String content) {
        ToastUtil.showStringToast(YunApplation.context, content);
    }
}

/*
 * Stand-in for the Gensee live-class SDK class com.gensee.room.RtSimpleImpl, which no registry
 * serves: a ready-made room client on top of RtSdk for one video view. joinWithParam initialises
 * and joins; videos that join the room are displayed and their frames passed to the view; the
 * room's publish state turns into onVideoStart/onVideoEnd; leave ends in onRelease(reason). Room
 * events the subclass does not override are ignored.
 */
package com.gensee.room;

import com.gensee.callback.IRoomCallBack;
import com.gensee.callback.IVideoCallBack;
import com.gensee.common.ServiceType;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSVideoView;

public abstract class RtSimpleImpl implements IRoomCallBack, IVideoCallBack {

    private final RtSdk rtSdk = new RtSdk();
    private GSVideoView videoView;

    public RtSimpleImpl() {
        rtSdk.setVideoCallBack(this);
    }

    protected abstract void onVideoStart();

    protected abstract void onVideoEnd();

    protected abstract void onRelease(int reason);

    public RtSdk getRtSdk() {
        return rtSdk;
    }

    public void setVideoView(GSVideoView videoView) {
        this.videoView = videoView;
    }

    public void joinWithParam(String url, String rtParam) {
        rtSdk.initWithParam(url, rtParam, this);
    }

    /** Leaves the room; when it was not joined, releases at once with reason 0. */
    public void leave(boolean release) {
        rtSdk.leave(release, new OnTaskRet() {
            @Override
            public void onTaskRet(boolean ret, int id, String desc) {
                if (!ret) {
                    rtSdk.release(null);
                    onRelease(0);
                }
            }
        });
    }

    @Override
    public void onInit(boolean result) {
        if (result) {
            rtSdk.join(null);
        }
    }

    @Override
    public void onJoin(boolean result) {
    }

    @Override
    public void onRoomJoin(int result, UserInfo self, boolean svrFailover) {
    }

    @Override
    public void onRoomLeave(int reason) {
        rtSdk.release(null);
        onRelease(reason);
    }

    @Override
    public void onRoomPublish(State state) {
        if (state == State.S_RUNNING) {
            onVideoStart();
        } else {
            onVideoEnd();
        }
    }

    @Override
    public void onVideoJoin(UserInfo user) {
        rtSdk.displayVideo(user.getId(), null);
    }

    @Override
    public void onVideoLeave(long userId) {
        rtSdk.unDisplayVideo(userId, null);
    }

    @Override
    public void onVideoDataRender(long userId, int width, int height, int frameFormat, float displayRatio, byte[] frame) {
        if (videoView != null) {
            videoView.onReceiveFrame(frame, width, height);
        }
    }

    @Override
    public void onVideoJoinConfirm(boolean result) {
    }

    @Override
    public void onVideoCameraAvailiable(boolean available) {
    }

    @Override
    public void onVideoCameraOpened() {
    }

    @Override
    public void onVideoCameraClosed() {
    }

    @Override
    public void onVideoActived(UserInfo user, boolean actived) {
    }

    @Override
    public void onVideoDisplay(UserInfo user) {
    }

    @Override
    public void onVideoUndisplay(long userId) {
    }

    @Override
    public void onRoomReconnecting() {
    }

    @Override
    public void onRoomLock(boolean locked) {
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
    public void onRoomRecord(State state) {
    }

    @Override
    public void onRoomData(String key, long value) {
    }

    @Override
    public void onRoomBroadcastMsg(String msg) {
    }

    @Override
    public void onRoomRollcall(int timeout) {
    }

    @Override
    public void onRoomRollcallAck(long userId) {
    }

    @Override
    public void onRoomHandup(long userId, String data) {
    }

    @Override
    public void onRoomHanddown(long userId) {
    }

    @Override
    public void onRoomPhoneServiceStatus(boolean available) {
    }

    @Override
    public void onRoomPhoneCallingStatus(String phoneNumber, int reason, int status) {
    }

    @Override
    public ServiceType getServiceType() {
        return null;
    }

    @Override
    public void OnUpgradeNotify(String url) {
    }

    @Override
    public void onChatMode(int mode) {
    }

    @Override
    public void onFreeMode(boolean freeMode) {
    }

    @Override
    public void onLottery(byte type, String users) {
    }

    @Override
    public void onSettingSet(String key, int value) {
    }

    @Override
    public void onSettingSet(String key, String value) {
    }

    @Override
    public int onSettingQuery(String key, int defValue) {
        return defValue;
    }

    @Override
    public String onSettingQuery(String key) {
        return null;
    }

    @Override
    public void onNetworkReport(byte level) {
    }

    @Override
    public void onNetworkBandwidth(int send, int receive) {
    }
}

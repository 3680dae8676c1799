/*
 * Lays out one local video view and two remote video views for a video talk screen. It implements
 * the RtComp, room, video and audio callbacks in a single class. onCreate only binds the three
 * views, and no callback touches them. Every callback body is empty except the four that return a
 * value: getServiceType, onGetContext and the two onSettingQuery methods.
 */
package com.gensee.rtdemo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.gensee.callback.IAudioCallBack;
import com.gensee.callback.IRoomCallBack;
import com.gensee.callback.IVideoCallBack;
import com.gensee.common.ServiceType;
import com.gensee.demo.R;
import com.gensee.net.RtComp;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.view.GSVideoView;
import com.gensee.view.LocalVideoViewEx;

public class VideoTalkActivity extends Activity implements RtComp.Callback, IRoomCallBack, IVideoCallBack,
		IAudioCallBack {

	/**
	 * Local preview view; it is bound in onCreate and not configured further.
	 */
	private LocalVideoViewEx localVideoView;
	/**
	 * The first of two remote video views; onVideoDataRender does not draw into either of them.
	 */
	private GSVideoView otherVideoView1;
	private GSVideoView otherVideoView2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_talk);

		localVideoView = (LocalVideoViewEx) findViewById(R.id.localVideoViewEx);

		otherVideoView1 = (GSVideoView) findViewById(R.id.otherVideoView1);
        otherVideoView2 = (GSVideoView) findViewById(R.id.otherVideoView2);

	}

	@Override
	public void onErr(int errCode) {

	}

	@Override
	public void onInited(String rtParam) {

	}

	@Override
	public void onInit(boolean result) {

	}

	@Override
	public void onJoin(boolean result) {

	}

	@Override
	public void onRoomJoin(int result, UserInfo self, boolean svrFailover) {

	}

	@Override
	public void onRoomLeave(int reason) {

	}

	@Override
	public void onRoomReconnecting() {

	}

	@Override
	public void onRoomLock(boolean locked) {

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
	public void onRoomUserJoin(UserInfo userInfo) {

	}

	@Override
	public void onRoomUserUpdate(UserInfo userInfo) {

	}

	@Override
	public void onRoomUserLeave(UserInfo userInfo) {

	}

	@Override
	public void onRoomPublish(State s) {

	}

	@Override
	public void onRoomRecord(State s) {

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
	public ServiceType getServiceType() {

		// Reports no service type.
		return null;
	}

	@Override
	public void OnUpgradeNotify(String version) {

	}

	@Override
	public void onChatMode(int nChatMode) {

	}

	@Override
	public void onFreeMode(boolean isFreeMode) {

	}

	@Override
	public void onLottery(byte lotteryType, String strWinners) {

	}

	@Override
	public void onSettingSet(String key, int value) {

	}

	@Override
	public void onSettingSet(String key, String value) {

	}

	@Override
	public void onVideoJoinConfirm(boolean ok) {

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
	public void onVideoJoin(UserInfo user) {

	}

	@Override
	public void onVideoLeave(long userId) {

	}

	@Override
	public void onVideoActived(UserInfo user, boolean actived) {

	}

	@Override
	public void onVideoDisplay(UserInfo user) {

	}

	@Override
	public void onVideoUndisplay(long user) {

	}

	@Override
	public void onVideoDataRender(long userId, int width, int height, int frameType, float var, byte[] frame) {

	}

	@Override
	public Context onGetContext() {

		// Returns the application context rather than the activity, so anything that holds it does
		// not keep the activity alive.
		return getApplicationContext();
	}

	@Override
	public void onAudioJoinConfirm(boolean ok) {

	}

	@Override
	public void onAudioMicAvailable(boolean available) {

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
	public void onAudioLevel(int level, long userId) {

	}

    @Override
    public String onSettingQuery(String group) {
        // No string setting is supplied, so every string query gets null.
        return null;
    }

    @Override
    public int onSettingQuery(String group, int id) {
        // Echoes the queried id back as the value, so onSettingQuery(g, 3) returns 3.
        return id;
    }

    @Override
    public void onNetworkReport(byte level) {

    }

    @Override
    public void onNetworkBandwidth(int bpsSend, int bpsRecv) {

    }
}

/*
 * Implements the three SDK callback interfaces RtComp.Callback, IRoomCallBack and IAudioCallBack
 * with empty bodies, so a subclass can override just the events it needs. No state is kept and no
 * method calls another. Methods that return something give fixed answers: null for the service
 * type, string settings and context, and the passed-in default for the int setting query.
 */
package com.gensee.live;

import android.content.Context;

import com.gensee.callback.IAudioCallBack;
import com.gensee.callback.IRoomCallBack;
import com.gensee.common.ServiceType;
import com.gensee.net.RtComp;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;

public class GSBaseLive implements RtComp.Callback, IRoomCallBack, IAudioCallBack{


	/**
	 * Upgrade notices and their url are ignored.
	 */
	@Override
	public void OnUpgradeNotify(String url) {
		
	}


	@Override
	public void onInit(boolean initOK) {
	}

	@Override
	public void onInited(String initParam) {
	}

	@Override
	public void onJoin(boolean joinSuccess) {
	}

	@Override
	public void onRoomJoin(int result, UserInfo userInfo, boolean isPlayBack) {
	}

	@Override
	public void onRoomPublish(State publishState) {
	}

	@Override
	public void onErr(int error) {
	}

	@Override
	public void onRoomRecord(State recordState) {
	}

	@Override
	public void onRoomRollcall(int time) {
	}

	@Override
	public void onRoomRollcallAck(long nUserId) {
	}

	@Override
	public void onRoomHandup(long userId, String userName) {
	}

	@Override
	public void onRoomHanddown(long userId) {
	}

	@Override
	public void onChatMode(int nMode) {
	}

	@Override
	public void onFreeMode(boolean isAllowed) {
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
	public void onRoomBroadcastMsg(String content) {
	}

	@Override
	public void onRoomData(String content, long userId) {
	}

	@Override
	public void onRoomLock(boolean isLock) {
	}

	@Override
	public void onLottery(byte id, String result) {
	}

	@Override
	public void onRoomReconnecting() {
	}

	@Override
	public void onNetworkReport(byte level) {
	}

	@Override
	public void onNetworkBandwidth(int up, int down) {
	}

	@Override
	public void onRoomPhoneServiceStatus(boolean open) {
	}

	@Override
	public void onRoomPhoneCallingStatus(String number, int pos, int status) {
	}




	@Override
	public void onAudioLevel(int level, long userId) {
	}

	@Override
	public void onAudioJoinConfirm(boolean isAdmit) {
	}

	@Override
	public void onAudioMicAvailable(boolean isAvailable) {
	}

	@Override
	public void onAudioMicClosed() {
	}

	@Override
	public void onAudioMicOpened() {
	}

	@Override
	public void onAudioSpeakerClosed() {
	}

	@Override
	public void onAudioSpeakerOpened() {
	}

	@Override
	public void onRoomLeave(int reason) {
	}

	@Override
	public ServiceType getServiceType() {

		// No service type is chosen here, so callers get null.
		return null;
	}



	@Override
	public String onSettingQuery(String key) {

		// Every string setting reads as null, unlike the int overload below, which returns its
		// default.
		return null;
	}

	@Override
	public int onSettingQuery(String key, int defVal) {

		// Returning defVal makes every int setting look unset. For example, onSettingQuery("k", 3)
		// returns 3.
		return defVal;
	}

	/**
	 * Writes are dropped, so a later query still returns null or the default, whatever was set.
	 */
	@Override
	public void onSettingSet(String key, int val) {

	}

	@Override
	public void onSettingSet(String key, String val) {

	}

	@Override
	public Context onGetContext() {
		// No Android Context is supplied here; code that needs one must override this.
		return null;
	}

	



}

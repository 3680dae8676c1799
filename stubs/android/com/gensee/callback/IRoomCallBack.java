/*
 * Stand-in for the Gensee live-class SDK interface com.gensee.callback.IRoomCallBack, which no registry
 * serves: the room events. The stand-in RtSdk calls them on the main thread.
 */
package com.gensee.callback;

import android.content.Context;

import com.gensee.common.ServiceType;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;

public interface IRoomCallBack {

    void onInit(boolean result);

    void onJoin(boolean result);

    void onRoomJoin(int result, UserInfo self, boolean svrFailover);

    void onRoomLeave(int reason);

    void onRoomReconnecting();

    void onRoomLock(boolean locked);

    void onRoomUserJoin(UserInfo userInfo);

    void onRoomUserUpdate(UserInfo userInfo);

    void onRoomUserLeave(UserInfo userInfo);

    void onRoomPublish(State state);

    void onRoomRecord(State state);

    void onRoomData(String key, long value);

    void onRoomBroadcastMsg(String msg);

    void onRoomRollcall(int timeout);

    void onRoomRollcallAck(long userId);

    void onRoomHandup(long userId, String data);

    void onRoomHanddown(long userId);

    void onRoomPhoneServiceStatus(boolean available);

    void onRoomPhoneCallingStatus(String phoneNumber, int reason, int status);

    ServiceType getServiceType();

    void OnUpgradeNotify(String url);

    void onChatMode(int mode);

    void onFreeMode(boolean freeMode);

    void onLottery(byte type, String users);

    void onSettingSet(String key, int value);

    void onSettingSet(String key, String value);

    int onSettingQuery(String key, int defValue);

    String onSettingQuery(String key);

    void onNetworkReport(byte level);

    void onNetworkBandwidth(int send, int receive);

    Context onGetContext();
}

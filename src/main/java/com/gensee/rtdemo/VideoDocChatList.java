/*
 * Shows a room's video, its shared document and a local test list on one screen, and connects to a
 * live room through the SDK. onCreate builds the views, then initRtSDK creates the RtSdk and gives
 * it the document view and the callbacks, and only after that does initParam ask RtComp to resolve
 * the room. RtComp's onInited passes its result to rtSdk.initWithParam, so the SDK must already
 * exist by then. The SDK then calls onInit, which joins the room, and later hands video frames to
 * onVideoDataRender, which draws them into the single video view. Two buttons append numbered rows
 * to the list and toggle the video view's visibility.
 */
package com.gensee.rtdemo;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gensee.callback.IChatCallBack;
import com.gensee.callback.IQACallback;
import com.gensee.callback.IRoomCallBack;
import com.gensee.callback.IVideoCallBack;
import com.gensee.common.ServiceType;
import com.gensee.demo.R;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.net.RtComp;
import com.gensee.qa.QaQuestion;
import com.gensee.room.RtSdk;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.utils.GenseeLog;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

import java.util.ArrayList;
import java.util.List;

public class VideoDocChatList extends Activity implements View.OnClickListener, IRoomCallBack, IVideoCallBack {

    protected static final String TAG = "VideoDocChatList";

    private GSVideoView gsVideoView;

    private GSDocViewGx docViewGx;

    private ListView listView;

    private BaseAdapter adapter;

    /**
     * Backing rows for the list adapter: onClick appends to it and getView reads it by position,
     * and both run on the UI thread.
     */
    private List<String> data = new ArrayList<String>();

    private RtSdk rtSdk = null;

    /**
     * Counter used only to number list rows; it is never reset, so the rows read msg1, msg2 and so
     * on in click order.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vi_doc_chat);

        gsVideoView = (GSVideoView) findViewById(R.id.videoView);
        // Paints the launcher icon bitmap into the video view, so the view shows an image before
        // any frame arrives.
        gsVideoView.renderDrawble(((BitmapDrawable) getResources().getDrawable(R.drawable.ic_launcher)).getBitmap(),
                true);
        // Layers the video surface above other surfaces in the window while keeping it below the
        // window itself; onResume later raises it fully on top.
        gsVideoView.setZOrderMediaOverlay(true);
        docViewGx = (GSDocViewGx) findViewById(R.id.docView);

        listView = (ListView) findViewById(R.id.listview);
        listView.setBackgroundColor(0xff0000ff);

        adapter = new BaseAdapter() {

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                TextView tv;
                // Reuses a recycled row when one is given; only newly created TextViews get the
                // red background, and recycled rows keep the background they were created with.
                if (null == convertView) {
                    tv = new TextView(listView.getContext());
                    tv.setBackgroundColor(0xffff0000);
                    convertView = tv;
                } else {
                    tv = (TextView) convertView;
                }

                tv.setText(data.get(position));

                return convertView;
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the id, since rows are only ever appended and never
                // removed.
                return position;
            }

            @Override
            public Object getItem(int position) {
                return data.get(position);
            }

            @Override
            public int getCount() {
                return data.size();
            }
        };
        listView.setAdapter(adapter);
        findViewById(R.id.btnList).setOnClickListener(this);
        findViewById(R.id.btnVideoView).setOnClickListener(this);
        // initRtSDK must run before initParam, because RtComp's onInited calls rtSdk.initWithParam
        // and would otherwise find rtSdk still null.
        initRtSDK();
        initParam();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnList:
                // Incrementing first makes the first row read msg1. notifyDataSetChanged then
                // makes the list query getCount again and redraw.
                count++;
                data.add("msg" + count);
                adapter.notifyDataSetChanged();
                break;
            case R.id.btnVideoView:
                // INVISIBLE hides the video but keeps its layout space, so the surrounding views
                // keep their positions while it is toggled.
                if (gsVideoView.getVisibility() == View.VISIBLE) {
                    gsVideoView.setVisibility(View.INVISIBLE);
                } else {
                    gsVideoView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Raises the video surface above the window's other content each time the activity
        // resumes, so it is drawn over the list and the document where they overlap.
        gsVideoView.setZOrderOnTop(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the room and releases the SDK, which holds this activity as its callback.
        rtSdk.leave(true, null);
    }

    private void initParam() {
        InitParam initParam = new InitParam();
        // Room connection parameters; RtComp turns them into the rtParam string it passes to
        // onInited through the callback below.
        initParam.setDomain("192.168.1.106");
        initParam.setNumber("24297228");
        initParam.setNickName("hello");
        initParam.setJoinPwd("");
        initParam.setUserId(1000000001L);
        initParam.setServiceType(ServiceType.WEBCAST);

        RtComp comp = new RtComp(this, new RtComp.Callback() {
            @Override
            public void onInited(String rtParam) {
                // Passes an empty first argument and this activity as the room callback; the SDK
                // reports the outcome through onInit.
                rtSdk.initWithParam("", rtParam, VideoDocChatList.this);
            }

            @Override
            public void onErr(final int errCode) {
                // Posts the Toast to the UI thread, whichever thread delivers onErr.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(VideoDocChatList.this, "onErr " + errCode, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        comp.initWithGensee(initParam);
    }

    /**
     * Creates the SDK and registers the document view, the video callback and the chat and QA
     * listeners. Of those listeners, only the chat-enable and QA-settings callbacks do anything,
     * and they just log.
     */
    private void initRtSDK() {
        rtSdk = new RtSdk();
        rtSdk.setGSDocViewGx(docViewGx);
        rtSdk.setVideoCallBack(this);

        rtSdk.setChatCallback(new IChatCallBack() {

            @Override
            public void onChatMessage(ChatMsg msg) {

            }

            @Override
            public void onChatJoinConfirm(boolean bRet) {

            }

            @Override
            public void onChatEnable(boolean enable) {
                GenseeLog.d(TAG, "onChatEnable " + enable);
            }

            @Override
            public void onChatCensor(long censorId, String content) {

            }
        });

        rtSdk.setQACallback(new IQACallback() {

            @Override
            public void onQaSettingUpdate(boolean isAutoDispatchQuestion, boolean isAutoPublishQuestion,
                                          boolean isQAEnable) {
                GenseeLog.d(TAG, "onQaSettingUpdate " + isQAEnable);
            }

            @Override
            public void onQaQuestion(QaQuestion qaQuestion, int state) {

            }

            @Override
            public void onQaJoinConfirm(int isOk) {

            }
        });
    }

    @Override
    public void onInit(boolean result) {
        // Joins only after a successful init; a failed init is ignored, and the activity then
        // stays outside the room.
        if (result) {
            rtSdk.join(null);
        }
    }

    @Override
    public void onJoin(boolean result) {

    }

    @Override
    public void onVideoDataRender(long id, int width, int height, int size, float arg4, byte[] frame) {
        // Every user's frame goes to the one view whatever its id, drawn at the width and height
        // the SDK reports; the size and float arguments are not used.
        gsVideoView.onReceiveFrame(frame, width, height);
    }

    @Override
    public void onVideoCameraAvailiable(boolean available) {

    }

    @Override
    public void onVideoActived(UserInfo user, boolean bActived) {
        // Displays the user's video when it becomes active and undisplays it when it is deactivated.
        if (bActived) {
            rtSdk.displayVideo(user.getId(), null);
        } else {
            rtSdk.unDisplayVideo(user.getId(), null);
        }
    }

    @Override
    public Context onGetContext() {
        // Gives the SDK the activity itself as its context.
        return this;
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
    public void onRoomPhoneServiceStatus(boolean bAvailable) {

    }

    @Override
    public void onRoomPhoneCallingStatus(String phoneNumber, int reason, int status) {

    }

    @Override
    public void onVideoJoinConfirm(boolean ok) {

    }

    @Override
    public void onVideoCameraOpened() {

    }

    @Override
    public void onVideoCameraClosed() {

    }

    @Override
    public void onVideoLeave(long id) {

    }

    @Override
    public void onVideoDisplay(UserInfo user) {

    }

    @Override
    public void onVideoUndisplay(long id) {

    }

    @Override
    public void onVideoJoin(UserInfo user) {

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
        // Reports no service type here; the WEBCAST type is set on InitParam instead.
        return null;
    }

    @Override
    public void OnUpgradeNotify(String downloadUrl) {

    }

    @Override
    public void onChatMode(int nChatMode) {

    }

    @Override
    public void onFreeMode(boolean isFreeMode) {

    }

    @Override
    public void onLottery(byte type, String userList) {

    }

    @Override
    public void onSettingSet(String group, int id) {

    }

    @Override
    public void onSettingSet(String group, String id) {

    }

    @Override
    public int onSettingQuery(String group, int id) {

        // Answers any integer setting query by echoing back the id it was asked about, so
        // onSettingQuery(g, 5) returns 5.
        return id;
    }

    @Override
    public String onSettingQuery(String group) {

        // No string setting is supplied, so every string query gets null.
        return null;
    }

    @Override
    public void onNetworkReport(byte level) {

    }

    @Override
    public void onNetworkBandwidth(int send, int receive) {

    }
}

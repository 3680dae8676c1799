/*
 * Demo screen that joins a live room through RtSimpleImpl and shows the room's video. Tapping the
 * init button creates an RtComp that initialises with DemoConfig's parameters. Its onInited
 * callback passes the returned string to joinWithParam, and onErr restores the button. The join
 * result arrives in onRoomJoin and the end of the session in onRelease. Those callbacks and onErr
 * post their UI work through runOnUiThread. The self field, set by onRoomJoin, decides whether
 * Back closes the screen at once or leaves the room first.
 */
package com.gensee.rtdemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.gensee.demo.DemoConfig;
import com.gensee.demo.R;
import com.gensee.net.RtComp;
import com.gensee.room.RtSimpleImpl;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.utils.GenseeLog;
import com.gensee.view.GSVideoView;

public class SimpleActivity extends Activity implements RtComp.Callback
{
	private static final String TAG = "SimpleActivity";
	private Button btnInit;
	private Button btnLeave;
	private GSVideoView videoView;
	/**
	 * Assigned by every onRoomJoin, whatever its result code. Once it is non-null, Back leaves the
	 * room instead of closing.
	 */
	private UserInfo self;
	private RtSimpleImpl simpleImpl;
	/**
	 * A new RtComp is made on each init tap. leaveCast and onBackPressed clear its callback before
	 * dropping it, so a late onInited or onErr no longer reaches this activity.
	 */
	private RtComp comp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple);
		
		// Built before initView runs, because initView calls setVideoView and getRtSdk on it.
		simpleImpl = new RtSimpleImpl() {
			
			@Override
			public Context onGetContext() {
				return SimpleActivity.this.getBaseContext();
			}
			
			@Override
			protected void onVideoStart() {
 			    GenseeLog.d(TAG, "onVideoStart");
			}
			
			@Override
			protected void onVideoEnd() {
				GenseeLog.d(TAG, "onVideoEnd");
			}
			
			@Override
			public void onRoomJoin(final int result, UserInfo userInfo, boolean isPlayBack) {
				// super runs first so the base class keeps its own join handling before this
				// screen reacts.
				super.onRoomJoin(result, userInfo, isPlayBack);
				SimpleActivity.this.self = userInfo;
				GenseeLog.d(TAG, "onRoomJoin");
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						String resultDesc = null;
						// Code 0 is success: it only updates the button and shows a toast, leaving
						// resultDesc null. Every other code sets resultDesc. For example, 4 gives
						// the room-full text, and 9 falls to default as "其他结果码：9联系管理员".
						switch (result) {
						case 0:
							btnInit.setText("已加入");
							AlertUtil.toast(SimpleActivity.this, "您已加入成功");
							break;
						case 1:
							resultDesc = "加入失败，重试或联系管理员";
							break;
						case 2:
							resultDesc = "直播间已被锁定";
							break;
						case 3:
							resultDesc = "老师已经加入，请以其他身份加入";
							break;
						case 4:
							resultDesc = "人数已满，联系管理员";
							break;
						case 5:
							resultDesc = "编码不匹配";
							break;
						case 6:
							resultDesc = "已经超过直播结束时间";
							break;
						default:
							resultDesc = "其他结果码：" + result + "联系管理员";
							break;
						}
						// A non-null resultDesc means the join failed. Dismissing the dialog calls
						// leaveCast, which leaves the room.
						if (resultDesc != null) {
							AlertUtil.showDialog(SimpleActivity.this, resultDesc, new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									leaveCast();
								}
							}, null);
						}
					}
				});
			}
			
			@Override
			public void onRoomPublish(State publishState) {
				super.onRoomPublish(publishState);
			}

			@Override
			public void onJoin(boolean joinSuccess) {
				
			}
			
			@Override
			protected void onRelease(final int reason) {
				runOnUiThread(new Runnable() {
					
					@SuppressLint("NewApi")
					@Override
					public void run() {
						String msg = "已退出";
						 switch (reason) {
	                        case 0:
	                            msg = "您已经成功退出";
	                            break;
	                        case 1:
	                            msg = "您已被踢出";
	                            break;
	                        case 2:
	                            msg = "时间已过";
	                            break;
	                        case 3:
	                            msg = "直播间已经被关闭";
	                            break;
	                        default:
	                            break;
	                        }
						 // isDestroyed needs API 17, which is why the lint suppression above is
						 // there. The check avoids showing a dialog on an activity that has
						 // already been destroyed.
						 if (!SimpleActivity.this.isDestroyed()) {
							 AlertUtil.showDialog(SimpleActivity.this, msg, new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Once the user dismisses this dialog, the activity
										// finishes. This is how a leave started from Back ends the
										// screen.
										SimpleActivity.this.finish();
									}
								}, null);
						 }
						 
					}
				});
			}
		};	
		initView();
	}
	
	private void initView()
	{
		videoView = (GSVideoView) findViewById(R.id.surface_casting_cus);
		
		btnInit = (Button) findViewById(R.id.init);
		btnInit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stays disabled unless onErr re-enables it, so another tap cannot start a second
				// init while one is pending or after a join.
				btnInit.setEnabled(false);
				btnInit.setText("正在加入。。。");

				comp = new RtComp(getApplicationContext(), SimpleActivity.this);
				comp.initWithGensee(DemoConfig.getIns().getInitParam());
			}
		});
		
		btnLeave = (Button) findViewById(R.id.btnExit);
		btnLeave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				leaveCast();
			}
		});
		
		simpleImpl.setVideoView(videoView);
		// cycles adapt -> fill -> center -> adapt
		findViewById(R.id.btnVideo).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The existing cycle only turns from these three modes. Any other mode hits
				// default and stays unchanged.
				GSVideoView.RenderMode mode = videoView.getRenderMode();
				switch (mode) {
				case RM_ADPT_XY:
					videoView.setRenderMode(GSVideoView.RenderMode.RM_FILL_XY);
					break;
				case RM_FILL_XY:
					videoView.setRenderMode(GSVideoView.RenderMode.RM_CENTER);
					break;
				case RM_CENTER:
					videoView.setRenderMode(GSVideoView.RenderMode.RM_ADPT_XY);
					break;
				default:
					break;
				}
			}
		});
		// Sets the QA callback to null on the underlying SDK object.
		simpleImpl.getRtSdk().setQACallback(null);
	}

	@Override
	public void onInited(String rtParam) {
		GenseeLog.d(TAG, "rtParam = " + rtParam);
		// Init succeeded, so the parameter string from RtComp goes straight into the join; this
		// screen reads the outcome in onRoomJoin.
		simpleImpl.joinWithParam("", rtParam);
	}

	@Override
	public void onErr(final int errCode) {
		GenseeLog.d(TAG, "onErr = " + errCode);
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Resets the init button so the user can retry. The RtComp from the failed attempt
				// stays in comp until a new tap replaces it, or leaveCast or Back clears it.
				btnInit.setText("加入");
				btnInit.setEnabled(true);
				AlertUtil.showDialog(SimpleActivity.this, getErrMsg(errCode), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {						
					}
				}, null);
			}
		});
	}
	
	private String getErrMsg(int errCode)
	{
		String errMsg;
		// Only -108 has its own message. Any other code, for example -1, becomes generic text that
		// embeds the number.
		switch (errCode) {
		case -108:
			errMsg = "第三方认证失败";
			break;
		default:
			errMsg = "初始化错误:错误码" + errCode + "，请参考文档中的错误码说明";
			break;
		}
		return errMsg;
	}
	
	private void leaveCast() {
		// Detaches the RtComp so its callbacks stop arriving. leave(false) is called even when
		// comp is already null.
		if (comp != null) {
			comp.setCallback(null);
			comp = null;
		}
		simpleImpl.leave(false);
	}
	
	@Override
	public void onBackPressed() {
		// While no join has been reported, Back drops any pending RtComp and closes normally.
		// After a join it only starts the leave, and closing waits for the dialog shown by
		// onRelease.
		if (self == null) {
			if (comp != null) {
				comp.setCallback(null);
				comp = null;
			}
			super.onBackPressed();
		} else {
			leaveCast();
		}
	}

}

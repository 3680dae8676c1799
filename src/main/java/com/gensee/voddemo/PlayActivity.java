package com.gensee.voddemo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.Setting;
import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.net.RtComp;
import com.gensee.room.RtSimpleImpl;
import com.gensee.routine.UserInfo;
import com.gensee.view.GSVideoView;

/**
 * 展视回放: joins the Gensee room of a past class and shows its video. Takes the extras of the
 * live screen (MutiVideoActivity): "address" (site domain), "liveromm" (room number), "passWord",
 * "type" ("training", "webcast", anything else a meeting), "title", "nick", and optionally "uid"
 * (long) and "k". The state line tells how the join goes; back leaves the room and closes.
 */
public class PlayActivity extends Activity implements RtComp.Callback {

    private TextView tvState;
    private RtComp comp;
    private RtSimpleImpl simpleImpl;
    private boolean isJoined;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gensee_play);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvState = (TextView) findViewById(R.id.tv_state);
        findViewById(R.id.backPlayList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        simpleImpl = new RtSimpleImpl() {
            @Override
            public Context onGetContext() {
                return PlayActivity.this.getBaseContext();
            }

            @Override
            protected void onVideoStart() {
                tvState.setText("正在播放");
            }

            @Override
            protected void onVideoEnd() {
                tvState.setText("暂无视频");
            }

            @Override
            public void onRoomJoin(int result, UserInfo self, boolean svrFailover) {
                super.onRoomJoin(result, self, svrFailover);
                if (result == 0 && isFinishing()) {
                    // Closed while joining: leave again.
                    simpleImpl.leave(true);
                } else if (result == 0) {
                    isJoined = true;
                    tvState.setText("已进入回放");
                } else {
                    tvState.setText("进入回放失败，结果码：" + result);
                }
            }

            @Override
            protected void onRelease(int reason) {
                isJoined = false;
                finish();
            }
        };
        simpleImpl.setVideoView((GSVideoView) findViewById(R.id.videoView));
        play();
    }

    /**
     * A uid of 0 becomes 1000000000 plus the stored user id, as on the live screen.
     */
    private void play() {
        long uid = getIntent().getLongExtra("uid", 0);
        if (uid == 0) {
            uid = 1000000000L + Setting.getInstance(this).getUserId();
        }
        InitParam p = new InitParam();
        p.setDomain(getIntent().getStringExtra("address"));
        p.setNumber(getIntent().getStringExtra("liveromm"));
        p.setK(getIntent().getStringExtra("k"));
        p.setUserId(uid);
        p.setLoginAccount("");
        p.setLoginPwd("");
        p.setNickName(getIntent().getStringExtra("nick"));
        p.setJoinPwd(getIntent().getStringExtra("passWord"));
        String type = getIntent().getStringExtra("type");
        if ("training".equals(type)) {
            p.setServiceType(ServiceType.ST_TRAINING);
        } else if ("webcast".equals(type)) {
            p.setServiceType(ServiceType.ST_CASTLINE);
        } else {
            p.setServiceType(ServiceType.ST_MEETING);
        }
        tvState.setText("正在加入…");
        comp = new RtComp(getApplicationContext(), this);
        comp.initWithGensee(p);
    }

    @Override
    public void onInited(String rtParam) {
        simpleImpl.joinWithParam("", rtParam);
    }

    @Override
    public void onErr(int errCode) {
        tvState.setText("初始化错误:错误码" + errCode);
    }

    /**
     * In the room, back leaves it and the activity closes on release; otherwise it closes at once.
     */
    @Override
    public void onBackPressed() {
        if (comp != null) {
            comp.setCallback(null);
            comp = null;
        }
        if (isJoined) {
            simpleImpl.leave(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (comp != null) {
            comp.setCallback(null);
            comp = null;
        }
        if (isJoined) {
            isJoined = false;
            simpleImpl.leave(true);
        }
        super.onDestroy();
    }
}

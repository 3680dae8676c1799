/*
 * Shows the live room's video with a status overlay and a default audio image. Frames from the
 * caller reach the embedded GSVideoViewEx only while the recorded room state is S_RUNNING.
 * onRoomPublish records that state and shows a not-started, paused or ended text for S_NONE,
 * S_PAUSED and S_STOPPED. displayVideo and unDisplayVideo keep a set of displayed video ids and
 * show the audio image when the set becomes empty. All three post their UI work to the Android
 * main thread through RxJava.
 */
package com.dravadex.zhangtengkeji.view.widget.gs;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gensee.media.RenderMode;
import com.gensee.room.RtSdk;
import com.gensee.routine.State;
import com.gensee.view.GSVideoViewEx;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;

import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/*
    视频播放view
 */
public class GSYDVideoView extends RelativeLayout {

    ViewHolder viewHolder;

    Context context;

    /**
     * Updated synchronously in onRoomPublish and read by onReceiveFrame to decide whether frames
     * are drawn.
     */
    State currentState = State.S_NONE;

    public GSYDVideoView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GSYDVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSYDVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Ids currently displayed, changed only inside the main-thread callbacks of displayVideo and
     * unDisplayVideo; since it is a set, an id added twice is removed by a single unDisplayVideo.
     */
    Set<Long> acitiveSet = new HashSet<>();

    private class ViewHolder {
        GSVideoViewEx videoViewCast;
        LinearLayout li_play_state;
        ImageView img_auido;
        TextView tv_state;

        public ViewHolder(View view) {
            videoViewCast = (GSVideoViewEx) view.findViewById(R.id.videoCasting);
            li_play_state = (LinearLayout) view.findViewById(R.id.li_play_state);
            img_auido = (ImageView) view.findViewById(R.id.img_auido);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
        }
    }

    private void initView(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.view_gs_video, this);
        viewHolder = new ViewHolder(view);
        // Draws the default audio bitmap before any frame arrives; the cast requires the mipmap
        // resource to load as a BitmapDrawable.
        viewHolder.videoViewCast.setRenderMode(RenderMode.RM_ADPT_XY);
        viewHolder.videoViewCast.renderDrawble(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.auido_default_img)).getBitmap(), false);
        // Starting from S_NONE shows the not-started text and drops frames until a running state
        // is published.
        onRoomPublish(State.S_NONE);
        setListener();
    }


    protected void setListener() {

    }

    /**
     * 接收帧
     */
    public void onReceiveFrame(byte[] byFrame, int nLen, int nFrameId) {
        // Compares the numeric values of the states; frames that arrive in any other state are
        // discarded, not buffered.
        if (currentState.getValue() == State.S_RUNNING.getValue()) {
            viewHolder.videoViewCast.onReceiveFrame(byFrame, nLen, nFrameId);
        }
    }

    /**
     * 关闭视频
     */
    public void unDisplayVideo(final RtSdk rtSdk, final long activeId) {
        // Observable.just(1) is only a trigger: observeOn moves the callback to the main thread,
        // so the set and the views are touched there whatever thread calls this.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // A negative id skips the SDK call but still runs the empty check. For
                        // example, after displaying 5 and 7, removing 5 leaves {7} and keeps the
                        // audio image hidden; removing 7 then empties the set and shows it.
                        if (activeId >= 0) {
                            acitiveSet.remove(activeId);
                            rtSdk.unDisplayVideo(activeId, null);
                        }
                        if (CheckUtil.isEmpty(acitiveSet)) {
                            viewHolder.img_auido.setVisibility(VISIBLE);
                        }
                    }
                });

    }

    /**
     * 显示视频
     */
    public void displayVideo(final RtSdk rtSdk, final long activeId) {
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (activeId >= 0) {
                            acitiveSet.add(activeId);
                            rtSdk.displayVideo(activeId, null);
                        }
                        // The audio image is hidden even when activeId is negative and nothing was
                        // added.
                        viewHolder.img_auido.setVisibility(GONE);
                    }
                });

    }

    /**
     * 是否正在直播状态
     */
    public void onRoomPublish(final State state) {
        // Assigned on the calling thread before the UI update is posted, so frame filtering
        // follows the new state at once while the overlay text changes later on the main thread.
        currentState = state;
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (state.getValue() == State.S_NONE.getValue()) {
                            viewHolder.li_play_state.setVisibility(VISIBLE);
                            TextViewUtils.setText(viewHolder.tv_state, "直播未开始");
                        } else if (state.getValue() == State.S_PAUSED.getValue()) {
                            viewHolder.li_play_state.setVisibility(VISIBLE);
                            TextViewUtils.setText(viewHolder.tv_state, "直播已暂停");
                        } else if (state.getValue() == State.S_STOPPED.getValue()) {
                            viewHolder.li_play_state.setVisibility(VISIBLE);
                            TextViewUtils.setText(viewHolder.tv_state, "直播已结束");
                        } else {
                            // S_RUNNING and every other state not matched above hide the overlay.
                            viewHolder.li_play_state.setVisibility(GONE);
                        }
                    }
                });
    }
}

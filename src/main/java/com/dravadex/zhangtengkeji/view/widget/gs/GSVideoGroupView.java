/*
 * Frames the live room's main display area: it inflates a layout with a hint bar (back button and
 * course title), a close-video strip, a spectrum view and a container that shows one video or
 * document view at a time. The hint bar appears at construction, and a countdown hides it once it
 * completes. Tapping the click area cancels that countdown and toggles the bar, and a fresh
 * countdown starts whenever the bar is shown again. Back and close taps go to the
 * VideoGroupViewListener, and setZOrder raises the surface of a document child placed by
 * setChildView.
 */
package com.dravadex.zhangtengkeji.view.widget.gs;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.widget.SpectrumView;

import dev.xesam.android.toolbox.timer.CountDownTimer;

/*
    音视频区域view
 */
public class GSVideoGroupView extends FrameLayout {

    public VideoGroupViewListener getListener() {
        return listener;
    }

    public void setListener(VideoGroupViewListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the back button and the close-video strip; the click handlers only call them
     * when CheckUtil.isNotEmpty accepts the registered listener.
     */
    public interface VideoGroupViewListener {
        public void goBack(View v);

        public void goCloseVideo();
    }

    ViewHolder viewHolder;
    Context context;

    VideoGroupViewListener listener;

    /**
     * Last view passed to setChildView; setZOrder inspects it to decide whether to raise a
     * document surface.
     */
    View saveView;

    public GSVideoGroupView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GSVideoGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSVideoGroupView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private static final int MSG_HIDE_HINT_SPACE = 100;
    /**
     * The hint bar stays up for 10 * 1000 = 10 000 ms after showHintSpace, unless changeHintSpace
     * cancels the countdown first.
     */
    private static final int HINT_SHOW_TIME = 10 * 1000;              //显示时长

    /**
     * 倒计时类
     */
    CountDownTimer countDownTimer = new CountDownTimer(HINT_SHOW_TIME, MSG_HIDE_HINT_SPACE) {
        @Override
        public void onFinish() {
            // When the countdown started by showHintSpace completes, the hint bar is hidden.
            hideHintSpace();
            super.onFinish();
        }
    };


    /**
     * 将文档视图置于顶层
     */
    public void setZOrder() {
        // Acts only when the remembered child is a GSYDDocViewGx; nothing happens before
        // setChildView, since null fails instanceof, or while a video view is shown.
        if (CheckUtil.isNotEmpty(saveView) && !(saveView instanceof GSYDVideoView)) {
            if (saveView instanceof GSYDDocViewGx) {
                ((GSYDDocViewGx) saveView).setZOrderOnTop(true);
                ((GSYDDocViewGx) saveView).setZOrderMediaOverlay(true);
            }
        }

    }

    /**
     * 添加频谱img
     */

    public void addSpectrum(int spectrum_no) {
        // Halves the input, truncating toward zero, and raises anything below 5 to 5: 7 gives 3.5,
        // which truncates to 3 and is stored as 5, while 20 gives 10.
        int spectrum = (int) ((double) spectrum_no / 2);
        if (spectrum < 5) {
            spectrum = 5;
        }
        viewHolder.sv.addSpectrum(spectrum);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates into this FrameLayout itself, so the holder's lookups run against this view's
        // own children.
        View view = View.inflate(context, R.layout.view_gs_videogroup, this);
        viewHolder = new ViewHolder(view);
        // The hint bar starts visible and its countdown begins at construction, before any
        // listener is registered.
        showHintSpace();
        setListener();
    }

    /**
     * 设置子view用于显示视频或文档
     *
     * @param view
     */
    public void setChildView(View view) {
        saveView = view;
        // A view can have only one parent, so the child is detached from any previous container
        // before it is added; clearing rl_video first keeps exactly one child there.
        ViewGroup vg = (ViewGroup) view.getParent();
        if (CheckUtil.isNotEmpty(vg)) {
            vg.removeView(view);
        }
        viewHolder.rl_video.removeAllViews();
        viewHolder.rl_video.addView(view);
    }

    /**
     * 设置标题
     *
     * @param text
     */
    public void setTitle(String text) {
        TextViewUtils.setText(viewHolder.tv_course_title, text);
    }

    private class ViewHolder {
        Button btn_back;
        TextView tv_course_title;
        RelativeLayout rl_hint;
        LinearLayout li_tele_close;
        SpectrumView sv;
        RelativeLayout rl_video;
        View view_click;

        /**
         * 构造函数
         */
        public ViewHolder(View view) {
            btn_back = (Button) view.findViewById(R.id.btn_back);
            tv_course_title = (TextView) view.findViewById(R.id.tv_course_title);
            rl_hint = (RelativeLayout) view.findViewById(R.id.rl_hint);
            li_tele_close = (LinearLayout) view.findViewById(R.id.li_tele_close);
            sv = (SpectrumView) view.findViewById(R.id.sv);
            rl_video = (RelativeLayout) view.findViewById(R.id.rl_video);
            view_click = view.findViewById(R.id.view_click);
        }
    }

    /**
     * Wires the three click targets; it shares its name with the public setter but takes no
     * argument and runs once from initView.
     */
    protected void setListener() {
        viewHolder.btn_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckUtil.isNotEmpty(listener)) {
                    listener.goBack(v);
                }
            }
        });
        // Taps on the click area toggle the hint bar instead of forwarding anything to the
        // listener.
        viewHolder.view_click.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeHintSpace();
            }
        });
        viewHolder.li_tele_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckUtil.isNotEmpty(listener)) {
                    listener.goCloseVideo();
                }
                // The close strip hides itself after notifying the listener, and only
                // showTele_close brings it back.
                hideTele_close();
            }
        });
    }

    /**
     * 显示返回键和课程标题
     */
    public void showHintSpace() {
        viewHolder.rl_hint.setVisibility(VISIBLE);
        countDownTimer.start();
    }

    /**
     * 隐藏返回键和课程标题
     */
    public void hideHintSpace() {
        viewHolder.rl_hint.setVisibility(GONE);
    }

    /**
     * 改变返回键和课程标题状态
     */
    public void changeHintSpace() {
        // Cancelling first stops a pending countdown from hiding the bar later. When the bar is
        // hidden here nothing restarts the countdown, and when it is shown, showHintSpace starts a
        // new one.
        countDownTimer.cancel();
        if (viewHolder.rl_hint.getVisibility() == View.VISIBLE) {
            hideHintSpace();
        } else {
            showHintSpace();
        }
    }

    /**
     * 显示关闭视频控件
     */
    public void showTele_close() {
        viewHolder.li_tele_close.setVisibility(VISIBLE);
    }

    /**
     * 隐藏关闭视频控件
     */
    public void hideTele_close() {
        viewHolder.li_tele_close.setVisibility(GONE);
    }


}

/*
 * Shows a roll-call prompt as a dialog with a countdown and a sign-in button. The caller sets the
 * SDK and the remaining seconds before showing it. onResume starts the count when time is above
 * zero, and the handler then ticks once per second, updating the views until time reaches zero and
 * the exit button replaces the submit button. onStop clears every pending message so the count
 * pauses while the dialog is hidden. The remaining time is kept in the field, so the next onResume
 * continues from it.
 */
package com.gensee.rtdemo.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gensee.room.RtSdk;
import com.gensee.taskret.OnTaskRet;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;

public class RollCallDialog extends DialogFragment {
    /**
     * The application-wide context, used for drawables and toasts instead of the fragment's
     * activity.
     */
    private Context            mContext   = YunApplation.context;

    Button                     btn_submit, btn_out;

    TextView                   title, tv_timer;

    RelativeLayout rl_bg;

    /**
     * Remaining seconds; it is only decremented by the handler, so it never goes below zero.
     */
    int                        time;

    RtSdk mSdk;

    public void setMSdk(RtSdk sdk){
        mSdk = sdk;
    }

    public void setTime(int time) {
        this.time = time;
    }

    // Counts the roll call down once per second, then switches to the finished state
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: with time 2 the ticks show 00:01, then 00:00 while still scheduling again,
            // and the next tick finds 0 and switches to the ended state. The end screen therefore
            // appears one second after 00:00 is shown.
            if (time > 0) {
                time--;
                title.setText("开始点名咯");
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.setText(getShowSecond(time));
                rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_zs_roll));
                btn_submit.setVisibility(View.VISIBLE);
                btn_out.setVisibility(View.GONE);

                sendEmptyMessageDelayed(0, 1000);
            }
            else {
                title.setText("点名结束");
                tv_timer.setVisibility(View.INVISIBLE);
                rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_zs_roll_out));
                btn_submit.setVisibility(View.GONE);
                btn_out.setVisibility(View.VISIBLE);
            }

        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Requested here, before the returned view becomes the dialog's content, because a window
        // feature can only be requested before content is set.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_zs_roll_call, container, false);

        title = (TextView) rootView.findViewById(R.id.title);
        tv_timer = (TextView) rootView.findViewById(R.id.tv_timer);
        rl_bg = (RelativeLayout) rootView.findViewById(R.id.rl_bg);
        btn_submit = (Button) rootView.findViewById(R.id.btn_submit);
        btn_out = (Button) rootView.findViewById(R.id.btn_out);

        setListener(rootView);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        Point point = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(point);

        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width is three quarters of the display width, for example 810 pixels on a
        // 1080-pixel-wide screen, and the height follows the content.
        wlp.width = (int) (point.x * 0.75);
        window.setAttributes(wlp);
        return rootView;
    }

    private void setListener(View rootView) {
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast and dismissal wait for the acknowledgement's result, which may arrive
                // off the UI thread; a failure keeps the dialog open. With no SDK set the button
                // does nothing.
                if (mSdk != null){
                    mSdk.roomRollcallAck(new OnTaskRet() {
                        @Override
                        public void onTaskRet(final boolean b, int i, String s) {
                            // Posting to the handler moves the toast and dismiss onto the
                            // handler's thread. Because onStop clears all of the handler's
                            // callbacks, a result arriving after the dialog stops is dropped.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mContext, b ? "签到成功" : "签到失败", Toast.LENGTH_SHORT).show();
                                    if (b) {
                                        dismiss();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // With time at zero no tick is scheduled, so the views keep the layout's initial state
        // rather than the ended state.
        if (time > 0) {
            title.setText("开始点名咯");
            tv_timer.setText(getShowSecond(time));
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passing null removes every pending tick and posted runnable, so nothing updates views
        // while the dialog is not visible.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Formats seconds as minutes and seconds, each two digits. For example, 125 gives minute 2 and
     * second 5, which becomes "02:05".
     */
    public static String getShowSecond(int second) {
        String showSecond;
        String showMinute;
        long minute = second / 60;
        if (String.valueOf(second % 60).length() == 1) {
            showSecond = "0" + second % 60;
        }
        else {
            showSecond = String.valueOf(second % 60);
        }
        // Minutes are taken modulo 60, so hours are dropped. For example, 3725 seconds gives
        // minute 62, which becomes "02:05".
        if (String.valueOf(minute % 60).length() == 1) {
            showMinute = "0" + minute % 60;
        }
        else {
            showMinute = String.valueOf(minute % 60);
        }
        return showMinute + ":" + showSecond;
    }
}

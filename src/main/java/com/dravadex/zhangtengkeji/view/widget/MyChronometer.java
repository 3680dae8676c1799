/*
 * A TextView that shows a seconds counter, counting up or down once per second. A handler message
 * is posted with a one-second delay and reposted on each tick while the timer runs. startTimer
 * sets both the start value and the current value, start resumes from the current value, and
 * stopTimer cancels pending ticks and returns the seconds elapsed since the last start. In
 * countdown mode, a tick that finds zero stops the timer and notifies the finish listener. Window
 * attach and detach drop pending ticks, and attach reposts one only while running.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.util.WeakReferenceHandler;

/**
 * 封装一个可以向上计时向下倒计时自定义控件
 */

public class MyChronometer extends TextView {

    /**
     * Value of updateTime at the last start(); stopTimer measures elapsed seconds against it.
     */
    private int startTime;
    /**
     * Current counter value in seconds, which is also the value shown as text.
     */
    private int updateTime;
    private static final int MSG_UPDATE_TIME = 1000;//度发刷新信息码
    private boolean isTimerReduce; //计时是否为倒计时
    /**
     * Each tick moves the counter by one second and reschedules itself. Counting down from 3 shows
     * 00:02, 00:01 and 00:00, and the fourth tick finds 0, stops and fires the listener, one
     * second after 00:00 appeared.
     */
    WeakReferenceHandler handler = new WeakReferenceHandler<MyChronometer>(this) {
        @Override
        protected void handleMessage(Message msg, MyChronometer view) {
            switch (msg.what) {
                case MSG_UPDATE_TIME:
                    if (isTimerRuning()) {
                        if (isTimerReduce) {//是倒计时
                            if (updateTime > 0) {
                                updateTime--;
                            } else {
                                stop();
                                if (timeReduceFinishListener != null) {
                                    timeReduceFinishListener.onTimeReduceFinish();//倒计时结束
                                }
                            }
                        } else {//不是倒计时
                            updateTime++;
                        }
                        updateTime(updateTime);
                        // Clears any other queued tick first, so only one tick stays pending and
                        // the counter never advances twice per second.
                        handler.removeMessages(MSG_UPDATE_TIME);
                        handler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, 1000);
                    }
                    break;
            }
        }
    };
    private boolean isTimerRuning = false;//定时器Runing
    private TimeReduceFinishListener timeReduceFinishListener;

    public interface TimeReduceFinishListener {
        void onTimeReduceFinish();
    }

    public void setOnTimeReduceFinishListener(TimeReduceFinishListener timeReduceFinishListener) {
        this.timeReduceFinishListener = timeReduceFinishListener;
    }

    public void setTimerReduce(boolean timerReduce) {
        isTimerReduce = timerReduce;
    }

    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyChronometer(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Setting both fields makes elapsed time start from zero at the given value.
     */
    public void startTimer(int second) {
        updateTime = second;
        startTime = second;
        start();
    }

    /**
     * Resumes from the current value; elapsed time counts from here, as the time before a pause
     * was already taken by stopTimer().
     */
    public void start() {
        startTime = updateTime;
        isTimerRuning = true;
        updateTime(updateTime);
        handler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, 1000);
    }

    /**
     * 停止计时器
     *
     * @return 返回计时时间
     */
    public int stopTimer() {
        // Counting up from 10 and stopped at 25 gives 15; counting down from 60 and stopped at 45
        // also gives 15.
        stop();
        int useTime;
        if (isTimerReduce) {//是倒计时
            useTime = startTime - updateTime;
        } else {//不是倒计时
            useTime = updateTime - startTime;
        }
        return useTime;
    }

    /**
     * Only cancels ticks and clears the flag; updateTime and the text stay as they are, so start()
     * resumes from here.
     */
    private void stop() {
        handler.removeMessages(MSG_UPDATE_TIME);
        isTimerRuning = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the tick but left the flag set, so ticking resumes when the view
        // returns.
        if (isTimerRuning) {
            handler.removeMessages(MSG_UPDATE_TIME);
            handler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(MSG_UPDATE_TIME);
        super.onDetachedFromWindow();
    }

    public boolean isTimerRuning() {
        return this.isTimerRuning;
    }

    private void updateTime(int time) {
        String timeBuffer = secToTime(time);
        // Keeps the field in step with the text even when it is called with another value.
        updateTime = time;
        setText(timeBuffer);
    }

    /**
     * 秒转化为时间
     */
    private String secToTime(int time) {
        String timeStr;
        // Zero and negative values both show 00:00.
        if (time <= 0) {
            timeStr = "00:00";
        } else {
            int minute = time / 60;
            int hour;
            int second;
            if (minute < 60) {//分钟小于60不足一个小时
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                // For example, 3725 seconds gives minute 62, so hour 1, minute 2 and second 3725 -
                // 3600 - 120 = 5, shown as 01:02:05.
                hour = minute / 60;
                // From 100 hours (360000 seconds) on, the text is fixed at the cap.
                if (hour > 99) {
                    timeStr = "99:59:59";
                } else {
                    minute %= 60;
                    second = time - hour * 3600 - minute * 60;
                    timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
                }
            }
        }
        return timeStr;
    }

    /**
     * 格式化字符串
     */
    private String unitFormat(int i) {
        String retStr;
        // Pads 0 to 9 to two digits; negatives and values of 10 or more are written unchanged.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }
}

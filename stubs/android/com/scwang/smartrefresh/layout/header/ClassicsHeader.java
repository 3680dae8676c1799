/*
 * Stand-in for SmartRefreshLayout 1.x's classic header
 * (com.scwang.smartrefresh.layout.header.ClassicsHeader), which no registry here serves: a title
 * that follows the pull ("下拉可以刷新", "释放立即刷新", "正在刷新...", "刷新完成") and the time
 * of the last refresh written with the given DateFormat.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final TextView title;
    private final TextView time;
    private DateFormat timeFormat = new SimpleDateFormat("'上次更新 'M-d HH:mm", Locale.CHINA);
    /**
     * The last refresh time starts at construction time and is kept only in memory, unlike the
     * library's ClassicsHeader, which keeps it in SharedPreferences.
     */
    private Date lastUpdate = new Date();

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        time = new TextView(context);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        time.setGravity(Gravity.CENTER);
        addView(title);
        addView(time);
        title.setText("下拉可以刷新");
        showTime();
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        showTime();
        return this;
    }

    private void showTime() {
        time.setText(timeFormat.format(lastUpdate));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            title.setTextColor(colors[1]);
            time.setTextColor(colors[1]);
        }
    }

    /**
     * Only the title and time change here; the library's header also turns an arrow and shows a
     * progress icon.
     */
    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                title.setText("释放立即刷新");
                break;
            case Refreshing:
                title.setText("正在刷新...");
                break;
            case RefreshFinish:
                title.setText("刷新完成");
                lastUpdate = new Date();
                showTime();
                break;
            default:
                title.setText("下拉可以刷新");
                break;
        }
    }
}

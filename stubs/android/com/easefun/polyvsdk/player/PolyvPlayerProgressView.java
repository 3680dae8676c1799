/*
 * Stand-in for Polyv's seek-gesture overlay (com.easefun.polyvsdk.player.PolyvPlayerProgressView),
 * which no registry serves: a TextView showing "target / duration" with a direction mark while a
 * swipe seeks, hidden again when the swipe ends.
 */
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

public class PolyvPlayerProgressView extends FrameLayout {

    private final TextView text;
    private int position;
    private int duration;
    private boolean forward;

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void setViewProgressValue(int position, int duration, boolean end, boolean forward) {
        this.position = Math.max(0, position);
        this.duration = duration;
        this.forward = forward;
        if (end) {
            hide();
            return;
        }
        text.setText((forward ? ">> " : "<< ") + format(this.position) + " / " + format(duration));
    }

    public int getPosition() {
        return position;
    }

    public CharSequence getText() {
        return text.getText();
    }

    private static String format(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}

/*
 * Keeps recent levels in a list and draws them as bars from right to left. addSpectrum clamps the
 * level, appends it, trims the oldest entries to what the current width fits and redraws; onDraw
 * walks from newest to oldest, placing each bar one bar width plus gap further left. Height
 * defaults to 30dp plus padding, while width comes from the layout.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dravadex.zhangtengkeji.R;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * A sound level meter: each addSpectrum appends a bar on the right and the older bars move left,
 * dropping off once the row is full. A bar's height is its level out of MAX_LEVEL of the view's
 * height, centred vertically.
 */
public class SpectrumView extends View {

    private static final int MAX_LEVEL = 50;
    private static final int BAR_WIDTH_DP = 3;
    private static final int BAR_GAP_DP = 2;
    private static final int DEFAULT_HEIGHT_DP = 30;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Oldest first, newest last.
     */
    private final LinkedList<Integer> mLevels = new LinkedList<>();
    private final int mBarWidth;
    private final int mBarGap;

    public SpectrumView(Context context) {
        this(context, null);
    }

    public SpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarWidth = DensityUtil.dip2px(context, BAR_WIDTH_DP);
        mBarGap = DensityUtil.dip2px(context, BAR_GAP_DP);
        mPaint.setColor(ContextCompat.getColor(context, R.color.blue));
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Adds the newest level (0 to 50; larger values draw full height).
     */
    public void addSpectrum(int spectrum) {
        mLevels.addLast(Math.max(0, Math.min(MAX_LEVEL, spectrum)));
        int capacity = getBarCapacity();
        // At least one level is kept, so before layout, when width and so capacity are 0, only the
        // newest stays.
        while (mLevels.size() > Math.max(1, capacity)) {
            mLevels.removeFirst();
        }
        invalidate();
    }

    private int getBarCapacity() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The last bar needs no gap after it, hence one gap is added: width 100px, bar 8px, gap
        // 5px gives 105 / 13 = 8 bars, taking 99px.
        return (width + mBarGap) / (mBarWidth + mBarGap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = DensityUtil.dip2px(getContext(), DEFAULT_HEIGHT_DP) + getPaddingTop() + getPaddingBottom();
        // getDefaultSize takes the offered size for both exact and at-most specs, so the view
        // fills the width it is given.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerY = getPaddingTop() + contentHeight / 2f;
        int right = getWidth() - getPaddingRight();
        int index = 0;
        // Newest first, so index 0 is the rightmost bar.
        for (Iterator<Integer> it = mLevels.descendingIterator(); it.hasNext(); index++) {
            int level = it.next();
            float barRight = right - index * (mBarWidth + mBarGap);
            float barLeft = barRight - mBarWidth;
            // Stops at the first bar that would cross the left padding, e.g. after the view
            // shrinks and before addSpectrum trims the list.
            if (barLeft < getPaddingLeft()) {
                break;
            }
            // Level 25 of 50 on 30px of content gives half 7.5, a 15px bar; level 0 still draws a
            // 2px line through the centre.
            float half = Math.max(1f, contentHeight * level / (float) MAX_LEVEL / 2f);
            canvas.drawRect(barLeft, centerY - half, barRight, centerY + half, mPaint);
        }
    }
}

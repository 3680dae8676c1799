/*
 * Measures and places children in left-to-right rows that wrap when the next child, margins
 * included, would pass the inner width. onMeasure decides the rows, stops at the row limit and
 * records in mMaxIndex the last child that fits. onLayout repeats the same wrap test for the
 * children up to that index and gives the rest an empty frame. Both passes cast child params to
 * MarginLayoutParams, which the params overrides at the end provide.
 */
package com.dravadex.zhangtengkeji.view.widget.courseTag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps them into rows, honouring their margins. Only
 * the first maxLine rows are shown; the children after them get no room. getMaxIndex tells the
 * index of the last child shown.
 */
public class CourseFlowLayout extends ViewGroup {

    /**
     * Row limit. A value of 0 or less still shows the first row, because the limit is only checked
     * when a child has to wrap.
     */
    private int mMaxLine = Integer.MAX_VALUE;
    /**
     * Written by onMeasure and read by onLayout, so onLayout depends on a measure pass that saw
     * the same children.
     */
    private int mMaxIndex = -1;

    public CourseFlowLayout(Context context) {
        this(context, null);
    }

    public CourseFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Rows to show at most; takes effect at the next layout.
     */
    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
    }

    public int getMaxLine() {
        return mMaxLine;
    }

    /**
     * Index of the last child shown by the last measure, -1 when none is.
     */
    public int getMaxIndex() {
        return mMaxIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means no wrapping, so every child goes on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        int lines = 1;
        mMaxIndex = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Passing 0 as the used size lets each child measure against the full spec; whether it
            // fits the row is decided afterwards.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a child wider than the row on an empty row by itself
            // instead of wrapping again. Example: with an inner width of 300 and children 120, 120
            // and 120 wide, the third gives 360 > 300 and starts row two; with mMaxLine 1 the loop
            // stops there and mMaxIndex stays 1.
            if (lineWidth > 0 && lineWidth + cw > maxLineWidth) {
                if (lines >= mMaxLine) {
                    break;
                }
                lines++;
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
            // GONE children are skipped before this point, so this is the last visible child that
            // fits.
            mMaxIndex = i;
        }
        // The last row is only added here, because the loop adds a row's size only when the next
        // row starts.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size within an AT_MOST limit and gives way to an EXACTLY
        // one.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same wrap test as onMeasure, but against the width actually given.
        int maxRight = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A zero frame hides these children without removing them.
            if (i > mMaxIndex) {
                // Past the last row shown.
                child.layout(0, 0, 0, 0);
                continue;
            }
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (left > getPaddingLeft() && left + cw > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Each child is placed inside its margins, while left and top advance by the full
            // margin box.
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            left += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    /**
     * These overrides make every child's params MarginLayoutParams, which the casts in measure and
     * layout rely on.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Margin params keep their margins; other params keep only their width and height, with
        // zero margins.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}

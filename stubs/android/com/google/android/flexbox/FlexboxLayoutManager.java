/* Stand-in for FlexboxLayoutManager (com.google.android.flexbox), whose support-library build no
 * registry here serves: a support RecyclerView.LayoutManager that places the items left to right
 * in rows that wrap, and scrolls the rows vertically. Only the row direction with items packed at
 * the start of each row is laid out. Written from the project's callers only. */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places items in left-packed wrapping rows and scrolls vertically whatever direction or
 * justification is set; the library's manager honours both.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int mFlexDirection = FlexDirection.ROW;
    private int mJustifyContent = JustifyContent.FLEX_START;
    private int mScrollOffset;
    private int mContentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    /**
     * The value is only stored, and fill always builds rows, whereas the library's manager lays
     * out columns for a column direction and then scrolls horizontally.
     */
    public void setFlexDirection(int flexDirection) {
        if (mFlexDirection != flexDirection) {
            mFlexDirection = flexDirection;
            requestLayout();
        }
    }

    /**
     * The value is only stored, so items stay packed at the start of each row, where the library's
     * manager spreads or centres them by this value.
     */
    public void setJustifyContent(int justifyContent) {
        if (mJustifyContent != justifyContent) {
            mJustifyContent = justifyContent;
            requestLayout();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mScrollOffset = 0;
            mContentHeight = 0;
            return;
        }
        fill(recycler, state);
        int maxOffset = Math.max(0, mContentHeight - visibleHeight());
        if (mScrollOffset > maxOffset) {
            mScrollOffset = maxOffset;
            fill(recycler, state);
        }
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** Lays out every row, attaching only the items that fall inside the visible height. */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        boolean showAll = getHeightMode() == View.MeasureSpec.UNSPECIFIED;
        int lineMax = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        int visibleTop = mScrollOffset, visibleBottom = mScrollOffset + visibleHeight();
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > lineMax) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            if (showAll || (y + h > visibleTop && y < visibleBottom)) {
                int left = getPaddingLeft() + x;
                int top = getPaddingTop() + y - (showAll ? 0 : mScrollOffset);
                layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            } else {
                removeAndRecycleView(view, recycler);
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        mContentHeight = y + lineHeight;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mContentHeight - visibleHeight());
        int target = Math.max(0, Math.min(maxOffset, mScrollOffset + dy));
        int consumed = target - mScrollOffset;
        if (consumed != 0) {
            mScrollOffset = target;
            fill(recycler, state);
        }
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mContentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return visibleHeight();
    }
}

/*
 * Supplies the vertical case of the base decoration. isLast picks the items with no divider,
 * setItemOffsets reserves the divider's width to the right of the others, and getDividerBounds
 * draws inside that space. Unlike the horizontal decoration it takes no margins, so a list divider
 * always runs the full inner height.
 */
package com.dravadex.zhangtengkeji.view.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider to the right of each item, except the last column of a grid (or the last item
 * of a horizontal list). In a grid the divider spans the item's height; in a list it spans the
 * list's height less its padding.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected boolean isLast(int position, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            // With no adapter every position counts as last, so nothing is drawn or offset.
            return true;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            // An item ends its row when its span index plus its span size reaches the span count.
            // Example: 3 spans of size 1: index 2 gives 3, last; index 1 gives 2, not last. An
            // item spanning the full width is always last.
            return lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) >= spanCount;
        }
        // In a list only the final item lacks a divider.
        return position >= adapter.getItemCount() - 1;
    }

    @Override
    protected void getDividerBounds(int position, RecyclerView parent, View child, Rect bounds) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top;
        int bottom;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            top = child.getTop() - lp.topMargin;
            bottom = child.getBottom() + lp.bottomMargin;
        } else {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }
        // Starts after the item's right margin, in the width setItemOffsets reserved; translationX
        // keeps it with the item while it animates.
        int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
        bounds.set(left, top + Math.round(child.getTranslationY()),
                left + getDividerSize(position, parent), bottom + Math.round(child.getTranslationY()));
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        outRect.set(0, 0, getDividerSize(position, parent), 0);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}

/*
 * Supplies the horizontal case of the base decoration. isLast picks the items that get no divider,
 * setItemOffsets reserves the divider's height below every other item, and getDividerBounds places
 * the rectangle in that reserved space for onDraw. An optional MarginProvider trims each divider's
 * ends per position; margin covers the fixed case.
 */
package com.dravadex.zhangtengkeji.view.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider below each item of a vertical list or grid, except the last row. In a grid
 * the divider spans the item; in a list it spans the list's width less its padding and the left
 * and right margins.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    /**
     * Supplies the left and right margins, in px, of the divider after the item at position.
     */
    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private final MarginProvider mMarginProvider;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        mMarginProvider = builder.mMarginProvider;
    }

    @Override
    protected boolean isLast(int position, RecyclerView parent) {
        // With no adapter every position counts as last, so nothing is drawn or offset.
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return true;
        }
        // An empty adapter gives last = -1.
        int last = adapter.getItemCount() - 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            // Items in one grid row share a span group index, so every item in the row of the last
            // item is last. Example: 3 spans of size 1 and 6 items put positions 3 to 5 in group 1
            // with the last item, so they get no divider; with 7 items only position 6 does.
            return lookup.getSpanGroupIndex(position, grid.getSpanCount())
                    == lookup.getSpanGroupIndex(last, grid.getSpanCount());
        }
        // In a plain list only the final item lacks a divider; >= also covers positions beyond it.
        return position >= last;
    }

    @Override
    protected void getDividerBounds(int position, RecyclerView parent, View child, Rect bounds) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left;
        int right;
        // A grid divider spans the item's cell including its margins, while a list divider spans
        // the list's inner width.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            left = child.getLeft() - lp.leftMargin;
            right = child.getRight() + lp.rightMargin;
        } else {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        }
        // Margins pull in each end. Example: width 1080, no padding, margins 30 and 30 give left
        // 30 and right 1050.
        if (mMarginProvider != null) {
            left += mMarginProvider.dividerLeftMargin(position, parent);
            right -= mMarginProvider.dividerRightMargin(position, parent);
        }
        // Starts just below the item's bottom margin, where setItemOffsets reserved getDividerSize
        // pixels; the translations keep the divider with the item while it animates.
        int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
        bounds.set(left + Math.round(child.getTranslationX()), top,
                right + Math.round(child.getTranslationX()), top + getDividerSize(position, parent));
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // Only bottom space is reserved, matching where getDividerBounds draws.
        outRect.set(0, 0, 0, getDividerSize(position, parent));
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        private MarginProvider mMarginProvider;

        public Builder(Context context) {
            super(context);
        }

        public Builder marginProvider(MarginProvider provider) {
            mMarginProvider = provider;
            return this;
        }

        /**
         * The same left and right margins, in px, for every divider.
         */
        public Builder margin(final int leftMargin, final int rightMargin) {
            // Both values are captured once and returned for every position.
            return marginProvider(new MarginProvider() {
                @Override
                public int dividerLeftMargin(int position, RecyclerView parent) {
                    return leftMargin;
                }

                @Override
                public int dividerRightMargin(int position, RecyclerView parent) {
                    return rightMargin;
                }
            });
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}

package com.dravadex.zhangtengkeji.view.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the list dividers. A divider follows each item except the last row (or column) and
 * any position the VisibilityProvider hides. It is painted with the Paint of the PaintProvider,
 * else with the colour given to the builder, else with the theme's list divider drawable. Its
 * thickness is the builder's size, else the paint's stroke width (at least 1px), else the
 * drawable's own height.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SIZE = 2;

    /**
     * Supplies the Paint for the divider after the item at position.
     */
    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    /**
     * Says whether the divider after the item at position is left out (its space too).
     */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected final PaintProvider mPaintProvider;
    protected final VisibilityProvider mVisibilityProvider;
    protected final Drawable mDrawable;
    protected final int mSize;

    protected FlexibleDividerDecoration(Builder builder) {
        mVisibilityProvider = builder.mVisibilityProvider;
        mSize = builder.mSize;
        if (builder.mPaintProvider != null) {
            mPaintProvider = builder.mPaintProvider;
            mDrawable = null;
        } else if (builder.mColorSet) {
            final Paint paint = new Paint();
            paint.setColor(builder.mColor);
            paint.setStyle(Paint.Style.FILL);
            mPaintProvider = new PaintProvider() {
                @Override
                public Paint dividerPaint(int position, RecyclerView parent) {
                    return paint;
                }
            };
            mDrawable = null;
        } else {
            mPaintProvider = null;
            TypedArray a = builder.mContext.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            mDrawable = a.getDrawable(0);
            a.recycle();
        }
    }

    /**
     * Thickness in px of the divider after the item at position.
     */
    protected int getDividerSize(int position, RecyclerView parent) {
        if (mSize > 0) {
            return mSize;
        }
        if (mPaintProvider != null) {
            return Math.max(1, (int) mPaintProvider.dividerPaint(position, parent).getStrokeWidth());
        }
        if (mDrawable != null && mDrawable.getIntrinsicHeight() > 0) {
            return mDrawable.getIntrinsicHeight();
        }
        return DEFAULT_SIZE;
    }

    /**
     * Whether the item at position gets no divider after it.
     */
    protected boolean isDividerHidden(int position, RecyclerView parent) {
        if (position == RecyclerView.NO_POSITION || isLast(position, parent)) {
            return true;
        }
        return mVisibilityProvider != null && mVisibilityProvider.shouldHideDivider(position, parent);
    }

    protected void drawDivider(Canvas c, int position, RecyclerView parent, Rect bounds) {
        if (mPaintProvider != null) {
            c.drawRect(bounds, mPaintProvider.dividerPaint(position, parent));
        } else if (mDrawable != null) {
            mDrawable.setBounds(bounds);
            mDrawable.draw(c);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isDividerHidden(position, parent)) {
                continue;
            }
            getDividerBounds(position, parent, child, bounds);
            drawDivider(c, position, parent, bounds);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isDividerHidden(position, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        setItemOffsets(outRect, position, parent);
    }

    /**
     * Whether position is in the last row (horizontal dividers) or column (vertical dividers).
     */
    protected abstract boolean isLast(int position, RecyclerView parent);

    protected abstract void getDividerBounds(int position, RecyclerView parent, View child, Rect bounds);

    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    /**
     * Shared builder settings; build() is on the subclasses' builders.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> {

        protected final Context mContext;
        private PaintProvider mPaintProvider;
        private VisibilityProvider mVisibilityProvider;
        private int mColor;
        private boolean mColorSet;
        private int mSize;

        public Builder(Context context) {
            mContext = context;
        }

        public T paintProvider(PaintProvider provider) {
            mPaintProvider = provider;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            mVisibilityProvider = provider;
            return (T) this;
        }

        public T color(int color) {
            mColor = color;
            mColorSet = true;
            return (T) this;
        }

        /**
         * Thickness of the divider in px.
         */
        public T size(int size) {
            mSize = size;
            return (T) this;
        }
    }
}

package com.dravadex.zhangtengkeji.view.widget.pageRecyclerView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dravadex.zhangtengkeji.R;

/**
 * A centred row of round dots, one per page, the current page's dot in blue and the others grey.
 * A single page shows no dot.
 */
public class PageIndicatorView extends LinearLayout {

    private static final int DEFAULT_DOT_SIZE = 12;

    private int mDotSize = DEFAULT_DOT_SIZE;
    private int mDotMargin;
    private int mSelectedPage;

    public PageIndicatorView(Context context) {
        super(context);
        init();
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Diameter of each dot in px.
     */
    public void setDotSize(int dotSize) {
        mDotSize = dotSize;
    }

    /**
     * Gap in px on each side of a dot.
     */
    void setDotMargin(int dotMargin) {
        mDotMargin = dotMargin;
    }

    /**
     * Makes one dot per page and selects the first.
     */
    void initIndicator(int pageCount) {
        removeAllViews();
        if (pageCount > 1) {
            for (int i = 0; i < pageCount; i++) {
                View dot = new View(getContext());
                LayoutParams lp = new LayoutParams(mDotSize, mDotSize);
                lp.setMargins(mDotMargin, mDotMargin, mDotMargin, mDotMargin);
                dot.setLayoutParams(lp);
                addView(dot);
            }
        }
        setSelectedPage(0);
    }

    void setSelectedPage(int page) {
        mSelectedPage = page;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(ContextCompat.getColor(getContext(), i == mSelectedPage ? R.color.blue : R.color.gray_three));
            getChildAt(i).setBackground(dot);
        }
    }
}

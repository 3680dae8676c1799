package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that ignores swipes: pages change only from code (tabs), without the slide
 * animation. It remembers the page shown before the last setCurrentPostion so that
 * backPrePostion can return to it.
 */
public class NoScrollViewPager extends ViewPager {

    private int mPrePosition;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Shows the page at position at once, remembering the page shown before it.
     */
    public void setCurrentPostion(int position) {
        mPrePosition = getCurrentItem();
        setCurrentItem(position, false);
    }

    /**
     * Goes back to the page shown before the last setCurrentPostion.
     */
    public void backPrePostion() {
        setCurrentPostion(mPrePosition);
    }

    public int getmCurrentPosition() {
        return getCurrentItem();
    }
}

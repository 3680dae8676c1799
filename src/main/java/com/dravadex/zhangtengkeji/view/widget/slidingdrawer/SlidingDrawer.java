/*
 * Places a handle and the content under it from one value, mHandleTop, which runs between the
 * opened top and the closed top. A touch gesture starts only when the down lands on the handle. A
 * move past the touch slop turns into tracking, where the handle follows the finger; a release
 * then settles by speed and position, or toggles the drawer when there was no drag. Each slide
 * goes through animateTo, whose completion calls finishAt to set mExpanded and tell the listeners.
 * Layout keeps mHandleTop while a drag or slide runs and otherwise snaps it to the current state.
 */
package com.dravadex.zhangtengkeji.view.widget.slidingdrawer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.dravadex.zhangtengkeji.R;

/**
 * A drawer that rises from the bottom edge. Its two children are found by id: R.id.handle, which
 * always shows at the bottom while closed, and R.id.content, which sits below the handle and comes
 * into view when the drawer opens. A tap on the handle opens or closes the drawer, a drag on it
 * moves the drawer with the finger and lets it settle open or closed on release. Touches outside
 * the handle and the visible content pass through to the views underneath.
 */
public class SlidingDrawer extends ViewGroup {

    /**
     * Time in ms for a slide over the full travel; shorter slides get a proportional share.
     */
    private static final int ANIMATION_DURATION = 250;

    private View mHandle;
    private View mContent;

    /**
     * Only finishAt changes this, so it holds the last completed open or close, not a slide in
     * progress.
     */
    private boolean mExpanded;
    /** Top of the handle in this view's coordinates; -1 until the first layout. */
    private int mHandleTop = -1;

    /**
     * True from a down on the handle until the gesture ends; both touch methods ignore touches
     * that start elsewhere.
     */
    private boolean mDownInHandle;
    /**
     * Set once the finger has moved past the touch slop. While it is set, moves drag the handle
     * and layout keeps the handle where it is.
     */
    private boolean mTracking;
    /**
     * Whether onScrollStarted was sent without a matching onScrollEnded; keeps the two calls
     * paired.
     */
    private boolean mScrolling;
    private float mDownY;
    /**
     * Handle top when the drag reference was taken; the dragged top is this plus the finger's
     * travel since mDownY.
     */
    private int mDownHandleTop;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;

    private OnDrawerOpenListener mOnDrawerOpenListener;
    private OnDrawerCloseListener mOnDrawerCloseListener;
    private OnDrawerScrollListener mOnDrawerScrollListener;

    public SlidingDrawer(Context context) {
        this(context, null);
    }

    public SlidingDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        // Four times the system minimum, so only a clear throw overrides the nearer-end rule in
        // settle.
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setOnDrawerOpenListener(OnDrawerOpenListener onDrawerOpenListener) {
        mOnDrawerOpenListener = onDrawerOpenListener;
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener onDrawerCloseListener) {
        mOnDrawerCloseListener = onDrawerCloseListener;
    }

    public void setOnDrawerScrollListener(OnDrawerScrollListener onDrawerScrollListener) {
        mOnDrawerScrollListener = onDrawerScrollListener;
    }

    /**
     * Slides the drawer closed; the close listener is told when it gets there.
     */
    public void animateClose() {
        animateTo(false);
    }

    private void animateOpen() {
        animateTo(true);
    }

    private void animateToggle() {
        if (mExpanded) {
            animateClose();
        } else {
            animateOpen();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both children are required because they are told apart only by id.
        mHandle = findViewById(R.id.handle);
        if (mHandle == null) {
            throw new IllegalArgumentException("SlidingDrawer needs a child with id R.id.handle");
        }
        mContent = findViewById(R.id.content);
        if (mContent == null) {
            throw new IllegalArgumentException("SlidingDrawer needs a child with id R.id.content");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        measureChild(mHandle, widthMeasureSpec, heightMeasureSpec);
        int handleHeight = mHandle.getMeasuredHeight();
        // The content may use only the height left below the handle. Example: 800 px offered and a
        // 100 px handle leave the content at most 700 px.
        int contentHeightSpec = heightMode == MeasureSpec.UNSPECIFIED ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - handleHeight), MeasureSpec.AT_MOST);
        measureChild(mContent, widthMeasureSpec, contentHeightSpec);

        int width = Math.max(mHandle.getMeasuredWidth(), mContent.getMeasuredWidth());
        int height = handleHeight + mContent.getMeasuredHeight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // When idle, the handle snaps to the end for the current state, so a size change keeps an
        // open drawer open. During a drag or slide the current top is kept but pulled back into
        // the new range.
        if (!mTracking && (mAnimator == null || !mAnimator.isRunning())) {
            mHandleTop = mExpanded ? getOpenedTop() : getClosedTop();
        } else {
            mHandleTop = clampTop(mHandleTop);
        }
        layoutChildren();
    }

    private void layoutChildren() {
        int width = getWidth();
        int handleBottom = mHandleTop + mHandle.getMeasuredHeight();
        mHandle.layout(0, mHandleTop, width, handleBottom);
        // The content hangs below the handle, so when closed it lies past the bottom edge, out of
        // sight.
        mContent.layout(0, handleBottom, width, handleBottom + mContent.getMeasuredHeight());
    }

    private int getClosedTop() {
        return getHeight() - mHandle.getMeasuredHeight();
    }

    private int getOpenedTop() {
        // Example: a height of 800, a 100 px handle and 500 px of content give an opened top of
        // 200 and a closed top of 700. Content taller than the room stops the handle at 0.
        return Math.max(0, getHeight() - mHandle.getMeasuredHeight() - mContent.getMeasuredHeight());
    }

    private int clampTop(int top) {
        return Math.max(getOpenedTop(), Math.min(getClosedTop(), top));
    }

    /**
     * Moves the children directly with layoutChildren instead of requesting a full layout pass on
     * each drag or animation frame.
     */
    private void moveHandleTo(int top) {
        mHandleTop = clampTop(top);
        layoutChildren();
        invalidate();
    }

    private boolean isInHandle(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // The mHandleTop >= 0 check means the handle cannot be touched before the first layout.
        return mHandleTop >= 0 && y >= mHandleTop && y < mHandleTop + mHandle.getHeight()
                && x >= 0 && x < getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down is only recorded, not intercepted, so a child of the handle can still get its
        // click. Once a move passes the slop, the gesture is taken over and later events go to
        // onTouchEvent.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownInHandle = isInHandle(ev);
                if (mDownInHandle) {
                    startGesture(ev);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mDownInHandle && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    startTracking();
                    return true;
                }
                return false;
            default:
                // Up, cancel and other actions end any pending handle gesture here.
                mDownInHandle = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touches outside the handle go on to the views below the drawer.
                mDownInHandle = isInHandle(ev);
                if (!mDownInHandle) {
                    return false;
                }
                startGesture(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDownInHandle) {
                    return false;
                }
                mVelocityTracker.addMovement(ev);
                if (!mTracking && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    startTracking();
                }
                if (mTracking) {
                    // The offset is measured from the down point, and moveHandleTo clamps the
                    // result into the travel range.
                    moveHandleTo(mDownHandleTop + (int) (ev.getY() - mDownY));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDownInHandle) {
                    return false;
                }
                mDownInHandle = false;
                if (mTracking) {
                    mVelocityTracker.addMovement(ev);
                    mVelocityTracker.computeCurrentVelocity(1000);
                    settle(mVelocityTracker.getYVelocity());
                } else {
                    // There was no drag, so the release counts as a tap.
                    animateToggle();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mTracking) {
                    // A cancelled drag has no release speed, so zero makes settle pick the nearer
                    // end.
                    settle(0);
                }
                mDownInHandle = false;
                recycleVelocityTracker();
                return true;
            // Other actions, such as extra pointers, are consumed only during a handle gesture.
            default:
                return mDownInHandle;
        }
    }

    private void startGesture(MotionEvent ev) {
        mDownY = ev.getY();
        mDownHandleTop = mHandleTop;
        // Recycles any tracker left from an earlier gesture before obtaining a new one.
        recycleVelocityTracker();
        mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
    }

    private void startTracking() {
        if (mAnimator != null) {
            // Stopping a running slide lets the finger take over from wherever the handle is; the
            // slide's cancel flag keeps it from finishing.
            mAnimator.cancel();
        }
        mTracking = true;
        // The reference is taken from the current top, which can differ from the top at the down
        // if a slide moved the handle in between.
        mDownHandleTop = mHandleTop;
        notifyScrollStarted();
    }

    /**
     * After a drag: a fast fling goes the way it was thrown, otherwise the drawer goes to the
     * nearer end.
     */
    private void settle(float velocityY) {
        mTracking = false;
        boolean open;
        // Y velocity is in px per second and negative going up, so a fast upward throw opens.
        // Without a fast throw, an opened top of 200, a closed top of 700 and the handle at 400
        // give 200 < 300, so the drawer opens.
        if (velocityY <= -mMinFlingVelocity) {
            open = true;
        } else if (velocityY >= mMinFlingVelocity) {
            open = false;
        } else {
            open = mHandleTop - getOpenedTop() < getClosedTop() - mHandleTop;
        }
        animateTo(open);
    }

    /**
     * Slides the handle from where it is to the open or closed end; the end is looked up on each
     * frame, so a layout change during the slide does not leave the drawer half way.
     */
    private void animateTo(final boolean open) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        notifyScrollStarted();
        if (mHandleTop < 0) {
            // Not laid out yet: take the end state at once.
            finishAt(open);
            return;
        }
        final int start = mHandleTop;
        // The duration scales with the distance left. Example: 250 px to go out of a 500 px travel
        // gives 250 * 250 / 500 = 125 ms; the Math.max calls keep the divisor and the duration at
        // least 1.
        int distance = Math.abs((open ? getOpenedTop() : getClosedTop()) - start);
        int full = Math.max(1, getClosedTop() - getOpenedTop());
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(Math.max(1, ANIMATION_DURATION * distance / full));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int end = open ? getOpenedTop() : getClosedTop();
                float fraction = (Float) animation.getAnimatedValue();
                moveHandleTo(start + Math.round((end - start) * fraction));
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel as well; this flag keeps
            // a cancelled slide from snapping to its end and changing mExpanded.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    finishAt(open);
                }
            }
        });
        mAnimator.start();
    }

    private void finishAt(boolean expanded) {
        // The open and close listeners hear only of a real state change; the scroll end is still
        // reported when a slide returns to the same state.
        boolean changed = expanded != mExpanded;
        mExpanded = expanded;
        // Before the first layout only the state is stored, and onLayout later places the handle
        // from it.
        if (mHandleTop >= 0) {
            moveHandleTo(expanded ? getOpenedTop() : getClosedTop());
        }
        if (mScrolling) {
            mScrolling = false;
            if (mOnDrawerScrollListener != null) {
                mOnDrawerScrollListener.onScrollEnded();
            }
        }
        if (changed) {
            if (expanded) {
                if (mOnDrawerOpenListener != null) {
                    mOnDrawerOpenListener.onDrawerOpened();
                }
            } else {
                if (mOnDrawerCloseListener != null) {
                    mOnDrawerCloseListener.onDrawerClosed();
                }
            }
        }
    }

    private void notifyScrollStarted() {
        // A drag followed by settle calls this twice, and only the first call reports a start.
        if (!mScrolling) {
            mScrolling = true;
            if (mOnDrawerScrollListener != null) {
                mOnDrawerScrollListener.onScrollStarted();
            }
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the slide without finishing it, so mExpanded keeps its earlier value and no
        // listener is told.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}

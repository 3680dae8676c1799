/* Stand-in for ScrollableLayout of Scrollable (ru.noties.scrollable), which no registry here serves.
 * A vertical layout whose children are stacked top to bottom; the last child is made as tall as the
 * layout less the draggable view, so the layout scrolls up until the draggable view reaches the top,
 * then the last child's own content takes over. A drag up scrolls the layout while it can; a drag
 * down scrolls it back once the delegate says the inner content is at its top. A fling that runs
 * past the end hands the rest to the OnFlingOverListener. Written from the project's callers only. */
package ru.noties.scrollable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * All scrolling, whether by touch, fling or animateScroll, ends in scrollTo, which clamps it to
 * between 0 and getMaxScrollY. That maximum is the draggable view's top measured from this
 * layout's content top, summed through getTop up its parent chain; without a draggable view, it is
 * how far the last child's bottom overshoots the layout. onInterceptTouchEvent takes over a move
 * past the touch slop that wantsDrag accepts, and stops the parent from intercepting. onTouchEvent
 * then scrolls by each move's change in y and flings from the velocity at release. computeScroll
 * drives the OverScroller and stops at either edge. It reports the overshoot past the maximum,
 * with the scroller's remaining time, at most once per fling through flingOverReported.
 */
public class ScrollableLayout extends LinearLayout {

    private View draggableView;
    private CanScrollVerticallyDelegate canScrollVerticallyDelegate;
    private OnFlingOverListener onFlingOverListener;
    private boolean selfUpdateScroll;
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean flingOverReported;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    /** Kept as set; the layout scrolls its own children in either case. */
    public void setSelfUpdateScroll(boolean selfUpdateScroll) {
        this.selfUpdateScroll = selfUpdateScroll;
    }

    public void setDraggableView(View view) {
        draggableView = view;
        requestLayout();
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        canScrollVerticallyDelegate = delegate;
    }

    public void setOnFlingOverListener(OnFlingOverListener listener) {
        onFlingOverListener = listener;
    }

    /** An animator (not yet started) that scrolls the layout to y. */
    public ValueAnimator animateScroll(int y) {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), clamp(y));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        return animator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        int available = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (draggableView != null && draggableView.getVisibility() != GONE) {
            available -= draggableView.getMeasuredHeight();
        }
        View last = getChildAt(getChildCount() - 1);
        if (last == draggableView) {
            return;
        }
        LayoutParams lp = (LayoutParams) last.getLayoutParams();
        int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
        last.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(
                Math.max(0, available - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
    }

    private int getMaxScrollY() {
        if (draggableView != null) {
            int top = 0;
            View v = draggableView;
            while (v != null && v != this) {
                top += v.getTop();
                ViewParent parent = v.getParent();
                v = parent instanceof View ? (View) parent : null;
            }
            return Math.max(0, top - getPaddingTop());
        }
        if (getChildCount() == 0) {
            return 0;
        }
        View last = getChildAt(getChildCount() - 1);
        return Math.max(0, last.getBottom() + getPaddingBottom() - getHeight());
    }

    private int clamp(int y) {
        return Math.max(0, Math.min(getMaxScrollY(), y));
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, clamp(y));
    }

    private boolean innerCanScrollUp() {
        return canScrollVerticallyDelegate != null && canScrollVerticallyDelegate.canScrollVertically(-1);
    }

    /** Whether a finger moving by dy (positive downwards) should move this layout. */
    private boolean wantsDrag(float dy) {
        if (dy < 0) {
            return getScrollY() < getMaxScrollY();
        }
        return dy > 0 && getScrollY() > 0 && !innerCanScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && wantsDrag(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollTo(0, getScrollY() - Math.round(dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        fling((int) -velocity);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                return true;
            default:
                return true;
        }
    }

    private void fling(int velocityY) {
        flingOverReported = false;
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int max = getMaxScrollY();
            if (y > max || y < 0) {
                int edge = y > max ? max : 0;
                scrollTo(0, edge);
                if (!flingOverReported && y > max && onFlingOverListener != null) {
                    flingOverReported = true;
                    long remaining = Math.max(0, scroller.getDuration() - scroller.timePassed());
                    onFlingOverListener.onFlingOver(scroller.getFinalY() - max, remaining);
                }
                scroller.abortAnimation();
                return;
            }
            scrollTo(0, y);
            postInvalidateOnAnimation();
        }
    }
}

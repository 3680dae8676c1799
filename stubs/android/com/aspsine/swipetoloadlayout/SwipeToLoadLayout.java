/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout.SwipeToLoadLayout), which no
 * registry here serves. A ViewGroup around its target child (id swipe_target, else the first
 * child), with a header above and a footer below: the children with ids swipe_refresh_header and
 * swipe_load_more_footer if the layout has them, otherwise small text rows. Pulling the target
 * down past the header and letting go refreshes; pulling it up past the footer loads more.
 * setRefreshing(true) / setLoadingMore(true) start the same way and call the listener;
 * passing false puts the target back.
 */
package com.aspsine.swipetoloadlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

public class SwipeToLoadLayout extends ViewGroup {

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_MS = 250;

    private static final int IDLE = 0;
    private static final int PULL_REFRESH = 1;
    private static final int RELEASE_REFRESH = 2;
    private static final int REFRESHING = 3;
    private static final int PULL_LOAD = -1;
    private static final int RELEASE_LOAD = -2;
    private static final int LOADING = -3;

    private View mTarget;
    private View mHeader;
    private View mFooter;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;

    private int mStatus = IDLE;
    private float mOffset;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mDownY;
    private int mDragDirection;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /** true starts a refresh (header shown, onRefresh called); false ends one. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!mRefreshEnabled || mStatus == REFRESHING || mStatus == LOADING) {
                return;
            }
            setStatus(REFRESHING);
            animateTo(headerHeight());
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        } else if (mStatus > IDLE) {
            // Ending a refresh here moves the target back at once, while the library first tells
            // the header the refresh is complete and waits a set delay before scrolling back.
            setStatus(IDLE);
            animateTo(0);
        }
    }

    /** true starts loading more (footer shown, onLoadMore called); false ends it. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!mLoadMoreEnabled || mStatus == REFRESHING || mStatus == LOADING) {
                return;
            }
            setStatus(LOADING);
            animateTo(-footerHeight());
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        } else if (mStatus < IDLE) {
            setStatus(IDLE);
            animateTo(0);
        }
    }

    // ---- parts ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    private void ensureParts() {
        if (mTarget != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            String name = idName(child);
            if ("swipe_target".equals(name)) {
                mTarget = child;
            } else if ("swipe_refresh_header".equals(name)) {
                mHeader = child;
            } else if ("swipe_load_more_footer".equals(name)) {
                mFooter = child;
            }
        }
        if (mTarget == null) {
            for (int i = 0; i < getChildCount() && mTarget == null; i++) {
                View child = getChildAt(i);
                if (child != mHeader && child != mFooter) {
                    mTarget = child;
                }
            }
        }
        if (mHeader == null) {
            mHeader = textRow();
            addView(mHeader);
        }
        if (mFooter == null) {
            mFooter = textRow();
            addView(mFooter);
        }
        setStatus(mStatus);
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private TextView textRow() {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        text.setPadding(0, pad, 0, pad);
        text.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    private void setStatus(int status) {
        mStatus = status;
        // This stub writes its own status labels into the header and footer whenever they are
        // TextViews, including ones the layout supplies, and tells them nothing else, while the
        // library sets no text and reports the pull and its states to the header and footer
        // through its trigger interfaces.
        if (mHeader instanceof TextView) {
            ((TextView) mHeader).setText(status == REFRESHING ? "正在刷新..."
                    : status == RELEASE_REFRESH ? "释放刷新" : "下拉刷新");
        }
        if (mFooter instanceof TextView) {
            ((TextView) mFooter).setText(status == LOADING ? "正在加载..."
                    : status == RELEASE_LOAD ? "释放加载更多" : "上拉加载更多");
        }
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooter == null ? 0 : mFooter.getMeasuredHeight();
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        if (mTarget != null) {
            LayoutParams lp = mTarget.getLayoutParams();
            mTarget.measure(getChildMeasureSpec(widthMeasureSpec, padH, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, padV, lp.height));
            width = mTarget.getMeasuredWidth() + padH;
            height = mTarget.getMeasuredHeight() + padV;
        }
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int partWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY);
        int partHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeader != null) {
            mHeader.measure(partWidth, partHeight);
        }
        if (mFooter != null) {
            mFooter.measure(partWidth, partHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int targetBottom = top;
        if (mTarget != null) {
            mTarget.layout(left, top, left + mTarget.getMeasuredWidth(), top + mTarget.getMeasuredHeight());
            targetBottom = top + mTarget.getMeasuredHeight();
        }
        if (mHeader != null) {
            mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            mFooter.layout(left, targetBottom, left + mFooter.getMeasuredWidth(),
                    targetBottom + mFooter.getMeasuredHeight());
        }
        // A refresh started before the first layout shows its header once its height is known.
        if (mAnimator == null) {
            moveTo(mStatus == REFRESHING ? headerHeight() : mStatus == LOADING ? -footerHeight() : mOffset);
        }
    }

    private void moveTo(float offset) {
        mOffset = offset;
        if (mTarget != null) {
            mTarget.setTranslationY(offset);
        }
        if (mHeader != null) {
            mHeader.setTranslationY(offset);
        }
        if (mFooter != null) {
            mFooter.setTranslationY(offset);
        }
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(mOffset, target);
        animator.setDuration(ANIM_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() >= 1f && mAnimator == animator) {
                    mAnimator = null;
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    // ---- touch ----

    private int dragDirectionFor(float dy) {
        if (mStatus != IDLE || mTarget == null) {
            return 0;
        }
        if (dy > mTouchSlop && mRefreshEnabled && mRefreshListener != null
                && !mTarget.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && mLoadMoreEnabled && mLoadMoreListener != null
                && !mTarget.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    mDragDirection = dragDirectionFor(ev.getY() - mDownY);
                }
                return mDragDirection != 0;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0) {
                    mDragDirection = dragDirectionFor(dy);
                    if (mDragDirection == 0) {
                        return true;
                    }
                }
                if (mDragDirection > 0) {
                    float offset = Math.max(0, (dy - mTouchSlop) * DRAG_RATE);
                    moveTo(offset);
                    setStatus(offset >= headerHeight() ? RELEASE_REFRESH : PULL_REFRESH);
                } else {
                    float offset = Math.min(0, (dy + mTouchSlop) * DRAG_RATE);
                    moveTo(offset);
                    setStatus(-offset >= footerHeight() ? RELEASE_LOAD : PULL_LOAD);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    mDragDirection = 0;
                    int status = mStatus;
                    setStatus(IDLE);
                    if (status == RELEASE_REFRESH) {
                        setRefreshing(true);
                    } else if (status == RELEASE_LOAD) {
                        setLoadingMore(true);
                    } else {
                        animateTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}

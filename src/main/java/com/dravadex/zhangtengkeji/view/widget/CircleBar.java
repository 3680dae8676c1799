/*
 * Draws a progress ring and animates its arc. setMaxstepnumber sets the denominator; update turns
 * a step count into a fraction from 0 to 1 and runs a ValueAnimator from the current fraction,
 * whose frames store mProgress and redraw. onDraw reads only mProgress and the padded size, so the
 * arc follows the animation frame by frame, while onMeasure asks for a 120dp circle plus padding.
 * The animator is cancelled when a newer update starts or the view leaves the window.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dravadex.zhangtengkeji.R;

/**
 * A round progress ring: a grey track with a blue arc from twelve o'clock, clockwise, covering
 * step / max of the circle. update animates the arc from where it is to the new step.
 */
public class CircleBar extends View {

    private static final int DEFAULT_DIAMETER_DP = 120;
    private static final int STROKE_WIDTH_DP = 8;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();

    /**
     * Zero or negative counts as no maximum, which keeps update's target at 0.
     */
    private long mMaxstepnumber;
    /** Shown part of the circle, 0 to 1. */
    private float mProgress;
    /**
     * Only the latest animation is kept; update cancels it first so two animators never write
     * mProgress at once.
     */
    private ValueAnimator mAnimator;

    public CircleBar(Context context) {
        this(context, null);
    }

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints share one stroke width, so the arc lies exactly over the track.
        int strokeWidth = DensityUtil.dip2px(context, STROKE_WIDTH_DP);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(strokeWidth);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.gray_two));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        // Round caps make the arc's ends stick out half a stroke beyond its sweep.
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.blue));
    }

    public void setMaxstepnumber(long maxstepnumber) {
        mMaxstepnumber = maxstepnumber;
    }

    /**
     * Moves the arc to stepnumber out of the maximum, animated over time milliseconds. With no
     * maximum set the ring stays empty.
     */
    public void update(long stepnumber, int time) {
        // Clamped to 0..1 with float division: with max 200, step 50 gives 0.25, step 300 gives 1
        // and a negative step gives 0.
        float target = mMaxstepnumber <= 0 ? 0f
                : Math.max(0f, Math.min(1f, (float) stepnumber / mMaxstepnumber));
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starting from mProgress, not 0, continues smoothly from wherever a cancelled animation
        // stopped.
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        // ValueAnimator rejects negative durations, so they become 0, which jumps straight to the
        // target.
        mAnimator.setDuration(Math.max(0, time));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Runs on each animation frame; invalidate schedules onDraw with the new value.
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 120dp plus padding is the wanted size; resolveSize lets an exact spec, or a smaller
        // at-most limit, win.
        int diameter = DensityUtil.dip2px(getContext(), DEFAULT_DIAMETER_DP);
        setMeasuredDimension(resolveSize(diameter + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(diameter + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke is centred on the path, so one stroke width is taken off to keep it inside
        // the content: content 300px, stroke 22px gives radius 139.
        float radius = (Math.min(contentWidth, contentHeight) - mTrackPaint.getStrokeWidth()) / 2f;
        // Too small for a ring, so not even the track is drawn.
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        mArcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, mTrackPaint);
        if (mProgress > 0) {
            // Starts at -90 degrees, twelve o'clock, and sweeps clockwise: mProgress 0.25 sweeps
            // 90 degrees, to three o'clock.
            canvas.drawArc(mArcBounds, -90, 360 * mProgress, false, mProgressPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // Stops frames from updating a view that is no longer attached.
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}

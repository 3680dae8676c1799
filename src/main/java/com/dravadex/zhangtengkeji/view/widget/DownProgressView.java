/*
 * Draws a round download indicator: a thin ring, a thicker arc inside it for progress while the
 * state is DOWNLOGING, and a centered icon taken from the state's resource id. Progress is a sweep
 * angle in degrees, from 0 to 360. It is set through setmProgress, or together with a state
 * through initStateWtihProgress, and reaching exactly 360 calls the StateProgressListner. onDraw
 * draws the ring first because that step computes the centre that the icon placement reads.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.typeEnum.DownloadState;

/**
 * 下载进度
 * 自定义进度view
 * 根据当前状态显示的不同
 */

public class DownProgressView extends View {
    //1.圆形 圆环 宽度  定义
    private int mFirstColor;//圆形背景颜色
    private int mSecondColor;//圆形进度条背景颜色
    private int mCircleWidth;//圆环宽度
    private int mProgressCircleWidth;//圆环 加粗部分
    private Paint mPaint;
    /**
     * Sweep angle in degrees, not a percentage: 50% of a download is 180.
     */
    private double mProgress;
    private int centre;
    private DownloadState state;
    private Bitmap bitmap;
    private StateProgressListner listner;

    public void changeState(DownloadState s) {
        if (state != s) {
            this.state = s;
            invalidate();
        }
    }

    /**
     * Unlike the other setters, this one always redraws, even when neither state nor progress
     * changed.
     */
    public void initStateWtihProgress(DownloadState s, double d) {
        if (state != s) {
            this.state = s;
        }
        if (mProgress != d) {
            mProgress = d;
            if (mProgress == 360) {
                if (listner != null) {
                    listner.onfinish();
                }
            }
        }
        invalidate();
    }

    public double getmProgress() {
        return mProgress;
    }

    public void setmProgress(double mProgress) {
        if (this.mProgress != mProgress) {
            this.mProgress = mProgress;
            // onfinish fires only when the value changes to exactly 360. Setting 360 twice fires
            // it once, and 359.9 never fires it.
            if (mProgress == 360) {
                if (listner != null) {
                    listner.onfinish();
                }
            }
            invalidate();
        }
    }

    public DownProgressView(Context context) {
        this(context, null);
    }

    /**
     * All constructors lead to the three-argument one, which sets the colors, ring widths, paint
     * and the NORMAL start state.
     */
    public DownProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFirstColor = getResources().getColor(R.color.blue);
        mSecondColor = mFirstColor;
        mCircleWidth = 4;
        mProgressCircleWidth = 6;
        mPaint = new Paint();
        mProgress = 0;
        state = DownloadState.NORMAL;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCirle(canvas);
        drawBitmap(canvas);
    }


    //3.自定义view
    //3.1 画圆
    private void drawCirle(Canvas canvas) {
        //圆心
        centre = getWidth() / 2;
        //半径
        int radius = centre - mCircleWidth;
        mPaint.setStrokeWidth(mCircleWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        // Simplifies to centre - 2 * mCircleWidth. Example: a 100 px wide view with the defaults
        // gives centre 50 and a ring of radius 46 whose 4 px stroke covers 44 to 48. The arc has
        // radius 42 and a 6 px stroke covering 39 to 45, so it sits just inside the ring.
        int progressRadius=centre-mProgressCircleWidth-mCircleWidth+(mProgressCircleWidth-mCircleWidth);
        RectF oval=new RectF(centre-progressRadius,centre-progressRadius,centre+progressRadius,centre+progressRadius);

        mPaint.setColor(mFirstColor);
            canvas.drawCircle(centre, centre, radius, mPaint);
            //圆环进度 state==downloading

        if (state==DownloadState.DOWNLOGING) {
            mPaint.setStrokeWidth(mProgressCircleWidth);
            mPaint.setColor(mSecondColor);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            // Starts at -90 degrees, the top of the circle, and sweeps clockwise by mProgress
            // degrees.
            canvas.drawArc(oval,-90, (float) mProgress,false,mPaint);
        }


    }

    /**
     * Decodes the state's icon on every draw, recycling the previous one first. Its vertical
     * position also uses centre, which is half the width, so the icon is centered only in a square
     * view.
     */
    private void drawBitmap(Canvas canvas) {
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap= BitmapFactory.decodeResource(getResources(),state.getResid());
        if (bitmap!=null) {
            int width=bitmap.getWidth();
            int height=bitmap.getHeight();
            canvas.drawBitmap(bitmap,centre-width/2,centre-height/2,mPaint);
        }
    }

    public interface StateProgressListner {
        void onfinish();
    }

    public void setListner(StateProgressListner listner) {
        this.listner = listner;
    }

    public void onDestory() {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * These setters do not invalidate, so the new values appear on the next draw.
     */
    public void setmCircleWidth(int mCircleWidth) {
        this.mCircleWidth = mCircleWidth;
    }

    public void setmSecondColor(int mSecondColor) {
        this.mSecondColor = mSecondColor;
    }

    public void setmFirstColor(int mFirstColor) {
        this.mFirstColor = mFirstColor;
    }
}

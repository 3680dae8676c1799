/*
 * Part of the stand-in for the Gensee live-class SDK views (com.gensee.view), which no registry
 * serves; not a class of the SDK itself. The common ground of GSVideoView and GSVideoViewEx: a
 * SurfaceView that draws the placeholder picture it is given, fitted the way the subclass says,
 * whenever its surface is ready. Video frames passed to it are kept (the last one and its size)
 * but not decoded or drawn: the stand-in streams no media.
 */
package com.gensee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

abstract class StandInVideoSurface extends SurfaceView implements SurfaceHolder.Callback {

    static final int FIT_ADAPT = 0;
    static final int FIT_FILL = 1;
    static final int FIT_CENTER = 2;

    private Bitmap picture;
    private boolean surfaceReady;
    private byte[] lastFrame;
    private int frameWidth;
    private int frameHeight;

    StandInVideoSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** How the picture is fitted: FIT_ADAPT, FIT_FILL or FIT_CENTER. */
    abstract int fit();

    /** Keeps the picture; with drawNow true it is drawn at once, else at the next surface change. */
    public void renderDrawble(Bitmap bitmap, boolean drawNow) {
        picture = bitmap;
        if (drawNow) {
            drawPicture();
        }
    }

    public void onReceiveFrame(byte[] frame, int width, int height) {
        lastFrame = frame;
        frameWidth = width;
        frameHeight = height;
    }

    void drawPicture() {
        if (!surfaceReady || picture == null) {
            return;
        }
        SurfaceHolder holder = getHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(Color.BLACK);
            canvas.drawBitmap(picture, null, target(canvas.getWidth(), canvas.getHeight()), null);
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    private RectF target(int w, int h) {
        float pw = picture.getWidth();
        float ph = picture.getHeight();
        switch (fit()) {
            case FIT_FILL:
                return new RectF(0, 0, w, h);
            case FIT_CENTER:
                return new RectF((w - pw) / 2, (h - ph) / 2, (w + pw) / 2, (h + ph) / 2);
            default:
                float scale = Math.min(w / pw, h / ph);
                float sw = pw * scale;
                float sh = ph * scale;
                return new RectF((w - sw) / 2, (h - sh) / 2, (w + sw) / 2, (h + sh) / 2);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        drawPicture();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        drawPicture();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}

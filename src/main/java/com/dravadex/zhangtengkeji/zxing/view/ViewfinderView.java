/*
 * Draws a scan frame: a square centred in the view with a side three fifths of its shorter
 * dimension, a dimmed area around it, marks on its four corners and a line moving down inside it.
 * Each onDraw moves the line one step and asks for a redraw of the frame area 20 ms later, so the
 * line keeps moving while the view is drawn; drawViewfinder sends it back to the top.
 */
package com.dravadex.zhangtengkeji.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫描取景框: a square frame in the middle of the view, three fifths of its shorter side, with
 * the rest dimmed, corner marks and a line moving down through the frame while scanning.
 */
public final class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 20L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xFF3F8CFF;
    private static final int LASER_COLOR = 0xFF3F8CFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final float density;
    /**
     * Distance of the moving line from the top of the frame.
     */
    private int laserOffset;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // E.g. a 1080 by 1920 view gives side 648, left 216 and top 636; a view with no size yet
        // draws nothing and schedules no redraw.
        int side = Math.min(width, height) * 3 / 5;
        if (side <= 0) {
            return;
        }
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        frame.set(left, top, left + side, top + side);

        // The four mask rectangles cover the areas above, left of, right of and below the frame
        // without overlapping, so the translucent colour is never applied twice.
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // Each corner mark is two bars, 20 dp long and 4 dp thick, one horizontal and one
        // vertical, meeting at that corner.
        int cornerLength = (int) (20 * density);
        int cornerWidth = (int) (4 * density);
        paint.setColor(CORNER_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        int lineHeight = Math.max(1, (int) (2 * density));
        // The line moves at least one pixel per frame; at density 2 it moves 6 px and goes back to
        // the top once it would reach side minus its 4 px height.
        laserOffset += Math.max(1, (int) (3 * density));
        if (laserOffset >= side - lineHeight) {
            laserOffset = 0;
        }
        paint.setColor(LASER_COLOR);
        // Inset by the corner thickness at both ends so the line runs between the corner marks.
        canvas.drawRect(frame.left + cornerWidth, frame.top + laserOffset, frame.right - cornerWidth,
                frame.top + laserOffset + lineHeight, paint);

        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    /**
     * Draws the frame again, the moving line from the top.
     */
    public void drawViewfinder() {
        laserOffset = 0;
        invalidate();
    }
}

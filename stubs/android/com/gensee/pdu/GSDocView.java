/*
 * Stand-in for the Gensee live-class SDK class com.gensee.pdu.GSDocView, which no registry
 * serves: the view a room's shared document is shown in. The stand-in room shares no documents,
 * so the view (a surface, as the SDK's is) shows only its background; it keeps its show mode (1 = fill the view, 0 = fit
 * inside it, 2 = fit the width, top-aligned) and reports single and double taps to its listener.
 */
package com.gensee.pdu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;

public class GSDocView extends SurfaceView {

    public interface OnDocViewEventListener {

        boolean onDoubleClicked(GSDocView docView);

        boolean onEndHDirection(GSDocView docView, int x, int y);

        boolean onSingleClicked(GSDocView docView);
    }

    private static final int MODE_ADAPT = 0;
    private static final int MODE_FILL = 1;
    private static final int MODE_ADAPT_WIDTH_TOP = 2;

    private int showMode = MODE_ADAPT;
    private OnDocViewEventListener listener;
    private final GestureDetector gestures;

    public GSDocView(Context context) {
        this(context, null);
    }

    public GSDocView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSDocView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return listener != null && listener.onSingleClicked(GSDocView.this);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return listener != null && listener.onDoubleClicked(GSDocView.this);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setOnDocViewClickedListener(OnDocViewEventListener listener) {
        this.listener = listener;
    }

    public int getShowMode() {
        return showMode;
    }

    public void showFillView() {
        setShowMode(MODE_FILL);
    }

    public void showAdaptView() {
        setShowMode(MODE_ADAPT);
    }

    public void showAdaptViewWidthAlignTop() {
        setShowMode(MODE_ADAPT_WIDTH_TOP);
    }

    private void setShowMode(int mode) {
        showMode = mode;
        invalidate();
    }
}

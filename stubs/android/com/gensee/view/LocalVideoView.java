/*
 * Stand-in for the Gensee live-class SDK class com.gensee.view.LocalVideoView, which no registry
 * serves: the surface the local camera preview goes to. It keeps the capture settings it is
 * given; the stand-in opens no camera and encodes nothing.
 */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class LocalVideoView extends SurfaceView {

    private int videoWidth;
    private int videoHeight;
    private boolean hardEncode;
    private int orientation;

    public LocalVideoView(Context context) {
        this(context, null);
    }

    public LocalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void setHardEncode(boolean hardEncode) {
        this.hardEncode = hardEncode;
    }

    /** 1 portrait, 2 landscape. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}

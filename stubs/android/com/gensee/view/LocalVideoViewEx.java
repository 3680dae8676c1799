/*
 * Stand-in for the Gensee live-class SDK class com.gensee.view.LocalVideoViewEx, which no
 * registry serves: a local camera preview surface. It keeps the capture settings it is given;
 * the stand-in opens no camera.
 */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class LocalVideoViewEx extends SurfaceView {

    private int videoWidth;
    private int videoHeight;
    private int orientation;

    public LocalVideoViewEx(Context context) {
        this(context, null);
    }

    public LocalVideoViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}

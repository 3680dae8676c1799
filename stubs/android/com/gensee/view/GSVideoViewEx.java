/*
 * Stand-in for the Gensee live-class SDK class com.gensee.view.GSVideoViewEx, which no registry
 * serves: the video view the project puts in its own GSYDVideoView. It draws its placeholder
 * picture fitted to itself; frames are kept, not decoded (see StandInVideoSurface).
 */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gensee.media.RenderMode;

public class GSVideoViewEx extends StandInVideoSurface {

    private RenderMode renderMode = RenderMode.RM_ADPT_XY;

    public GSVideoViewEx(Context context) {
        this(context, null);
    }

    public GSVideoViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderMode(RenderMode renderMode) {
        this.renderMode = renderMode;
        drawPicture();
    }

    @Override
    int fit() {
        return FIT_ADAPT;
    }
}

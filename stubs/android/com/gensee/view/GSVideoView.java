/*
 * Stand-in for the Gensee live-class SDK class com.gensee.view.GSVideoView, which no registry
 * serves: the view a room's video is shown in. It draws its placeholder picture in the chosen
 * render mode; frames are kept, not decoded (see StandInVideoSurface).
 */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;

public class GSVideoView extends StandInVideoSurface {

    public enum RenderMode {
        RM_ADPT_XY,
        RM_FILL_XY,
        RM_CENTER
    }

    private RenderMode renderMode = RenderMode.RM_ADPT_XY;

    public GSVideoView(Context context) {
        this(context, null);
    }

    public GSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RenderMode getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(RenderMode renderMode) {
        this.renderMode = renderMode;
        drawPicture();
    }

    @Override
    int fit() {
        switch (renderMode) {
            case RM_FILL_XY:
                return FIT_FILL;
            case RM_CENTER:
                return FIT_CENTER;
            default:
                return FIT_ADAPT;
        }
    }
}

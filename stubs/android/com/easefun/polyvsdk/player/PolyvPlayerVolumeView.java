/*
 * Stand-in for Polyv's volume overlay (com.easefun.polyvsdk.player.PolyvPlayerVolumeView), which
 * no registry serves: a plain FrameLayout that can be hidden.
 */
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PolyvPlayerVolumeView extends FrameLayout {

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}

/*
 * Stand-in for Polyv's brightness overlay (com.easefun.polyvsdk.player.PolyvPlayerLightView), which
 * no registry serves: a plain FrameLayout that can be hidden.
 */
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PolyvPlayerLightView extends FrameLayout {

    public PolyvPlayerLightView(Context context) {
        this(context, null);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}

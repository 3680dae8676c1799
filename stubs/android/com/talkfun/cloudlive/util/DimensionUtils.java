/*
 * Stand-in for Talkfun's size helper (com.talkfun.cloudlive.util.DimensionUtils), which no registry
 * serves: pixels to density-independent pixels, rounded.
 */
package com.talkfun.cloudlive.util;

import android.content.Context;

public class DimensionUtils {

    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}

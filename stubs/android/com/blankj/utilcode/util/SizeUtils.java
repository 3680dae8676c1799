/*
 * Stand-in for blankj utilcode's SizeUtils (com.blankj.utilcode.util.SizeUtils), which no
 * registry here serves except as an AndroidX build.
 */
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class SizeUtils {

    private SizeUtils() {
    }

    /** sp to pixels with the display's font scaling, rounded. */
    public static int sp2px(float spValue) {
        float scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }
}

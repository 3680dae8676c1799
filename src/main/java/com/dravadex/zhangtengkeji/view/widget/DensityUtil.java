package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;

/**
 * dp to px conversion for the widgets.
 */
public class DensityUtil {

    /**
     * dp to px, rounded to the nearest pixel: 10dp at density 2.75 gives 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

package com.dravadex.zhangtengkeji.view.activity.cc;

import java.util.Locale;

/**
 * 播放器参数工具类
 */
public class ParamsUtil {

    /**
     * Formats a play position as mm:ss, or hh:mm:ss from one hour on; for example 65000 gives
     * "01:05" and 3725000 gives "01:02:05". A negative value counts as 0.
     */
    public static String millsecondsToStr(int millseconds) {
        int seconds = Math.max(0, millseconds) / 1000;
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }
}

package com.dravadex.zhangtengkeji.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. The server sends dates as "yyyy-MM-dd" and date-times as "yyyy-MM-dd HH:mm:ss";
 * a parse that fails gives null. The two shared formatters are for the main thread only
 * (SimpleDateFormat is not thread-safe); the helpers below make their own.
 */
public class DateUtil {

    /** "yyyy-MM-dd HH:mm", e.g. a lesson's "lessonDate lessonTimeStart". */
    public static final DateFormat FORMATOR_HM = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final DateFormat FORMATOR_YMD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private static final String PATTERN_YMD = "yyyy-MM-dd";
    private static final String PATTERN_YMDHM = "yyyy-MM-dd HH:mm";
    private static final String PATTERN_YMDHMS = "yyyy-MM-dd HH:mm:ss";

    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static Date getNow() {
        return new Date();
    }

    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String getString(Date date) {
        return getString(date, new SimpleDateFormat(PATTERN_YMDHMS, Locale.CHINA));
    }

    public static String getString(Date date, DateFormat format) {
        if (date == null) {
            return "";
        }
        return format.format(date);
    }

    /** "yyyy-MM-dd" */
    public static String getStringYMD(Date date) {
        return getString(date, new SimpleDateFormat(PATTERN_YMD, Locale.CHINA));
    }

    /** For display: "yyyy年MM月dd日". */
    public static String getStringYMDfromDate(Date date) {
        return getString(date, new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA));
    }

    /** "yyyy-MM-dd" of a time in milliseconds. */
    public static String getYearMonthDay(long millis) {
        return getStringYMD(new Date(millis));
    }

    /** "HH:mm" of a time in milliseconds. */
    public static String getHourMinute(long millis) {
        return getString(new Date(millis), new SimpleDateFormat("HH:mm", Locale.CHINA));
    }

    /** The weekday of the date, "星期一" to "星期日". */
    public static String getWeekOfYMD(Date date) {
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return WEEK_NAMES[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** A "yyyy-MM-dd HH:mm:ss" string as a Date; null when it does not parse. */
    public static Date getDate(String dateStr) {
        return parse(dateStr, PATTERN_YMDHMS);
    }

    /** A "yyyy-MM-dd HH:mm[:ss]" string as a Date to the minute; null when it does not parse. */
    public static Date getYMDHMFromDate(String dateStr) {
        return parse(dateStr, PATTERN_YMDHM);
    }

    /**
     * The day of a "yyyy-MM-dd HH:mm:ss" string: the Date at midnight of that day, so that
     * date-times of one day give equal keys. Null when it does not parse.
     */
    public static Date convertYMDHMS2Date(String dateStr) {
        return parse(dateStr, PATTERN_YMD);
    }

    /** "HH:mm" of a "yyyy-MM-dd HH:mm[:ss]" string; "" when it does not parse. */
    public static String getHMFromDateStr(String dateStr) {
        Date date = getYMDHMFromDate(dateStr);
        if (date == null) {
            return "";
        }
        return getString(date, new SimpleDateFormat("HH:mm", Locale.CHINA));
    }

    /** A "yyyy-MM-dd" string shown as "MM月dd日"; the string itself when it does not parse. */
    public static String getMonthDateString(String dateStr) {
        Date date = parse(dateStr, PATTERN_YMD);
        if (date == null) {
            return dateStr == null ? "" : dateStr;
        }
        return getString(date, new SimpleDateFormat("MM月dd日", Locale.CHINA));
    }

    /** A duration in milliseconds as "HH:mm:ss", e.g. 90000 gives "00:01:30". */
    public static String getMediaPlayerDuration(int millis) {
        long totalSeconds = Math.max(0, millis) / 1000L;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * A duration "HH:mm:ss" (or "mm:ss", or plain seconds) in milliseconds, e.g. "00:05:00" gives
     * 300000. 0 when it does not parse.
     */
    public static long getMilliSecondFromHms(String hms) {
        if (CheckUtil.isEmpty(hms)) {
            return 0;
        }
        try {
            long seconds = 0;
            for (String part : hms.trim().split(":")) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
            return seconds * 1000;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isSameDay(Date d1, Date d2) {
        if (d1 == null || d2 == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameMonth(Date d1, Date d2) {
        if (d1 == null || d2 == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    private static Date parse(String dateStr, String pattern) {
        if (CheckUtil.isEmpty(dateStr)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}

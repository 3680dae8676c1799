package com.dravadex.zhangtengkeji.util;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date format for "last updated" texts: the time is written relative to today ("HH:mm" today,
 * "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm") and put into the
 * given template at "%s", e.g. "最后更新： %s" gives "最后更新： 昨天 18:05".
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private final String mTemplate;

    public DynamicTimeFormat(String template) {
        super("yyyy-MM-dd HH:mm", Locale.CHINA);
        mTemplate = template;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        String pattern;
        if (DateUtil.isSameDay(now.getTime(), date)) {
            pattern = "HH:mm";
        } else if (DateUtil.isSameDay(yesterday.getTime(), date)) {
            pattern = "昨天 HH:mm";
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        String time = new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        return toAppendTo.append(String.format(mTemplate, time));
    }
}

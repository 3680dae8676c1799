/* Part of the NCalendar stand-in (com.necer.ncalendar), which no registry here serves: date
 * parsing and the day cells shared by WeekCalendar and MonthCalendar. */
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

final class DayCells {

    /** Accepts both "2014-1-1" and "2014-01-01". */
    private static final DateTimeFormatter PARSER = DateTimeFormat.forPattern("yyyy-M-d");
    static final String[] WEEK_NAMES = {"一", "二", "三", "四", "五", "六", "日"};
    static final int SELECTED_COLOR = 0xFF00A9FF;

    private DayCells() {
    }

    static LocalDate parse(String date) {
        return PARSER.parseLocalDate(date.trim());
    }

    static TextView newCell(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        return cell;
    }

    /** enabled days are dark, others grey; the selected day is white on a round blue mark. */
    static void paint(TextView cell, boolean enabled, boolean selected) {
        if (selected) {
            GradientDrawable mark = new GradientDrawable();
            mark.setShape(GradientDrawable.OVAL);
            mark.setColor(SELECTED_COLOR);
            cell.setBackground(mark);
            cell.setTextColor(Color.WHITE);
        } else {
            cell.setBackground(null);
            cell.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
        }
    }
}

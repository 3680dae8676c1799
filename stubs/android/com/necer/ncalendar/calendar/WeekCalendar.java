/* Stand-in for WeekCalendar of NCalendar (com.necer.ncalendar), which no registry here serves: one
 * week (Monday to Sunday) of day cells within a date interval. Tapping a day selects it, a sideways
 * fling turns to the week before or after (keeping the weekday), and both report the chosen day with
 * msgid 1002; setDate jumps to a day and reports it with msgid 1000. Written from the project's
 * callers only. */
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.ncalendar.listener.OnWeekCalendarChangedListener;

import org.joda.time.LocalDate;

public class WeekCalendar extends LinearLayout {

    private static final int MSG_SET_DATE = 1000;
    private static final int MSG_USER = 1002;

    private final TextView[] cells = new TextView[7];
    private final GestureDetector gestureDetector;
    private LocalDate startDate = new LocalDate(1901, 1, 1);
    private LocalDate endDate = new LocalDate(2099, 12, 31);
    private LocalDate selected = LocalDate.now();
    private OnWeekCalendarChangedListener listener;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 7; i++) {
            final int index = i;
            TextView cell = DayCells.newCell(context);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalDate day = weekStart(selected).plusDays(index);
                    if (inInterval(day)) {
                        select(day, MSG_USER);
                    }
                }
            });
            cells[i] = cell;
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    LocalDate day = selected.plusWeeks(velocityX < 0 ? 1 : -1);
                    day = clamp(day);
                    if (!day.equals(selected)) {
                        select(day, MSG_USER);
                    }
                    return true;
                }
                return false;
            }
        });
        refresh();
    }

    public void setDateInterval(String start, String end) {
        startDate = DayCells.parse(start);
        endDate = DayCells.parse(end);
        selected = clamp(selected);
        refresh();
    }

    public void setOnWeekCalendarChangedListener(OnWeekCalendarChangedListener listener) {
        this.listener = listener;
    }

    /** date as "yyyy-MM-dd"; a day outside the interval is ignored. */
    public void setDate(String date) {
        LocalDate day = DayCells.parse(date);
        if (inInterval(day)) {
            select(day, MSG_SET_DATE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void select(LocalDate day, int msgid) {
        selected = day;
        refresh();
        if (listener != null) {
            listener.onWeekCalendarChanged(day.toDateTimeAtStartOfDay(), msgid);
        }
    }

    private static LocalDate weekStart(LocalDate day) {
        return day.minusDays(day.getDayOfWeek() - 1);
    }

    private boolean inInterval(LocalDate day) {
        return !day.isBefore(startDate) && !day.isAfter(endDate);
    }

    private LocalDate clamp(LocalDate day) {
        return day.isBefore(startDate) ? startDate : day.isAfter(endDate) ? endDate : day;
    }

    private void refresh() {
        LocalDate first = weekStart(selected);
        for (int i = 0; i < 7; i++) {
            LocalDate day = first.plusDays(i);
            cells[i].setText(DayCells.WEEK_NAMES[i] + "\n" + day.getDayOfMonth());
            DayCells.paint(cells[i], inInterval(day), day.equals(selected));
        }
    }
}

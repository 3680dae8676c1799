/* Stand-in for MonthCalendar of NCalendar (com.necer.ncalendar), which no registry here serves: a
 * month grid (weeks from Monday) within a date interval. When a map of selectable days is set
 * (keys "yyyy-MM-dd"), only those days can be chosen. Tapping a choosable day or calling setDate
 * selects it and reports it; toLastPager/toNextPager turn the month and report its first day.
 * With setDefaultSelect(false) no day is selected until one is chosen. Written from the project's
 * callers only. */
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.ncalendar.listener.OnMonthCalendarChangedListener;

import org.joda.time.LocalDate;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MonthCalendar extends LinearLayout {

    private final TextView[] cells = new TextView[42];
    private LocalDate startDate = new LocalDate(1901, 1, 1);
    private LocalDate endDate = new LocalDate(2099, 12, 31);
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private LocalDate selected = LocalDate.now();
    private Set<String> selectableDays;
    private OnMonthCalendarChangedListener listener;

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Months change here only through toLastPager, toNextPager or setDate, because no swipe is
     * handled; the library's MonthCalendar is a pager that also turns the month when swiped.
     */
    public MonthCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        for (String name : DayCells.WEEK_NAMES) {
            TextView cell = DayCells.newCell(context);
            cell.setText(name);
            header.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                final int index = row * 7 + col;
                TextView cell = DayCells.newCell(context);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LocalDate day = dayAt(index);
                        if (day.getMonthOfYear() == month.getMonthOfYear() && isChoosable(day)) {
                            select(day);
                        }
                    }
                });
                cells[index] = cell;
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        refresh();
    }

    public void setDefaultSelect(boolean defaultSelect) {
        if (!defaultSelect) {
            selected = null;
        } else if (selected == null) {
            selected = LocalDate.now();
        }
        refresh();
    }

    public void setDateInterval(String start, String end) {
        startDate = DayCells.parse(start);
        endDate = DayCells.parse(end);
        if (month.isBefore(startDate.withDayOfMonth(1))) {
            month = startDate.withDayOfMonth(1);
        } else if (month.isAfter(endDate)) {
            month = endDate.withDayOfMonth(1);
        }
        refresh();
    }

    /** Only the days keyed in map ("yyyy-MM-dd") can be chosen; null lifts the limit. */
    public void setCanMeetMap(Map<String, ?> map) {
        selectableDays = map == null ? null : new HashSet<>(map.keySet());
        refresh();
    }

    public void setOnMonthCalendarChangedListener(OnMonthCalendarChangedListener listener) {
        this.listener = listener;
    }

    /** date as "yyyy-MM-dd"; shows its month and selects it if it lies in the interval. */
    public void setDate(String date) {
        LocalDate day = DayCells.parse(date);
        if (!day.isBefore(startDate) && !day.isAfter(endDate)) {
            month = day.withDayOfMonth(1);
            select(day);
        }
    }

    public void toLastPager() {
        LocalDate previous = month.minusMonths(1);
        if (!previous.isBefore(startDate.withDayOfMonth(1))) {
            turnTo(previous);
        }
    }

    public void toNextPager() {
        LocalDate next = month.plusMonths(1);
        if (!next.isAfter(endDate)) {
            turnTo(next);
        }
    }

    private void turnTo(LocalDate firstOfMonth) {
        month = firstOfMonth;
        refresh();
        if (listener != null) {
            listener.onMonthCalendarPagerChanged(month.toDateTimeAtStartOfDay());
        }
    }

    private void select(LocalDate day) {
        selected = day;
        refresh();
        if (listener != null) {
            listener.onMonthCalendarChanged(day.toDateTimeAtStartOfDay());
        }
    }

    private LocalDate dayAt(int index) {
        return month.minusDays(month.getDayOfWeek() - 1).plusDays(index);
    }

    private boolean isChoosable(LocalDate day) {
        return !day.isBefore(startDate) && !day.isAfter(endDate)
                && (selectableDays == null || selectableDays.contains(day.toString("yyyy-MM-dd")));
    }

    private void refresh() {
        for (int i = 0; i < cells.length; i++) {
            LocalDate day = dayAt(i);
            boolean inMonth = day.getMonthOfYear() == month.getMonthOfYear();
            cells[i].setText(inMonth ? String.valueOf(day.getDayOfMonth()) : "");
            DayCells.paint(cells[i], inMonth && isChoosable(day), inMonth && day.equals(selected));
        }
    }
}

/* Stand-in for OnMonthCalendarChangedListener of NCalendar (com.necer.ncalendar), which no registry
 * here serves: a day was selected, or the calendar turned to another month (given as its first
 * day). Written from the project's callers only. */
package com.necer.ncalendar.listener;

import org.joda.time.DateTime;

public interface OnMonthCalendarChangedListener {
    void onMonthCalendarChanged(DateTime dateTime);

    void onMonthCalendarPagerChanged(DateTime dateTime);
}

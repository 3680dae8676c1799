/* Stand-in for OnWeekCalendarChangedListener of NCalendar (com.necer.ncalendar), which no registry
 * here serves. msgid is 1000 when the date was set by code (setDate) and 1002 when the user chose
 * it. Written from the project's callers only. */
package com.necer.ncalendar.listener;

import org.joda.time.DateTime;

public interface OnWeekCalendarChangedListener {
    void onWeekCalendarChanged(DateTime dateTime, int msgid);
}

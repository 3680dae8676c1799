/*
 * Connects MyCalendarMeetView's annotated fields to views in its inflated layout and routes clicks
 * on the previous and next month arrows to viewClick. The constructor looks up each view by id
 * with Butter Knife's required lookups, which throw if a view is missing or of the wrong type, and
 * wraps clicks in debouncing listeners. The two arrow views are kept so unbind can remove their
 * listeners. unbind clears every bound field and listener and can run only once; a second call
 * throws IllegalStateException.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.ncalendar.calendar.MonthCalendar;
import com.dravadex.zhangtengkeji.R;

public class MyCalendarMeetView_ViewBinding implements Unbinder {
  private MyCalendarMeetView target;

  private View view2131822566;

  private View view2131822567;

  @UiThread
  public MyCalendarMeetView_ViewBinding(MyCalendarMeetView target) {
    // Uses the target view itself as the root to search, matching ButterKnife.bind(this, rootView)
    // in initView.
    this(target, target);
  }

  @UiThread
  public MyCalendarMeetView_ViewBinding(final MyCalendarMeetView target, View source) {
    this.target = target;

    target.monthcalendar = Utils.findRequiredViewAsType(source, R.id.monthcalendar, "field 'monthcalendar'", MonthCalendar.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time_title = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tv_time_title'", TextView.class);
    target.li_time_content = Utils.findRequiredViewAsType(source, R.id.li_time_content, "field 'li_time_content'", LinearLayout.class);
    target.li_hint_empty = Utils.findRequiredViewAsType(source, R.id.li_hint_empty, "field 'li_hint_empty'", LinearLayout.class);
    target.li_times = Utils.findRequiredViewAsType(source, R.id.li_times, "field 'li_times'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.img_calendar_pre, "method 'viewClick'");
    view2131822566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_calendar_next, "method 'viewClick'");
    view2131822567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCalendarMeetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthcalendar = null;
    target.tv_date = null;
    target.tv_time_title = null;
    target.li_time_content = null;
    target.li_hint_empty = null;
    target.li_times = null;

    view2131822566.setOnClickListener(null);
    view2131822566 = null;
    view2131822567.setOnClickListener(null);
    view2131822567 = null;
  }
}

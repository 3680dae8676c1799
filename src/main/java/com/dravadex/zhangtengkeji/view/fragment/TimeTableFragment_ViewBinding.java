/*
 * Binds TimeTableFragment's annotated view fields to views in its inflated layout and routes
 * toolbar back clicks to viewClick. unbind clears those fields and the click listener, and may run
 * only once.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lqr.recyclerview.LQRRecyclerView;
import com.necer.ncalendar.calendar.WeekCalendar;
import com.dravadex.zhangtengkeji.R;

public class TimeTableFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TimeTableFragment target;

  private View toolbarBackView;

  @UiThread
  public TimeTableFragment_ViewBinding(final TimeTableFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.weekCalendar = Utils.findRequiredViewAsType(source, R.id.weekCalendar, "field 'weekCalendar'", WeekCalendar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", LQRRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'viewClick'");
    target.toolbar_back = view;
    // Kept separately so unbind can detach the listener after the fragment field is cleared.
    toolbarBackView = view;
    // Repeated taps in quick succession are debounced before viewClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimeTableFragment target = this.target;
    // A second unbind throws, since the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.weekCalendar = null;
    target.swipeToLoadLayout = null;
    target.mRecyclerView = null;
    target.toolbar_back = null;

    // Removing the listener drops the click path back into the fragment.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    super.unbind();
  }
}

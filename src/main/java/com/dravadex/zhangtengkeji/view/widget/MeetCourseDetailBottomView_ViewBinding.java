/*
 * Connects MeetCourseDetailBottomView's annotated fields and its viewClick handler to the inflated
 * layout. The constructor looks up each required view, assigns the typed fields and attaches a
 * DebouncingOnClickListener to the four clickable views. It keeps those views in fields so unbind
 * can detach them. unbind may run only once; it nulls the target's view fields and removes the
 * listeners.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class MeetCourseDetailBottomView_ViewBinding implements Unbinder {
  private MeetCourseDetailBottomView target;

  private View viewTvAppointment;
  private View viewLiBuy;
  private View viewLiQa;
  private View viewLiCollect;

  @UiThread
  public MeetCourseDetailBottomView_ViewBinding(MeetCourseDetailBottomView target) {
    // The single-argument form uses the view itself as the lookup root.
    this(target, target);
  }

  @UiThread
  public MeetCourseDetailBottomView_ViewBinding(final MeetCourseDetailBottomView target,
      View source) {
    this.target = target;

    View view;
    // Each find call throws with the given field text if the id is missing or the view has the
    // wrong type, so a layout change shows up at bind time.
    target.img_collect_icon = Utils.findRequiredViewAsType(source, R.id.img_collect_icon, "field 'img_collect_icon'", ImageView.class);
    target.tv_collect_state = Utils.findRequiredViewAsType(source, R.id.tv_collect_state, "field 'tv_collect_state'", TextView.class);
    target.tv_qa_state = Utils.findRequiredViewAsType(source, R.id.tv_qa_state, "field 'tv_qa_state'", TextView.class);
    target.tv_buy_price = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tv_buy_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tv_appointment' and method 'viewClick'");
    target.tv_appointment = Utils.castView(view, R.id.tv_appointment, "field 'tv_appointment'", TextView.class);
    viewTvAppointment = view;
    // DebouncingOnClickListener filters rapid repeat taps before passing them to viewClick. The
    // same handler serves all four views and tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_buy_hint = Utils.findRequiredViewAsType(source, R.id.tv_buy_hint, "field 'tv_buy_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_buy, "field 'li_buy' and method 'viewClick'");
    target.li_buy = view;
    viewLiBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_qa, "field 'li_qa' and method 'viewClick'");
    target.li_qa = Utils.castView(view, R.id.li_qa, "field 'li_qa'", LinearLayout.class);
    viewLiQa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    // li_collect has a click handler but no target field, so only its view is kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.li_collect, "method 'viewClick'");
    viewLiCollect = view;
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
    MeetCourseDetailBottomView target = this.target;
    // Clearing target first makes a second unbind throw rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_collect_icon = null;
    target.tv_collect_state = null;
    target.tv_qa_state = null;
    target.tv_buy_price = null;
    target.tv_appointment = null;
    target.tv_buy_hint = null;
    target.li_buy = null;
    target.li_qa = null;
    target.line0 = null;

    // Removing the listeners drops the anonymous classes' references to the target view.
    viewTvAppointment.setOnClickListener(null);
    viewTvAppointment = null;
    viewLiBuy.setOnClickListener(null);
    viewLiBuy = null;
    viewLiQa.setOnClickListener(null);
    viewLiQa = null;
    viewLiCollect.setOnClickListener(null);
    viewLiCollect = null;
  }
}

/*
 * Connects AnswerCardActivity's annotated fields to views in its window and routes back-button
 * taps to viewClick. Construction finds each required view by id and casts it to the field's type;
 * unbind nulls those fields and detaches the listener, and can succeed only once.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

import lib.homhomlib.design.SlidingLayout;

public class AnswerCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks the bindings as released.
   */
  private AnswerCardActivity target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131822521;

  @UiThread
  public AnswerCardActivity_ViewBinding(AnswerCardActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerCardActivity_ViewBinding(final AnswerCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
    view2131822521 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_list_type = Utils.findRequiredViewAsType(source, R.id.rv_list_type, "field 'rv_list_type'", RecyclerView.class);
    target.slide1 = Utils.findRequiredViewAsType(source, R.id.slide1, "field 'slide1'", SlidingLayout.class);
    target.slide2 = Utils.findRequiredViewAsType(source, R.id.slide2, "field 'slide2'", SlidingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerCardActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.rv_list = null;
    target.rv_list_type = null;
    target.slide1 = null;
    target.slide2 = null;

    view2131822521.setOnClickListener(null);
    view2131822521 = null;
  }
}

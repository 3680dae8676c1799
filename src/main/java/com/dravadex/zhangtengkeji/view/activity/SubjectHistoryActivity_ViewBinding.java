/*
 * ButterKnife binding for SubjectHistoryActivity. The constructor looks up each annotated view
 * under the source view, assigns it to the activity field, and wires the toolbar_left click to
 * back(). unbind reverses this by nulling every field and removing the click listener, and it may
 * run only once.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.ViewPager;

public class SubjectHistoryActivity_ViewBinding implements Unbinder {
  private SubjectHistoryActivity target;

  private View view2131822166;

  @UiThread
  public SubjectHistoryActivity_ViewBinding(SubjectHistoryActivity target) {
    // With no root given, views are searched from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectHistoryActivity_ViewBinding(final SubjectHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mPaperViewPager = Utils.findRequiredViewAsType(source, R.id.subject_history_vp, "field 'mPaperViewPager'", ViewPager.class);
    // A required lookup throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    // Kept so that unbind can remove the click listener.
    view2131822166 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a burst of taps calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mMenu'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectHistoryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingtablayout = null;
    target.mPaperViewPager = null;
    target.mBack = null;
    target.mMenu = null;
    target.mTitle = null;

    view2131822166.setOnClickListener(null);
    view2131822166 = null;
  }
}

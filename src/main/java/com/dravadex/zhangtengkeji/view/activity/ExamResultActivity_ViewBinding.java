/*
 * Binds ExamResultActivity's views from a root view and sends clicks on the back button and the
 * analysis button to viewClick through debouncing listeners. The two clicked views are kept in
 * fields so that unbind can remove their listeners. unbind also nulls the activity's bound view
 * fields and may be called only once.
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

public class ExamResultActivity_ViewBinding implements Unbinder {
  private ExamResultActivity target;

  private View view2131822166;

  private View view2131820960;

  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // Binding starts from the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout, and the description string
    // names the affected field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131822166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mMenu'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mResultGradeTv = Utils.findRequiredViewAsType(source, R.id.result_grade_tv, "field 'mResultGradeTv'", TextView.class);
    target.mResultView = Utils.findRequiredViewAsType(source, R.id.result_recycler_view, "field 'mResultView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.result_analysis_btn, "method 'viewClick'");
    view2131820960 = view;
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
    ExamResultActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMenu = null;
    target.mTitle = null;
    target.mResultGradeTv = null;
    target.mResultView = null;

    // The listeners are cleared so the kept views no longer refer back to the activity through
    // viewClick.
    view2131822166.setOnClickListener(null);
    view2131822166 = null;
    view2131820960.setOnClickListener(null);
    view2131820960 = null;
  }
}

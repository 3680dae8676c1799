/*
 * Connects the two more buttons of CourseTypeFragment to its moreA and moreB methods, on top of
 * the bindings set up by the parent binding class. The constructor looks up each required view,
 * attaches a debounced click listener and keeps the view in a field. unbind detaches those
 * listeners and drops the references before the parent unbinds.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class CourseTypeFragment_ViewBinding extends BaseCourseTypeFragment_ViewBinding {
  private CourseTypeFragment target;

  private View view2131822002;

  private View view2131822006;

  @UiThread
  public CourseTypeFragment_ViewBinding(final CourseTypeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.type_moreA, "method 'moreA'");
    view2131822002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreA();
      }
    });
    view = Utils.findRequiredView(source, R.id.type_moreB, "method 'moreB'");
    view2131822006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreB();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131822002.setOnClickListener(null);
    view2131822002 = null;
    view2131822006.setOnClickListener(null);
    view2131822006 = null;

    super.unbind();
  }
}

/*
 * Attaches a TypeHolder to the views of its row. It finds the name text and the radio grid by id,
 * and fails with a message naming the field if either is missing. It routes taps on the name to
 * the holder's click() through a debouncing listener. unbind() clears both fields and the
 * listener, and it may run only once per binding.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.LinesRadioGroup;

public class CourseTypeActAdapter$TypeHolder_ViewBinding implements Unbinder {
  private CourseTypeActAdapter.TypeHolder target;

  private View nameView;

  @UiThread
  public CourseTypeActAdapter$TypeHolder_ViewBinding(CourseTypeActAdapter.TypeHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_course_type_name, "field 'name' and method 'click'");
    target.name = Utils.castView(view, R.id.item_course_type_name, "field 'name'", TextView.class);
    nameView = view;
    // The debouncing listener filters rapid repeated taps before calling click().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.grid = Utils.findRequiredViewAsType(source, R.id.item_course_type_gird, "field 'grid'", LinesRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTypeActAdapter.TypeHolder target = this.target;
    // A second unbind finds target already null and throws, so the release happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.grid = null;

    nameView.setOnClickListener(null);
    nameView = null;
  }
}

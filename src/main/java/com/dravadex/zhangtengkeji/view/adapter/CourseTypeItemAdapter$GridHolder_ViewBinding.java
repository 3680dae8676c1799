/*
 * Finds the row's checkbox and stores it in the holder's name field. Every checked-state change,
 * with the new state, is forwarded to the holder's check method. unbind clears the field and the
 * listener, and throws if called twice.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class CourseTypeItemAdapter$GridHolder_ViewBinding implements Unbinder {
  private CourseTypeItemAdapter.GridHolder target;

  private View view2131821796;

  @UiThread
  public CourseTypeItemAdapter$GridHolder_ViewBinding(
      final CourseTypeItemAdapter.GridHolder target, View source) {
    this.target = target;

    View view;
    // The checkbox is kept in view2131821796 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.item_course_sort_checkbox, "field 'name' and method 'check'");
    target.name = Utils.castView(view, R.id.item_course_sort_checkbox, "field 'name'", CheckBox.class);
    view2131821796 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.check(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTypeItemAdapter.GridHolder target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;

    ((CompoundButton) view2131821796).setOnCheckedChangeListener(null);
    view2131821796 = null;
  }
}

/*
 * Finds the name text view and the option group inside a course-type row and stores them in the
 * holder's fields. It also wires a click on the name to the holder's click method. unbind reverses
 * this and may be called only once per binding.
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

public class CourseTypeAdapter$TypeHolder_ViewBinding implements Unbinder {
  private CourseTypeAdapter.TypeHolder target;

  private View view2131821797;

  @UiThread
  public CourseTypeAdapter$TypeHolder_ViewBinding(final CourseTypeAdapter.TypeHolder target,
      View source) {
    this.target = target;

    View view;
    // The name view is both a field and the click source, so it is kept in view2131821797 for
    // unbind to detach the listener later.
    view = Utils.findRequiredView(source, R.id.item_course_type_name, "field 'name' and method 'click'");
    target.name = Utils.castView(view, R.id.item_course_type_name, "field 'name'", TextView.class);
    view2131821797 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has already
    // handled, so fast double taps toggle the row only once.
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
    CourseTypeAdapter.TypeHolder target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.grid = null;

    view2131821797.setOnClickListener(null);
    view2131821797 = null;
  }
}

/*
 * Binds a CourseHolder's six view fields and its root click handler to views found by id in the
 * row layout, and undoes all of it in unbind.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.dravadex.zhangtengkeji.R;

public class CourseAdapter$CourseHolder_ViewBinding implements Unbinder {
  private CourseAdapter.CourseHolder target;

  private View itemCourseRootView;

  @UiThread
  public CourseAdapter$CourseHolder_ViewBinding(final CourseAdapter.CourseHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the string
    // names the field in that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_course_image, "field 'imageView'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.item_course_type, "field 'type'", SuperButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_course_name, "field 'name'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.item_course_people, "field 'people'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.item_course_count, "field 'count'", TextView.class);
    target.free = Utils.findRequiredViewAsType(source, R.id.item_course_free, "field 'free'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_course_root, "method 'onClick'");
    // Kept so that unbind can remove the listener later.
    itemCourseRootView = view;
    // The debouncing listener ignores rapid repeat clicks before it calls the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.CourseHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.type = null;
    target.name = null;
    target.people = null;
    target.count = null;
    target.free = null;

    itemCourseRootView.setOnClickListener(null);
    itemCourseRootView = null;
  }
}

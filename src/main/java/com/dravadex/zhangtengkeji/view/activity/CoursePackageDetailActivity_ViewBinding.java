/*
 * Finds the activity's bound views by id under a root view, casts them to their field types, and
 * attaches debouncing click listeners. Those listeners route to back, clickMenu and viewClick.
 * Each clickable view is also kept in a field so unbind can detach its listener. unbind nulls
 * every bound field and listener and can run only once.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;

public class CoursePackageDetailActivity_ViewBinding implements Unbinder {
  private CoursePackageDetailActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The same holds for the other two view
   * fields below.
   */
  private View view2131822166;

  private View view2131822523;

  private View view2131820923;

  @UiThread
  public CoursePackageDetailActivity_ViewBinding(CoursePackageDetailActivity target) {
    // The default root is the window's decor view, so this must run after setContentView. onCreate
    // binds only after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePackageDetailActivity_ViewBinding(final CoursePackageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source. The quoted description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131822166 = view;
    // The listener calls back on the captured target. It keeps a reference to the activity until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", NoScrollViewPager.class);
    // The toolbar's right button serves both as the mMenu field and as the clickMenu trigger.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mMenu' and method 'clickMenu'");
    target.mMenu = Utils.castView(view, R.id.toolbar_right, "field 'mMenu'", Button.class);
    view2131822523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickMenu();
      }
    });
    target.free = Utils.findRequiredViewAsType(source, R.id.item_course_free, "field 'free'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.courseDetailStatus = Utils.findRequiredViewAsType(source, R.id.course_detail_status, "field 'courseDetailStatus'", TextView.class);
    // The view is passed through to viewClick, which switches on its id.
    view = Utils.findRequiredView(source, R.id.course_detail_start, "field 'courseDetailStart' and method 'viewClick'");
    target.courseDetailStart = Utils.castView(view, R.id.course_detail_start, "field 'courseDetailStart'", TextView.class);
    view2131820923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackageDetailActivity target = this.target;
    // target is cleared before the fields. A second unbind then fails here instead of touching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.slidingtablayout = null;
    target.vp_content = null;
    target.mMenu = null;
    target.free = null;
    target.imgCover = null;
    target.courseDetailStatus = null;
    target.courseDetailStart = null;

    // Clearing each listener drops its captured activity reference.
    view2131822166.setOnClickListener(null);
    view2131822166 = null;
    view2131822523.setOnClickListener(null);
    view2131822523 = null;
    view2131820923.setOnClickListener(null);
    view2131820923 = null;
  }
}

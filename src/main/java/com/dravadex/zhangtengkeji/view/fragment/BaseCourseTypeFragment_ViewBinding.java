/*
 * Binds the BaseCourseTypeFragment's views by id onto its fields, after the superclass constructor
 * has done the base fragment's part. Five views get debounced click listeners, and all of them
 * route to onViewClicked. The three type_more views serve as both fields and click targets, while
 * reset and confirm are click targets only. unbind reverses every step: it throws on a second
 * call, nulls the fields, detaches the listeners, and calls the superclass unbind last.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.courseTag.CourseTagFlowLayout;

public class BaseCourseTypeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private BaseCourseTypeFragment target;

  /**
   * This field and the view fields below are kept only so that unbind can detach their click
   * listeners.
   */
  private View typeMoreAView;

  private View typeMoreBView;

  private View typeMoreCView;

  private View resetView;

  private View confirmView;

  @UiThread
  public BaseCourseTypeFragment_ViewBinding(BaseCourseTypeFragment target, View source) {
    // The superclass binds first, so the base fragment's bindings exist before the ones below.
    super(target, source);

    this.target = target;

    View view;
    // If the id is missing or the view is not of the given class, an exception is thrown that
    // names the field in the description.
    target.titleA = Utils.findRequiredViewAsType(source, R.id.titleA, "field 'titleA'", TextView.class);
    target.flowlayoutA = Utils.findRequiredViewAsType(source, R.id.flowlayoutA, "field 'flowlayoutA'", CourseTagFlowLayout.class);
    target.titleB = Utils.findRequiredViewAsType(source, R.id.titleB, "field 'titleB'", TextView.class);
    target.flowlayoutB = Utils.findRequiredViewAsType(source, R.id.flowlayoutB, "field 'flowlayoutB'", CourseTagFlowLayout.class);
    target.partB = Utils.findRequiredViewAsType(source, R.id.partB, "field 'partB'", LinearLayout.class);
    target.titleC = Utils.findRequiredViewAsType(source, R.id.titleC, "field 'titleC'", TextView.class);
    target.flowlayoutC = Utils.findRequiredViewAsType(source, R.id.flowlayoutC, "field 'flowlayoutC'", CourseTagFlowLayout.class);
    target.partC = Utils.findRequiredViewAsType(source, R.id.partC, "field 'partC'", LinearLayout.class);
    target.titleD = Utils.findRequiredViewAsType(source, R.id.titleD, "field 'titleD'", TextView.class);
    target.recyclerSort = Utils.findRequiredViewAsType(source, R.id.recycler_sort, "field 'recyclerSort'", RecyclerView.class);
    target.titleE = Utils.findRequiredViewAsType(source, R.id.titleE, "field 'titleE'", TextView.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    // Looked up once; the same view is cast into the field and then given the click listener.
    view = Utils.findRequiredView(source, R.id.type_moreA, "field 'typeMoreA' and method 'onViewClicked'");
    target.typeMoreA = Utils.castView(view, R.id.type_moreA, "field 'typeMoreA'", ImageView.class);
    typeMoreAView = view;
    // Debouncing drops further clicks until the first one has been handled, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_moreB, "field 'typeMoreB' and method 'onViewClicked'");
    target.typeMoreB = Utils.castView(view, R.id.type_moreB, "field 'typeMoreB'", ImageView.class);
    typeMoreBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_moreC, "field 'typeMoreC' and method 'onViewClicked'");
    target.typeMoreC = Utils.castView(view, R.id.type_moreC, "field 'typeMoreC'", ImageView.class);
    typeMoreCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reset and confirm have no fragment field; only their click routing is bound.
    view = Utils.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseCourseTypeFragment target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleA = null;
    target.flowlayoutA = null;
    target.titleB = null;
    target.flowlayoutB = null;
    target.partB = null;
    target.titleC = null;
    target.flowlayoutC = null;
    target.partC = null;
    target.titleD = null;
    target.recyclerSort = null;
    target.titleE = null;
    target.recyclerType = null;
    target.typeMoreA = null;
    target.typeMoreB = null;
    target.typeMoreC = null;

    // Detaching the listeners removes the views' references to the fragment through the anonymous
    // listeners.
    typeMoreAView.setOnClickListener(null);
    typeMoreAView = null;
    typeMoreBView.setOnClickListener(null);
    typeMoreBView = null;
    typeMoreCView.setOnClickListener(null);
    typeMoreCView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // Runs last, after this class has cleared its own fields and listeners, so the base class then
    // clears its own bindings.
    super.unbind();
  }
}

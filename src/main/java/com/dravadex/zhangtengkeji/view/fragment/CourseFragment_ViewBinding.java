/*
 * Binds CourseFragment's view fields from a source view by id. Utils.findRequiredView fails when a
 * required id is missing from the layout. Click listeners on the sort overlay, the sort checkbox
 * and the search field route to sortCancel, filter and startSearch. The three clickable views are
 * kept so that unbind can detach their listeners; unbind clears every bound field and then calls
 * the superclass unbind.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

public class CourseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CourseFragment target;

  /**
   * References kept only so unbind can remove the click listeners it installed.
   */
  private View sortLayoutView;
  private View sortBoxView;
  private View searchEditView;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    // The superclass binds BaseFragment's own views before the subclass fields are filled.
    super(target, source);

    this.target = target;

    target.mCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCourseList'", RecyclerView.class);
    View view;
    // One lookup serves both the mSortLayout field and the sortCancel click handler; the
    // description string names both in any failure message.
    view = Utils.findRequiredView(source, R.id.course_sort_layout, "field 'mSortLayout' and method 'sortCancel'");
    target.mSortLayout = Utils.castView(view, R.id.course_sort_layout, "field 'mSortLayout'", FrameLayout.class);
    sortLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so quick double taps do not toggle the overlay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sortCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_sort, "field 'mSortBox' and method 'filter'");
    target.mSortBox = Utils.castView(view, R.id.toolbar_sort, "field 'mSortBox'", CheckBox.class);
    sortBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.filter();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "field 'mSearchEdit' and method 'startSearch'");
    target.mSearchEdit = Utils.castView(view, R.id.toolbar_search_edit, "field 'mSearchEdit'", TextView.class);
    searchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startSearch();
      }
    });
    target.mBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mBack'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseList = null;
    target.mSortLayout = null;
    target.mSortBox = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;
    target.mSearchEdit = null;
    target.mBack = null;
    target.title = null;

    // Clearing the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
    sortBoxView.setOnClickListener(null);
    sortBoxView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;

    // The superclass unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}

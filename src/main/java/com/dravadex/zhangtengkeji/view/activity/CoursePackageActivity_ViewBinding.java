/*
 * Connects a CoursePackageActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields, and attaches click listeners that forward to back, sortCancel,
 * filter and toSearch. The four clickable views are also kept here so that unbind can detach their
 * listeners and drop every reference again. unbind may run only once.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

public class CoursePackageActivity_ViewBinding implements Unbinder {
  private CoursePackageActivity target;

  private View toolbarLeftView;

  private View sortLayoutView;

  private View toolbarSortView;

  private View toolbarSearchEditView;

  @UiThread
  public CoursePackageActivity_ViewBinding(CoursePackageActivity target) {
    // With only the activity given, lookups start from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePackageActivity_ViewBinding(final CoursePackageActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the required lookup throws an exception naming the field and
    // method rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sort_layout, "field 'mSortLayout' and method 'sortCancel'");
    target.mSortLayout = Utils.castView(view, R.id.sort_layout, "field 'mSortLayout'", FrameLayout.class);
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_sort, "field 'mSortBox' and method 'filter'");
    target.mSortBox = Utils.castView(view, R.id.toolbar_sort, "field 'mSortBox'", CheckBox.class);
    toolbarSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    // The search box is bound only for its click, and no activity field holds it, so unbind has
    // nothing to null on the activity for it.
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "method 'toSearch'");
    toolbarSearchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackageActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail at once instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.recyclerview = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;
    target.mSortLayout = null;
    target.mSortBox = null;

    // Each anonymous listener holds the activity, so removing the listeners stops views that
    // outlive this binding from keeping the activity reachable.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
    toolbarSortView.setOnClickListener(null);
    toolbarSortView = null;
    toolbarSearchEditView.setOnClickListener(null);
    toolbarSearchEditView = null;
  }
}

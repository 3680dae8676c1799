/*
 * Binds QaTagActivity's fields to views in its layout. Both toolbar buttons get debounced
 * listeners that route clicks to onViewClicked. The constructor looks up and casts every required
 * view, failing with a message that names the field if a view is missing or of the wrong type.
 * unbind clears the fields and listeners exactly once and throws if called again. The one-argument
 * constructor takes the window's decor view, so the content view must already be set.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class QaTagActivity_ViewBinding implements Unbinder {
  private QaTagActivity target;

  /**
   * Kept so unbind can remove the listeners attached to the two toolbar buttons.
   */
  private View toolbarLeftView;
  private View toolbarRightView;

  @UiThread
  public QaTagActivity_ViewBinding(QaTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QaTagActivity_ViewBinding(final QaTagActivity target, View source) {
    this.target = target;

    // The description names both the field and the method, so a lookup error names every use of
    // this view.
    View view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    toolbarLeftView = view;
    // Both buttons share onViewClicked, which tells them apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBarDoubleLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_double_layout, "field 'toolBarDoubleLayout'", FrameLayout.class);
    target.tagFlowlayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'tagFlowlayout'", TagFlowLayout.class);
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QaTagActivity target = this.target;
    // Clearing target first means a repeated unbind fails fast instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeft = null;
    target.title = null;
    target.toolbarRight = null;
    target.toolBarDoubleLayout = null;
    target.tagFlowlayout = null;
    target.tv_select_count = null;

    // Removing the listeners drops the anonymous callbacks, which keep a reference to the
    // activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}

/*
 * Connects BbsQaFilterPopWin's annotated fields and click methods to views in the inflated popup
 * layout, and undoes that on unbind. The constructor looks up each view by id and fails when one
 * is absent. It stores the query and reset views and gives both of them debouncing click listeners
 * that call query and reset on the target. unbind may run once: it drops the target, nulls the
 * bound fields and removes both listeners.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BbsQaFilterPopWin_ViewBinding implements Unbinder {
  private BbsQaFilterPopWin target;

  private View queryView;

  private View resetView;

  @UiThread
  public BbsQaFilterPopWin_ViewBinding(final BbsQaFilterPopWin target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tv_query' and method 'query'");
    target.tv_query = Utils.castView(view, R.id.tv_query, "field 'tv_query'", TextView.class);
    // Kept so unbind can remove the listener. The reset view is kept the same way.
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.query();
      }
    });
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_qc = Utils.findRequiredViewAsType(source, R.id.tv_qc, "field 'tv_qc'", TextView.class);
    target.filter_flow_list = Utils.findRequiredViewAsType(source, R.id.filter_flow_list, "field 'filter_flow_list'", TagFlowLayout.class);
    target.filter_flow_list_next = Utils.findRequiredViewAsType(source, R.id.filter_flow_list_next, "field 'filter_flow_list_next'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'reset'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsQaFilterPopWin target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_query = null;
    target.tv_tag = null;
    target.tv_qc = null;
    target.filter_flow_list = null;
    target.filter_flow_list_next = null;

    queryView.setOnClickListener(null);
    queryView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}

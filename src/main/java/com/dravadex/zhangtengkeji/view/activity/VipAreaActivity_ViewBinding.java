/*
 * Looks up each view that VipAreaActivity uses in the given root view, stores it in the activity's
 * fields and makes the toolbar-left button call back(). The constructors do all the lookups, and
 * unbind() clears every field and the click listener. unbind() may run only once per binding,
 * because the second call finds target already null and throws.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

public class VipAreaActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind(); a null value marks the binding as already cleared.
   */
  private VipAreaActivity target;

  /**
   * Kept only so that unbind() can detach the click listener set in the constructor.
   */
  private View toolbarLeftView;

  @UiThread
  public VipAreaActivity_ViewBinding(VipAreaActivity target) {
    // With no root given, the lookup starts from the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipAreaActivity_ViewBinding(final VipAreaActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that depend on this id, for the error
    // raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    // The debouncing listener keeps a burst of taps from calling back() several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // These two views are stored as plain View, with no cast to a subclass.
    target.li_vip_disable_hint = Utils.findRequiredView(source, R.id.li_vip_disable_hint, "field 'li_vip_disable_hint'");
    target.emptyView = Utils.findRequiredView(source, R.id.li_empty, "field 'emptyView'");
    target.myEmptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'myEmptyView'", EmptyHintView.class);
    target.tv_vip_disable_hint = Utils.findRequiredViewAsType(source, R.id.tv_vip_disable_hint, "field 'tv_vip_disable_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipAreaActivity target = this.target;
    // A repeated unbind() fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.recyclerview = null;
    target.li_vip_disable_hint = null;
    target.emptyView = null;
    target.myEmptyView = null;
    target.tv_vip_disable_hint = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}

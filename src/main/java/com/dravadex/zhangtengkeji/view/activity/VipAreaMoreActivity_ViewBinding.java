/*
 * Looks up the toolbar button, title, view pager and tab layout that VipAreaMoreActivity uses in a
 * root view, stores them in the activity's fields and makes the button call back(). unbind()
 * reverses this by clearing the four fields and the listener. Calling unbind() a second time
 * throws, because target is already null.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;

public class VipAreaMoreActivity_ViewBinding implements Unbinder {
  /**
   * A null value after unbind() marks the binding as cleared.
   */
  private VipAreaMoreActivity target;

  /**
   * Kept so that unbind() can remove the listener set on the button.
   */
  private View toolbarLeftView;

  @UiThread
  public VipAreaMoreActivity_ViewBinding(VipAreaMoreActivity target) {
    // Searches the whole window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipAreaMoreActivity_ViewBinding(final VipAreaMoreActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mBack field and the back() click handler, as the description
    // says.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipAreaMoreActivity target = this.target;
    // A second unbind() fails here and leaves the fields as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mVpContent = null;
    target.slidingtablayout = null;

    // Removing the listener drops its reference to the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}

/*
 * Binds the empty-hint view, the course RecyclerView and the SwipeToLoadLayout of the VIP course
 * page by id, on top of the base fragment's bindings. Each lookup is required, so a layout without
 * one of these ids fails at bind time. unbind clears the three fields before calling the base
 * unbind, and a second call throws.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

public class VipAreaMoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VipAreaMoreFragment target;

  @UiThread
  public VipAreaMoreFragment_ViewBinding(VipAreaMoreFragment target, View source) {
    super(target, source);

    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'emptyView'", EmptyHintView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    VipAreaMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;

    super.unbind();
  }
}

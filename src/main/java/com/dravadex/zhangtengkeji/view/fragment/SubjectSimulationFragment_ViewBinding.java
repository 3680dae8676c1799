/*
 * Assigns the grid list and the empty image of SubjectSimulationFragment from the inflated layout
 * to its fields. unbind sets them back to null.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class SubjectSimulationFragment_ViewBinding implements Unbinder {
  private SubjectSimulationFragment target;

  @UiThread
  public SubjectSimulationFragment_ViewBinding(SubjectSimulationFragment target, View source) {
    this.target = target;

    target.mSimulateList = Utils.findRequiredViewAsType(source, R.id.subject_simulate_list, "field 'mSimulateList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectSimulationFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimulateList = null;
    target.emptyView = null;
  }
}

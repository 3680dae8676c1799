/*
 * Puts the RecyclerView from the given root view onto the fragment's field and clears it in
 * unbind. The base binding runs before the lookup and after the field is cleared.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class HomeMode1TechFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeMode1TechFragment target;

  @UiThread
  public HomeMode1TechFragment_ViewBinding(HomeMode1TechFragment target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeMode1TechFragment target = this.target;
    // A second unbind finds the stored target already null and fails here, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    super.unbind();
  }
}

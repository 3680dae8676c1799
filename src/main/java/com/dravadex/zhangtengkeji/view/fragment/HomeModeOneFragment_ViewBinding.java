/*
 * Puts a course RecyclerView and a SmartRefreshLayout from the root view onto the fragment, then
 * sets both to null in unbind. The base binding is set up first and torn down last, around these
 * two fields.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.zhangtengkeji.R;

public class HomeModeOneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeModeOneFragment target;

  @UiThread
  public HomeModeOneFragment_ViewBinding(HomeModeOneFragment target, View source) {
    super(target, source);
    this.target = target;

    // Both lookups search the same root view. If a view is missing from the layout or has another
    // type, the lookup throws and names the field in its message.
    target.mCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCourseList'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeModeOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseList = null;
    target.swipeToLoadLayout = null;

    super.unbind();
  }
}

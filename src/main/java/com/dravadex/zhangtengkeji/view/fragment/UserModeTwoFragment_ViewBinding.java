/*
 * Binds the user page's RecyclerView by id on top of the base fragment's bindings. unbind clears
 * that field, then lets the base class release its own bindings. A second unbind throws.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class UserModeTwoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserModeTwoFragment target;

  @UiThread
  public UserModeTwoFragment_ViewBinding(UserModeTwoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mUserList = Utils.findRequiredViewAsType(source, R.id.user_my_list, "field 'mUserList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserModeTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserList = null;

    super.unbind();
  }
}

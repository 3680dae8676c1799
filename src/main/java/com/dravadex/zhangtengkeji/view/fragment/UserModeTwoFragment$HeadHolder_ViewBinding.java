/*
 * Binds the header holder of the user page to its layout: it looks up the picture, badge, name,
 * sign, message-count and optional settings views by id from the header view and fills the
 * holder's fields. It also attaches debouncing click listeners to the login area and the three row
 * views, and each listener forwards to a holder method. Each clicked view is kept in a field so
 * that unbind can detach its listener. unbind then clears those fields and the holder's view
 * fields, and it can succeed only once.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserModeTwoFragment$HeadHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here marks the bindings as already
   * released.
   */
  private UserModeTwoFragment.HeadHolder target;

  private View view2131821677;

  private View view2131821691;

  private View view2131821689;

  private View view2131821687;

  @UiThread
  public UserModeTwoFragment$HeadHolder_ViewBinding(final UserModeTwoFragment.HeadHolder target,
      View source) {
    this.target = target;

    View view;
    target.mLoginPicture = Utils.findRequiredViewAsType(source, R.id.user_login_picture, "field 'mLoginPicture'", CircleImageView.class);
    target.user_vip = Utils.findRequiredViewAsType(source, R.id.user_vip, "field 'user_vip'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'mUserSign'", TextView.class);
    // The settings view is looked up without the required check, so it is null when the header
    // layout lacks it; the holder's constructor tests for that before using it.
    target.toolbar_setting = source.findViewById(R.id.toolbar_setting);
    target.tv_mymsg = Utils.findRequiredViewAsType(source, R.id.tv_mymsg, "field 'tv_mymsg'", TextView.class);
    // The same local variable is reused for each clickable view. Its value is copied into a field
    // right away so unbind can reach that exact view later.
    view = Utils.findRequiredView(source, R.id.user_login_layout, "method 'onHeadViewClick'");
    view2131821677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadViewClick(p0);
      }
    });
    // The order, favorite and message rows all call the same holder method, which tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.li_myorder, "method 'toNextPageWithRequireLogin'");
    view2131821691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextPageWithRequireLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_myfavorite, "method 'toNextPageWithRequireLogin'");
    view2131821689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextPageWithRequireLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_mymsg, "method 'toNextPageWithRequireLogin'");
    view2131821687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextPageWithRequireLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserModeTwoFragment.HeadHolder target = this.target;
    // A second call to unbind fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginPicture = null;
    target.user_vip = null;
    target.mUserName = null;
    target.mUserSign = null;
    target.toolbar_setting = null;
    target.tv_mymsg = null;

    // Removing each listener stops the views from keeping a reference to the holder after
    // unbinding.
    view2131821677.setOnClickListener(null);
    view2131821677 = null;
    view2131821691.setOnClickListener(null);
    view2131821691 = null;
    view2131821689.setOnClickListener(null);
    view2131821689 = null;
    view2131821687.setOnClickListener(null);
    view2131821687 = null;
  }
}

/*
 * Connects ControlActivity's view fields to the views in its layout and sends clicks on the
 * banner's close icon to OnTopViewClick. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. Each lookup fails when its id is missing or the
 * view has the wrong class. unbind undoes the work: it nulls each field, detaches the click
 * listener and clears the target, so a second call throws.
 */
package com.dravadex.zhangtengkeji.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class ControlActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks this binding as already released.
   */
  private ControlActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View imgTopDeleteView;

  @UiThread
  public ControlActivity_ViewBinding(ControlActivity target) {
    // The decor view contains the content set by setContentView, so every layout id can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlActivity_ViewBinding(final ControlActivity target, View source) {
    this.target = target;

    View view;
    // Each field needs a view of the stated class; the quoted text names the field in the error
    // raised when a lookup fails.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mBackBtn'", Button.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.toolbar_register, "field 'mRegister'", Button.class);
    target.mNumLayout = Utils.findRequiredViewAsType(source, R.id.login_num_layout, "field 'mNumLayout'", FrameLayout.class);
    target.mNumEdit = Utils.findRequiredViewAsType(source, R.id.login_num_edit, "field 'mNumEdit'", EditText.class);
    target.mNumClear = Utils.findRequiredViewAsType(source, R.id.login_num_clear, "field 'mNumClear'", Button.class);
    target.mUsernameLayout = Utils.findRequiredViewAsType(source, R.id.login_username_layout, "field 'mUsernameLayout'", FrameLayout.class);
    target.mUsernameEdit = Utils.findRequiredViewAsType(source, R.id.login_username_edit, "field 'mUsernameEdit'", EditText.class);
    target.mUsernameClear = Utils.findRequiredViewAsType(source, R.id.login_username_clear, "field 'mUsernameClear'", Button.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.login_password_layout, "field 'mPasswordLayout'", FrameLayout.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.login_password_edit, "field 'mPasswordEdit'", EditText.class);
    target.mPasswordVisibleBtn = Utils.findRequiredViewAsType(source, R.id.login_password_visible, "field 'mPasswordVisibleBtn'", CheckBox.class);
    target.mConfirmLayout = Utils.findRequiredViewAsType(source, R.id.login_confirm_layout, "field 'mConfirmLayout'", FrameLayout.class);
    target.mConfirmEdit = Utils.findRequiredViewAsType(source, R.id.login_confirm_edit, "field 'mConfirmEdit'", EditText.class);
    target.mConfirmVisibleBtn = Utils.findRequiredViewAsType(source, R.id.login_confirm_visible, "field 'mConfirmVisibleBtn'", CheckBox.class);
    target.mValidateLayout = Utils.findRequiredViewAsType(source, R.id.login_validate_layout, "field 'mValidateLayout'", FrameLayout.class);
    target.mValidateEdit = Utils.findRequiredViewAsType(source, R.id.login_validate_edit, "field 'mValidateEdit'", EditText.class);
    target.mValidateGet = Utils.findRequiredViewAsType(source, R.id.login_validate_get, "field 'mValidateGet'", TextView.class);
    target.mForgotPasswordText = Utils.findRequiredViewAsType(source, R.id.login_forgot_password_text, "field 'mForgotPasswordText'", TextView.class);
    target.mEnterBtn = Utils.findRequiredViewAsType(source, R.id.login_enter_btn, "field 'mEnterBtn'", Button.class);
    target.mPassWordText = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'mPassWordText'", TextView.class);
    target.mTvPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_hint, "field 'mTvPhoneHint'", TextView.class);
    // li_top is typed only as View, so this lookup does no class check.
    target.li_top = Utils.findRequiredView(source, R.id.li_top, "field 'li_top'");
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    // The quoted text names the bound method in the error raised if the close icon is missing.
    view = Utils.findRequiredView(source, R.id.img_top_delete, "method 'OnTopViewClick'");
    imgTopDeleteView = view;
    // The debouncing listener ignores a second click that arrives before the first has finished
    // being handled, so a quick double tap runs OnTopViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnTopViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a failure partway through still counts as
    // unbound.
    this.target = null;

    target.mTitle = null;
    target.mBackBtn = null;
    target.mRegister = null;
    target.mNumLayout = null;
    target.mNumEdit = null;
    target.mNumClear = null;
    target.mUsernameLayout = null;
    target.mUsernameEdit = null;
    target.mUsernameClear = null;
    target.mPasswordLayout = null;
    target.mPasswordEdit = null;
    target.mPasswordVisibleBtn = null;
    target.mConfirmLayout = null;
    target.mConfirmEdit = null;
    target.mConfirmVisibleBtn = null;
    target.mValidateLayout = null;
    target.mValidateEdit = null;
    target.mValidateGet = null;
    target.mForgotPasswordText = null;
    target.mEnterBtn = null;
    target.mPassWordText = null;
    target.mTvPhoneHint = null;
    target.li_top = null;
    target.tv_top_title = null;

    // Removing the listener drops its reference to the target, so the view no longer keeps the
    // activity reachable.
    imgTopDeleteView.setOnClickListener(null);
    imgTopDeleteView = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravadex.zhangtengkeji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts eight text and image views of ModifyUserInfoActivity into its fields and links nine
 * clickable views to its handler methods; unbind() undoes both.
 */
public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
  private ModifyUserInfoActivity target;

  /**
   * Each of these nine fields keeps one clicked view only so that unbind() can take its listener
   * off later.
   */
  private View view2131822724;

  private View view2131822732;

  private View view2131822733;

  private View view2131822734;

  private View view2131822735;

  private View view2131822736;

  private View view2131822737;

  private View view2131822738;

  private View view2131822739;

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    // With no root view given, views are looked up in the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(final ModifyUserInfoActivity target, View source) {
    // The field lets unbind() find the activity; the listeners below use the final parameter
    // directly.
    this.target = target;

    // One local is reused for every click lookup, so each result is copied into its own field
    // before the next lookup replaces it.
    View view;
    // Each field lookup throws if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The logo image only shows the picture; taps go to the userInfo_modify_layout view bound
    // below.
    target.mUserLogoImage = Utils.findRequiredViewAsType(source, R.id.userInfo_logo_image, "field 'mUserLogoImage'", ImageView.class);
    // The account name is display-only, because no click handler is bound for it here.
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.userInfo_account_name, "field 'mAccountName'", TextView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.userInfo_nick_name, "field 'mNickName'", TextView.class);
    target.mSignText = Utils.findRequiredViewAsType(source, R.id.userInfo_sign_text, "field 'mSignText'", TextView.class);
    target.mEmailText = Utils.findRequiredViewAsType(source, R.id.userInfo_email_text, "field 'mEmailText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.userInfo_name_text, "field 'mNameText'", TextView.class);
    target.mAddressText = Utils.findRequiredViewAsType(source, R.id.userInfo_address_name, "field 'mAddressText'", TextView.class);
    // A plain View is enough because only a click is needed; the quoted text names the handler if
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131822724 = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been handled, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the activity through the captured target until unbind()
        // removes it from the view.
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_modify_layout, "method 'modifyLogo'");
    view2131822732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyLogo();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_nick_name_layout, "method 'nick'");
    view2131822733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_sign_layout, "method 'sign'");
    view2131822734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_email_layout, "method 'email'");
    view2131822735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.email();
      }
    });
    // Unlike the other entries, the password item is bound on a text view id rather than on a row
    // layout.
    view = Utils.findRequiredView(source, R.id.userInfo_modify_password_text, "method 'modifyPassWord'");
    view2131822736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPassWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_name_layout, "method 'name'");
    view2131822737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.name();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_address_layout, "method 'address'");
    view2131822738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    // Here the id and the handler differ in name: taps on userInfo_cer_layout run other().
    view = Utils.findRequiredView(source, R.id.userInfo_cer_layout, "method 'other'");
    view2131822739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as used, so any later unbind() fails at the
    // check above.
    this.target = null;

    // Nulling the fields leaves the activity with no references to the views of its old layout.
    target.mTitle = null;
    target.mUserLogoImage = null;
    target.mAccountName = null;
    target.mNickName = null;
    target.mSignText = null;
    target.mEmailText = null;
    target.mNameText = null;
    target.mAddressText = null;

    // Taking each listener off drops the listener and its captured activity, and then the view
    // reference is cleared as well.
    view2131822724.setOnClickListener(null);
    view2131822724 = null;
    view2131822732.setOnClickListener(null);
    view2131822732 = null;
    view2131822733.setOnClickListener(null);
    view2131822733 = null;
    view2131822734.setOnClickListener(null);
    view2131822734 = null;
    view2131822735.setOnClickListener(null);
    view2131822735 = null;
    view2131822736.setOnClickListener(null);
    view2131822736 = null;
    view2131822737.setOnClickListener(null);
    view2131822737 = null;
    view2131822738.setOnClickListener(null);
    view2131822738 = null;
    view2131822739.setOnClickListener(null);
    view2131822739 = null;
  }
}

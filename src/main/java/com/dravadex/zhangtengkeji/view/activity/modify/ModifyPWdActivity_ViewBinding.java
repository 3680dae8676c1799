/*
 * Wires a password-change screen's views and listeners through ButterKnife. The constructor looks
 * up three password EditTexts, a title TextView and two toolbar Buttons inside the source view and
 * stores them on the activity. It then attaches click listeners to the two toolbar buttons and
 * checked-change listeners to three visibility toggles, and each listener forwards straight to a
 * method on the activity. The views that got listeners are kept in fields so that unbind can
 * detach them later, and unbind works only once.
 */
package com.dravadex.zhangtengkeji.view.activity.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class ModifyPWdActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ModifyPWdActivity target;

  /**
   * Holds the toolbar_left view so unbind can remove its click listener; the other view fields
   * below do the same for their own ids.
   */
  private View view2131822166;

  private View view2131822523;

  private View view2131821023;

  private View view2131821025;

  private View view2131821027;

  @UiThread
  public ModifyPWdActivity_ViewBinding(ModifyPWdActivity target) {
    // Searches the activity's whole window decor view, so any id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPWdActivity_ViewBinding(final ModifyPWdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception carrying the quoted description if the id is absent or
    // the view has the wrong type, so a layout missing any of these ids stops binding here.
    target.mOldPwd = Utils.findRequiredViewAsType(source, R.id.modify_old_pwd_text, "field 'mOldPwd'", EditText.class);
    target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.modify_new_pwd_text, "field 'mNewPwd'", EditText.class);
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.modify_confirm_text, "field 'mConfirmPwd'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One view is both the mReturn field and the clickLeft trigger, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mReturn' and method 'clickLeft'");
    target.mReturn = Utils.castView(view, R.id.toolbar_left, "field 'mReturn'", Button.class);
    view2131822166 = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a quick
    // double tap calls clickLeft only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mModify' and method 'clickRight'");
    target.mModify = Utils.castView(view, R.id.toolbar_right, "field 'mModify'", Button.class);
    view2131822523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
    // The three toggles are looked up only for their listeners and are not stored on the activity.
    // The cast to CompoundButton throws if the layout puts a different view type under this id.
    view = Utils.findRequiredView(source, R.id.modify_old_pwd_visible, "method 'onOldChanged'");
    view2131821023 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onOldChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_new_pwd_visible, "method 'onNewChanged'");
    view2131821025 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onNewChanged(p0, p1);
      }
    });
    // The confirm toggle forwards the toggle itself and its new checked state to the activity's
    // onCheckedChanged.
    view = Utils.findRequiredView(source, R.id.modify_confirm_visible, "method 'onCheckedChanged'");
    view2131821027 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPWdActivity target = this.target;
    // Because target is cleared before any other step, a second call throws here instead of
    // touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPwd = null;
    target.mNewPwd = null;
    target.mConfirmPwd = null;
    target.mTitle = null;
    target.mReturn = null;
    target.mModify = null;

    // Removing the listeners drops the anonymous classes, which hold the activity reference, from
    // the views.
    view2131822166.setOnClickListener(null);
    view2131822166 = null;
    view2131822523.setOnClickListener(null);
    view2131822523 = null;
    ((CompoundButton) view2131821023).setOnCheckedChangeListener(null);
    view2131821023 = null;
    ((CompoundButton) view2131821025).setOnCheckedChangeListener(null);
    view2131821025 = null;
    ((CompoundButton) view2131821027).setOnCheckedChangeListener(null);
    view2131821027 = null;
  }
}

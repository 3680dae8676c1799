/*
 * Connects the set-password screen's views to SetPasswordActivity. The constructor finds seven
 * required views under the source view and forwards two checkbox toggles, three debounced clicks
 * and two text edits to the activity. Each view and watcher is stored in a field so it can be
 * detached later. unbind detaches all of them, nulls the fields and then calls the parent unbind.
 * It may run only once, since a second call throws.
 */
package com.dravadex.zhangtengkeji.view.activity.login;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class SetPasswordActivity_ViewBinding extends ControlActivity_ViewBinding {
  /**
   * Becomes null in unbind, and the guard there uses that null to detect a repeated call.
   */
  private SetPasswordActivity target;

  private View view2131821254;

  private View view2131821257;

  private View view2131821109;

  private View view2131822525;

  private View view2131822521;

  private View view2131821252;

  /**
   * Held so that unbind removes this exact watcher instance from the password field.
   */
  private TextWatcher view2131821252TextWatcher;

  private View view2131821256;

  private TextWatcher view2131821256TextWatcher;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // The ids are searched under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    // The parent binding runs first, binding its own views before the listeners below are added.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is absent. The quoted text names the target method in that
    // message.
    view = Utils.findRequiredView(source, R.id.login_password_visible, "method 'onCheckedChanged'");
    view2131821254 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The confirm toggle gets its own listener calling onConfirmChanged, so each toggle affects
    // only its own field.
    view = Utils.findRequiredView(source, R.id.login_confirm_visible, "method 'onConfirmChanged'");
    view2131821257 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onConfirmChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_enter_btn, "method 'confirmClick'");
    view2131821109 = view;
    // The debounce flag is shared with the other debounced views, so a fast double tap sends only
    // one change-password request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_register, "method 'register'");
    view2131822525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view2131822521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password_edit, "method 'passWordChanged'");
    view2131821252 = view;
    // Only onTextChanged forwards. castParam confirms the sequence is an Editable before passing
    // it on.
    view2131821252TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.passWordChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "passWordChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131821252TextWatcher);
    // A separate watcher on the confirm field, so typing there only changes the confirm toggle's
    // visibility.
    view = Utils.findRequiredView(source, R.id.login_confirm_edit, "method 'confirmChanged'");
    view2131821256 = view;
    view2131821256TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.confirmChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "confirmChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131821256TextWatcher);
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Throws on a second call, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((CompoundButton) view2131821254).setOnCheckedChangeListener(null);
    view2131821254 = null;
    ((CompoundButton) view2131821257).setOnCheckedChangeListener(null);
    view2131821257 = null;
    view2131821109.setOnClickListener(null);
    view2131821109 = null;
    view2131822525.setOnClickListener(null);
    view2131822525 = null;
    view2131822521.setOnClickListener(null);
    view2131822521 = null;
    ((TextView) view2131821252).removeTextChangedListener(view2131821252TextWatcher);
    // Cleared only after removal, since removeTextChangedListener needs the same instance that was
    // added.
    view2131821252TextWatcher = null;
    view2131821252 = null;
    ((TextView) view2131821256).removeTextChangedListener(view2131821256TextWatcher);
    view2131821256TextWatcher = null;
    view2131821256 = null;

    // The parent unbind runs last, after this class's listeners and fields are released.
    super.unbind();
  }
}

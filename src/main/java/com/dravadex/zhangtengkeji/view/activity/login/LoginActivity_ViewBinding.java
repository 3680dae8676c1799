/*
 * Connects the login screen's views to LoginActivity's handler methods, and later undoes that
 * wiring. The constructor finds each required view under a source view. It attaches one
 * checked-change listener, five debounced click listeners and two text watchers, each forwarding
 * to the target, and keeps every view and watcher in a field. unbind uses those fields to detach
 * the same listeners and clear them, then lets the parent binding release its own part, so it can
 * run only once per instance.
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

public class LoginActivity_ViewBinding extends ControlActivity_ViewBinding {
  /**
   * Set in the constructor and nulled first in unbind; a null value means the bindings were
   * already cleared.
   */
  private LoginActivity target;

  /**
   * Each view field keeps its looked-up view so unbind can remove exactly the listener set on it;
   * all are null after unbind.
   */
  private View view2131821254;

  private View view2131821246;

  private View view2131822525;

  private View view2131821109;

  private View view2131822521;

  private View view2131821261;

  private View view2131821244;

  /**
   * Kept so removeTextChangedListener gets the same watcher instance that was added.
   */
  private TextWatcher view2131821244TextWatcher;

  private View view2131821252;

  private TextWatcher view2131821252TextWatcher;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the search root, so every bound id must exist in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the text names the handler for
    // that error message.
    view = Utils.findRequiredView(source, R.id.login_password_visible, "method 'onCheckedChanged'");
    view2131821254 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_num_clear, "method 'clear'");
    view2131821246 = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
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
    view = Utils.findRequiredView(source, R.id.login_enter_btn, "method 'loginClick'");
    view2131821109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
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
    view = Utils.findRequiredView(source, R.id.login_forgot_password_text, "method 'forgetPassword'");
    view2131821261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_num_edit, "method 'numChanged' and method 'edChange'");
    view2131821244 = view;
    // Every change calls numChanged with the new text, then edChange, in that order; the before
    // and after callbacks do nothing.
    view2131821244TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam checks that the CharSequence is an Editable and throws otherwise, because
        // numChanged takes an Editable.
        target.numChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "numChanged", 0, Editable.class));
        target.edChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131821244TextWatcher);
    view = Utils.findRequiredView(source, R.id.login_password_edit, "method 'passWordChanged' and method 'edChange'");
    view2131821252 = view;
    // Same pattern as the number field: passWordChanged runs before edChange on every change.
    view2131821252TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.passWordChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "passWordChanged", 0, Editable.class));
        target.edChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131821252TextWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind fails here instead of reaching fields that are already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((CompoundButton) view2131821254).setOnCheckedChangeListener(null);
    view2131821254 = null;
    view2131821246.setOnClickListener(null);
    view2131821246 = null;
    view2131822525.setOnClickListener(null);
    view2131822525 = null;
    view2131821109.setOnClickListener(null);
    view2131821109 = null;
    view2131822521.setOnClickListener(null);
    view2131822521 = null;
    view2131821261.setOnClickListener(null);
    view2131821261 = null;
    ((TextView) view2131821244).removeTextChangedListener(view2131821244TextWatcher);
    view2131821244TextWatcher = null;
    view2131821244 = null;
    ((TextView) view2131821252).removeTextChangedListener(view2131821252TextWatcher);
    view2131821252TextWatcher = null;
    view2131821252 = null;

    // Parent bindings are released last, after every listener added here is gone.
    super.unbind();
  }
}

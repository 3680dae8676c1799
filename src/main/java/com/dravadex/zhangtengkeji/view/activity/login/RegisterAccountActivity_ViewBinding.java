/*
 * Connects the register screen's views to RegisterAccountActivity. The constructor finds ten
 * required views under the source view and installs listeners that forward one checkbox toggle,
 * six debounced clicks and three text edits to the activity's methods. Each view and text watcher
 * is kept in a field so that unbind can undo exactly what was installed. unbind detaches every
 * listener, nulls the fields and then hands over to the parent binding. It may run only once per
 * binding, because a second call throws.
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

public class RegisterAccountActivity_ViewBinding extends ControlActivity_ViewBinding {
  /**
   * Activity that receives every callback. unbind sets it to null, and that null is what marks the
   * binding as cleared.
   */
  private RegisterAccountActivity target;

  private View view2131822525;

  private View view2131822521;

  private View view2131821244;

  /**
   * Held so that unbind can remove the very watcher instance it added to the number field, since
   * removal matches by instance.
   */
  private TextWatcher view2131821244TextWatcher;

  private View view2131821248;

  private TextWatcher view2131821248TextWatcher;

  private View view2131821252;

  private TextWatcher view2131821252TextWatcher;

  private View view2131821246;

  private View view2131821109;

  private View view2131821250;

  private View view2131821260;

  private View view2131821254;

  @UiThread
  public RegisterAccountActivity_ViewBinding(RegisterAccountActivity target) {
    // The ids are searched under the window's decor view, so the activity's content view must
    // already contain them when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAccountActivity_ViewBinding(final RegisterAccountActivity target, View source) {
    // The parent binding is set up first, so its views are bound before this class adds its own
    // listeners.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The quoted text only names the
    // target method in that error message.
    view = Utils.findRequiredView(source, R.id.login_password_visible, "method 'onCheckedChanged'");
    view2131821254 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_enter_btn, "method 'registerClick'");
    view2131821109 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all debounced views
    // and re-enables it on a later main-thread post, so a fast double tap calls registerClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_num_clear, "method 'clear'");
    view2131821246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_username_clear, "method 'ueClear'");
    view2131821250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ueClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_validate_get, "method 'getVerification'");
    view2131821260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerification();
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
    view = Utils.findRequiredView(source, R.id.login_num_edit, "method 'numChanged'");
    view2131821244 = view;
    // Only onTextChanged forwards to the activity, and beforeTextChanged and afterTextChanged stay
    // empty. castParam checks that the CharSequence is an Editable before the call and throws,
    // naming numChanged, if it is not.
    view2131821244TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // For example, typing "1" into an empty field calls numChanged once, with the field's
        // Editable now holding "1".
        target.numChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "numChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131821244TextWatcher);
    view = Utils.findRequiredView(source, R.id.login_username_edit, "method 'userNameChanged'");
    view2131821248 = view;
    view2131821248TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.userNameChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "userNameChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131821248TextWatcher);
    view = Utils.findRequiredView(source, R.id.login_password_edit, "method 'passWordChanged'");
    view2131821252 = view;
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
  }

  @Override
  public void unbind() {
    RegisterAccountActivity target = this.target;
    // A repeated unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call even if a step
    // below throws.
    this.target = null;

    ((CompoundButton) view2131821254).setOnCheckedChangeListener(null);
    view2131821254 = null;
    view2131821109.setOnClickListener(null);
    view2131821109 = null;
    view2131821246.setOnClickListener(null);
    view2131821246 = null;
    view2131821250.setOnClickListener(null);
    view2131821250 = null;
    view2131821260.setOnClickListener(null);
    view2131821260 = null;
    view2131822525.setOnClickListener(null);
    view2131822525 = null;
    view2131822521.setOnClickListener(null);
    view2131822521 = null;
    ((TextView) view2131821244).removeTextChangedListener(view2131821244TextWatcher);
    // Nulled only after removal, because removeTextChangedListener needs the same instance that
    // was added. Passing null would leave the watcher attached and still calling into the released
    // activity.
    view2131821244TextWatcher = null;
    view2131821244 = null;
    ((TextView) view2131821248).removeTextChangedListener(view2131821248TextWatcher);
    view2131821248TextWatcher = null;
    view2131821248 = null;
    ((TextView) view2131821252).removeTextChangedListener(view2131821252TextWatcher);
    view2131821252TextWatcher = null;
    view2131821252 = null;

    // The parent unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}

/*
 * Connects the views of ForgotPassWordActivity's layout to its handler methods. The constructor
 * lets ControlActivity_ViewBinding bind first, then finds each required view under source, keeps
 * it in a field, and attaches a debounced click listener or a TextWatcher that calls the matching
 * activity method. unbind undoes this in the same shape: it refuses a second call, detaches every
 * listener, clears the fields and finally hands off to the parent binding.
 */
package com.dravadex.zhangtengkeji.view.activity.login;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class ForgotPassWordActivity_ViewBinding extends ControlActivity_ViewBinding {
  /**
   * Non-null while bound; unbind uses null as its already-unbound marker.
   */
  private ForgotPassWordActivity target;

  /**
   * Each found view is kept so unbind can later detach the listener set on it.
   */
  private View view2131821246;

  private View view2131821250;

  private View view2131821260;

  private View view2131821109;

  private View view2131822525;

  private View view2131822521;

  private View view2131821244;

  /**
   * The watcher instance is stored because removeTextChangedListener needs the same object that
   * was added.
   */
  private TextWatcher view2131821244TextWatcher;

  private View view2131821248;

  private TextWatcher view2131821248TextWatcher;

  @UiThread
  public ForgotPassWordActivity_ViewBinding(ForgotPassWordActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPassWordActivity_ViewBinding(final ForgotPassWordActivity target, View source) {
    // The parent binding runs first, before any listener here is attached.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the quoted description names the
    // target method in that error.
    view = Utils.findRequiredView(source, R.id.login_num_clear, "method 'clear'");
    view2131821246 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset,
    // so a fast double tap reaches the activity once.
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
    view = Utils.findRequiredView(source, R.id.login_enter_btn, "method 'nextClick'");
    view2131821109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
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
    // Only onTextChanged forwards; the before and after callbacks stay empty, matching the
    // TEXT_CHANGED callback chosen on the activity method.
    view2131821244TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam casts the CharSequence to Editable for numChanged and fails with an error
        // naming both methods if the text is not an Editable.
        target.numChanged(
          Utils.castParam(p0, "onTextChanged", 0, "numChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131821244TextWatcher);
    view = Utils.findRequiredView(source, R.id.login_username_edit, "method 'userNameChanged'");
    view2131821248 = view;
    view2131821248TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.userNameChanged(
          Utils.castParam(p0, "onTextChanged", 0, "userNameChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131821248TextWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of acting on views already released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each click listener is cleared before its field is nulled, so the view no longer holds a
    // reference back to the activity.
    view2131821246.setOnClickListener(null);
    view2131821246 = null;
    view2131821250.setOnClickListener(null);
    view2131821250 = null;
    view2131821260.setOnClickListener(null);
    view2131821260 = null;
    view2131821109.setOnClickListener(null);
    view2131821109 = null;
    view2131822525.setOnClickListener(null);
    view2131822525 = null;
    view2131822521.setOnClickListener(null);
    view2131822521 = null;
    ((TextView) view2131821244).removeTextChangedListener(view2131821244TextWatcher);
    // With the watcher removed from the view just above, both the watcher and the view fields are
    // dropped.
    view2131821244TextWatcher = null;
    view2131821244 = null;
    ((TextView) view2131821248).removeTextChangedListener(view2131821248TextWatcher);
    view2131821248TextWatcher = null;
    view2131821248 = null;

    // The parent's unbind runs last, after this class's own views are released.
    super.unbind();
  }
}

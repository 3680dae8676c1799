/*
 * Binds ConfirmDialog's five view fields from a root view and wires the cancel and confirm buttons
 * to cancelClick and confirm through debouncing click listeners. The one-argument constructor uses
 * the dialog window's decor view as that root. A missing or wrongly typed view fails at bind time
 * with the quoted field description. unbind clears the fields, detaches both listeners, and may
 * run only once.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  /**
   * Cancel button, kept so unbind can remove its listener.
   */
  private View view2131821464;

  /**
   * Confirm button, kept for the same reason.
   */
  private View view2131821466;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.confirm_dialog_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.confirm_dialog_content, "field 'content'", TextView.class);
    target.view_space = Utils.findRequiredView(source, R.id.view_space, "field 'view_space'");
    // One lookup serves both the field and the click binding; the message names both so a failure
    // points at each use.
    view = Utils.findRequiredView(source, R.id.confirm_dialog_cancel, "field 'cancel' and method 'cancelClick'");
    target.cancel = Utils.castView(view, R.id.confirm_dialog_cancel, "field 'cancel'", Button.class);
    view2131821464 = view;
    // The debouncing wrapper ignores further clicks until its reset is posted back to the main
    // thread, so a quick double tap calls cancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_dialog_configm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.confirm_dialog_configm, "field 'confirm'", Button.class);
    view2131821466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    // A second unbind throws; nulling target right after this check is what makes a repeat call
    // detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.view_space = null;
    target.cancel = null;
    target.confirm = null;

    // Detaching the listeners drops the anonymous classes' references to the dialog.
    view2131821464.setOnClickListener(null);
    view2131821464 = null;
    view2131821466.setOnClickListener(null);
    view2131821466 = null;
  }
}

/*
 * Wires IDCSOptionDialog's title, list and confirm button from a root view, and routes the confirm
 * and cancel buttons to the dialog's confirm() and cancelClick(); unbind() reverses this once.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class IDCSOptionDialog_ViewBinding implements Unbinder {
  private IDCSOptionDialog target;

  /**
   * Kept so unbind() can detach the confirm button's listener.
   */
  private View view2131821466;

  /**
   * Kept so unbind() can detach the cancel button's listener.
   */
  private View view2131821464;

  @UiThread
  public IDCSOptionDialog_ViewBinding(IDCSOptionDialog target) {
    // Without an explicit root, views are searched under the dialog window's decor view, so the
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCSOptionDialog_ViewBinding(final IDCSOptionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.confirm_dialog_title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_dialog_configm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.confirm_dialog_configm, "field 'confirm'", Button.class);
    view2131821466 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run confirm()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_dialog_cancel, "method 'cancelClick'");
    view2131821464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCSOptionDialog target = this.target;
    // A second unbind() call fails fast instead of clearing a dialog that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerview = null;
    target.confirm = null;

    view2131821466.setOnClickListener(null);
    view2131821466 = null;
    view2131821464.setOnClickListener(null);
    view2131821464 = null;
  }
}

/*
 * Binds the signature screen through ButterKnife. The constructor stores the text field, the title
 * and the two toolbar buttons on the activity. It gives both buttons debounced click listeners
 * that call clickLeft and clickRight. The two button views are also kept in fields so unbind can
 * clear their listeners, and unbind throws if it runs a second time.
 */
package com.dravadex.zhangtengkeji.view.activity.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class ModifySignActivity_ViewBinding implements Unbinder {
  private ModifySignActivity target;

  private View view2131822166;

  private View view2131822523;

  @UiThread
  public ModifySignActivity_ViewBinding(ModifySignActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifySignActivity_ViewBinding(final ModifySignActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, and the quoted text names the field in the
    // message.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.modify_sign_text, "field 'mEditText'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Found once because the same view is both the mReturn field and the clickLeft trigger.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mReturn' and method 'clickLeft'");
    target.mReturn = Utils.castView(view, R.id.toolbar_left, "field 'mReturn'", Button.class);
    view2131822166 = view;
    // Debouncing drops a click that closely follows another, so a double tap finishes the screen
    // only once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifySignActivity target = this.target;
    // target is nulled right after this check, so the check turns any repeated unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mTitle = null;
    target.mReturn = null;
    target.mModify = null;

    // Clearing the listeners lets the views drop the anonymous listeners that reference the
    // activity.
    view2131822166.setOnClickListener(null);
    view2131822166 = null;
    view2131822523.setOnClickListener(null);
    view2131822523 = null;
  }
}

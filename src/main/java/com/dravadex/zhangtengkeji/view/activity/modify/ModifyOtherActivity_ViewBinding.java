/*
 * ButterKnife binding for the type-and-code activity. It resolves the two input fields, the title
 * and the two toolbar buttons under a root view and stores them in the activity's fields. It then
 * attaches debounced click listeners that call clickLeft and clickRight. With the one-argument
 * constructor the root is the decor view, so the layout must already be set. Required lookups fail
 * at once when an id is absent or has the wrong type. unbind nulls the fields and detaches both
 * listeners, and only works once.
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

public class ModifyOtherActivity_ViewBinding implements Unbinder {
  private ModifyOtherActivity target;

  /**
   * Holds the left toolbar button so its listener can be detached in unbind.
   */
  private View view2131822166;

  /**
   * Holds the right toolbar button so its listener can be detached in unbind.
   */
  private View view2131822523;

  @UiThread
  public ModifyOtherActivity_ViewBinding(ModifyOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyOtherActivity_ViewBinding(final ModifyOtherActivity target, View source) {
    this.target = target;

    View view;
    target.mType = Utils.findRequiredViewAsType(source, R.id.modify_type_text, "field 'mType'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.modify_number_text, "field 'mCode'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mReturn' and method 'clickLeft'");
    target.mReturn = Utils.castView(view, R.id.toolbar_left, "field 'mReturn'", Button.class);
    view2131822166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    // The same view backs the mModify field and the clickRight handler, so it is looked up once
    // and cast separately.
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
    ModifyOtherActivity target = this.target;
    // After the first unbind the target is null, so calling it again throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mCode = null;
    target.mTitle = null;
    target.mReturn = null;
    target.mModify = null;

    view2131822166.setOnClickListener(null);
    view2131822166 = null;
    view2131822523.setOnClickListener(null);
    view2131822523 = null;
  }
}

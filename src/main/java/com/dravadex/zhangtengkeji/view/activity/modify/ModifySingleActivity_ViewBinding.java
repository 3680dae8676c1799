/*
 * Connects the single-line edit screen to its layout with ButterKnife. The constructor assigns the
 * text field, the title and both toolbar buttons to the activity. It routes debounced clicks on
 * the left and right buttons to clickLeft and clickRight. Both button views stay in fields until
 * unbind removes their listeners and clears every bound reference; a second unbind throws.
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

public class ModifySingleActivity_ViewBinding implements Unbinder {
  private ModifySingleActivity target;

  private View view2131822166;

  private View view2131822523;

  @UiThread
  public ModifySingleActivity_ViewBinding(ModifySingleActivity target) {
    // The activity's decor view is the search root, so the content layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifySingleActivity_ViewBinding(final ModifySingleActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, when the id is missing or is not an EditText.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.modify_singleLine_text, "field 'mEditText'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Looked up once and then cast, since this view feeds both mReturn and the clickLeft listener.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mReturn' and method 'clickLeft'");
    target.mReturn = Utils.castView(view, R.id.toolbar_left, "field 'mReturn'", Button.class);
    view2131822166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mModify' and method 'clickRight'");
    target.mModify = Utils.castView(view, R.id.toolbar_right, "field 'mModify'", Button.class);
    view2131822523 = view;
    // The debouncing listener ignores a click that arrives right after another, so one quick
    // double tap does not run clickRight twice.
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
    ModifySingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the work makes the check above fail on any later call.
    this.target = null;

    target.mEditText = null;
    target.mTitle = null;
    target.mReturn = null;
    target.mModify = null;

    // Detaching the listeners ends the activity references the views held through the anonymous
    // classes.
    view2131822166.setOnClickListener(null);
    view2131822166 = null;
    view2131822523.setOnClickListener(null);
    view2131822523 = null;
  }
}

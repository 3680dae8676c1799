// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravadex.zhangtengkeji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for ChoseLoginActivity. It sets the title field and routes the scan and
 * login buttons to the methods of the same names; the two button views are kept so unbind can
 * detach their listeners.
 */
public class ChoseLoginActivity_ViewBinding implements Unbinder {
  private ChoseLoginActivity target;

  private View view2131822592;

  private View view2131822593;

  @UiThread
  public ChoseLoginActivity_ViewBinding(ChoseLoginActivity target) {
    // Binds against the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseLoginActivity_ViewBinding(final ChoseLoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no TextView with id title, rather than later with a
    // null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan, "method 'scan'");
    view2131822592 = view;
    // A debounced listener, so rapid repeated taps start only one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    // The local view variable is reused; each button is also saved in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.login, "method 'login'");
    view2131822593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseLoginActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Dropping the listeners and nulling the stored views keeps the detached binding from holding
    // the activity or its views.
    view2131822592.setOnClickListener(null);
    view2131822592 = null;
    view2131822593.setOnClickListener(null);
    view2131822593 = null;
  }
}

/*
 * Binds a LoginSchoolActivity to its layout. The constructor looks up the title, school URL field
 * and develop label by id and stores them on the activity. It then attaches debounced click
 * listeners that call searchSchool and back. unbind undoes this by clearing the activity's fields
 * and detaching both listeners, and it can succeed only once.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class LoginSchoolActivity_ViewBinding implements Unbinder {
  private LoginSchoolActivity target;

  /**
   * Both clicked views are kept here so that unbind can remove the listeners it attached.
   */
  private View view2131821190;

  private View view2131822521;

  @UiThread
  public LoginSchoolActivity_ViewBinding(LoginSchoolActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSchoolActivity_ViewBinding(final LoginSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mUrl = Utils.findRequiredViewAsType(source, R.id.school_url_edit, "field 'mUrl'", EditText.class);
    target.tv_develop = Utils.findRequiredViewAsType(source, R.id.tv_develop, "field 'tv_develop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_school_btn, "method 'searchSchool'");
    view2131821190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchSchool();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSchoolActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mUrl = null;
    target.tv_develop = null;

    view2131821190.setOnClickListener(null);
    view2131821190 = null;
    view2131822521.setOnClickListener(null);
    view2131822521 = null;
  }
}

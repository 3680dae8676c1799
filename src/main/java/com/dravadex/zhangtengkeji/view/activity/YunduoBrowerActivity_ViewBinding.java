// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.qbsdk.X5WebView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the toolbar, back button, title and web view in the activity's views and stores them in
 * its fields; unbind clears them again and may run only once.
 */
public class YunduoBrowerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private YunduoBrowerActivity target;

  /**
   * Holds the back button view so unbind can take its click listener off again.
   */
  private View view2131822580;

  @UiThread
  public YunduoBrowerActivity_ViewBinding(YunduoBrowerActivity target) {
    // Searches the window's decor view, so the content view must already be set; findRequiredView
    // throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunduoBrowerActivity_ViewBinding(final YunduoBrowerActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131822580 = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so back() is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunduoBrowerActivity target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBack = null;
    target.mTitle = null;
    target.mWebView = null;

    // Removing the listener drops the anonymous listener's hold on the activity, which it captures
    // as target.
    view2131822580.setOnClickListener(null);
    view2131822580 = null;
  }
}

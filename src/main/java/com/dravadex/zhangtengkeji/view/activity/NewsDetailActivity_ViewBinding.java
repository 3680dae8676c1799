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
 * Finds the activity's back button, title and web view under a given root view and stores them in
 * its fields. It also routes back-button clicks to onViewClicked(), and unbind() undoes all of it.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Keeps the back button so unbind() can detach its click listener after the activity's own field
   * is cleared.
   */
  private View view2131822580;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent,
    // and castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131822580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.title = null;
    target.webView = null;

    view2131822580.setOnClickListener(null);
    view2131822580 = null;
  }
}

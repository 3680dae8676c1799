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
 * Binds the protocol screen's heading text, an X5WebView for the body, the agree and back buttons,
 * and the toolbar title. Clicks on both buttons go to viewClick(p0).
 */
public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  /**
   * Holds bt_agree, and view2131822580 below holds the back button. Both are kept so unbind() can
   * detach their listeners.
   */
  private View view2131822782;

  private View view2131822580;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The web view is looked up by course_detail_describe, an id whose name differs from the field
    // it fills.
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.course_detail_describe, "field 'mDescribe'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.bt_agree, "field 'bt_agree' and method 'viewClick'");
    target.bt_agree = Utils.castView(view, R.id.bt_agree, "field 'bt_agree'", Button.class);
    view2131822782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131822580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share viewClick, so it must branch on the view it receives.
        target.viewClick(p0);
      }
    });
    // Reads the toolbar title by R.id.title, separate from the tv_title found first.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields on an activity no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mDescribe = null;
    target.bt_agree = null;
    target.mBack = null;
    target.mTitle = null;

    view2131822782.setOnClickListener(null);
    view2131822782 = null;
    // Removing the listeners drops their captured reference to the activity.
    view2131822580.setOnClickListener(null);
    view2131822580 = null;
  }
}

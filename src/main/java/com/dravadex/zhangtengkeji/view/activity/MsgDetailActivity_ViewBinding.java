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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts MsgDetailActivity's back button, toolbar title and three message text views into its
 * fields, and links the back button to back().
 */
public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  /**
   * Keeps the back button so that unbind() can take its click listener off.
   */
  private View view2131822580;

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    // Without an explicit root, lookups search the window's decor view, so setContentView must run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the mBack field and the click handler, and the quoted text names both
    // in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    // castView throws if the view with this id is not a Button.
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131822580 = view;
    // Clicks that come in before the previous debounced click has been handled are ignored, so a
    // double tap calls finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Each lookup throws if its id is missing or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMsgTitle = Utils.findRequiredViewAsType(source, R.id.msg_detail_title, "field 'mMsgTitle'", TextView.class);
    target.mMsgTime = Utils.findRequiredViewAsType(source, R.id.msg_detail_time, "field 'mMsgTime'", TextView.class);
    target.mMsgContent = Utils.findRequiredViewAsType(source, R.id.msg_detail_content, "field 'mMsgContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailActivity target = this.target;
    // A second unbind() throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMsgTitle = null;
    target.mMsgTime = null;
    target.mMsgContent = null;

    // Taking the listener off drops its captured reference to the activity.
    view2131822580.setOnClickListener(null);
    view2131822580 = null;
  }
}

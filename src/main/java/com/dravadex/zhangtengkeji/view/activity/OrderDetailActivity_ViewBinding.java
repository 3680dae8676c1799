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
 * Binds the order screen's pay button, title and three text fields. It wires the pay button to
 * pay() and the toolbar back view to back(), and unbind() reverses every binding.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View view2131822764;

  /**
   * Holds the toolbar back view. It has no field in the activity and is kept only here so its
   * listener can be removed.
   */
  private View view2131822521;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.order_detail_pay, "field 'pay' and method 'pay'");
    target.pay = Utils.castView(view, R.id.order_detail_pay, "field 'pay'", Button.class);
    view2131822764 = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread
    // re-enables these listeners, so a quick double tap reaches pay() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.order_detail_cost, "field 'cost'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.order_detail_info, "field 'info'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.order_detail_num, "field 'num'", TextView.class);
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
    OrderDetailActivity target = this.target;
    // A second call throws, since target is cleared on the first. Clearing it before the fields
    // also means this object no longer reaches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay = null;
    target.title = null;
    target.cost = null;
    target.info = null;
    target.num = null;

    // The anonymous listeners capture the activity, so removing them drops the views' references
    // to it.
    view2131822764.setOnClickListener(null);
    view2131822764 = null;
    view2131822521.setOnClickListener(null);
    view2131822521 = null;
  }
}

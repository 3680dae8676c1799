/*
 * Binds the views of one order row to the fields of MyOrderAdapter.Holder and routes a tap on the
 * row root to Holder.click(). The constructor does all lookups and wiring; unbind() undoes them.
 * unbind() may be called only once per binding, because it clears target on the first call and the
 * second call throws.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class MyOrderAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; unbind() sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private MyOrderAdapter.Holder target;

  /**
   * Kept so that unbind() can detach the click listener it set on this view.
   */
  private View orderItemRoot;

  @UiThread
  public MyOrderAdapter$Holder_ViewBinding(MyOrderAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the given
    // class, so a layout change fails at bind time rather than at first use; the quoted text names
    // the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.order_course_name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.order_order_num, "field 'num'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_order_time, "field 'orderTime'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.order_order_money, "field 'cost'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'type'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.order_pay_status, "field 'status'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'payTime'", TextView.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.order_pay_retry, "field 'retry'", Button.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.order_pay_layout, "field 'payLayout'", FrameLayout.class);
    View view;
    // The root is looked up only as a plain View because it is used just for its click listener;
    // the "method 'click'" text names the target in the error if it is missing.
    view = Utils.findRequiredView(source, R.id.order_item_root, "method 'click'");
    orderItemRoot = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // released, so a double tap opens the pay screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.Holder target = this.target;
    // A second unbind() lands here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.num = null;
    target.orderTime = null;
    target.cost = null;
    target.type = null;
    target.status = null;
    target.payTime = null;
    target.retry = null;
    target.payLayout = null;

    // Removing the listener drops the anonymous class that captures target, so the row view no
    // longer refers to the holder.
    orderItemRoot.setOnClickListener(null);
    orderItemRoot = null;
  }
}

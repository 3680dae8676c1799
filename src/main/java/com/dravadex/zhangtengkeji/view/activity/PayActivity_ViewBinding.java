/*
 * Binds PayActivity's views and click handlers from a view hierarchy. The constructor looks up
 * each required view by id and stores it in the activity's fields. For four clickable views it
 * installs debouncing listeners that call the matching activity method. Those four views are also
 * kept here so unbind can detach their listeners. unbind clears the activity's fields and the
 * listeners, and may run once per binding.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null after that marks the binding as cleared.
   */
  private PayActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the three fields below serve the
   * same purpose for the other clickable views.
   */
  private View view2131821107;

  private View view2131821108;

  private View view2131822521;

  private View view2131821109;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // With only the activity given, the window's decor view is the root that every id is searched
    // in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an error that names the quoted
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.payWeb = Utils.findRequiredViewAsType(source, R.id.pay_webView, "field 'payWeb'", WebView.class);
    target.li_order_info = Utils.findRequiredViewAsType(source, R.id.li_order_info, "field 'li_order_info'", LinearLayout.class);
    target.orderOrderNum = Utils.findRequiredViewAsType(source, R.id.order_order_num, "field 'orderOrderNum'", TextView.class);
    target.orderOrderInfo = Utils.findRequiredViewAsType(source, R.id.order_order_info, "field 'orderOrderInfo'", TextView.class);
    target.orderOrderMoney = Utils.findRequiredViewAsType(source, R.id.order_order_money, "field 'orderOrderMoney'", TextView.class);
    target.orderPayTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'orderPayTime'", TextView.class);
    // One raw lookup serves both the mSelector field and the agreeProtocol handler. The view is
    // cast afterwards, so that same reference also receives the listener.
    view = Utils.findRequiredView(source, R.id.order_img_pay_selector, "field 'mSelector' and method 'agreeProtocol'");
    target.mSelector = Utils.castView(view, R.id.order_img_pay_selector, "field 'mSelector'", ImageView.class);
    view2131821107 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap calls agreeProtocol once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeProtocol();
      }
    });
    target.li_protocol = Utils.findRequiredView(source, R.id.li_protocol, "field 'li_protocol'");
    view = Utils.findRequiredView(source, R.id.order_text_pay_protocal, "field 'order_text_pay_protocal' and method 'toProtocol'");
    target.order_text_pay_protocal = Utils.castView(view, R.id.order_text_pay_protocal, "field 'order_text_pay_protocal'", TextView.class);
    view2131821108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toProtocol();
      }
    });
    // toolbar_back and login_enter_btn bind only a handler and no field, so the activity keeps no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view2131822521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_enter_btn, "method 'onViewClicked'");
    view2131821109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a second unbind hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.title = null;
    target.payWeb = null;
    target.li_order_info = null;
    target.orderOrderNum = null;
    target.orderOrderInfo = null;
    target.orderOrderMoney = null;
    target.orderPayTime = null;
    target.mSelector = null;
    target.li_protocol = null;
    target.order_text_pay_protocal = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    view2131821107.setOnClickListener(null);
    view2131821107 = null;
    view2131821108.setOnClickListener(null);
    view2131821108 = null;
    view2131822521.setOnClickListener(null);
    view2131822521 = null;
    view2131821109.setOnClickListener(null);
    view2131821109 = null;
  }
}

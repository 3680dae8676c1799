// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravadex.zhangtengkeji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the payment-result screen: the failure layout, result text, order text, result image and
 * title. It also binds four clickable views that all call viewClick(p0) with the clicked view.
 */
public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * One field per clickable view, in this order: btn_success, btn_cancel, btn_try_agin and
   * toolbar_back. They let unbind() remove each listener, and only btn_success also has a field in
   * the activity.
   */
  private View view2131822780;

  private View view2131822775;

  private View view2131822776;

  private View view2131822521;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Searches the window's decor view, so it works only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.li_fail = Utils.findRequiredViewAsType(source, R.id.li_fail, "field 'li_fail'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports every binding
    // that needed it.
    view = Utils.findRequiredView(source, R.id.btn_success, "field 'btn_success' and method 'viewClick'");
    target.btn_success = Utils.castView(view, R.id.btn_success, "field 'btn_success'", Button.class);
    view2131822780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 is what lets the single viewClick method tell the four sources apart.
        target.viewClick(p0);
      }
    });
    target.tv_pay_reuslt = Utils.findRequiredViewAsType(source, R.id.tv_pay_reuslt, "field 'tv_pay_reuslt'", TextView.class);
    target.tv_pay_order = Utils.findRequiredViewAsType(source, R.id.tv_pay_order, "field 'tv_pay_order'", TextView.class);
    target.img_pay_result = Utils.findRequiredViewAsType(source, R.id.img_pay_result, "field 'img_pay_result'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // btn_cancel, btn_try_agin and toolbar_back are bound only for clicks, so findRequiredView is
    // used without a cast.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'viewClick'");
    view2131822775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_try_agin, "method 'viewClick'");
    view2131822776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'viewClick'");
    view2131822521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_fail = null;
    target.btn_success = null;
    target.tv_pay_reuslt = null;
    target.tv_pay_order = null;
    target.img_pay_result = null;
    target.title = null;

    // Each of the four listeners holds the activity through the captured target, so all four must
    // be cleared, not only the one with a field.
    view2131822780.setOnClickListener(null);
    view2131822780 = null;
    view2131822775.setOnClickListener(null);
    view2131822775 = null;
    view2131822776.setOnClickListener(null);
    view2131822776 = null;
    view2131822521.setOnClickListener(null);
    view2131822521 = null;
  }
}

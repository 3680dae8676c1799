// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravadex.zhangtengkeji.R;
import com.flyco.tablayout.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts MyQaActivity's sliding tab strip, pager and title into its fields, and sends taps on the
 * back view to back().
 */
public class MyQaActivity_ViewBinding implements Unbinder {
  private MyQaActivity target;

  /**
   * Kept only so that unbind() can take the back view's click listener off.
   */
  private View view2131822724;

  @UiThread
  public MyQaActivity_ViewBinding(MyQaActivity target) {
    // Without a root view, lookups search the window's decor view, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQaActivity_ViewBinding(final MyQaActivity target, View source) {
    this.target = target;

    View view;
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    // This pager is bound as a plain ViewPager, unlike the NoScrollViewPager used on the order and
    // message screens.
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The back view is only a click target here, and no field holds it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131822724 = view;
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
    MyQaActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingtablayout = null;
    target.mVpContent = null;
    target.mTitle = null;

    // Taking the listener off drops its captured reference to the activity.
    view2131822724.setOnClickListener(null);
    view2131822724 = null;
  }
}

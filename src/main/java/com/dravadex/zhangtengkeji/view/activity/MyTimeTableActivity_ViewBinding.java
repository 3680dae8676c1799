/*
 * Looks up the view with id vp_content in the activity and stores it in the activity's viewPager
 * field. unbind clears that field and the stored target, so a second unbind throws.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;

public class MyTimeTableActivity_ViewBinding implements Unbinder {
  private MyTimeTableActivity target;

  @UiThread
  public MyTimeTableActivity_ViewBinding(MyTimeTableActivity target) {
    // The single-argument form searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTimeTableActivity_ViewBinding(MyTimeTableActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTimeTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}

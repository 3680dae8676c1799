/*
 * ButterKnife binding for VipProgressBar. The constructor looks up four required child views by ID
 * in the source view and stores them in the target's fields. unbind nulls those fields and drops
 * the target, and can run only once.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dravadex.zhangtengkeji.R;

public class VipProgressBar_ViewBinding implements Unbinder {
  private VipProgressBar target;

  @UiThread
  public VipProgressBar_ViewBinding(VipProgressBar target) {
    // The target view itself is searched for its children.
    this(target, target);
  }

  @UiThread
  public VipProgressBar_ViewBinding(VipProgressBar target, View source) {
    this.target = target;

    // Each lookup is required, and the name string labels the field when the lookup fails.
    target.roundcornerprogressbar = Utils.findRequiredViewAsType(source, R.id.roundcornerprogressbar, "field 'roundcornerprogressbar'", RoundCornerProgressBar.class);
    target.tv_progerss = Utils.findRequiredViewAsType(source, R.id.tv_progerss, "field 'tv_progerss'", TextView.class);
    target.tv_limit_level_space = Utils.findRequiredViewAsType(source, R.id.tv_limit_level_space, "field 'tv_limit_level_space'", TextView.class);
    target.img_level = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'img_level'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipProgressBar target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundcornerprogressbar = null;
    target.tv_progerss = null;
    target.tv_limit_level_space = null;
    target.img_level = null;
  }
}

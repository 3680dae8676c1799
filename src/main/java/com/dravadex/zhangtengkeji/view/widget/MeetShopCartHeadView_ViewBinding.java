/*
 * Looks up MeetShopCartHeadView's commit SuperButton and its two count TextViews by id, checking
 * each against the declared type, and nulls all three on unbind.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.dravadex.zhangtengkeji.R;

public class MeetShopCartHeadView_ViewBinding implements Unbinder {
  private MeetShopCartHeadView target;

  @UiThread
  public MeetShopCartHeadView_ViewBinding(MeetShopCartHeadView target) {
    this(target, target);
  }

  @UiThread
  public MeetShopCartHeadView_ViewBinding(MeetShopCartHeadView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view found is not of the given
    // class, so the head layout must supply a SuperButton for sb_commit.
    target.sb_commit = Utils.findRequiredViewAsType(source, R.id.sb_commit, "field 'sb_commit'", SuperButton.class);
    target.tv_all_consume = Utils.findRequiredViewAsType(source, R.id.tv_all_consume, "field 'tv_all_consume'", TextView.class);
    target.tv_remain_num = Utils.findRequiredViewAsType(source, R.id.tv_remain_num, "field 'tv_remain_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetShopCartHeadView target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb_commit = null;
    target.tv_all_consume = null;
    target.tv_remain_num = null;
  }
}

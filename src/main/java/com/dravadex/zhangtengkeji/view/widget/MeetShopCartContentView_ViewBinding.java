/*
 * Looks up a MeetShopCartContentView's empty-state view and its RecyclerView by resource id, and
 * clears both references on unbind. The one-argument constructor searches inside the target view
 * itself.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class MeetShopCartContentView_ViewBinding implements Unbinder {
  private MeetShopCartContentView target;

  @UiThread
  public MeetShopCartContentView_ViewBinding(MeetShopCartContentView target) {
    this(target, target);
  }

  @UiThread
  public MeetShopCartContentView_ViewBinding(MeetShopCartContentView target, View source) {
    this.target = target;

    // Utils.findRequiredView throws if source lacks this id, so the layout must contain
    // li_meetshop_empty; the quoted field name only labels that error.
    target.li_meetshop_empty = Utils.findRequiredView(source, R.id.li_meetshop_empty, "field 'li_meetshop_empty'");
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetShopCartContentView target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_meetshop_empty = null;
    target.rv_content = null;
  }
}

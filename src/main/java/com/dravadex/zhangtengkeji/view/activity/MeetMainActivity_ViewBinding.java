/*
 * Binds the MeetMainActivity layout's views to its fields and sends clicks on the back button and
 * the backdrop to viewClick. The two clickable views are also held here, so unbind can detach
 * their listeners after nulling the activity's fields. unbind throws if it is called a second
 * time.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dld.view.SegmentedControlView;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.MeetShopCartContentView;
import com.dravadex.zhangtengkeji.view.widget.MeetShopCartHeadView;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;
import com.dravadex.zhangtengkeji.view.widget.slidingdrawer.SlidingDrawer;

public class MeetMainActivity_ViewBinding implements Unbinder {
  private MeetMainActivity target;

  private View toolbarBackView;

  private View viewBgView;

  @UiThread
  public MeetMainActivity_ViewBinding(MeetMainActivity target) {
    // Starting from the decor view needs the content view to be set already, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetMainActivity_ViewBinding(final MeetMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
    toolbarBackView = view;
    // Clicks that arrive before the main thread runs the re-enable step posted by an earlier
    // debounced click are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.scv2 = Utils.findRequiredViewAsType(source, R.id.scv2, "field 'scv2'", SegmentedControlView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", SlidingDrawer.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg' and method 'viewClick'");
    // view_bg is stored as a plain View, so it needs no cast.
    target.view_bg = view;
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", MeetShopCartHeadView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", MeetShopCartContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetMainActivity target = this.target;
    // Nulling target right after this check makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.scv2 = null;
    target.view_pager = null;
    target.drawer = null;
    target.view_bg = null;
    target.handle = null;
    target.content = null;

    // Removing the listeners breaks the link they hold back to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    viewBgView.setOnClickListener(null);
    viewBgView = null;
  }
}

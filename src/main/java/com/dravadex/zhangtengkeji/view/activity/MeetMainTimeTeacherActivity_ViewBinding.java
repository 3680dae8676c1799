/*
 * Connects the activity's fields and click handler to the views in its layout by resource id. The
 * two-argument constructor looks up each required view under source, casts it to the field's type,
 * and sends clicks on the back button and the backdrop to viewClick; the one-argument form
 * searches the window's decor view. unbind clears all the bound fields and removes both click
 * listeners, and a second call throws IllegalStateException because target is already null.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;
import com.dravadex.zhangtengkeji.view.widget.MeetShopCartContentView;
import com.dravadex.zhangtengkeji.view.widget.MeetShopCartHeadView;
import com.dravadex.zhangtengkeji.view.widget.slidingdrawer.SlidingDrawer;

public class MeetMainTimeTeacherActivity_ViewBinding implements Unbinder {
  private MeetMainTimeTeacherActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View viewBgView;

  private View toolbarBackView;

  @UiThread
  public MeetMainTimeTeacherActivity_ViewBinding(MeetMainTimeTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetMainTimeTeacherActivity_ViewBinding(MeetMainTimeTeacherActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
    toolbarBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so viewClick is not run again for a
    // quick second tap on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", SlidingDrawer.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg' and method 'viewClick'");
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
    target.empty = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetMainTimeTeacherActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.drawer = null;
    target.view_bg = null;
    target.handle = null;
    target.content = null;
    target.empty = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;

    viewBgView.setOnClickListener(null);
    viewBgView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}

/*
 * Binds MeetMainTeacherTimeActivity's views and clicks for ButterKnife. The constructor finds each
 * required view under a root view, assigns it to the activity field, and routes the back button,
 * dimming background and description row to viewClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as that root. unbind clears every field
 * and listener and may run only once.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.MeetShopCartContentView;
import com.dravadex.zhangtengkeji.view.widget.MeetShopCartHeadView;
import com.dravadex.zhangtengkeji.view.widget.MyCalendarMeetView;
import com.dravadex.zhangtengkeji.view.widget.slidingdrawer.SlidingDrawer;

public class MeetMainTeacherTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MeetMainTeacherTimeActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners; for li_jiatou, which
   * has no activity field, this is the only reference.
   */
  private View viewToolbarLeft;

  private View viewViewBg;

  private View viewLiJiatou;

  @UiThread
  public MeetMainTeacherTimeActivity_ViewBinding(MeetMainTeacherTimeActivity target) {
    // Binding from the decor view searches the whole window's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetMainTeacherTimeActivity_ViewBinding(MeetMainTeacherTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    viewToolbarLeft = view;
    // DebouncingOnClickListener drops further clicks until the main loop has run once after a
    // click, so a fast double tap reaches viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mycalendarmeetview = Utils.findRequiredViewAsType(source, R.id.mycalendarmeetview, "field 'mycalendarmeetview'", MyCalendarMeetView.class);
    target.img_teacher_icon = Utils.findRequiredViewAsType(source, R.id.img_teacher_icon, "field 'img_teacher_icon'", ImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_teacher_score = Utils.findRequiredViewAsType(source, R.id.tv_teacher_score, "field 'tv_teacher_score'", TextView.class);
    target.tv_teacher_finishedmeetlesson = Utils.findRequiredViewAsType(source, R.id.tv_teacher_finishedmeetlesson, "field 'tv_teacher_finishedmeetlesson'", TextView.class);
    target.tv_teacher_canmeetcount = Utils.findRequiredViewAsType(source, R.id.tv_teacher_canmeetcount, "field 'tv_teacher_canmeetcount'", TextView.class);
    target.tv_teacher_desc = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'tv_teacher_desc'", TextView.class);
    target.img_desc_icon = Utils.findRequiredViewAsType(source, R.id.img_desc_icon, "field 'img_desc_icon'", ImageView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", SlidingDrawer.class);
    // view_bg is declared as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg' and method 'viewClick'");
    target.view_bg = view;
    viewViewBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", MeetShopCartHeadView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", MeetShopCartContentView.class);
    // li_jiatou is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.li_jiatou, "method 'viewClick'");
    viewLiJiatou = view;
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
    MeetMainTeacherTimeActivity target = this.target;
    // A second unbind fails at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mycalendarmeetview = null;
    target.img_teacher_icon = null;
    target.tv_teacher_name = null;
    target.tv_teacher_score = null;
    target.tv_teacher_finishedmeetlesson = null;
    target.tv_teacher_canmeetcount = null;
    target.tv_teacher_desc = null;
    target.img_desc_icon = null;
    target.drawer = null;
    target.view_bg = null;
    target.scrollview = null;
    target.handle = null;
    target.content = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity through the
    // captured target.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewViewBg.setOnClickListener(null);
    viewViewBg = null;
    viewLiJiatou.setOnClickListener(null);
    viewLiJiatou = null;
  }
}

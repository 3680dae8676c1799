/*
 * Binds the views of a MeetCourseDetailActivity layout to the activity's fields and routes clicks
 * on three of them to viewClick. The constructor looks up each required id under the given root,
 * casts the view to the field's type and assigns it. The three clickable views are also kept in
 * fields of this binding. unbind reverses this: it clears the target, nulls every bound field and
 * detaches the three click listeners, and it may be called only once.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.MeetCourseDetailBottomView;
import com.dravadex.zhangtengkeji.view.widget.qbsdk.X5WebView;

import ru.noties.scrollable.ScrollableLayout;

public class MeetCourseDetailActivity_ViewBinding implements Unbinder {
  private MeetCourseDetailActivity target;

  private View toolbarRightView;

  private View toolbarLeftView;

  private View liLiveHintView;

  @UiThread
  public MeetCourseDetailActivity_ViewBinding(MeetCourseDetailActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the activity's content
    // view must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetCourseDetailActivity_ViewBinding(final MeetCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the error raised for a missing id or a wrong view type
    // reports, naming the field and method that needed this view.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mMenu' and method 'viewClick'");
    target.mMenu = Utils.castView(view, R.id.toolbar_right, "field 'mMenu'", Button.class);
    // Held here because unbind must still reach this view to detach its listener after target's
    // field has been nulled.
    toolbarRightView = view;
    // The debouncing listener drops any click that arrives before the main thread has run the
    // re-enable step posted by the previous one, so a quick double tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_double_layout, "field 'toolBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mShow = Utils.findRequiredViewAsType(source, R.id.detail_show_image, "field 'mShow'", ImageView.class);
    // li_live_hint is stored as a plain View, so no cast is made for it, unlike mMenu and mBack.
    view = Utils.findRequiredView(source, R.id.li_live_hint, "field 'li_live_hint' and method 'viewClick'");
    target.li_live_hint = view;
    liLiveHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Views without a listener are found and type-checked in one call; a view of another class
    // fails here just as a missing id does.
    target.tv_live_state = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tv_live_state'", TextView.class);
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.meetbottomview = Utils.findRequiredViewAsType(source, R.id.meetbottomview, "field 'meetbottomview'", MeetCourseDetailBottomView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.webParent = Utils.findRequiredViewAsType(source, R.id.web_parent, "field 'webParent'", FrameLayout.class);
    target.videoWeb = Utils.findRequiredViewAsType(source, R.id.video_web, "field 'videoWeb'", X5WebView.class);
    target.mShowLayout = Utils.findRequiredViewAsType(source, R.id.detail_show_view, "field 'mShowLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field first makes a second unbind call hit
    // the check below and throw, instead of clearing twice.
    MeetCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the activity holds no view references once
    // unbound.
    target.mMenu = null;
    target.slidingtablayout = null;
    target.mViewPager = null;
    target.toolBar = null;
    target.mBack = null;
    target.mShow = null;
    target.li_live_hint = null;
    target.tv_live_state = null;
    target.tv_live_time = null;
    target.scrollableLayout = null;
    target.meetbottomview = null;
    target.header = null;
    target.webParent = null;
    target.videoWeb = null;
    target.mShowLayout = null;

    // The anonymous listeners capture target, so detaching them leaves no path from these views
    // back to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    liLiveHintView.setOnClickListener(null);
    liLiveHintView = null;
  }
}

/*
 * Wires a MutiVideoActivity's views to its fields and click handlers, and tears that wiring down
 * again. The constructor looks up each view by id under a source view, which defaults to the
 * window's decor view. It stores each view in the activity's field and attaches debounced click
 * listeners that forward to viewClick and answerCard. The two clickable views are also kept in
 * view2131821180 and view2131821185 so that unbind can detach their listeners. unbind may run only
 * once after construction; a second call throws.
 */
package com.gensee.rtdemo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gensee.view.LocalVideoView;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;

public class MutiVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private MutiVideoActivity target;

  private View view2131821180;

  private View view2131821185;

  @UiThread
  public MutiVideoActivity_ViewBinding(MutiVideoActivity target) {
    // The lookup root is the decor view, so the activity's content must already be set. Otherwise
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MutiVideoActivity_ViewBinding(final MutiVideoActivity target, View source) {
    this.target = target;

    View view;
    target.charView = Utils.findRequiredViewAsType(source, R.id.zs_chatView, "field 'charView'", LinearLayout.class);
    target.mTabMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_magic_indicator, "field 'mTabMagicIndicator'", SlidingTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
    // Fetched as a plain View first so the same reference can be cast into the field and also be
    // kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.cb_tab_menu, "field 'cb_tab_menu' and method 'viewClick'");
    target.cb_tab_menu = Utils.castView(view, R.id.cb_tab_menu, "field 'cb_tab_menu'", CheckBox.class);
    view2131821180 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a burst of taps reaches viewClick
    // once rather than many times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rl_gs_vgv = Utils.findRequiredViewAsType(source, R.id.rl_gs_vgv, "field 'rl_gs_vgv'", RelativeLayout.class);
    target.rl_top_gs_vgv = Utils.findRequiredViewAsType(source, R.id.rl_top_gs_vgv, "field 'rl_top_gs_vgv'", RelativeLayout.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.li_tab_all = Utils.findRequiredView(source, R.id.li_tab_all, "field 'li_tab_all'");
    target.localvideoview = Utils.findRequiredViewAsType(source, R.id.localvideoview, "field 'localvideoview'", LocalVideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'iv_card' and method 'answerCard'");
    target.iv_card = Utils.castView(view, R.id.iv_card, "field 'iv_card'", ImageView.class);
    view2131821185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // answerCard takes no argument, so the clicked view is not forwarded, unlike viewClick
        // above.
        target.answerCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MutiVideoActivity target = this.target;
    // Guards against a double unbind: target is cleared on the next line, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.charView = null;
    target.mTabMagicIndicator = null;
    target.mVpContent = null;
    target.cb_tab_menu = null;
    target.rl_gs_vgv = null;
    target.rl_top_gs_vgv = null;
    target.rl_all = null;
    target.li_tab_all = null;
    target.localvideoview = null;
    target.iv_card = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, so these
    // views stop referencing it.
    view2131821180.setOnClickListener(null);
    view2131821180 = null;
    view2131821185.setOnClickListener(null);
    view2131821185 = null;
  }
}

/*
 * Connects SettingActivity to its layout. Each annotated field is looked up by id under the given
 * root view and cast to its declared type, and six views get click listeners that call the
 * activity's handler methods. The clickable views are also kept in fields of their own so that
 * unbind can detach their listeners later. unbind then clears the target's fields and may run only
 * once per binding.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.ImageTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null to detect a second call.
   */
  private SettingActivity target;

  /**
   * The six view fields hold the clickable views only so unbind can remove their listeners;
   * nothing else in this class reads them.
   */
  private View view2131821204;

  private View view2131821201;

  private View view2131821203;

  private View view2131822521;

  private View view2131821192;

  private View view2131821196;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity must have
    // called setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is missing or the
    // view has a different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.setting_user_logo, "field 'mLogo'", ImageView.class);
    target.mNick = Utils.findRequiredViewAsType(source, R.id.setting_user_nick, "field 'mNick'", TextView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.setting_user_login, "field 'mLogin'", TextView.class);
    // tv_version is both a field and a click target, so it is found once, cast, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tv_version' and method 'toDevelopSetting'");
    target.tv_version = Utils.castView(view, R.id.tv_version, "field 'tv_version'", TextView.class);
    view2131821204 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick calls into the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDevelopSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_change_school, "field 'li_change_school' and method 'onViewClick'");
    target.li_change_school = view;
    view2131821201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClick can switch on its id.
        target.onViewClick(p0);
      }
    });
    target.tv_schoolname = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tv_schoolname'", ImageTextView.class);
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.setting_cache_size, "field 'mCacheSize'", TextView.class);
    target.mUnWifi = Utils.findRequiredViewAsType(source, R.id.setting_unwifi_play_switch, "field 'mUnWifi'", SwitchButton.class);
    target.mAutoPlay = Utils.findRequiredViewAsType(source, R.id.setting_auto_play_switch, "field 'mAutoPlay'", SwitchButton.class);
    target.mReceivePush = Utils.findRequiredViewAsType(source, R.id.setting_receive_push_switch, "field 'mReceivePush'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.setting_logout_btn, "field 'mLogoutBtn' and method 'logout'");
    target.mLogoutBtn = Utils.castView(view, R.id.setting_logout_btn, "field 'mLogoutBtn'", Button.class);
    view2131821203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    // Views bound only for clicks are kept in this binding, not on the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view2131822521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_layout, "method 'userSetting'");
    view2131821192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache_layout, "method 'clearCache'");
    view2131821196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLogo = null;
    target.mNick = null;
    target.mLogin = null;
    target.tv_version = null;
    target.li_change_school = null;
    target.tv_schoolname = null;
    target.mCacheSize = null;
    target.mUnWifi = null;
    target.mAutoPlay = null;
    target.mReceivePush = null;
    target.mLogoutBtn = null;

    // Removing the listeners drops their references to the activity, so these views no longer call
    // into it.
    view2131821204.setOnClickListener(null);
    view2131821204 = null;
    view2131821201.setOnClickListener(null);
    view2131821201 = null;
    view2131821203.setOnClickListener(null);
    view2131821203 = null;
    view2131822521.setOnClickListener(null);
    view2131822521 = null;
    view2131821192.setOnClickListener(null);
    view2131821192 = null;
    view2131821196.setOnClickListener(null);
    view2131821196 = null;
  }
}

/*
 * Connects FavoriteActivity to the views in its layout. The constructor looks up each required
 * view by id and stores it in the matching activity field. It also routes clicks on the back,
 * option, select-all and delete views to back(), option(), choseAll() and delete(). unbind
 * reverses this: it nulls the activity fields and removes the four click listeners. It works once
 * per binding, because it clears target and throws when target is already null.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;

public class FavoriteActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private FavoriteActivity target;

  /**
   * Kept only so unbind can take the back button's click listener off again.
   */
  private View mBackView;

  private View mOptionView;

  private View checkAllView;

  /**
   * The delete view has no field in the activity, so this reference is the only handle unbind has
   * to detach its listener.
   */
  private View deleteView;

  @UiThread
  public FavoriteActivity_ViewBinding(FavoriteActivity target) {
    // Searches the window's decor view, so every bound id must already be in the activity's
    // content; setContentView has to run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method. A
    // layout without toolbar_left therefore stops here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until its posted reset runs
    // on the main thread, so a rapid double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mOption' and method 'option'");
    target.mOption = Utils.castView(view, R.id.toolbar_right, "field 'mOption'", Button.class);
    mOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option();
      }
    });
    target.mOptionLayout = Utils.findRequiredViewAsType(source, R.id.favorite_option_layout, "field 'mOptionLayout'", LinearLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.favorite_chose_all, "field 'checkAll' and method 'choseAll'");
    target.checkAll = Utils.castView(view, R.id.favorite_chose_all, "field 'checkAll'", Button.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseAll();
      }
    });
    target.tl_2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl_2'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.favorite_delete, "method 'delete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind hit the check
    // above.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mOption = null;
    target.mOptionLayout = null;
    target.mVpContent = null;
    target.checkAll = null;
    target.tl_2 = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mOptionView.setOnClickListener(null);
    mOptionView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}

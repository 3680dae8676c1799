/*
 * Binds the views of CacheManageActivity's layout into its fields, routes clicks on six views to
 * its handler methods, and undoes both in unbind. The two-argument constructor does the work. The
 * one-argument form searches from the activity window's decor view. Each clickable view is also
 * kept in a field of this binder, because unbind needs it to remove the listener. The binder is
 * built on the UI thread and unbind can succeed only once.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

public class CacheManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CacheManageActivity target;

  /**
   * These hold the views whose click listeners were set, kept only so unbind can detach them. The
   * delete, stop-all and start-all views have no matching activity field.
   */
  private View mBackView, toolbarRightView, favoriteChoseAllView, favoriteDeleteView,
      downloadAllStopView, downloadAllStartView;

  @UiThread
  public CacheManageActivity_ViewBinding(CacheManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheManageActivity_ViewBinding(final CacheManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description string, when the id is absent, so a layout
    // missing any of these ids cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    // Butter Knife's debouncing listener ignores further clicks until the first has been
    // dispatched and re-enabled on the main thread, so a rapid double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'option'");
    target.toolbar_right = Utils.castView(view, R.id.toolbar_right, "field 'toolbar_right'", Button.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option();
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
    view = Utils.findRequiredView(source, R.id.favorite_chose_all, "field 'favorite_chose_all' and method 'choseAll'");
    target.favorite_chose_all = Utils.castView(view, R.id.favorite_chose_all, "field 'favorite_chose_all'", Button.class);
    favoriteChoseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseAll();
      }
    });
    target.favorite_option_layout = Utils.findRequiredViewAsType(source, R.id.favorite_option_layout, "field 'favorite_option_layout'", LinearLayout.class);
    target.download_option_layout = Utils.findRequiredViewAsType(source, R.id.download_option_layout, "field 'download_option_layout'", LinearLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    // Only a method is bound to this id, so the view is looked up without a cast and stored solely
    // for unbind.
    view = Utils.findRequiredView(source, R.id.favorite_delete, "method 'delete'");
    favoriteDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_all_stop, "method 'stopAll'");
    downloadAllStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_all_start, "method 'startAll'");
    downloadAllStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheManageActivity target = this.target;
    // A second unbind fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binder as spent even if a later line throws.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.toolbar_right = null;
    target.empty = null;
    target.favorite_chose_all = null;
    target.favorite_option_layout = null;
    target.download_option_layout = null;
    target.swipe_target = null;

    // Each anonymous listener captures target, so leaving them set would keep the activity
    // reachable from its views.
    mBackView.setOnClickListener(null);
    mBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    favoriteChoseAllView.setOnClickListener(null);
    favoriteChoseAllView = null;
    favoriteDeleteView.setOnClickListener(null);
    favoriteDeleteView = null;
    downloadAllStopView.setOnClickListener(null);
    downloadAllStopView = null;
    downloadAllStartView.setOnClickListener(null);
    downloadAllStartView = null;
  }
}

/*
 * Connects a BaseSearchActivity to its views: the constructor looks up each required view by id in
 * the source view, casts it, stores it in the activity's field and attaches debounced click
 * handlers for cancel and back. The two clickable views are kept in fields so unbind can detach
 * their listeners. unbind clears every field and may run only once per binding.
 */
package com.dravadex.zhangtengkeji.view.activity.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

public class BaseSearchActivity_ViewBinding implements Unbinder {
  private BaseSearchActivity target;

  private View cancelSearchView;
  private View backView;

  /**
   * With no source given, the window's decor view is searched, so the activity's content view must
   * already be set.
   */
  @UiThread
  public BaseSearchActivity_ViewBinding(BaseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSearchActivity_ViewBinding(BaseSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or has another type,
    // rather than leaving the field null.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
    target.mRecylerPart = Utils.findRequiredView(source, R.id.recylerview_part, "field 'mRecylerPart'");
    // The cancel view backs both a field and a click method, so it is found once as a plain View
    // and then cast separately.
    View view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cancelSearch'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", ImageView.class);
    cancelSearchView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // runs cancelSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch();
      }
    });
    target.mHistoryPart = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'mHistoryPart'", LinearLayout.class);
    target.mRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recylerview_history, "field 'mRecyclerViewHistory'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchActivity target = this.target;
    // A second unbind fails fast because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;
    target.mHint = null;
    target.mRecylerPart = null;
    target.mCancel = null;
    target.mHistoryPart = null;
    target.mRecyclerViewHistory = null;
    target.mTitle = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it after unbind.
    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

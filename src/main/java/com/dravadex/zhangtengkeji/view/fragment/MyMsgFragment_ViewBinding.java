/*
 * Binds MyMsgFragment's views from its inflated layout, wires the empty hint's click to refresh,
 * and undoes all of it on unbind. The constructor finds each required view by id and casts it, and
 * fails if one is missing or has the wrong type. The empty hint's click goes through a debouncing
 * listener. unbind clears the fragment's view fields and the click listener before the parent
 * unbinds, and a second call throws.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

public class MyMsgFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyMsgFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View refreshView;

  @UiThread
  public MyMsgFragment_ViewBinding(final MyMsgFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_favorite_empty, "field 'emptyView' and method 'refresh'");
    target.emptyView = Utils.castView(view, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;

    refreshView.setOnClickListener(null);
    refreshView = null;

    super.unbind();
  }
}

// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the question-list screen: a post-question button, the swipe-to-load list with its empty
 * hint, the toolbar, and a search row. The search row has an input, a type selector and a search
 * button. Five views route clicks to onViewClicked(p0), and the search input also forwards
 * keyboard actions to onEditorAction.
 */
public class QaListActivity_ViewBinding implements Unbinder {
  private QaListActivity target;

  /**
   * Five fields, one per clicked view: btn_push_qa, toolbar_right, ed_search, tv_type and
   * tv_search. They let unbind() detach each listener.
   */
  private View view2131822600;

  private View view2131822581;

  private View view2131822596;

  private View view2131822595;

  private View view2131822597;

  @UiThread
  public QaListActivity_ViewBinding(QaListActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QaListActivity_ViewBinding(final QaListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_push_qa, "field 'btn_push_qa' and method 'onViewClicked'");
    target.btn_push_qa = Utils.castView(view, R.id.btn_push_qa, "field 'btn_push_qa'", Button.class);
    view2131822600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click sources call the same onViewClicked, which gets the clicked view to tell
        // them apart.
        target.onViewClicked(p0);
      }
    });
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // content_empty is an EmptyHintView, bound here only as a field with no listener.
    target.content_empty = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'content_empty'", EmptyHintView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvList'", RecyclerView.class);
    target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    view2131822581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ed_search carries three bindings, so its description lists the field and both methods for
    // the error raised if it is missing.
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch', method 'onViewClicked', and method 'onEditorAction'");
    target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", EditText.class);
    view2131822596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Returns onEditorAction's result unchanged, so true tells the input the action was
        // handled and false lets default handling run.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // tv_type and tv_search are TextViews that act as click targets.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    view2131822595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131822597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlSearch is only stored, with no listener.
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QaListActivity target = this.target;
    // Throws when unbind runs a second time, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_push_qa = null;
    target.mSwipeToLoadLayout = null;
    target.content_empty = null;
    target.rvList = null;
    target.toolbarLeft = null;
    target.title = null;
    target.toolbarRight = null;
    target.edSearch = null;
    target.tv_type = null;
    target.tv_search = null;
    target.rlSearch = null;

    // Each listener captures the activity, so every stored view has its listener removed before
    // the field is cleared.
    view2131822600.setOnClickListener(null);
    view2131822600 = null;
    view2131822581.setOnClickListener(null);
    view2131822581 = null;
    // ed_search loses both its click listener and its editor-action listener, since either one
    // left in place would keep the captured activity reachable from the view.
    view2131822596.setOnClickListener(null);
    ((TextView) view2131822596).setOnEditorActionListener(null);
    view2131822596 = null;
    view2131822595.setOnClickListener(null);
    view2131822595 = null;
    view2131822597.setOnClickListener(null);
    view2131822597 = null;
  }
}

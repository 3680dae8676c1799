// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravadex.zhangtengkeji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the question-detail screen: toolbar buttons and title, the swipe-to-load list, and a reply
 * input with two bottom bars. Clicking the input calls reply(), and the cancel and send views call
 * onViewClicked(p0).
 */
public class QaDetailActivity_ViewBinding implements Unbinder {
  private QaDetailActivity target;

  /**
   * Holds the reply EditText itself, since here the input, not toolbar_right, carries the reply()
   * listener.
   */
  private View view2131822612;

  private View view2131822785;

  private View view2131822786;

  @UiThread
  public QaDetailActivity_ViewBinding(QaDetailActivity target) {
    // Searching from the decor view requires the activity's layout to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QaDetailActivity_ViewBinding(final QaDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // toolbarRight and toolbarLeft are stored without listeners in this class.
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvList'", RecyclerView.class);
    // Throws IllegalStateException naming the field when the swipeToLoadLayout id is missing from
    // the layout.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // Taps on the input run reply() through the debouncing listener, in addition to the input's
    // normal text editing.
    view = Utils.findRequiredView(source, R.id.ed_content, "field 'edContent' and method 'reply'");
    target.edContent = Utils.castView(view, R.id.ed_content, "field 'edContent'", EditText.class);
    view2131822612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reply();
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlBottom2 = Utils.findRequiredViewAsType(source, R.id.rl_bottom2, "field 'rlBottom2'", LinearLayout.class);
    // tv_cancel and tv_send share onViewClicked, which receives the clicked view to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131822785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view2131822786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QaDetailActivity target = this.target;
    // Throws on a repeated unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeft = null;
    target.title = null;
    target.toolbarRight = null;
    target.rvList = null;
    target.mSwipeToLoadLayout = null;
    target.edContent = null;
    target.rlBottom = null;
    target.rlBottom2 = null;

    // Clearing the three listeners removes the views' references to the captured activity.
    view2131822612.setOnClickListener(null);
    view2131822612 = null;
    view2131822785.setOnClickListener(null);
    view2131822785 = null;
    view2131822786.setOnClickListener(null);
    view2131822786 = null;
  }
}

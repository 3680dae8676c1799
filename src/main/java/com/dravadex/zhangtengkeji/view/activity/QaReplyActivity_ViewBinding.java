/*
 * Connects a QaReplyActivity to its layout. The constructor finds each required view by id in the
 * source view, casts it to the field's type and stores it on the activity. It also attaches click
 * listeners to the tag and image icons, and both forward to onViewClicked. unbind undoes this
 * exactly once, and a second call throws. The one-argument constructor uses the window's decor
 * view as the source, so the content view must already be set.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class QaReplyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the binding as cleared.
   */
  private QaReplyActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; the image icon has no
   * activity field of its own.
   */
  private View ivInputTagView;
  private View ivInputImageView;

  @UiThread
  public QaReplyActivity_ViewBinding(QaReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QaReplyActivity_ViewBinding(final QaReplyActivity target, View source) {
    this.target = target;

    target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.gv_list = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gv_list'", GridView.class);
    target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.tv_qc_or_tag = Utils.findRequiredViewAsType(source, R.id.tv_qc_or_tag, "field 'tv_qc_or_tag'", TextView.class);
    target.ll_bottom_menu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'll_bottom_menu'", RelativeLayout.class);
    target.btn_push_qa = Utils.findRequiredViewAsType(source, R.id.btn_push_qa, "field 'btn_push_qa'", Button.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // so an error for a missing view reports each use.
    View view = Utils.findRequiredView(source, R.id.iv_input_tag, "field 'iv_input_tag' and method 'onViewClicked'");
    // castView fails with a message naming the field if the view found is not an ImageView.
    target.iv_input_tag = Utils.castView(view, R.id.iv_input_tag, "field 'iv_input_tag'", ImageView.class);
    ivInputTagView = view;
    // The debouncing listener filters rapid repeat clicks and then passes the clicked view itself,
    // so one onViewClicked method can serve both icons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image icon is needed only for its click, so it is found but neither cast nor stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_input_image, "method 'onViewClicked'");
    ivInputImageView = view;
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
    // The target is copied to a local and the field is nulled before anything else, so any later
    // unbind call hits the IllegalStateException.
    QaReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeft = null;
    target.title = null;
    target.toolbarRight = null;
    target.edTitle = null;
    target.line0 = null;
    target.edContent = null;
    target.gv_list = null;
    target.tv_type_name = null;
    target.tv_qc_or_tag = null;
    target.ll_bottom_menu = null;
    target.btn_push_qa = null;
    target.iv_input_tag = null;

    // Removing the listeners drops the anonymous callbacks, which hold a reference to the
    // activity.
    ivInputTagView.setOnClickListener(null);
    ivInputTagView = null;
    ivInputImageView.setOnClickListener(null);
    ivInputImageView = null;
  }
}

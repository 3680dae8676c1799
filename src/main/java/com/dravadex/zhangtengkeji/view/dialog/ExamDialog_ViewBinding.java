/*
 * Binds ExamDialog's eight view fields from a root view and routes the single, left and right
 * buttons to buttonClick, leftClick and rightClick through debouncing click listeners. The
 * one-argument constructor takes the window's decor view as root, while ExamDialog itself calls
 * ButterKnife.bind with its inflated root before setContentView. Each required lookup throws,
 * naming the field, if its view is missing or has the wrong type. unbind nulls all fields,
 * detaches the three button listeners and throws if called twice.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class ExamDialog_ViewBinding implements Unbinder {
  private ExamDialog target;

  /**
   * Single, left and right buttons are stored in this order so unbind can detach their listeners.
   */
  private View view2131821471;

  private View view2131821473;

  private View view2131821474;

  @UiThread
  public ExamDialog_ViewBinding(ExamDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamDialog_ViewBinding(final ExamDialog target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.exam_dialog_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.exam_dialog_content, "field 'mContent'", TextView.class);
    // A single lookup serves both the mButton field and the buttonClick binding, and the message
    // names both for failure reports.
    view = Utils.findRequiredView(source, R.id.exam_dialog_button, "field 'mButton' and method 'buttonClick'");
    target.mButton = Utils.castView(view, R.id.exam_dialog_button, "field 'mButton'", Button.class);
    view2131821471 = view;
    // The debouncing wrapper suppresses a repeat click until its reset runs on the main thread, so
    // one tap dismisses and calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_dialog_left, "field 'mLeft' and method 'leftClick'");
    target.mLeft = Utils.castView(view, R.id.exam_dialog_left, "field 'mLeft'", Button.class);
    view2131821473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_dialog_right, "field 'mRight' and method 'rightClick'");
    target.mRight = Utils.castView(view, R.id.exam_dialog_right, "field 'mRight'", Button.class);
    view2131821474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
    target.mDoubleButton = Utils.findRequiredViewAsType(source, R.id.double_button_layout, "field 'mDoubleButton'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // fl_all only gets its field here; its dismiss listener is attached by ExamDialog.initView,
    // and unbind does not remove it.
    target.fl_all = Utils.findRequiredView(source, R.id.fl_all, "field 'fl_all'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second call hits the exception above.
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mButton = null;
    target.mLeft = null;
    target.mRight = null;
    target.mDoubleButton = null;
    target.mProgressBar = null;
    target.fl_all = null;

    view2131821471.setOnClickListener(null);
    view2131821471 = null;
    view2131821473.setOnClickListener(null);
    view2131821473 = null;
    view2131821474.setOnClickListener(null);
    view2131821474 = null;
  }
}

/*
 * Binds SubjectOptionDialog's three entry text views and routes clicks on them and on back_ground
 * to collectClick, wrongClick, historyClick and backClick; unbind() clears fields and listeners
 * once.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class SubjectOptionDialog_ViewBinding implements Unbinder {
  private SubjectOptionDialog target;

  /**
   * These four fields hold the collect, wrong, history and background views in that order, so
   * unbind() can detach each listener.
   */
  private View view2131821536;

  private View view2131821537;

  private View view2131821538;

  private View view2131821455;

  @UiThread
  public SubjectOptionDialog_ViewBinding(SubjectOptionDialog target) {
    // Searches the window's decor view; the dialog binds against its inflated content view
    // instead, which goes through the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectOptionDialog_ViewBinding(final SubjectOptionDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the exception
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.subject_dialog_collect, "field 'mCollect' and method 'collectClick'");
    target.mCollect = Utils.castView(view, R.id.subject_dialog_collect, "field 'mCollect'", TextView.class);
    view2131821536 = view;
    // Debouncing drops a rapid second tap, so a double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_dialog_wrong, "field 'mWrong' and method 'wrongClick'");
    target.mWrong = Utils.castView(view, R.id.subject_dialog_wrong, "field 'mWrong'", TextView.class);
    view2131821537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wrongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_dialog_history, "field 'mHistory' and method 'historyClick'");
    target.mHistory = Utils.castView(view, R.id.subject_dialog_history, "field 'mHistory'", TextView.class);
    view2131821538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.historyClick();
      }
    });
    // Only a listener is attached here, because the background has no field in the dialog.
    view = Utils.findRequiredView(source, R.id.back_ground, "method 'backClick'");
    view2131821455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectOptionDialog target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollect = null;
    target.mWrong = null;
    target.mHistory = null;

    // Detaching the listeners stops the views from keeping the dialog reachable after unbinding.
    view2131821536.setOnClickListener(null);
    view2131821536 = null;
    view2131821537.setOnClickListener(null);
    view2131821537 = null;
    view2131821538.setOnClickListener(null);
    view2131821538 = null;
    view2131821455.setOnClickListener(null);
    view2131821455 = null;
  }
}

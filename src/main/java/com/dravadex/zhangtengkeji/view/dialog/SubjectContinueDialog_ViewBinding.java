/*
 * Binds SubjectContinueDialog's button, progress bar, background area and count text from a root
 * view, and routes button clicks to buttonClick(); unbind() clears all of it once.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.CircleBar;

public class SubjectContinueDialog_ViewBinding implements Unbinder {
  private SubjectContinueDialog target;

  /**
   * Kept so unbind() can detach the button's listener.
   */
  private View view2131821471;

  @UiThread
  public SubjectContinueDialog_ViewBinding(SubjectContinueDialog target) {
    // Searches the window's decor view; SubjectContinueDialog binds against its inflated content
    // view, which goes through the two-argument constructor instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectContinueDialog_ViewBinding(final SubjectContinueDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the root, so the layout must contain
    // all four views.
    view = Utils.findRequiredView(source, R.id.exam_dialog_button, "field 'mButton' and method 'buttonClick'");
    target.mButton = Utils.castView(view, R.id.exam_dialog_button, "field 'mButton'", Button.class);
    view2131821471 = view;
    // The debouncing listener ignores a quick second tap, so the callback runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleBar.class);
    target.fl_all = Utils.findRequiredView(source, R.id.fl_all, "field 'fl_all'");
    target.tv_percentum = Utils.findRequiredViewAsType(source, R.id.tv_percentum, "field 'tv_percentum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectContinueDialog target = this.target;
    // Throws on a second call, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.progress = null;
    target.fl_all = null;
    target.tv_percentum = null;

    view2131821471.setOnClickListener(null);
    view2131821471 = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravadex.zhangtengkeji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds TopicOptionDialog: keeps fl_all on the dialog and sends clicks on it and on sb_ks to
 * viewClick; unbind clears the field and both listeners, once only.
 */
public class TopicOptionDialog_ViewBinding implements Unbinder {
  private TopicOptionDialog target;

  private View view2131822949;

  /**
   * sb_ks has no field on the dialog, so the binding holds it for unbind.
   */
  private View view2131822969;

  @UiThread
  public TopicOptionDialog_ViewBinding(TopicOptionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicOptionDialog_ViewBinding(final TopicOptionDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.fl_all, "field 'fl_all' and method 'viewClick'");
    target.fl_all = view;
    view2131822949 = view;
    // The debouncing listener ignores further clicks until its posted reset has run, so rapid
    // repeated taps call viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // viewClick gets the tapped view, so it can tell fl_all from sb_ks by id.
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_ks, "method 'viewClick'");
    view2131822969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicOptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_all = null;

    view2131822949.setOnClickListener(null);
    view2131822949 = null;
    view2131822969.setOnClickListener(null);
    view2131822969 = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.dialog;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravadex.zhangtengkeji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ChoseSchoolDialog's views from its window and routes touches on the dismiss view to the
 * dialog's onTouch; unbind undoes both and may run once.
 */
public class ChoseSchoolDialog_ViewBinding implements Unbinder {
  private ChoseSchoolDialog target;

  /**
   * Holds the dismiss view because the dialog has no field for it, yet unbind must clear its touch
   * listener.
   */
  private View view2131822942;

  @UiThread
  public ChoseSchoolDialog_ViewBinding(ChoseSchoolDialog target) {
    // The decor view is the window's root, so both ids must be inside the dialog's content or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public ChoseSchoolDialog_ViewBinding(final ChoseSchoolDialog target, View source) {
    this.target = target;

    View view;
    target.mSchoolList = Utils.findRequiredViewAsType(source, R.id.dialog_school_list, "field 'mSchoolList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_school_dismiss, "method 'onTouch'");
    view2131822942 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The dialog's return value is passed straight back, so returning true consumes the touch.
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseSchoolDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchoolList = null;

    view2131822942.setOnTouchListener(null);
    view2131822942 = null;
  }
}

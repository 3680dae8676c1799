// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravadex.zhangtengkeji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the subject list screen: title, back button, swipe-to-load layout, its RecyclerView and an
 * empty-state image. Back-button clicks call back(), and unbind() clears the fields and the
 * listener.
 */
public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  /**
   * Keeps the back button so unbind() can detach its listener.
   */
  private View view2131822580;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Throws IllegalStateException naming both the field and back() if toolbar_left is missing,
    // and castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131822580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    // The empty-state ImageView is found by the my_favorite_empty id, whose name differs from the
    // field.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.swipeToLoadLayout = null;
    target.recyclerview = null;
    target.emptyView = null;

    // Removes the listener that captures the activity.
    view2131822580.setOnClickListener(null);
    view2131822580 = null;
  }
}

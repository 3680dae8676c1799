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
import com.dravadex.zhangtengkeji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for CoursePackageCategoryActivity. It fills the two lists, the empty-state
 * image, the back button and the title into the activity's fields, and makes the back button call
 * back(). unbind nulls those fields and detaches the listener.
 */
public class CoursePackageCategoryActivity_ViewBinding implements Unbinder {
  private CoursePackageCategoryActivity target;

  private View view2131822580;

  @UiThread
  public CoursePackageCategoryActivity_ViewBinding(CoursePackageCategoryActivity target) {
    // Views are searched under the decor view, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePackageCategoryActivity_ViewBinding(final CoursePackageCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Two separate RecyclerViews, one for each side; a missing id or wrong type throws here.
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
    // The field emptyView is bound to the view with id my_favorite_empty, which must be an
    // ImageView.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
    // The back button is both a field and a click target, so it is found once. castView then
    // checks that it is a Button, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131822580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackageCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    // Nulling every bound field releases the views once the screen is torn down.
    target.rv_left = null;
    target.rv_right = null;
    target.emptyView = null;
    target.mBack = null;
    target.mTitle = null;

    view2131822580.setOnClickListener(null);
    view2131822580 = null;
  }
}

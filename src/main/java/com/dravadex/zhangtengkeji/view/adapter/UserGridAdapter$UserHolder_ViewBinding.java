/*
 * Wires a UserGridAdapter.UserHolder to its item views: the constructor looks up each required
 * view by id and stores it in the holder's fields, and unbind later nulls those fields so the
 * holder no longer points at the views.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class UserGridAdapter$UserHolder_ViewBinding implements Unbinder {
  private UserGridAdapter.UserHolder target;

  @UiThread
  public UserGridAdapter$UserHolder_ViewBinding(UserGridAdapter.UserHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is not found under source or, for the typed
    // lookups, if the view is not of the given type.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_user_grid_name, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_user_grid_image, "field 'image'", ImageView.class);
    target.item_user_grid_root = Utils.findRequiredView(source, R.id.item_user_grid_root, "field 'item_user_grid_root'");
    target.fl_image = Utils.findRequiredView(source, R.id.fl_image, "field 'fl_image'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGridAdapter.UserHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
    target.item_user_grid_root = null;
    target.fl_image = null;
  }
}

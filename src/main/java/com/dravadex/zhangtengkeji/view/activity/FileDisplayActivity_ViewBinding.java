/*
 * Binds FileDisplayActivity's file view and web view by id from the given root and routes clicks
 * on toolbar_back to back(). unbind nulls both fields, removes that listener, and throws if called
 * a second time.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.SuperFileView;
import com.dravadex.zhangtengkeji.view.widget.qbsdk.X5WebView;

public class FileDisplayActivity_ViewBinding implements Unbinder {
  private FileDisplayActivity target;

  /**
   * Held only so unbind can detach the back listener, since the back view has no field in the
   * activity.
   */
  private View backView;

  @UiThread
  public FileDisplayActivity_ViewBinding(FileDisplayActivity target) {
    // Searches the whole decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDisplayActivity_ViewBinding(final FileDisplayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view found is not of the expected
    // class.
    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.mSuperFileView, "field 'mSuperFileView'", SuperFileView.class);
    target.video_web = Utils.findRequiredViewAsType(source, R.id.video_web, "field 'video_web'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperFileView = null;
    target.video_web = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Attaches SubjectQuickFragment's empty image and start view from the layout, and routes clicks on
 * the start view to start. unbind clears the fields and the listener.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class SubjectQuickFragment_ViewBinding implements Unbinder {
  private SubjectQuickFragment target;

  /**
   * Kept so that unbind can remove the click listener, which holds a reference to the fragment.
   */
  private View quickStartView;

  @UiThread
  public SubjectQuickFragment_ViewBinding(final SubjectQuickFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.quick_start, "field 'quick_start' and method 'start'");
    target.quick_start = view;
    quickStartView = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // does not run start twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.start();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectQuickFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.quick_start = null;

    // Removing the listener releases the fragment reference held by the anonymous listener class.
    quickStartView.setOnClickListener(null);
    quickStartView = null;
  }
}

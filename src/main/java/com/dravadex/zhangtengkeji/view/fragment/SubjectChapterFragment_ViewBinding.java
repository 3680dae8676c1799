// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravadex.zhangtengkeji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fragment's chapter list, empty image and top hint click in the constructor, and undoes
 * all three in unbind; unbind works once only, as a second call throws.
 */
public class SubjectChapterFragment_ViewBinding implements Unbinder {
  private SubjectChapterFragment target;

  /**
   * Holds the hint view so that unbind can take its click listener off after the fragment's fields
   * are cleared.
   */
  private View view2131823010;

  @UiThread
  public SubjectChapterFragment_ViewBinding(final SubjectChapterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or its view is not of the
    // given class; the quoted text names the field in that error.
    target.subjectChapterList = Utils.findRequiredViewAsType(source, R.id.subject_chapter_list, "field 'subjectChapterList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_hint, "method 'onViewClick'");
    view2131823010 = view;
    // Butter Knife's debouncing listener ignores a second click that comes before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectChapterFragment target = this.target;
    // Nulling target first is what makes a repeated unbind fail here instead of touching fields
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectChapterList = null;
    target.emptyView = null;

    view2131823010.setOnClickListener(null);
    view2131823010 = null;
  }
}

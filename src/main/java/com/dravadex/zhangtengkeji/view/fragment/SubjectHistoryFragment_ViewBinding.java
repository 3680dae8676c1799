/*
 * Assigns SubjectHistoryFragment's list and empty-hint fields from the inflated layout after the
 * base binding has done its own lookups. unbind reverses this.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

public class SubjectHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubjectHistoryFragment target;

  @UiThread
  public SubjectHistoryFragment_ViewBinding(SubjectHistoryFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.mSubjectHistoryView = Utils.findRequiredViewAsType(source, R.id.subject_history_view, "field 'mSubjectHistoryView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'emptyView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    SubjectHistoryFragment target = this.target;
    // A second unbind throws instead of passing silently, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubjectHistoryView = null;
    target.emptyView = null;

    // This class clears its own fields before letting the base binding clear its own.
    super.unbind();
  }
}

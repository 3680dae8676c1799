/*
 * Binds the name, description and FlowLayout views of one subject list row to a
 * SubjectAdapter.SubjectHolder. Each view is required and must have the stated type. unbind nulls
 * those fields and may run only once.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.dravadex.zhangtengkeji.R;

public class SubjectAdapter$SubjectHolder_ViewBinding implements Unbinder {
  private SubjectAdapter.SubjectHolder target;

  @UiThread
  public SubjectAdapter$SubjectHolder_ViewBinding(SubjectAdapter.SubjectHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_subject_name, "field 'name'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.item_subject_describe, "field 'describe'", TextView.class);
    target.subjectList = Utils.findRequiredViewAsType(source, R.id.item_subject_list, "field 'subjectList'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectAdapter.SubjectHolder target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.describe = null;
    target.subjectList = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.qbsdk.X5WebView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of CoursePackageDetailFragment on top of the base title binding, and clears them
 * before the base unbind.
 */
public class CoursePackageDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CoursePackageDetailFragment target;

  @UiThread
  public CoursePackageDetailFragment_ViewBinding(CoursePackageDetailFragment target, View source) {
    // The base binds mTitle first from the same source view.
    super(target, source);

    this.target = target;

    // All five views are required; a layout lacking any of these ids makes the lookup throw naming
    // the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The view with this id must be an X5WebView or the type check fails.
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.course_detail_describe, "field 'mDescribe'", X5WebView.class);
    target.liDesc = Utils.findRequiredViewAsType(source, R.id.li_desc, "field 'liDesc'", LinearLayout.class);
    target.liTeacher = Utils.findRequiredViewAsType(source, R.id.li_teacher, "field 'liTeacher'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoursePackageDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.recyclerview = null;
    target.mDescribe = null;
    target.liDesc = null;
    target.liTeacher = null;

    // Runs last and clears mTitle; the base keeps its own target, so it does not throw although
    // this.target is now null.
    super.unbind();
  }
}

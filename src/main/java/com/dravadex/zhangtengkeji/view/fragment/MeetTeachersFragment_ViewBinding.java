// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the list, its SwipeToLoadLayout and the empty hint of MeetTeachersFragment on top of the
 * base title binding.
 */
public class MeetTeachersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetTeachersFragment target;

  @UiThread
  public MeetTeachersFragment_ViewBinding(MeetTeachersFragment target, View source) {
    super(target, source);

    this.target = target;

    // swipe_target is the id SwipeToLoadLayout uses for its scrolling child, so the list is looked
    // up by that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The view under my_course_empty must be an EmptyHintView or the type check throws.
    target.empty = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    MeetTeachersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.empty = null;

    // The base clears mTitle last, with its own once-only check.
    super.unbind();
  }
}

// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import butterknife.internal.Utils;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the hint, list and scroll view of MeetLiveFragment on top of the base title binding.
 */
public class MeetLiveFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetLiveFragment target;

  @UiThread
  public MeetLiveFragment_ViewBinding(MeetLiveFragment target, View source) {
    super(target, source);

    this.target = target;

    // The view with this id must be an EmptyHintView or the type check throws.
    target.tv_hint_msg = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'tv_hint_msg'", EmptyHintView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MeetLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hint_msg = null;
    target.recyclerView = null;
    target.mScrollView = null;

    // Fields are cleared first, then the base clears mTitle; a second unbind throws above before
    // reaching it.
    super.unbind();
  }
}

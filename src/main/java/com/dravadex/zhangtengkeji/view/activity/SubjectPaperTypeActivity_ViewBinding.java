/*
 * Looks up the views of a SubjectPaperTypeActivity layout, writes them into the activity's fields
 * and wires three click handlers: the left toolbar button calls back(), the right one calls
 * option(), and the title calls clickTitle(). The constructor does all lookup and wiring at once
 * on the UI thread. unbind() later clears every field and listener and may run only once. The
 * three view fields keep the clickable views so their listeners can still be removed after the
 * activity's own fields are nulled.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;
import com.dravadex.zhangtengkeji.view.widget.ViewPager;

public class SubjectPaperTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private SubjectPaperTypeActivity target;

  /**
   * view2131822166, view2131822523 and view2131820619 hold the three views that receive click
   * listeners, kept here so unbind can detach those listeners independently of the activity
   * fields.
   */
  private View view2131822166;

  private View view2131822523;

  private View view2131820619;

  @UiThread
  public SubjectPaperTypeActivity_ViewBinding(SubjectPaperTypeActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectPaperTypeActivity_ViewBinding(final SubjectPaperTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // stated class; the quoted text names the field in that error message.
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mPaperViewPager = Utils.findRequiredViewAsType(source, R.id.paper_type_vp, "field 'mPaperViewPager'", ViewPager.class);
    // For clickable views the plain view is found first, so the same object can be cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131822166 = view;
    // DebouncingOnClickListener filters out clicks that arrive right after one it has just
    // handled, so rapid repeated taps do not call back() several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mMenu' and method 'option'");
    target.mMenu = Utils.castView(view, R.id.toolbar_right, "field 'mMenu'", Button.class);
    view2131822523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.option();
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'clickTitle'");
    target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
    view2131820619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitle();
      }
    });
    target.li_unfinish = Utils.findRequiredViewAsType(source, R.id.li_unfinish, "field 'li_unfinish'", LinearLayout.class);
    target.simulate_last_time = Utils.findRequiredViewAsType(source, R.id.simulate_last_time, "field 'simulate_last_time'", TextView.class);
    target.simulate_last_type = Utils.findRequiredViewAsType(source, R.id.simulate_last_type, "field 'simulate_last_type'", TextView.class);
    target.simulate_last_name = Utils.findRequiredViewAsType(source, R.id.simulate_last_name, "field 'simulate_last_name'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    // li_content is bound as a plain View, so no type check is made for it.
    target.li_content = Utils.findRequiredView(source, R.id.li_content, "field 'li_content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before any other work makes a second unbind
    // call fail with IllegalStateException instead of touching the views again.
    SubjectPaperTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingtablayout = null;
    target.mPaperViewPager = null;
    target.mBack = null;
    target.mMenu = null;
    target.mTitle = null;
    target.li_unfinish = null;
    target.simulate_last_time = null;
    target.simulate_last_type = null;
    target.simulate_last_name = null;
    target.emptyView = null;
    target.li_content = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held by
    // these views.
    view2131822166.setOnClickListener(null);
    view2131822166 = null;
    view2131822523.setOnClickListener(null);
    view2131822523 = null;
    view2131820619.setOnClickListener(null);
    view2131820619 = null;
  }
}

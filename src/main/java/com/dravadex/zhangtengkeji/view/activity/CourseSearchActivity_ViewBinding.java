// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.activity.presenter.BaseSearchActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for CourseSearchActivity, built on the base search screen's binding. It
 * adds three hooks: clear history, cancel and the search field's editor action.
 */
public class CourseSearchActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
  private CourseSearchActivity target;

  private View view2131822642;

  private View view2131822644;

  private View view2131822625;

  @UiThread
  public CourseSearchActivity_ViewBinding(CourseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSearchActivity_ViewBinding(final CourseSearchActivity target, View source) {
    // The base bindings are made first, from the same root view.
    super(target, source);

    // A private target separate from the parent's; unbind checks and clears this one.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "method 'clearHistory'");
    view2131822642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    // The cancel text goes to back(), not to a method of its own.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'back'");
    view2131822644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The view is cast to TextView to attach the editor action listener, so the search field must
    // be a TextView.
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "method 'onEditorAction'");
    view2131822625 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Whatever the activity returns is passed on; true marks the editor action as consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a repeated unbind, before any listener is touched or the parent is called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131822642.setOnClickListener(null);
    view2131822642 = null;
    view2131822644.setOnClickListener(null);
    view2131822644 = null;
    ((TextView) view2131822625).setOnEditorActionListener(null);
    view2131822625 = null;

    // The parent unbinds last and runs its own already-cleared check.
    super.unbind();
  }
}

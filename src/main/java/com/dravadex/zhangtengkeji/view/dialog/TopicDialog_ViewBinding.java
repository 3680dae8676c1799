/*
 * Wires a TopicDialog to its layout. The constructor looks up each view by id, stores the ones the
 * dialog keeps in its fields, and attaches listeners that call the dialog's viewClick, sizeChange
 * and clickBack methods. The small, middle and big views are looked up twice: once as
 * CompoundButton to attach the check listener, and once as RadioButton to fill the radioViews
 * list. The two colour fields are resolved from the root view's context at bind time. unbind may
 * run at most once, and it undoes the fields and listeners set here.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dravadex.zhangtengkeji.R;

public class TopicDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the binding has already
   * been released.
   */
  private TopicDialog target;

  /**
   * This field and the view fields below exist only so that unbind can detach the listeners set on
   * those views.
   */
  private View topicDialogCollectView;

  private View topicDialogSmallView;

  private View topicDialogMiddleView;

  private View topicDialogBigView;

  private View backGroundView;

  @UiThread
  public TopicDialog_ViewBinding(TopicDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be in place or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDialog_ViewBinding(final TopicDialog target, View source) {
    this.target = target;

    View view;
    // If the id is missing, an exception is thrown, and its message includes this description
    // string.
    view = Utils.findRequiredView(source, R.id.topic_dialog_collect, "field 'topic_dialog_collect' and method 'viewClick'");
    target.topic_dialog_collect = Utils.castView(view, R.id.topic_dialog_collect, "field 'topic_dialog_collect'", SuperTextView.class);
    topicDialogCollectView = view;
    // The debouncing listener drops further clicks until the first one has been handled, so a
    // quick double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rl_item_all = Utils.findRequiredView(source, R.id.rl_item_all, "field 'rl_item_all'");
    view = Utils.findRequiredView(source, R.id.topic_dialog_small, "method 'sizeChange'");
    topicDialogSmallView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.sizeChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_dialog_middle, "method 'sizeChange'");
    topicDialogMiddleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.sizeChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_dialog_big, "method 'sizeChange'");
    topicDialogBigView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.sizeChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ground, "method 'clickBack'");
    backGroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });

    // The list order is small, middle, big, so index 0 is the small button and index 2 the big
    // one.
    target.radioViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.topic_dialog_small, "field 'radioViews'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.topic_dialog_middle, "field 'radioViews'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.topic_dialog_big, "field 'radioViews'", RadioButton.class));
    Context context = source.getContext();
    target.blue = ContextCompat.getColor(context, R.color.blue);
    target.gray_two = ContextCompat.getColor(context, R.color.gray_two);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDialog target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only object references are cleared here; the int colour fields blue and gray_two keep their
    // values.
    target.topic_dialog_collect = null;
    target.rl_item_all = null;
    target.radioViews = null;

    topicDialogCollectView.setOnClickListener(null);
    topicDialogCollectView = null;
    ((CompoundButton) topicDialogSmallView).setOnCheckedChangeListener(null);
    topicDialogSmallView = null;
    ((CompoundButton) topicDialogMiddleView).setOnCheckedChangeListener(null);
    topicDialogMiddleView = null;
    ((CompoundButton) topicDialogBigView).setOnCheckedChangeListener(null);
    topicDialogBigView = null;
    backGroundView.setOnClickListener(null);
    backGroundView = null;
  }
}

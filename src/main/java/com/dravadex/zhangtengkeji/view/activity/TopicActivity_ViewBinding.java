/*
 * Attaches TopicActivity's view fields and click handlers to views looked up in a view tree, and
 * later detaches them. The constructor finds each required view by id under the source view and
 * casts it to the field's type. Views with a click handler are also kept in a private field here
 * and given a DebouncingOnClickListener that forwards to a method on the target. unbind nulls
 * every target field, removes those listeners and clears the kept views. It works once per
 * binding: a second call throws IllegalStateException.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.MyChronometer;
import com.dravadex.zhangtengkeji.view.widget.ViewPager;

public class TopicActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how unbind detects a repeated
   * call.
   */
  private TopicActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view; the six fields below
   * serve the same purpose for the other clickable views.
   */
  private View view2131822166;

  private View view2131822523;

  private View view2131822042;

  private View view2131822047;

  private View view2131822043;

  private View view2131822046;

  private View view2131822044;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    // Binds against the window's decor view, so setContentView must already have run; otherwise
    // the lookups fail on the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and ButterKnife uses it in the exception
    // thrown when the id is absent from the source tree.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'backClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131822166 = view;
    // ButterKnife's debouncing listener ignores a further click posted before the current one has
    // been dispatched, so a double tap calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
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
    // Views without a click handler are found and cast in one step and are not kept here, because
    // unbind only has to null the target's field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.topic_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTopicViewPager = Utils.findRequiredViewAsType(source, R.id.topic_view_pager, "field 'mTopicViewPager'", ViewPager.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.topic_progress_text, "field 'mProgressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.last_topic, "field 'last_topic' and method 'lastTopic'");
    target.last_topic = Utils.castView(view, R.id.last_topic, "field 'last_topic'", TextView.class);
    view2131822042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastTopic();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_topic, "field 'next_topic' and method 'nextTopic'");
    target.next_topic = Utils.castView(view, R.id.next_topic, "field 'next_topic'", TextView.class);
    view2131822047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextTopic();
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_answer_card, "field 'topic_answer_card' and method 'showAnswerCard'");
    target.topic_answer_card = Utils.castView(view, R.id.topic_answer_card, "field 'topic_answer_card'", TextView.class);
    view2131822043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAnswerCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_exam, "field 'hand_exam' and method 'exam'");
    target.hand_exam = Utils.castView(view, R.id.hand_exam, "field 'hand_exam'", TextView.class);
    view2131822046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exam();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_time, "field 'li_time' and method 'timeClick'");
    // li_time is stored as a plain View, so no cast is needed.
    target.li_time = view;
    view2131822044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeClick();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
    target.li_content = Utils.findRequiredView(source, R.id.li_content, "field 'li_content'");
    target.mExamTimer = Utils.findRequiredViewAsType(source, R.id.exam_timer, "field 'mExamTimer'", MyChronometer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    // Reading the field into a local and nulling it first makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMenu = null;
    target.mTitle = null;
    target.mSeekBar = null;
    target.mTopicViewPager = null;
    target.mProgressText = null;
    target.last_topic = null;
    target.next_topic = null;
    target.topic_answer_card = null;
    target.hand_exam = null;
    target.li_time = null;
    target.emptyView = null;
    target.li_content = null;
    target.mExamTimer = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    view2131822166.setOnClickListener(null);
    view2131822166 = null;
    view2131822523.setOnClickListener(null);
    view2131822523 = null;
    view2131822042.setOnClickListener(null);
    view2131822042 = null;
    view2131822047.setOnClickListener(null);
    view2131822047 = null;
    view2131822043.setOnClickListener(null);
    view2131822043 = null;
    view2131822046.setOnClickListener(null);
    view2131822046 = null;
    view2131822044.setOnClickListener(null);
    view2131822044 = null;
  }
}

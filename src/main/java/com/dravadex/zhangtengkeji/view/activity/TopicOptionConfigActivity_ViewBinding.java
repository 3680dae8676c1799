/*
 * Attaches TopicOptionConfigActivity to its layout views and clears that link again. The
 * constructor looks up each required view under a root view and stores some of them in the
 * activity's fields. It sets click listeners that call the activity's handlers, and gathers the
 * type, category and number buttons into ordered lists. Each view that gets a listener is also
 * kept in a private field here, so that unbind can remove the listener later. unbind may run only
 * once.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.dravadex.zhangtengkeji.R;

public class TopicOptionConfigActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bindings are live; unbind uses it to detect a second call.
   */
  private TopicOptionConfigActivity target;

  /**
   * Holds the toolbar_left view for as long as it is bound, so unbind can remove its listener;
   * each field below does the same for the view assigned to it in the constructor.
   */
  private View view2131822166;

  private View view2131821238;

  private View view2131821236;

  private View view2131821224;

  private View view2131821225;

  private View view2131821226;

  private View view2131821227;

  private View view2131821228;

  private View view2131821229;

  private View view2131821230;

  private View view2131821231;

  private View view2131821232;

  private View view2131821233;

  private View view2131821234;

  private View view2131821235;

  private View view2131821237;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's content.
   */
  @UiThread
  public TopicOptionConfigActivity_ViewBinding(TopicOptionConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicOptionConfigActivity_ViewBinding(final TopicOptionConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131822166 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // reset has run, so a rapid double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_title, "field 'tv_bottom_title' and method 'OnBottomViewClick'");
    target.tv_bottom_title = Utils.castView(view, R.id.tv_bottom_title, "field 'tv_bottom_title'", TextView.class);
    view2131821238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the handler can check which view was tapped.
        target.OnBottomViewClick(p0);
      }
    });
    // img_lx and img_ks (bound further down) share OnCTViewClick; the handler gets the tapped view
    // and has to tell the two apart itself.
    view = Utils.findRequiredView(source, R.id.img_lx, "field 'img_lx' and method 'OnCTViewClick'");
    target.img_lx = Utils.castView(view, R.id.img_lx, "field 'img_lx'", ImageView.class);
    view2131821236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCTViewClick(p0);
      }
    });
    // The six topic-type buttons get a listener but no field of their own; they are stored only in
    // typeViews at the end.
    view = Utils.findRequiredView(source, R.id.sb_topictype1, "method 'onTypeViewClick'");
    view2131821224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a SuperButton before handing it to
        // onTypeViewClick, and throws if it is not.
        target.onTypeViewClick(Utils.castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype2, "method 'onTypeViewClick'");
    view2131821225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeViewClick(Utils.castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype3, "method 'onTypeViewClick'");
    view2131821226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeViewClick(Utils.castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype4, "method 'onTypeViewClick'");
    view2131821227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeViewClick(Utils.castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype5, "method 'onTypeViewClick'");
    view2131821228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeViewClick(Utils.castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype6, "method 'onTypeViewClick'");
    view2131821229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeViewClick(Utils.castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_category1, "method 'onCategoryViewClick'");
    view2131821230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three category buttons follow the same pattern, but with onCategoryViewClick.
        target.onCategoryViewClick(Utils.castParam(p0, "doClick", 0, "onCategoryViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_category2, "method 'onCategoryViewClick'");
    view2131821231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryViewClick(Utils.castParam(p0, "doClick", 0, "onCategoryViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_category3, "method 'onCategoryViewClick'");
    view2131821232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryViewClick(Utils.castParam(p0, "doClick", 0, "onCategoryViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topicnumber1, "method 'onNumberViewClick'");
    view2131821233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the type and category handlers, onNumberViewClick takes a plain View, so no cast
        // is done here.
        target.onNumberViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topicnumber2, "method 'onNumberViewClick'");
    view2131821234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topicnumber3, "method 'onNumberViewClick'");
    view2131821235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ks, "method 'OnCTViewClick'");
    view2131821237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCTViewClick(p0);
      }
    });
    // The same number buttons are looked up again as SuperButton. List order follows the id
    // suffix, so index 0 is sb_topicnumber1, and the handlers can map a button to its index.
    target.numberViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sb_topicnumber1, "field 'numberViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topicnumber2, "field 'numberViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topicnumber3, "field 'numberViews'", SuperButton.class));
    target.categoryViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sb_category1, "field 'categoryViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_category2, "field 'categoryViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_category3, "field 'categoryViews'", SuperButton.class));
    // typeViews holds the six topic-type buttons in order 1 to 6; a view of the wrong type throws
    // here.
    target.typeViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sb_topictype1, "field 'typeViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topictype2, "field 'typeViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topictype3, "field 'typeViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topictype4, "field 'typeViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topictype5, "field 'typeViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topictype6, "field 'typeViews'", SuperButton.class));
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopicOptionConfigActivity target = this.target;
    // A second unbind throws instead of failing on the view fields, which are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the target's fields are reset, so the bindings count as gone from this point
    // on.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.tv_top_title = null;
    target.tv_bottom_title = null;
    target.img_lx = null;
    target.numberViews = null;
    target.categoryViews = null;
    target.typeViews = null;

    // Removing each listener drops the anonymous instance, which holds a reference to the
    // activity. The field is then nulled so the view itself is released too.
    view2131822166.setOnClickListener(null);
    view2131822166 = null;
    view2131821238.setOnClickListener(null);
    view2131821238 = null;
    view2131821236.setOnClickListener(null);
    view2131821236 = null;
    view2131821224.setOnClickListener(null);
    view2131821224 = null;
    view2131821225.setOnClickListener(null);
    view2131821225 = null;
    view2131821226.setOnClickListener(null);
    view2131821226 = null;
    view2131821227.setOnClickListener(null);
    view2131821227 = null;
    view2131821228.setOnClickListener(null);
    view2131821228 = null;
    view2131821229.setOnClickListener(null);
    view2131821229 = null;
    view2131821230.setOnClickListener(null);
    view2131821230 = null;
    view2131821231.setOnClickListener(null);
    view2131821231 = null;
    view2131821232.setOnClickListener(null);
    view2131821232 = null;
    view2131821233.setOnClickListener(null);
    view2131821233 = null;
    view2131821234.setOnClickListener(null);
    view2131821234 = null;
    view2131821235.setOnClickListener(null);
    view2131821235 = null;
    view2131821237.setOnClickListener(null);
    view2131821237 = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.internal.Utils;
import com.dravadex.zhangtengkeji.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Adds the web view binding on top of what BaseFragment_ViewBinding binds on the same fragment.
 */
public class TopicFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TopicFragment target;

  @UiThread
  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    // The base bindings are made first, so they already exist when this subclass's field is set.
    super(target, source);

    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    TopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    // Clears this subclass's field before the base bindings, the reverse of the constructor's
    // order.
    super.unbind();
  }
}

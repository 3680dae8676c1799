/*
 * Binds the fragment's two view fields. The constructor runs the base binding, then looks up the
 * swipe_target list and the refresh layout in source; ButterKnife's findRequiredViewAsType fails
 * if either is missing or of the wrong type. unbind nulls both fields before the base unbind runs.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.zhangtengkeji.R;

public class HomeModeTwoFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeModeTwoFragment target;

    @UiThread
    public HomeModeTwoFragment_ViewBinding(HomeModeTwoFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCourseList'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeModeTwoFragment target = this.target;
        // A second unbind throws, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCourseList = null;
        target.swipeToLoadLayout = null;

        super.unbind();
    }
}

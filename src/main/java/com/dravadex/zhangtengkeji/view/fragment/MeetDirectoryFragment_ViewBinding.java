/*
 * Connects a MeetDirectoryFragment to its layout. After the base constructor runs, the constructor
 * finds the scroll view, tab bar and pager by id, checks each type and stores them in the
 * fragment. unbind nulls the same fields, then calls super, and throws if it is called a second
 * time.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;

public class MeetDirectoryFragment_ViewBinding extends BaseFragment_ViewBinding{
    private MeetDirectoryFragment target;

    @UiThread
    public MeetDirectoryFragment_ViewBinding(MeetDirectoryFragment target, View source) {
        super(target, source);
        // The stored target also serves as the bound flag that unbind checks.
        this.target = target;

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
        target.commontablayout = Utils.findRequiredViewAsType(source, R.id.commontablayout, "field 'commontablayout'",
                CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'",
                NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MeetDirectoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.commontablayout = null;
        target.mViewPager = null;
        super.unbind();

    }
}

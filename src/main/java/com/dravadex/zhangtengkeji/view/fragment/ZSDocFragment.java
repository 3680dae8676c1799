/*
 * Hosts a document view inside the rl_doc container. setChildView first detaches the view from any
 * current parent. If the container is not built yet, it stores the view, and initView attaches it
 * once the layout exists. Otherwise it replaces the container's contents, so only one document
 * view is shown at a time.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.CheckUtil;

public class ZSDocFragment extends BaseFragment {
    RelativeLayout rl_doc;
    View childView;
    public static ZSDocFragment newInstance() {
        ZSDocFragment fragment = new ZSDocFragment();
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mutvideo_doc);
        rl_doc = (RelativeLayout)this.mContentView.findViewById(R.id.rl_doc);

        // Attaches a view that was handed in before the layout existed.
        if(CheckUtil.isNotEmpty(childView)){
            setChildView(childView);
        }

    }
    public void setChildView(View view) {

        ViewGroup parent = (ViewGroup) view.getParent();
        // Android refuses to add a view that already has a parent, so the view is detached first.
        if (CheckUtil.isNotEmpty(parent)) {
            parent.removeView(view);
        }
        if(CheckUtil.isEmpty(rl_doc)){
            childView = view;
        }else {
            // Clearing first means the container holds only the newest view.
            rl_doc.removeAllViews();
            rl_doc.addView(view);
        }

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

}

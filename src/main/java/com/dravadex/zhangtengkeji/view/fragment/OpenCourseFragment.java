/*
 * A BaseFragment subclass whose view setup, listener and visibility callbacks are all empty, so it
 * adds no behaviour of its own.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;

public class OpenCourseFragment extends BaseFragment {


    @Override
    protected void initView(Bundle savedInstanceState) {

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

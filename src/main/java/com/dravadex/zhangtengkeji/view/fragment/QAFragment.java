/*
 * A BaseFragment with empty overrides whose only logic is a factory that puts the given content
 * into its arguments under the key "course".
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;

public class QAFragment extends BaseFragment {

    /**
     * Attaches the arguments before returning, so they are in place before the fragment is added.
     */
    public static QAFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("course", content);
        QAFragment fragment = new QAFragment();
        fragment.setArguments(args);
        return fragment;
    }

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

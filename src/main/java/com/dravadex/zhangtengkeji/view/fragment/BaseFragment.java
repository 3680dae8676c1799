package com.dravadex.zhangtengkeji.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.subsciber.IProgressDialog;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.dialog.ProgressDialog;

import butterknife.BindView;

/**
 * Base of the app's fragments. The subclass builds its view in initView (through setContentView)
 * and sets its listeners in setListener; onCreateComponent injects it first. Visibility to the
 * user (a page of a ViewPager, or a fragment shown directly) is reported once prepared:
 * onFirstUserVisible the first time, then onUserVisible / onUserInvisible, also when the visible
 * fragment resumes after another screen and pauses under one.
 */
public abstract class BaseFragment extends Fragment implements IProgressDialog {

    public Activity context;

    protected View mContentView;

    /** Title bar text of the layouts that have one. */
    @Nullable
    @BindView(R.id.title)
    TextView mTitle;

    /** Columns of the home navigation grid when it wraps, and its rows when it scrolls sideways. */
    protected int moreSpanCount = 4;
    protected int oneSpanCount = 1;

    /** True once the view is created; visibility callbacks wait for it. */
    protected boolean isPrepared;

    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;
    /** The resume that follows onActivityCreated, which has already reported visibility. */
    private boolean isFirstResume;

    private LayoutInflater mInflater;
    private ViewGroup mContainer;
    private Dialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateComponent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        initView(savedInstanceState);
        setListener();
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        isFirstResume = true;
        if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isPrepared) {
            return;
        }
        if (isVisibleToUser) {
            dispatchVisible();
        } else if (isFirstInvisible) {
            isFirstInvisible = false;
            onFirstUserInvisible();
        } else {
            onUserInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        } else if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    private void dispatchVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible(true);
        } else {
            onUserVisible();
        }
    }

    protected void setContentView(int layoutResId) {
        mContentView = mInflater.inflate(layoutResId, mContainer, false);
    }

    /** Dagger hook: fragments with injected fields inject themselves here. */
    protected void onCreateComponent() {
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    public abstract void onFirstUserVisible(boolean isFirstUserVisible);

    public abstract void onUserVisible();

    public void onFirstUserInvisible() {
    }

    public abstract void onUserInvisible();

    @Override
    public Dialog getIProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }
        return mProgressDialog;
    }

    public void notice(String msg) {
        ToastUtil.showStringToast(getActivity(), msg);
    }

    public void noticeError(String msg) {
        ToastUtil.showStringToast(getActivity(), msg);
    }
}

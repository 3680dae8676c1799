/*
 * Shows a live session's question-and-answer list in a RecyclerView and acts as the RtSdk's Q&A
 * callback. newInstance puts the nick name and SDK handle into fields, initView builds the list
 * around a ZSQaAdpater using that nick name, and setListener registers this fragment with the SDK.
 * Incoming questions are moved to the main thread, merged into the adapter, and the list then
 * scrolls to its end. Q&A setting changes go to the hosting activity when it is a
 * MutiVideoActivity.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.gensee.callback.IQACallback;
import com.gensee.qa.QaQuestion;
import com.gensee.room.RtSdk;
import com.gensee.rtdemo.MutiVideoActivity;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.adapter.ZSQaAdpater;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ZSQaFragment extends BaseFragment implements IQACallback {
    private static final int MSG_REFRESH_LIST = 1000;
    RecyclerView mRecyclerView;
    ZSQaAdpater adapter;
    RtSdk rtSdk;
    String nickName;
    /**
     * Passes values through plain fields: initView reads nickName and setListener reads rtSdk, so
     * both must be set before those hooks run.
     */
    public static ZSQaFragment newInstance(String nickName, RtSdk rtSdk) {
        ZSQaFragment qaFragment = new ZSQaFragment();
        qaFragment.nickName = nickName;
        qaFragment.rtSdk = rtSdk;
        return qaFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mutvideo_qa);
        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.rv_qa);
        LinearLayoutManager llManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps the newest entries at the bottom edge, which matches the
        // scroll to the last item after each update.
        llManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(llManager);
        adapter = new ZSQaAdpater(nickName, context);
        mRecyclerView.setAdapter(adapter);
        adapter.expandAll();
    }

    @Override
    protected void setListener() {
        rtSdk.setQACallback(this);
    }


    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }


    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void onQaJoinConfirm(int i) {

    }

    @Override
    public void onQaSettingUpdate(boolean qaEnable, boolean qaAnonymous, boolean qaVoted) {
        Activity activity = getActivity();
        // instanceof is false for a null activity or any other host, so the settings are then
        // dropped without error.
        if (activity instanceof MutiVideoActivity){
            ((MutiVideoActivity)activity).setMQaEnable(qaEnable,qaAnonymous,qaVoted);
        }
    }

    @Override
    public void onQaQuestion(final QaQuestion qaQuestion, int i) {
        // Only status values 0 and 1 are applied to the list; every other value is ignored.
        if (1 == i || i == 0) {
            // The emitted 1 is unused; the chain only switches to the Android main thread so the
            // adapter and RecyclerView are touched there, whichever thread the SDK calls from.
            Observable.just(1).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            adapter.insertOrUpdateEntity(qaQuestion);
                            mRecyclerView.scrollToPosition(adapter.getItemCount()-1);
                        }
                    });
        }
    }
}

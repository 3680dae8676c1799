/*
 * Shows a subject's chapter sections in an expandable list, or an empty image when there are none.
 * The host SubjectPaperTypeActivity obtains the fragment through getInstance, which keeps one
 * shared instance and hands it the activity and its DaoSession, then pushes sections with setData.
 * Because setData can arrive before or after the view exists, fillData runs from both setData and
 * onCreateView and builds the list only while the RecyclerView is bound.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.zhangtengkeji.Common;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.SubjectPaperTypeActivity;
import com.dravadex.zhangtengkeji.view.adapter.SubjectVListAdapter;

import java.util.List;

public class SubjectChapterFragment extends Fragment {
    private SubjectPaperTypeActivity mSubjectPaperTypeActivity;
    @BindView(R.id.subject_chapter_list)
    RecyclerView subjectChapterList;
    private SubjectVListAdapter mSubjectVListAdapter;
    /**
     * Single instance shared across getInstance calls; cleared in onDestroy.
     */
    private static SubjectChapterFragment mInstance;
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;
    List<MultiItemEntity> sections;
    boolean isOpenSection;
    private DaoSession mDaoSession;
    /**
     * Returns the live instance if there is one and rebinds it to the given activity and
     * DaoSession on every call, so a later activity replaces earlier references.
     */
    public static SubjectChapterFragment getInstance(SubjectPaperTypeActivity subjectPaperTypeActivity) {
        if (mInstance == null) {
            mInstance = new SubjectChapterFragment();
        }
        mInstance.mSubjectPaperTypeActivity=subjectPaperTypeActivity;
        mInstance.mDaoSession = subjectPaperTypeActivity.getDaoSession();
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_chapter, container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subjectChapterList = null;
        emptyView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only while it still points at this object, so a newer
        // instance survives.
        if (mInstance == this) {
            mInstance = null;
        }
        mSubjectPaperTypeActivity = null;
        mDaoSession = null;
    }

    @OnClick({R.id.tv_top_hint})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_hint:
                if (Common.IS_DEVELOP) {
                    if(Setting.getInstance(mSubjectPaperTypeActivity).getUserId()==-1){
                        long count = SqlUtil.getNoLoginUserExerciseAnswerNum(mDaoSession, (int) Setting.getInstance(mSubjectPaperTypeActivity).getUserId());
                        ToastUtil.showStringToast(mSubjectPaperTypeActivity,"免登录已做"+count+"道题");
                    }
                }
                break;
        }
    }
    public void  initView(){
        fillData();
    }

    public void setData(List<MultiItemEntity> sections, boolean isOpenSection) {
        this.sections =sections;
        this.isOpenSection = isOpenSection;
        fillData();
    }

    private void fillData() {
        // Skips calls made while no view is bound, such as setData before onCreateView or after
        // onDestroyView.
        if (CheckUtil.isNotEmpty(subjectChapterList)) {
            mSubjectVListAdapter = new SubjectVListAdapter((SubjectPaperTypeActivity) getActivity(), sections, isOpenSection);
            final GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
            //类型不为1的行占满整行，否则占1列
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mSubjectVListAdapter.getItemViewType(position) != 1 ? manager.getSpanCount() : 1;
                }
            });
            subjectChapterList.setAdapter(mSubjectVListAdapter);
            subjectChapterList.setLayoutManager(manager);
            // Groups are expanded before the count below, so their child rows count when choosing
            // between list and empty image.
            mSubjectVListAdapter.expandAll();
            subjectChapterList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            subjectChapterList.setItemAnimator(new DefaultItemAnimator());
            if(mSubjectVListAdapter.getItemCount()>0){
                emptyView.setVisibility(View.GONE);
                subjectChapterList.setVisibility(View.VISIBLE);
            }else{
                emptyView.setVisibility(View.VISIBLE);
                subjectChapterList.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Shows the simulation papers for the host SubjectPaperTypeActivity in a two-column grid, with an
 * empty image when there are none. setData delivers the papers and a map of the user's exercises
 * keyed by Integer and stores them. fillData passes both to SimulationAdapter once the list view
 * exists. onCreateView also ends in fillData, so data set before the view exists is shown once the
 * view is created. As on the quick page, one instance is kept in a static field, rebound by
 * getInstance and released in onDestroy.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.TikuPaper;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseNet;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.activity.SubjectPaperTypeActivity;
import com.dravadex.zhangtengkeji.view.adapter.SimulationAdapter;
import com.dravadex.zhangtengkeji.view.dialog.ExamDialog;

import java.util.List;
import java.util.Map;

/**
 * 模拟
 */
public class SubjectSimulationFragment extends Fragment {
    private SubjectPaperTypeActivity mSubjectPaperTypeActivity;
    /**
     * Shared instance returned by getInstance. onDestroy clears it only if it is still this
     * fragment.
     */
    private static SubjectSimulationFragment mInstance;

    public static SubjectSimulationFragment getInstance(SubjectPaperTypeActivity subjectPaperTypeActivity) {
        if (mInstance == null){
            mInstance = new SubjectSimulationFragment();
        }
        mInstance.mSubjectPaperTypeActivity = subjectPaperTypeActivity;
        return mInstance;
    }

    /**
     * Returns the host last set by getInstance or by the caller; it is null if neither has set it.
     */
    public SubjectPaperTypeActivity getmSubjectPaperTypeActivity() {
        return mSubjectPaperTypeActivity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_simulate, container, false);
        ButterKnife.bind(this, view);
        // Binding must come first because initView uses the bound list; initView then ends in
        // fillData.
        initData();
        initView();
        return view;
    }

    @BindView(R.id.subject_simulate_list)
    RecyclerView mSimulateList;
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;

    private void initView() {
        // Two columns per row.
        mSimulateList.setLayoutManager(new GridLayoutManager(getContext(),2));
        mSimulateList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mSimulateList.setAdapter(mSimulationAdapter);
        fillData();
    }

    private void initData() {
    }

    List<TikuPaper> exams;
    Map<Integer, TikuUserExerciseNet> userExercisMap;

    /**
     * May be called before the view exists. The values are only stored then, and are shown when
     * onCreateView reaches fillData.
     */
    public void setData(List<TikuPaper> exams, Map<Integer,TikuUserExerciseNet>userExercisMap){
        this.exams = exams;
        this.userExercisMap = userExercisMap;
        fillData();
    }


    private void fillData(){
        // Without a bound list, only the stored values change.
        if (CheckUtil.isNotEmpty(mSimulateList)){
            mSimulationAdapter.setDatas(exams,userExercisMap);
            if (mSimulationAdapter.getItemCount()>0){
                emptyView.setVisibility(View.GONE);
                mSimulateList.setVisibility(View.VISIBLE);
            }else {
                emptyView.setVisibility(View.VISIBLE);
                mSimulateList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Built with the fragment itself when the fragment is constructed, so the same adapter is
     * reused each time the view is recreated for this instance.
     */
    private SimulationAdapter mSimulationAdapter = new SimulationAdapter(this);
    private ExamDialog mExamDialog;

    public SubjectSimulationFragment() {
    }

    public void showDialog() {
    }
}

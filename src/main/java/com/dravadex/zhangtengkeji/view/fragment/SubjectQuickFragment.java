/*
 * Starts or resumes a quick random-question exercise for the subject of the host
 * SubjectPaperTypeActivity. A tap on the start view runs start. start first looks up an unfinished
 * quick exercise through SqlUtil and resumes it; if there is none, it asks SqlUtil for a new batch
 * of topic_num questions. Both paths end in toNextPage, which opens TopicActivity. One instance is
 * shared through a static field: getInstance rebinds it to the given activity and DAO session,
 * onActivityCreated rebinds it after recreation, and onDestroy releases it.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.TikuTopicConfig;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseNet;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.view.activity.SubjectPaperTypeActivity;
import com.dravadex.zhangtengkeji.view.activity.TopicActivity;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速做题
 */

public class SubjectQuickFragment extends Fragment {
    private SubjectPaperTypeActivity mSubjectPaperTypeActivity;
    /**
     * Shared instance returned by getInstance. onDestroy clears it only if it still points to the
     * fragment being destroyed, so a newer instance is kept.
     */
    private static SubjectQuickFragment mInstance;

    private DaoSession mDaoSession;

    /**
     * Each call overwrites the host and the DAO session on the shared instance, so the most recent
     * caller's values are the ones used.
     */
    public static SubjectQuickFragment getInstance(SubjectPaperTypeActivity subjectPaperTypeActivity) {
        if (mInstance == null) {
            mInstance = new SubjectQuickFragment();
        }
        mInstance.mSubjectPaperTypeActivity = subjectPaperTypeActivity;
        mInstance.mDaoSession = subjectPaperTypeActivity.getDaoSession();
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_quick, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;

    /**
     * Must run before start for the configured count to apply. The first TikuTopicConfig row
     * overrides topic_num; an empty table leaves it at 15.
     */
    public void initData() {
        List<TikuTopicConfig> tvList = mDaoSession.getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(tvList)) {
            topic_num = tvList.get(0).getGetTopicNum();
        }
    }

    @BindView(R.id.quick_start)
    View quick_start;

    int topic_num = 15;//随机题数目

    public SubjectQuickFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A recreated fragment does not pass through getInstance, so the host and the session are
        // taken from the attached activity when it has the expected type.
        if (getActivity() instanceof SubjectPaperTypeActivity) {
            mSubjectPaperTypeActivity = (SubjectPaperTypeActivity) getActivity();
            mDaoSession = mSubjectPaperTypeActivity.getDaoSession();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @OnClick(R.id.quick_start)
    void start() {
        List<String> types = new ArrayList<>();
        types.add(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
        // Only unfinished quick-type exercises are searched, for this user and this subject.
        TikuUserExerciseNet te = SqlUtil.getUnFinshUserExerciseWithSubject(mSubjectPaperTypeActivity.getYunduoSubjectDaoSession(),
                mSubjectPaperTypeActivity.getDaoSession(), (int) Setting.getInstance(mSubjectPaperTypeActivity).getUserId(),
                types, mSubjectPaperTypeActivity.getSubjectId());
        if (CheckUtil.isNotEmpty(te)) {
            // The id passed on depends on isNet: 0 takes the local id, 1 takes the remote id, and
            // any other value leaves 0.
            int id = 0;
            if (te.getIsNet() == 0) {
                id = te.getId().intValue();
            } else if (te.getIsNet() == 1) {
                id = te.getRemoteId();
            }
            toNextPage(te.getExerciseId(), id, te.getIsNet());

        } else {
            // When no unfinished exercise exists, a new batch of topic_num questions is made. An
            // empty result means no navigation happens.
            int[] res = SqlUtil.createQuickBatch(mSubjectPaperTypeActivity, topic_num, mSubjectPaperTypeActivity.getSubjectId());
            if (!CheckUtil.isEmpty(res)) {
                int batchid = res[0];
                int exerciseid = res[1];
                toNextPage(batchid, exerciseid, 0);
            }
        }
    }

    /**
     * isNet is sent as BATCHID_ORG; a newly created batch passes 0.
     */
    void toNextPage(int batchid, int exerciseid, int isNet) {
        Intent intent = new Intent(getContext(),
                TopicActivity.class);
        intent.putExtra("MODE", 0);
        intent.putExtra("CHAPTERMODE", 1);
        intent.putExtra("BATCHID", batchid);
        intent.putExtra("KEY_EXERCISEID", exerciseid);
        intent.putExtra("BATCHID_ORG", isNet);
        intent.putExtra("key_title_name", ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
        intent.putExtra("key_subjectId", mSubjectPaperTypeActivity.getSubjectId());
        intent.putExtra("key_tikuId", mSubjectPaperTypeActivity.getTikuId());
        getContext().startActivity(intent);
    }


}

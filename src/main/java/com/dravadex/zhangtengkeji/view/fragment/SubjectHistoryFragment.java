/*
 * Shows the user's finished exercises of one exercise type for the current subject, and lets a
 * tapped record be reviewed or redone. The first time the fragment becomes visible, getData
 * queries the finished records through SqlUtil in an AsyncTask and caches them in data. fillData
 * then hands them to SubjectHistoryAdapter, or shows the empty hint when there are none. Tapping a
 * row opens an ExamDialog: its left button leads to toAnalysisPage, which opens TopicActivity in
 * review mode, and its right button leads to toCreateBatch, which restarts the exercise according
 * to its stored type. The host SubjectHistoryActivity supplies the DAO sessions and the subject
 * and tiku ids.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.TikuTopicConfig;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExercise;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseNet;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.download.AsyncTask;
import com.dravadex.zhangtengkeji.view.activity.SubjectHistoryActivity;
import com.dravadex.zhangtengkeji.view.activity.TopicActivity;
import com.dravadex.zhangtengkeji.view.activity.TopicOptionConfigActivity;
import com.dravadex.zhangtengkeji.view.adapter.SubjectHistoryAdapter;
import com.dravadex.zhangtengkeji.view.dialog.ExamDialog;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录
 */
public class SubjectHistoryFragment extends BaseFragment {


    @BindView(R.id.subject_history_view)
    RecyclerView mSubjectHistoryView;
    /**
     * Set by newInstance, or from the host activity in initView when the fragment is recreated;
     * almost every method here dereferences it.
     */
    SubjectHistoryActivity activity;
    SubjectHistoryAdapter adapter;
    @BindView(R.id.my_course_empty)
    EmptyHintView emptyView;
    /**
     * Null until the first query finishes. getData treats null as "not loaded yet", so once it is
     * set, later visibility changes do not query again.
     */
    List<TikuUserExerciseNet> data;
    /**
     * The one exercise type this page lists. Its name is the only type filter passed to the
     * finished-exercise query, and it is also handed to the adapter in fillData.
     */
    ExerciseTypeEnum typeEnum;
    /**
     * Question count used when redoing a quick exercise. It stays 15 unless the first
     * TikuTopicConfig row supplies another value in jumpQuickTopic.
     */
    int topic_num = 15;

    /**
     * Create this fragment only through this factory, because activity and typeEnum are assigned
     * here; typeEnum is also kept in the arguments so initView can restore it after recreation.
     */
    public static SubjectHistoryFragment newInstance(SubjectHistoryActivity subjectHistoryActivity, ExerciseTypeEnum typeEnum) {
        SubjectHistoryFragment mInstance = new SubjectHistoryFragment();
        mInstance.activity = subjectHistoryActivity;
        mInstance.typeEnum = typeEnum;
        Bundle args = new Bundle();
        args.putSerializable("key_type_enum", typeEnum);
        mInstance.setArguments(args);
        return mInstance;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // After recreation the fields set by newInstance are empty, so the host activity and the
        // type are recovered here before anything below uses them.
        if (activity == null) {
            activity = (SubjectHistoryActivity) getActivity();
        }
        if (typeEnum == null && getArguments() != null) {
            typeEnum = (ExerciseTypeEnum) getArguments().getSerializable("key_type_enum");
        }
        setContentView(R.layout.fragment_subject_history);
        ButterKnife.bind(this, mContentView);
        mSubjectHistoryView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SubjectHistoryAdapter(activity);
        mSubjectHistoryView.setAdapter(adapter);
        mSubjectHistoryView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.LTGRAY).size(1).margin(5, 5).build());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog offers only review or redo, because every row comes from the
                // finished-exercise query.
                final TikuUserExerciseNet te = (TikuUserExerciseNet) adapter.getItem(position);
                // useTime is multiplied by 1000 before formatting; for example, a useTime of 125
                // is passed on as 125000.
                String content = "该试卷已经做完，耗时" + DateUtil.getMediaPlayerDuration(te.getUseTime().intValue() * 1000);
                ExamDialog mExamDialog = new ExamDialog(activity).setContent(content)
                        .setLeft("查看解析").setLeftClick(new ExamDialog.LeftClick() {
                            @Override
                            public void clickLeft(ExamDialog examDialog) {
                                // Each button dismisses the dialog before navigating, so the
                                // dialog does not stay over the page when the user comes back.
                                examDialog.dismiss();
                                toAnalysisPage(te);
                            }
                        }).setRight("重新做题").setRightClick(new ExamDialog.RightClick() {
                            @Override
                            public void clickRight(ExamDialog examDialog) {
                                examDialog.dismiss();
                                toCreateBatch(te);
                            }
                        });
                mExamDialog.show();
            }
        });

    }

    @Override
    protected void setListener() {


    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        // Both the first and the later visible events go through getData; the null check on data
        // there keeps the query from repeating.
        onUserVisible();
    }

    @Override
    public void onUserVisible() {
        getData();
    }

    @Override
    public void onUserInvisible() {

    }


    public void getData() {
        // Runs only while nothing is loaded and the RecyclerView is bound, so a call after the
        // data is cached does nothing.
        if (data == null && !CheckUtil.isEmpty(mSubjectHistoryView)) {
            // The progress dialog belongs to the host activity. The isShowing checks keep it from
            // being shown twice or dismissed when it is already closed.
            final Dialog dialog = activity.getIProgressDialog();
            if (!dialog.isShowing()) {
                dialog.show();
            }
            new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    // The query takes a list of type names; here the list holds only this page's
                    // type.
                    List<String> types = new ArrayList<>();
                    types.add(typeEnum.getName());

                    // The user id from Setting is narrowed to int for the query; results are
                    // limited to this user and the host's subject.
                    List<TikuUserExerciseNet> chaperList = SqlUtil.getFinshUserExerciseByType(
                            activity.getYunduoSubjectDaoSession(),
                            activity.getDaoSession(), (int) Setting.getInstance(activity).getUserId(),
                            types, activity.getSubjectId());
                    // The result goes straight into the field, and fillData reads it afterwards
                    // from onPostExecute.
                    data = chaperList;
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    // The list is filled before the progress dialog is dismissed.
                    fillData();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    super.onPostExecute(o);
                }
            }.execute();
        }
    }

    void fillData() {
        // Skipped when the view is not bound, since the adapter and the empty view come from
        // initView.
        if (!CheckUtil.isEmpty(mSubjectHistoryView)) {
            adapter.setTypeEnum(typeEnum);
            adapter.setNewData(data);
            // The choice between list and hint uses the adapter's item count rather than data
            // itself, so whatever the adapter ends up holding decides it.
            if (adapter.getItemCount() > 0) {
                mSubjectHistoryView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                mSubjectHistoryView.setVisibility(View.GONE);
                showEmptyHintView();
            }
        }
    }

    /**
     * 空view
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild
                .append(new SpecialTextUnit("暂无做题记录."));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    private void toCreateBatch(TikuUserExerciseNet te) {
        // The stored type name picks the redo path. Chapter exercises go to option setup, quick
        // ones get a fresh random batch, and papers are re-created from the same paper id; any
        // other type does nothing.
        ExerciseTypeEnum exerciseTypeEnum = ExerciseTypeEnum.getTypeEnumByName(te.getExerciseType());
        switch (exerciseTypeEnum) {
            case EXERCISE_TYPE_CHAPTER:
                jumpChapterTopic(te);
                break;
            case EXERCISE_TYPE_15:
                jumpQuickTopic();
                break;
            case EXERCISE_TYPE_PAPER:
                createBatchTopic(te);
                break;
            default:
                break;
        }
    }

    private void createBatchTopic(TikuUserExerciseNet te) {
        // The new in-progress record reuses the old paper id and question total, with its start
        // time set to now. The row id returned by insertOrReplace is cast to int and sent as
        // KEY_EXERCISEID.
        int batchid = te.getExerciseId();
        TikuUserExercise tikuUserExercise = new TikuUserExercise();
        tikuUserExercise.setExerciseId(batchid);
        tikuUserExercise.setUserId((int) Setting.getInstance(activity).getUserId());
        tikuUserExercise.setExerciseType(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName());
        tikuUserExercise.setStartTime(DateUtil.getNow().getTime());
        tikuUserExercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
        tikuUserExercise.setTotalTopic(te.getTotalTopic());
        tikuUserExercise.setCategoryId(activity.getTikuId());
        tikuUserExercise.setSubjectId(activity.getSubjectId());
        tikuUserExercise.setCompanyId((int) Setting.getInstance(activity).getCompanyId());
        tikuUserExercise.setTopicMode(2);
        int exerciseid =(int) activity.getDaoSession().getTikuUserExerciseDao().insertOrReplace(tikuUserExercise);

        Intent intent = new Intent(activity,
                TopicActivity.class);
        intent.putExtra("MODE", 0);
        intent.putExtra("CHAPTERMODE", 2);
        intent.putExtra("BATCHID", batchid);
        intent.putExtra("KEY_EXERCISEID", exerciseid);
        // BATCHID_ORG carries the isNet flag in toAnalysisPage; 0 here goes with the freshly
        // inserted local row.
        intent.putExtra("BATCHID_ORG", 0);
        intent.putExtra("key_title_name", te.getExerciseName());
        intent.putExtra("key_subjectId", activity.getSubjectId());
        intent.putExtra("key_tikuId", activity.getTikuId());
        activity.startActivity(intent);
    }

    /**
     * 快速做题
     */
    private void jumpQuickTopic() {
        // Only the first config row is read; an empty table keeps the current topic_num.
        List<TikuTopicConfig> tvList = activity.getDaoSession().getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(tvList)) {
            topic_num = tvList.get(0).getGetTopicNum();
        }
        int[] res = SqlUtil.createQuickBatch(activity, topic_num, activity.getSubjectId());
        // Nothing happens when createQuickBatch gives an empty result; otherwise index 0 is the
        // batch id and index 1 the exercise id.
        if (!CheckUtil.isEmpty(res)) {
            int batchid = res[0];
            int exerciseid = res[1];
            Intent intent = new Intent(getContext(),
                    TopicActivity.class);
            intent.putExtra("MODE", 0);
            intent.putExtra("CHAPTERMODE", 1);
            intent.putExtra("BATCHID", batchid);
            intent.putExtra("KEY_EXERCISEID", exerciseid);
            intent.putExtra("key_title_name", ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
            intent.putExtra("key_subjectId", activity.getSubjectId());
            intent.putExtra("key_tikuId", activity.getTikuId());
            getContext().startActivity(intent);
        }
    }

    /**
     * A chapter redo creates no record here; it only passes the chapter and section ids to
     * TopicOptionConfigActivity.
     */
    private void jumpChapterTopic(TikuUserExerciseNet te) {
        Intent intent = new Intent(activity,
                TopicOptionConfigActivity.class);
        intent.putExtra("key_title_name", te.getExerciseName());
        intent.putExtra("key_chapterid", te.getChapterId());
        intent.putExtra("key_sectionid", te.getSectionId());//章节id
        intent.putExtra("key_subjectId", activity.getSubjectId());
        intent.putExtra("key_tikuId", activity.getTikuId());
        activity.startActivity(intent);
    }

    private void toAnalysisPage(TikuUserExerciseNet te) {
        ExerciseTypeEnum exerciseTypeEnum = ExerciseTypeEnum.getTypeEnumByName(te.getExerciseType());
        // Records with isNet 0 are identified by their local id and all others by their remote id.
        // The flag itself is sent as BATCHID_ORG.
        int i = (te.getIsNet() == 0 ? te.getId().intValue() : te.getRemoteId().intValue());
        Intent nextIntent = new Intent(activity, TopicActivity.class);
        nextIntent.putExtra("MODE", 1);
        // CHAPTERMODE comes from the record's own type code, unlike the fixed values used on the
        // redo paths.
        nextIntent.putExtra("CHAPTERMODE", exerciseTypeEnum.getCode());
        nextIntent.putExtra("BATCHID", te.getExerciseId());
        nextIntent.putExtra("KEY_EXERCISEID", i);
        nextIntent.putExtra("BATCHID_ORG", te.getIsNet());
        nextIntent.putExtra("key_title_name", te.getExerciseName());
        // Subject and tiku ids come from the record here, whereas the redo paths take them from
        // the host activity.
        nextIntent.putExtra("key_subjectId", te.getSubjectId());
        nextIntent.putExtra("key_tikuId", te.getCategoryId());
        activity.startActivity(nextIntent);
    }

}

/*
 * Shows a list of exam papers and, for each one, the user's progress taken from a map keyed by the
 * paper's remote id. setDatas supplies both the papers and that map, so it must run before any row
 * binds. setData puts each row into one of three states. With no record, a start button creates a
 * local exercise record and opens TopicActivity. With a finished record, a tap on the row opens a
 * dialog to review or redo the paper. Any other status shows a continue button that reopens the
 * existing record. createBatchTopic and toNextPage both refuse to open a paper that has no topics
 * in the subject database.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.TikuPaper;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExercise;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseNet;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.TopicActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.dialog.ExamDialog;
import com.dravadex.zhangtengkeji.view.fragment.SubjectSimulationFragment;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SimulationAdapter extends RecyclerView.Adapter<SimulationAdapter.SimulationHolder> {
    /**
     * This is the adapter's own list: setDatas copies entries into it rather than keeping the
     * caller's list.
     */
    private ArrayList<TikuPaper> mData = new ArrayList<>();
    private SubjectSimulationFragment mSubjectSimulationFragment;
    /**
     * The map is keyed by TikuPaper remote id and is null until setDatas runs. It is stored as the
     * caller's reference, not copied.
     */
    Map<Integer,TikuUserExerciseNet> userExercisMap;
    public SimulationAdapter(SubjectSimulationFragment subjectSimulationFragment) {
        mSubjectSimulationFragment = subjectSimulationFragment;
    }

    @Override
    public SimulationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        return new SimulationHolder(mSubjectSimulationFragment
                .getActivity().getLayoutInflater().inflate(R.layout.item_simulation, parent, false));
    }

    @Override
    public void onBindViewHolder(final SimulationHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    /**
     * A null or empty list leaves the adapter empty, and notifyDataSetChanged rebinds every
     * visible row against the new map.
     */
    public void setDatas(List<TikuPaper> data,Map<Integer,TikuUserExerciseNet> userExercisMap) {
        this.userExercisMap=userExercisMap;
        mData.clear();
        if (CheckUtil.isNotEmpty(data)) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SimulationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simulation_item_name)
        TextView title;
        @BindView(R.id.simulation_item_time)
        TextView time;
        @BindView(R.id.simulation_item_cost)
        TextView cost;
        @BindView(R.id.simulation_item_total)
        TextView total;
        @BindView(R.id.simulation_item_result)
        TextView result;
        @BindView(R.id.simulation_item_continue)
        Button continueButon;
        @BindView(R.id.simulation_item_root)
        View simulation_item_root;


        @OnClick(R.id.simulation_item_root)
        void click(){
            mSubjectSimulationFragment.showDialog();
        }

        public SimulationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every branch assigns a root listener, either null or a new one, so a recycled row never
         * keeps the dialog of the paper it showed before.
         */
        private void setData(final TikuPaper data) {
            final int paperid=data.getRemote_id();
            final String papername=data.getPaper_name();
            title.setText(papername);
            time.setText("时间："+data.getExam_time()+"分钟");
            // The cast drops any fraction, so a total of 100.5 is shown as "总分：100".
            total.setText("总分："+(int)data.getTotal_score().doubleValue());
            // te is null when the map has no entry for this paper id, and that case is treated as
            // not started.
            final TikuUserExerciseNet te=userExercisMap.get(paperid);
            if(CheckUtil.isEmpty(te)){//暂无做题
                cost.setVisibility(View.GONE);
                result.setVisibility(View.GONE);
                continueButon.setText("开始做题");
                continueButon.setVisibility(View.VISIBLE);
                simulation_item_root.setOnClickListener(null);
                continueButon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createBatchTopic(data);
                    }
                });
            }
            else if(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.name().equalsIgnoreCase(te.getStatus())){//已经做完
                continueButon.setVisibility(View.GONE);
                cost.setVisibility(View.VISIBLE);
                result.setVisibility(View.VISIBLE);
                // This local time shadows the holder's time TextView for the rest of the branch,
                // so here time means the formatted duration.
                final   String time = CommonUtil.secToTime(te.getUseTime());
                cost.setText("耗时："+time);
                final String sc=""+te.getExerciseScore();
                result.setText("得分："+sc);
                simulation_item_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content="该试卷已经做完，耗时"+time+",得分"+sc;
                        ExamDialog examDialog = new ExamDialog(mSubjectSimulationFragment.getContext())
                                .setContent(content)
                                .setLeft("查看解析")
                                .setRight("再做一遍")
                                .setLeftClick(new ExamDialog.LeftClick() {
                                    @Override public void clickLeft(ExamDialog dialog) {
                                        dialog.dismiss();
                                        Activity activity=mSubjectSimulationFragment.getmSubjectPaperTypeActivity();
                                        // A user id of zero or less counts as not logged in: the
                                        // review is not opened and the login screen is started
                                        // instead.
                                        if(Setting.getInstance(activity).getUserId() <=0){
                                            ToastUtil.showToast(activity, R.string.login_after_examine);
                                            Intent nextIntent = new Intent(activity, LoginActivity.class);
                                            activity.startActivity(nextIntent);
                                        }else{
                                            // A record with isNet 0 is identified by its local row
                                            // id, and any other value by its remote id.
                                            int id;
                                            if(te.getIsNet()==0){
                                                id=te.getId().intValue();
                                            }else{
                                                id=te.getRemoteId();
                                            }
                                            ExerciseTypeEnum exerciseTypeEnum = ExerciseTypeEnum.getTypeEnumByName(te.getExerciseType());
                                            Intent nextIntent = new Intent(mSubjectSimulationFragment.getmSubjectPaperTypeActivity(), TopicActivity.class);
                                            // The review opens with MODE 1, while toNextPage
                                            // always opens TopicActivity with MODE 0.
                                            nextIntent.putExtra("MODE", 1);
                                            // CHAPTERMODE comes from the record's own exercise
                                            // type here, not the fixed 2 that toNextPage sends.
                                            nextIntent.putExtra("CHAPTERMODE", exerciseTypeEnum.getCode());
                                            nextIntent.putExtra("BATCHID", te.getExerciseId());
                                            nextIntent.putExtra("KEY_EXERCISEID", id);
                                            nextIntent.putExtra("BATCHID_ORG", te.getIsNet());
                                            nextIntent.putExtra("key_title_name", te.getExerciseName());
                                            nextIntent.putExtra("key_subjectId", te.getSubjectId());
                                            nextIntent.putExtra("key_tikuId", te.getCategoryId());
                                            mSubjectSimulationFragment.getmSubjectPaperTypeActivity().startActivity(nextIntent);
                                        }
                                    }
                                })
                                .setRightClick(new ExamDialog.RightClick() {
                                    @Override public void clickRight(ExamDialog dialog) {
                                        dialog.dismiss();
                                       // Redo does not reuse te: createBatchTopic inserts a fresh
                                       // local record and opens that one.
                                       createBatchTopic(data);
                                    }
                                });
                        examDialog.show();
                    }
                });
            }
            else{
                cost.setVisibility(View.GONE);
                result.setVisibility(View.GONE);
                continueButon.setText("继续做题");
                continueButon.setVisibility(View.VISIBLE);
                simulation_item_root.setOnClickListener(null);
                continueButon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id stays 0 when isNet is neither 0 nor 1.
                        int exerciseid=0;
                        if(te.getIsNet()==0){
                            exerciseid=te.getId().intValue();
                        }
                        else if(te.getIsNet()==1){
                            exerciseid=te.getRemoteId();
                        }
                        // The paper's remote id is passed as the batch id, and te's isNet value is
                        // sent on as BATCHID_ORG.
                        toNextPage(exerciseid,data.getRemote_id(),data.getPaper_name(),te.getIsNet());
                    }
                });
            }
        }
    }

    /**
     * Starts a new attempt at a paper. It counts the paper's topics, builds a TikuUserExercise in
     * progress with the current time in milliseconds and that topic count, stores it through
     * greenDAO, and opens it with toNextPage.
     */
    private void createBatchTopic(final TikuPaper data) {
        int batchid = data.getRemote_id();
        int count = SqlUtil.getPaperTopicNum(batchid, mSubjectSimulationFragment.getmSubjectPaperTypeActivity().getYunduoSubjectDb());
        // An empty paper only shows a toast, and no record is created.
        if (count <= 0) {
            ToastUtil.showStringToast(mSubjectSimulationFragment.getmSubjectPaperTypeActivity(), "您选择的试卷内暂无试题");
        } else {
            TikuUserExercise tikuUserExercise = new TikuUserExercise();
            tikuUserExercise.setExerciseId(batchid);
            // The stored user id is a long and is narrowed to int for the record. The same happens
            // to the company id below.
            tikuUserExercise.setUserId((int) Setting.getInstance(mSubjectSimulationFragment.getmSubjectPaperTypeActivity()).getUserId());
            tikuUserExercise.setExerciseType(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName());
            tikuUserExercise.setStartTime(DateUtil.getNow().getTime());
            tikuUserExercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
            tikuUserExercise.setTotalTopic(count);
            tikuUserExercise.setCategoryId(mSubjectSimulationFragment.getmSubjectPaperTypeActivity().getTikuId());
            tikuUserExercise.setSubjectId(mSubjectSimulationFragment.getmSubjectPaperTypeActivity().getSubjectId());
            tikuUserExercise.setCompanyId((int)Setting.getInstance(mSubjectSimulationFragment.getmSubjectPaperTypeActivity()).getCompanyId());
            tikuUserExercise.setTopicMode(2);
            // greenDAO's insertOrReplace returns the row id, which is narrowed to int and becomes
            // KEY_EXERCISEID for TopicActivity.
            int exerciseid = (int) mSubjectSimulationFragment.getmSubjectPaperTypeActivity()
                    .getDaoSession().getTikuUserExerciseDao().insertOrReplace(tikuUserExercise);
            // isNet 0 marks the new record as local, which matches how the dialog picks te.getId()
            // for local records.
            toNextPage(exerciseid,batchid,data.getPaper_name(),0);
        }
    }

    /**
     * Opens TopicActivity to answer a paper. The chapter mode is fixed at 2, and the subject and
     * bank ids come from the hosting activity, not from the record.
     */
    private void toNextPage(int exerciseid,int batchid,String name,int isNet){
        // The count is queried again: the continue button reaches this method without any earlier
        // check, and on the createBatchTopic path this makes a second query.
        int count = SqlUtil.getPaperTopicNum(batchid, mSubjectSimulationFragment.getmSubjectPaperTypeActivity().getYunduoSubjectDb());
        if (count <= 0) {
            ToastUtil.showStringToast(mSubjectSimulationFragment.getmSubjectPaperTypeActivity(), "您选择的试卷内暂无试题");
        } else {
            Intent nextIntent = new Intent(mSubjectSimulationFragment.getmSubjectPaperTypeActivity(), TopicActivity.class);
            nextIntent.putExtra("MODE", 0);
            nextIntent.putExtra("CHAPTERMODE", 2);
            nextIntent.putExtra("BATCHID", batchid);
            nextIntent.putExtra("KEY_EXERCISEID", exerciseid);
            nextIntent.putExtra("BATCHID_ORG", isNet);
            nextIntent.putExtra("key_title_name", name);
            nextIntent.putExtra("key_subjectId", mSubjectSimulationFragment.getmSubjectPaperTypeActivity().getSubjectId());
            nextIntent.putExtra("key_tikuId", mSubjectSimulationFragment.getmSubjectPaperTypeActivity().getTikuId());
            mSubjectSimulationFragment.getmSubjectPaperTypeActivity().startActivity(nextIntent);
        }
    }
}

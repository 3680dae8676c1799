/*
 * Menu dialog opened from SubjectPaperTypeActivity with three entries, each keyed by that
 * activity's subject and tiku ids. Collected questions and the wrong-question book open
 * TopicActivity in modes 3 and 2, and history opens SubjectHistoryActivity. Views are inflated and
 * bound in the constructor, so setNewData can fill the counts from a DisciplineBean before show().
 * Each entry, and a tap on back_ground, dismisses the dialog first.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.activity.SubjectHistoryActivity;
import com.dravadex.zhangtengkeji.view.activity.SubjectPaperTypeActivity;
import com.dravadex.zhangtengkeji.view.activity.TopicActivity;
import com.dravadex.zhangtengkeji.view.bean.DisciplineBean;

public class SubjectOptionDialog extends BasicDialog {
    @BindView(R.id.subject_dialog_collect)
    TextView mCollect;
    @BindView(R.id.subject_dialog_wrong)
    TextView mWrong;
    @BindView(R.id.subject_dialog_history)
    TextView mHistory;

    DisciplineBean bean;

    private SubjectPaperTypeActivity mSubjectPaperTypeActivity;

    public SubjectOptionDialog(SubjectPaperTypeActivity subjectPaperTypeActivity) {
        super(subjectPaperTypeActivity);
        this.mSubjectPaperTypeActivity = subjectPaperTypeActivity;
        // Binding here rather than in onCreate lets setNewData write the counts before the dialog
        // is shown.
        initView(mSubjectPaperTypeActivity);
    }

    @OnClick(R.id.subject_dialog_collect)
    void collectClick() {
        dismiss();
        jumpTopic(3, "我收藏的题");
    }

    @OnClick(R.id.subject_dialog_wrong)
    void wrongClick() {
        dismiss();
        jumpTopic(2, "错题本");
    }

    @OnClick(R.id.subject_dialog_history)
    void historyClick() {
        dismiss();
        Intent intent = new Intent(getContext(), SubjectHistoryActivity.class);
        // These extras use "subjectId" and "tikuId", not the "key_" names that jumpTopic uses, so
        // each set must match what its target activity reads.
        intent.putExtra("subjectId",mSubjectPaperTypeActivity.getSubjectId());
        intent.putExtra("tikuId",mSubjectPaperTypeActivity.getTikuId());
        getContext().startActivity(intent);
    }

    private void jumpTopic(int mode, String toptitle){
        Intent intent = new Intent(getContext(), TopicActivity.class);
        // MODE selects the list that TopicActivity shows; this dialog sends 3 for collected
        // questions and 2 for wrong ones.
        intent.putExtra("MODE",mode);
        intent.putExtra("key_title_name",toptitle);
        intent.putExtra("key_tikuId",mSubjectPaperTypeActivity.getTikuId());
        intent.putExtra("key_subjectId",mSubjectPaperTypeActivity.getSubjectId());
        getContext().startActivity(intent);
    }


    @OnClick(R.id.back_ground)
    void backClick() {
        dismiss();
    }

    protected void initView(Context context) {
        View contentView = View.inflate(context , R.layout.dialog_subject_option , null);
        ButterKnife.bind(this, contentView);

        setContentView(contentView);
    }

    public void setNewData(DisciplineBean bean) {
        this.bean = bean;
        fillData();
    }

    private void fillData() {
        // Skips filling when CheckUtil reports the views unbound or no bean set.
        if (CheckUtil.isEmpty(mCollect) || CheckUtil.isEmpty(bean)) return;
        // Each count goes into the placeholder of its string resource's format.
        mCollect.setText(String.format(getContext().getString(R.string.subject_collection), bean.getCllectNum()));
        mWrong.setText(String.format(getContext().getString(R.string.subject_wrong), bean.getWrongNum()));
        mHistory.setText(String.format(getContext().getString(R.string.subject_history),bean.getStudyNum()));
    }
}

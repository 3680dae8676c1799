/*
 * Binds the extra answers of one question into the nested list of that question's row in
 * MyAnswerAdapter. These are the answers after the first one, which the parent row shows itself.
 * Each row uses the parent's layout with the answer's own text, times and answer count. The title,
 * badges, user check and target question all come from the DataBean passed to the constructor.
 * Tapping any row opens QaDetailActivity for that same question.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.MyAnswerBean;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.QaDetailActivity;

import java.util.List;

public class MyInitAnswerAdapter extends BaseQuickAdapter<MyAnswerBean.DataBean.OneAnswersBean, BaseViewHolder> {
    Activity context;
    /**
     * The parent question, shared by all rows. Every title, badge and click reads from it rather
     * than from the answer.
     */
    private MyAnswerBean.DataBean dataBean;

    public MyInitAnswerAdapter(Activity context, List<MyAnswerBean.DataBean.OneAnswersBean> beanList, MyAnswerBean.DataBean bean) {
        super(R.layout.adapter_myqa_item, beanList);
        this.context = context;
        dataBean = bean;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAnswerBean.DataBean.OneAnswersBean bean) {
        helper.setVisible(R.id.ll_center, true);
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        // The same two-color label and answer text as in the parent row, here taken from this
        // answer.
        spanBuild.append(new SpecialTextUnit("[我的回答] ", Color.parseColor("#00A9EE"))).append(new SpecialTextUnit(bean.getAnswerDesc(), Color.parseColor("#2A2A2A"))).build();
        helper.setText(R.id.tv_my_answer, spanBuild.build());
        helper.setText(R.id.tv_admire, bean.getTimes());

        // Every nested row repeats the parent question's title and badges.
        helper.setText(R.id.tv_headline, dataBean.getQuestionTitle());
        helper.setVisible(R.id.tv_top, dataBean.getTopFlag() == 1);
        helper.setVisible(R.id.tv_essence, dataBean.getEssenceFlag() == 1);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = helper.getLayoutPosition();
                boolean isUser;
                // As in the parent list, the question's user id is compared with the stored id.
                if (dataBean.getUserId() == Setting.getInstance(context).getUserId()) {
                    isUser = true;
                } else {
                    isUser = false;
                }
                // Type 2 for course questions and 3 otherwise, as in the parent adapter. Unlike
                // the parent adapter, no IsCorP extra is sent.
                if (dataBean.getCourseFlag() == 1) {//课程问答
                    jumpToQaDetail(2, isUser, dataBean.getQuestionId(), pos);
                } else {//我的问答
                    jumpToQaDetail(3, isUser, dataBean.getQuestionId(), pos);
                }
            }
        });

        helper.setVisible(R.id.tv_comment, false);
        helper.setText(R.id.tv_comment, String.valueOf(bean.getAnswerCount()));
    }

    /**
     * The position is shifted by two here rather than one. So the nested row at layout position 0
     * sends Pos 2, and the next row sends 3.
     */
    public void jumpToQaDetail(int type, boolean b, int id, int pos) {
        Intent intent = new Intent(context, QaDetailActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("CanDel", b);
        intent.putExtra("ID", id);
        intent.putExtra("Pos", pos + 2);
        context.startActivity(intent);
    }
}

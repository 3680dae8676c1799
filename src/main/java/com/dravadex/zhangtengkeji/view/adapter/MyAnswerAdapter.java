/*
 * Binds each of the user's questions into a row that shows the question title, the top and essence
 * badges, and the first of the user's answers with its times count. Any further answers go into a
 * nested RecyclerView driven by MyInitAnswerAdapter. That adapter gets the same question bean, so
 * its rows show the same title and open the same question. Tapping a row opens QaDetailActivity
 * through jumpToQaDetail. The extras say which list type the row came from, whether the question's
 * user matches the stored user, and the row position.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.MyAnswerBean;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.QaDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerAdapter extends BaseQuickAdapter<MyAnswerBean.DataBean, BaseViewHolder> {
    /**
     * Kept as an Activity because it builds the nested layout manager, reads Setting and starts
     * activities.
     */
    Activity context;

    public MyAnswerAdapter(Activity context, List<MyAnswerBean.DataBean> beanList) {
        super(R.layout.adapter_myqa_item, beanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAnswerBean.DataBean bean) {
        helper.setVisible(R.id.ll_center, true);
        // getOneAnswers is used without a null check, so each bean must carry a list, even an
        // empty one.
        List<MyAnswerBean.DataBean.OneAnswersBean> oneAnswers = bean.getOneAnswers();
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();

        if (oneAnswers.size() > 0) {
            String desc = oneAnswers.get(0).getAnswerDesc();
            // The label and the answer text are two colored units in one span, so the prefix is
            // shown in a different color from the body.
            spanBuild.append(new SpecialTextUnit("[我的回答] ", Color.parseColor("#00A9EE"))).append(new SpecialTextUnit(desc, Color.parseColor("#2A2A2A"))).build();
            helper.setText(R.id.tv_my_answer, spanBuild.build());
            helper.setText(R.id.tv_admire, oneAnswers.get(0).getTimes());
        }
        // The first answer is already shown above. The remaining answers are copied to a new
        // list, and that list goes to the nested adapter.
        if (oneAnswers.size() > 1) {
            List<MyAnswerBean.DataBean.OneAnswersBean> restAnswers = new ArrayList<>(oneAnswers.subList(1, oneAnswers.size()));
            // The layout manager and adapter are replaced on every bind, because rows are recycled
            // between questions.
            RecyclerView recyclerView = helper.getView(R.id.rv_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            MyInitAnswerAdapter answerAdapter = new MyInitAnswerAdapter(context, restAnswers, bean);
            recyclerView.setAdapter(answerAdapter);
        } else {
            ((RecyclerView) helper.getView(R.id.rv_list)).setAdapter(null);
        }

        helper.setText(R.id.tv_headline, bean.getQuestionTitle());
        helper.setVisible(R.id.tv_top, bean.getTopFlag() == 1);
        helper.setVisible(R.id.tv_essence, bean.getEssenceFlag() == 1);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not when it is bound, so it
                // reflects the row's current place. jumpToQaDetail adds one, so the first row (0)
                // sends Pos 1.
                int pos = helper.getLayoutPosition();
                boolean isUser;
                // isUser is sent as the CanDel extra and is true only when the question's user id
                // equals the id stored in Setting.
                if (bean.getUserId() == Setting.getInstance(context).getUserId()) {
                    isUser = true;
                } else {
                    isUser = false;
                }
                // The type extra is 2 for course questions and 3 otherwise. "-1000" is always
                // passed unchanged as IsCorP.
                if (bean.getCourseFlag() == 1) {//课程问答
                    jumpToQaDetail(2, isUser, bean.getQuestionId(), pos, "-1000");
                } else {//我的问答
                    jumpToQaDetail(3, isUser, bean.getQuestionId(), pos, "-1000");
                }
            }
        });

        helper.setVisible(R.id.tv_comment, false);
        helper.setText(R.id.tv_comment, String.valueOf(bean.getAnswerCount()));
    }

    /**
     * b becomes CanDel and isCrop becomes IsCorP. Callers pass the raw layout position, because it
     * is shifted by one here.
     */
    public void jumpToQaDetail(int type, boolean b, int id, int pos, String isCrop) {
        Intent intent = new Intent(context, QaDetailActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("CanDel", b);
        intent.putExtra("ID", id);
        intent.putExtra("Pos", pos + 1);
        intent.putExtra("IsCorP",isCrop);
        context.startActivity(intent);
    }
}

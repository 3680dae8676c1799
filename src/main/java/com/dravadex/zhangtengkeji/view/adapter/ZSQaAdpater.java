/*
 * Shows questions and their answers, one row per QaQuestion with its answers listed beneath.
 * insertOrUpdateEntity adds a question or replaces the one with the same id. convert builds the
 * row text and marks the local user's own questions.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gensee.qa.QaAnswer;
import com.gensee.qa.QaQuestion;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;

import java.util.ArrayList;

public class ZSQaAdpater extends BaseQuickAdapter<QaQuestion, BaseViewHolder> {
    String nickName;

    Context context;

    public ZSQaAdpater(String nickName, Context context) {
        super(R.layout.item_expandable_lv0, new ArrayList<>());
        this.nickName = nickName;
        this.context = context;
    }

    /**
     * Matches ids ignoring case. A match replaces that position through setData; otherwise the
     * question is appended with addData. So an update for an id already shown replaces its row
     * instead of adding another.
     */
    public void insertOrUpdateEntity(QaQuestion qa) {
        synchronized (mData) {
            if (CheckUtil.isEmpty(mData)) {
                mData = new ArrayList<>();
            }
            boolean isContain = false;
            for (int k = 0; k < mData.size(); k++) {
                QaQuestion e = mData.get(k);
                if (e.getStrQuestionId().equalsIgnoreCase(qa.getStrQuestionId())) {
                    setData(k, qa);
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                addData(qa);
            }

        }
    }


    @Override
    protected void convert(BaseViewHolder helper,


                           QaQuestion item) {
        QaQuestion entity = item;
        StringBuilder sb = new StringBuilder();
        // A question whose owner name equals nickName is labelled 我, so a question by the local
        // user reads 我:content.
        if (entity.getStrQuestionOwnerName().equals(nickName)) {
            sb.append("我");

        } else {
            sb.append(entity.getStrQuestionOwnerName());
        }
        sb.append(":");
        sb.append(entity.getStrQuestionContent());
        helper.setText(R.id.title, sb.toString());
        LinearLayout li_aws = helper.getView(R.id.li_aws);
        // The holder may be recycled, so answer views from a previous row are removed before new
        // ones are added.
        if (li_aws.getChildCount() > 0) {
            li_aws.removeAllViews();
        }
        if (CheckUtil.isNotEmpty(entity.getQaAnswerList())) {
            for (int i = 0; i < entity.getQaAnswerList().size(); i++) {
                View childView = View.inflate(context, R.layout.item_expandable_lv1, null);
                QaAnswer answer = (QaAnswer) entity.getQaAnswerList().get(i);
                sb = new StringBuilder();
                // An answer with an empty owner name falls back to the owner id, giving text of
                // the form id 回答:content.
                if (CheckUtil.isNotEmpty(answer.getStrAnswerOwnerName())) {
                    sb.append(answer.getStrAnswerOwnerName());

                } else {
                    sb.append(answer.getLlAnswerOwnerId());
                }
                sb.append(" 回答:");
                sb.append(answer.getStrAnswerContent());
                TextViewUtils.setText(((TextView) childView.findViewById(R.id.title)), sb.toString());
                li_aws.addView(childView);
            }
        }


    }
}

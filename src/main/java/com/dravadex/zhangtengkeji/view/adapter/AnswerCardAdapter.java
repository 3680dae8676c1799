/*
 * Renders the answer sheet as a grid of numbered question cells and sends the tapped question back
 * to the calling screen. Each row index reads three parallel lists in AnswerCardBean: the marker
 * flag, which is the adapter's own data, the question index, and the recorded answer. The mode
 * picks the cell color, and a tap stores the question index as the activity's result and finishes
 * it.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.activity.AnswerCardActivity;
import com.dravadex.zhangtengkeji.view.bean.AnswerCardBean;

public class AnswerCardAdapter extends BaseQuickAdapter<Boolean, BaseViewHolder> {

    private AnswerCardActivity activity;
    AnswerCardBean answerCardBean;
    /**
     * convert styles only the values 1 and 0; mode 1 colors cells by correctness, mode 0 by
     * whether the question has an answer.
     */
    int mMode;//1提交试卷模式 0答题模式

    public AnswerCardAdapter(AnswerCardActivity context, AnswerCardBean cardBean,int mode) {
        super(R.layout.item_answer_card,cardBean.getMarkerList());
        activity=context;
        answerCardBean=cardBean;
        mMode=mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Boolean item) {
        final TextView answerOption = helper.getView(R.id.item_answer_option);
        final ImageView signView = helper.getView(R.id.item_answer_sign);

        int position=helper.getLayoutPosition();
        // The cell shows a question index rather than its row, and positionList and correctList
        // must be at least as long as the marker list or get() throws.
        final int pos=answerCardBean.getPositionList().get(position);
        final TikuUserExerciseAnswerNet userAnswer = answerCardBean.getCorrectList().get(position);
        if(mMode==1){
            answerOption.setTextColor(activity.getResources().getColor(R.color.white));
            if(CheckUtil.isEmpty(userAnswer)){
                answerOption.setTextColor(activity.getResources().getColor(R.color.chat_time_display));
                answerOption.setBackgroundResource(R.drawable.card_default);
            }else{
                if(userAnswer.getCorrectFlag()==1){
                    answerOption.setTextColor(activity.getResources().getColor(R.color.white));
                    answerOption.setBackgroundResource(R.drawable.card_green);
                }else{
                    answerOption.setTextColor(activity.getResources().getColor(R.color.white));
                    answerOption.setBackgroundResource(R.drawable.card_red);
                }
            }
        }else if(mMode==0){
            if(CheckUtil.isNotEmpty(userAnswer)){
                answerOption.setTextColor(activity.getResources().getColor(R.color.white));
                answerOption.setBackgroundResource(R.drawable.card_blue);
            }else{
                answerOption.setTextColor(activity.getResources().getColor(R.color.chat_time_display));
                answerOption.setBackgroundResource(R.drawable.card_default);
            }
            // The current question overrides the answered or unanswered color set just above, so
            // its cell turns green even when it has an answer.
            if(pos==answerCardBean.getCurrentPosition()){
                answerOption.setTextColor(activity.getResources().getColor(R.color.white));
                answerOption.setBackgroundResource(R.drawable.card_green);
            }
        }
        // One-based label: question index 7 is shown as "8".
        answerOption.setText(""+(pos+1));
        helper.setVisible(R.id.item_answer_sign,answerCardBean.getMarkerList().get(position));
        answerOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= activity.getIntent();
                // The zero-based index goes back, so tapping the cell labelled "8" returns 7 to
                // the caller.
                intent.putExtra("KEY_RESULT_TO_TOPIC", pos);
                activity.setResult(AnswerCardActivity.CODE_RESULT_TO_TOPIC, intent);
                activity.finish();
            }
        });
    }
}

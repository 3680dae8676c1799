/*
 * Lists one row per question type with its counts of right and wrong answers. Each list item is a
 * key into dataMap. convert looks up that key's AnswerCardBean, shows its topic type's description
 * and tallies its answer records.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.bean.AnswerCardBean;

import java.util.List;
import java.util.TreeMap;

/**
 * 考试结果统计列表适配器
 */
public class ExamResultAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    private Activity activity;

    /**
     * Every string in the list is used as a key here; convert reads the entry for each row it
     * shows.
     */
    TreeMap<String, AnswerCardBean> dataMap;

    public ExamResultAdapter(Activity activity, List<String> data, TreeMap<String, AnswerCardBean> dataMap) {
        super(R.layout.item_exam_result, data);
        this.activity = activity;
        this.dataMap = dataMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView typeTv = helper.getView(R.id.item_exam_result_type);
        TextView rightTv = helper.getView(R.id.item_exam_result_right_count);
        TextView wrongTv = helper.getView(R.id.item_exam_result_wrong_count);
        AnswerCardBean answerCardBean = dataMap.get(item);
        typeTv.setText(answerCardBean.getTopicType().getDesc());
        List<TikuUserExerciseAnswerNet> list = answerCardBean.getCorrectList();
        // Both counts start at zero, so a list that fails the emptiness check shows 0 right and 0
        // wrong.
        int errorNum = 0;
        int correctNum = 0;
        if(CheckUtil.isNotEmpty(list)){
            for (int i = 0; i < list.size(); i++){
                TikuUserExerciseAnswerNet tn = list.get(i);
                // A record counts as right only when it and its flag pass the emptiness checks and
                // the flag equals 1; every other record counts as wrong. For example, flags 1, 0
                // and 1 give 2 right and 1 wrong.
                if(CheckUtil.isNotEmpty(tn) && CheckUtil.isNotEmpty(tn.getCorrectFlag()) && tn.getCorrectFlag() == 1){
                    correctNum ++;
                }else{
                    errorNum ++;
                }
            }
        }
        // The counts are turned into strings because setText with an int would treat the number as
        // a resource id.
        rightTv.setText(String.valueOf(correctNum));
        wrongTv.setText(String.valueOf(errorNum));

    }

}

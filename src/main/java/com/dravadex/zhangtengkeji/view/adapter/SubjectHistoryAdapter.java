/*
 * Fills each row of an exercise-history list from one TikuUserExerciseNet record: exercise name,
 * end date, elapsed time, and the correct and wrong answer counts. The exercise type given through
 * setTypeEnum decides whether the topic-count line is hidden or filled, and that one setting
 * applies to every row the adapter binds.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.TikuUserExerciseNet;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;
import com.dravadex.zhangtengkeji.view.activity.SubjectHistoryActivity;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseTypeEnum;

import java.util.Date;

public class SubjectHistoryAdapter extends BaseQuickAdapter<TikuUserExerciseNet, BaseViewHolder> {


    SubjectHistoryActivity activity;

    /**
     * Read on every bind. While it is null, none of the type branches in convert match and tv_num
     * keeps whatever state it already has.
     */
    ExerciseTypeEnum typeEnum;

    /**
     * 构造函数
     *
     * @param activity
     */
    public SubjectHistoryAdapter(SubjectHistoryActivity activity) {
        super(R.layout.item_subject_history);
        this.activity = activity;
    }

    public void setTypeEnum(ExerciseTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
    }

    /**
     * 绘制列表
     *
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder helper, TikuUserExerciseNet item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_time_ymd = helper.getView(R.id.tv_time_ymd);
        TextView tv_time_hms = helper.getView(R.id.tv_time_hms);
        SuperTextView tv_ok_num = helper.getView(R.id.tv_ok_num);
        SuperTextView tv_error_num = helper.getView(R.id.tv_error_num);

        long time_content = item.getEndTime();
        Date date = new Date(time_content);

        int time_used = item.getUseTime();
        tv_time_ymd.setText(DateUtil.getStringYMD(date));
        // The use time is multiplied by 1000 before formatting, so a stored 90 is passed as 90000.
        tv_time_hms.setText(DateUtil.getMediaPlayerDuration(time_used * 1000));

        // Both counts default to 0 and are replaced only when CheckUtil reports the record's value
        // as not empty.
        int correctNum = 0;
        if (CheckUtil.isNotEmpty(item.getCorrectTopic())) {
            correctNum = item.getCorrectTopic();
        }

        int errorNum = 0;
        if (CheckUtil.isNotEmpty(item.getErrorTopic())) {
            errorNum = item.getErrorTopic();
        }

        tv_ok_num.setLeftString(correctNum + "");
        tv_error_num.setLeftString(errorNum + "");

        tv_name.setText(item.getExerciseName());
        // Visibility is changed only in the chapter and paper branches. The 15 branch only sets
        // the text, e.g. a total of 15 gives "共计：15道题".
        if (typeEnum == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER) {
            tv_num.setVisibility(View.GONE);
        } else if (typeEnum == ExerciseTypeEnum.EXERCISE_TYPE_15) {
            tv_num.setText("共计：" + item.getTotalTopic() + "道题");
        } else if (typeEnum == ExerciseTypeEnum.EXERCISE_TYPE_PAPER) {
            tv_num.setVisibility(View.GONE);
        }
    }


}

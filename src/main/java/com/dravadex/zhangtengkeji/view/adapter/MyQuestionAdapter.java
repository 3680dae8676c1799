/*
 * Lists the current user's questions through BaseQuickAdapter, one row per QaListBean.DataBean,
 * showing the title, the launch time and the top and essence badges. Tapping a row opens
 * QaDetailActivity for that question, with a type that depends on the course flag and a flag
 * saying whether the question belongs to the stored user.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.QaListBean;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.QaDetailActivity;

import java.util.List;

public class MyQuestionAdapter extends BaseQuickAdapter<QaListBean.DataBean, BaseViewHolder> {

    Activity context;

    public MyQuestionAdapter(Activity context,  List<QaListBean.DataBean> beanList) {
        super(R.layout.adapter_myqa_item, beanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QaListBean.DataBean bean) {
        // The centre block of the shared row layout is always hidden in this list.
        helper.setVisible(R.id.ll_center, false);
        helper.setText(R.id.tv_admire, bean.getLaunchTime());
        helper.setText(R.id.tv_headline, bean.getQuestionTitle());
        // A badge is shown only when its flag equals exactly 1. Any other value hides it.
        helper.setVisible(R.id.tv_top, bean.getTopFlag() == 1);
        helper.setVisible(R.id.tv_essence, bean.getEssenceFlag() == 1);

        // The listener is replaced on every bind, so it always captures the bean that is currently
        // shown in the row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getCourseFlag() == 1) {
                    // A course question opens detail type 2 and any other question opens type 3.
                    // CanDel is true only when the question's userId equals the user id held by
                    // Setting.
                    jumpToQaDetail(2, (bean.getUserId() == Setting.getInstance(context).getUserId() ? true : false), bean.getId());
                } else {
                    jumpToQaDetail(3, (bean.getUserId() == Setting.getInstance(context).getUserId() ? true : false), bean.getId());
                }
            }
        });
        helper.setVisible(R.id.tv_comment, false);
        helper.setText(R.id.tv_comment, String.valueOf(bean.getAnswerCount()));
    }

    /**
     * Starts QaDetailActivity with the type under "TYPE", the delete permission under "CanDel" and
     * the question id under "ID".
     */
    public void jumpToQaDetail(int TYPE, boolean canDel, int ID){
        Intent intent = new Intent(context,QaDetailActivity.class);
        intent.putExtra("TYPE",TYPE);
        intent.putExtra("CanDel",canDel);
        intent.putExtra("ID",ID);
        context.startActivity(intent);
    }
}

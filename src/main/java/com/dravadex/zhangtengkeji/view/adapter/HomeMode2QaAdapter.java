/*
 * Binds question items. The question's related entries become tags in a flow layout, and the row
 * shows the asker's avatar, the title, a line with the launch time and answer count, and the user
 * name. Each bind installs a fresh tag adapter, so a recycled row replaces its old tags.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.QuestionsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeMode2QaAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {

    Context context;

    public HomeMode2QaAdapter(Context context, ArrayList<QuestionsBean> questionList) {
        super(R.layout.item_home_mode2_qa,questionList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsBean item) {

        helper.addOnClickListener(R.id.item_course_root);

        TagFlowLayout flowLayout =  helper.getView(R.id.multi_tags);
        // getRelList is iterated directly in setTagFlowLayout, so it must be non-null.
        setTagFlowLayout(item.getRelList(), flowLayout);

        RoundedImageView img_icon = helper.getView(R.id.img_portrait);
        // The large head mipmap is shown while loading and when the avatar fails to load.
        GlideApp.with(context).load(item.getHeadimg())
                .error(R.mipmap.head_big)
                .centerCrop()
                .placeholder(R.mipmap.head_big)
                .into(img_icon);

        helper.setText(R.id.item_qa_title, item.getQuestionTitle());
        // With 4 answers this reads "<time>·4个回答".
        helper.setText(R.id.item_qa_time, item.getLaunchTime()+"·"+item.getAnswerCount()+"个回答");
        helper.setText(R.id.item_qa_username, item.getUserName());
    }

    /**
     * Copies each related entry's getSecondeName value into a string list in order, then sets a
     * TagAdapter that inflates one tag view per string; an empty list leaves the layout with no
     * tags.
     */
    private void setTagFlowLayout(List<QuestionsBean.RelListBean> relListBeanList, TagFlowLayout tagFlowLayout) {

        List<String> mVals = new ArrayList<>();
        for (QuestionsBean.RelListBean reList : relListBeanList) {
            mVals.add(reList.getSecondeName());
        }

        tagFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String listBean) {
                // Inflated with attachToRoot false so the flow layout can add the view itself; the
                // cast requires the tag layout's root to be a LinearLayout.
                LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_tag_bbs_list_qa, parent, false);
                TextView textView = (TextView) root.findViewById(R.id.tv_tag);
                textView.setText(listBean);
                return root;
            }
        });
    }
}

/*
 * Binds Q&A rows with the asker's avatar, the question title, the asker's name, a line with the
 * launch time and answer count, and a flow layout of tags. The tags are built from the question's
 * relList, and each bind installs a fresh TagAdapter so recycled rows show only their own tags.
 * Root taps go to the adapter's child-click listener.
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

/**
 * 首页问答的适配器
 */
public class HomeMode1QaAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {
    Context context;

    public HomeMode1QaAdapter(Context context, ArrayList<QuestionsBean> data) {
        super(R.layout.item_home_mode1_qa, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionsBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        TagFlowLayout flowLayout = (TagFlowLayout) helper.getView(R.id.multi_tags);
        // relList must not be null, because setTagFlowLayout iterates it with a for-each loop. An
        // empty list leaves the flow layout with no tags.
        setTagFlowLayout(item.getRelList(), flowLayout);


        RoundedImageView img_icon = helper.getView(R.id.img_portrait);
        // The avatar URL is loaded as given, without CommonUtil.getImageUrl. head_big is shown
        // while loading and on failure.
        GlideApp.with(context)
                .load(item.getHeadimg())
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .into(img_icon);

        helper.setText(R.id.item_qa_title, item.getQuestionTitle());
        // For example, a launch time T and 3 answers give "T·3个回答".
        helper.setText(R.id.item_qa_time, item.getLaunchTime() + "·" + item.getAnswerCount() + "个回答");
        helper.setText(R.id.item_qa_username, item.getUserName());
    }


    /**
     * Collects each entry's secondeName in list order, keeping duplicates. The TagAdapter then
     * inflates one tag view per string.
     */
    private void setTagFlowLayout(List<QuestionsBean.RelListBean> relListBeanList, TagFlowLayout tagFlowLayout) {
        List<String> list = new ArrayList<>();
        for (QuestionsBean.RelListBean reList : relListBeanList) {
            list.add(reList.getSecondeName());
        }

        // Replacing the adapter makes the flow layout rebuild its children from this list.
        tagFlowLayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String listBean) {
                // The view is inflated against the parent for layout params but not attached,
                // because the flow layout adds the returned view itself. The cast requires the tag
                // layout's root to be a LinearLayout.
                LinearLayout root = (LinearLayout) LayoutInflater.from(context)
                        .inflate(R.layout.item_tag_bbs_list_qa, parent, false);
                TextView textView = root.findViewById(R.id.tv_tag);
                textView.setText(listBean);
                return root;
            }
        });
    }
}

/*
 * Binds each question row of a list: it registers the row click, fills a wrapping tag strip from
 * the question's related entries, loads the asker's avatar with a fallback image, and sets the
 * title, the asker name and a line with the time and answer count. The tag strip gets a fresh
 * TagAdapter on every bind, so a reused row never shows an earlier question's tags.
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
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeMode3QaAdapter extends BaseQuickAdapter<QuestionsBean,BaseViewHolder> {

    Context context;

    public HomeMode3QaAdapter(Context context,ArrayList<QuestionsBean> data) {
        super(R.layout.item_home_mode3_qa,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsBean item) {
        // This registers the root as a child-click target, so a tap reaches the adapter's
        // item-child click listener rather than its item click listener.
        helper.addOnClickListener(R.id.item_course_root);
        TagFlowLayout flowLayout = helper.getView(R.id.multi_tags);
        setTagFlowLayout(item.getRelList(),flowLayout);
        RoundedImageView img_icon = helper.getView(R.id.img_portrait);
        GlideApp.with(context).load(item.getHeadimg()).error(R.mipmap.head_big).placeholder(R.mipmap.head_big).into(img_icon);
        helper.setText(R.id.item_qa_title,item.getQuestionTitle());//标题
        helper.setText(R.id.item_qa_time,item.getLaunchTime()+"·"+item.getAnswerCount()+"个回答");//X分钟前·Y个回答
        helper.setText(R.id.item_qa_username,item.getUserName());
    }
    private void setTagFlowLayout(List<QuestionsBean.RelListBean> relListBeanList, TagFlowLayout tagFlowLayout){
        // Rows are reused, so both branches set visibility: an empty list hides the strip, and a
        // non-empty list must make it visible again.
        if (CheckUtil.isEmpty(relListBeanList)) {
            tagFlowLayout.setVisibility(View.GONE);
            return;
        } else {
            tagFlowLayout.setVisibility(View.VISIBLE);
        }
        // Only each entry's second-level name becomes tag text, in the order of the related list.
        List<String> list = new ArrayList<>();
        for (QuestionsBean.RelListBean reList:relListBeanList) {
            list.add(reList.getSecondeName());
        }
        tagFlowLayout.setAdapter(new TagAdapter<String>(list) {//所有标签
            //动态添加多个标签
            @Override
            public View getView(FlowLayout parent, int position, String listBean) {

                // The tag is inflated against the parent without being attached, so the FlowLayout
                // adds it itself while the XML layout params still apply.
                LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_tag_bbs_list_qa,
                        parent, false);
                TextView textView = root.findViewById(R.id.tv_tag);
                textView.setText(listBean);
                return root;
            }
        });
    }
}

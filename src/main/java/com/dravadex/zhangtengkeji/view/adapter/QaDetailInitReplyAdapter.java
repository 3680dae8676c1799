/*
 * Binds the inline replies shown under one answer in QaDetailAdapter's nested list. Each row shows
 * avatar, author, time, two counters and up to two lines of reply text. When the reply addresses
 * another user, the text starts with a coloured 回复 name:. Like and comment taps go to the shared
 * QaDetailComponent.View with the reply bean and its position inside this nested list.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.OneAnswersBean;
import com.dravadex.zhangtengkeji.view.activity.component.QaDetailComponent;

import java.util.List;

public class QaDetailInitReplyAdapter extends BaseQuickAdapter<OneAnswersBean.DataBean.TwoAnswersBean, BaseViewHolder> {
    private Activity activity;
    List<OneAnswersBean.DataBean.TwoAnswersBean> list;
    QaDetailComponent.View view;
    /**
     * Fixed at construction by the parent adapter; only 1 shows the comment button.
     */
    int replyPrivilege;

    public QaDetailInitReplyAdapter(Activity context, List<OneAnswersBean.DataBean.TwoAnswersBean> dataList, QaDetailComponent.View view, int replyPrivilege) {
        super(R.layout.adapter_circle_reply_init_item, dataList);
        activity = context;
        list = dataList;
        this.view = view;
        this.replyPrivilege = replyPrivilege;
    }

    private void setTextSize(TextView textView, int sizeSp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OneAnswersBean.DataBean.TwoAnswersBean bean) {
        helper.setVisible(R.id.tv_comment, replyPrivilege == 1);
        GlideApp.with(activity).load(bean.getImgurl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.head_big)
                .error(R.mipmap.head_big)
                .into((ImageView) helper.getView(R.id.headIv));
        helper.setText(R.id.timeTv, bean.getTimes());
        // The like counter shows the bean's comment count and the comment counter its second-level
        // reply count.
        helper.setText(R.id.tv_admire, String.valueOf(bean.getCommentCount()));
        helper.setText(R.id.tv_comment, String.valueOf(bean.getSecLevelReplyCount()));
        TextView contentTv = helper.getView(R.id.contentTv);
        contentTv.setTextIsSelectable(true);
        // Two lines with an end ellipsis keep the preview short; the full thread is reached
        // through the parent row.
        contentTv.setMaxLines(2);
        contentTv.setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(contentTv, 16);
        // TextUtils.isEmpty treats a null name like an empty one, and both give plain answer text.
        // For a reply-to name X the text becomes 回复 X: followed by the answer, with X in #00A9FF
        // blue.
        if (!TextUtils.isEmpty(bean.getReplyUserName())) {
            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild("回复 ");
            simplifySpanBuild.append(new SpecialTextUnit(bean.getReplyUserName(), Color.parseColor("#00A9FF")))
                    .append(":")
                    .append(bean.getAnswerDesc())
                    .build();
            // Set through the helper on the same view fetched above, so the line limit and
            // ellipsis still apply to the spanned text.
            helper.setText(R.id.contentTv, simplifySpanBuild.build());
        } else {
            contentTv.setText(bean.getAnswerDesc());
        }
        helper.setText(R.id.nameTv, bean.getName());
        //点赞
        helper.setOnClickListener(R.id.tv_admire, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the layout position within this nested list, not within the
                // outer answer list.
                view.update2AddFavoriteInit(helper.getLayoutPosition(), bean);
            }
        });
        //评论
        helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.update2AddCommentInit(helper.getLayoutPosition(), bean);
            }
        });
    }
}

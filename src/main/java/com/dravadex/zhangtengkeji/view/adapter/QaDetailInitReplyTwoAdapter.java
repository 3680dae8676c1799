/*
 * Binds rows of second-level replies using the same row layout as QaDetailInitReplyAdapter, for a
 * screen driven by QaDetailInitComponent.View. Each row shows avatar, author, time, two counters
 * and the full selectable reply text. When the reply addresses another user, the text starts with
 * a blue 回复 name:. Only the comment tap is forwarded, with the row's layout position and bean.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.dravadex.zhangtengkeji.net.response.bean.TwoAnswersBean;
import com.dravadex.zhangtengkeji.view.activity.component.QaDetailInitComponent;

import java.util.List;

public class QaDetailInitReplyTwoAdapter extends BaseQuickAdapter<TwoAnswersBean.DataBean, BaseViewHolder> {

    private Activity activity;
    List<TwoAnswersBean.DataBean> list;
    QaDetailInitComponent.View view;
    /**
     * Defaults to 0, so the comment button stays hidden until setReplyPrivilege is called with 1
     * and the rows are rebound.
     */
    private int replyPrivilege;

    public void setReplyPrivilege(int replyPrivilege) {
        this.replyPrivilege = replyPrivilege;
    }


    public QaDetailInitReplyTwoAdapter(Activity context, List<TwoAnswersBean.DataBean> dataList, QaDetailInitComponent.View view) {
        super(R.layout.adapter_circle_reply_init_item, dataList);
        activity = context;
        list = dataList;
        this.view = view;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TwoAnswersBean.DataBean bean) {
        helper.setVisible(R.id.tv_comment, replyPrivilege == 1);
        // The app icon shows while the avatar loads and when it fails to load.
        GlideApp.with(activity).load(bean.getImgurl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon)
                .error(R.mipmap.icon)
                .into((ImageView) helper.getView(R.id.headIv));
        helper.setText(R.id.timeTv, bean.getTimes());
        helper.setText(R.id.tv_admire, String.valueOf(bean.getCommentCount()));
        helper.setText(R.id.tv_comment, String.valueOf(bean.getSecLevelReplyCount()));
        // No line limit is set here, unlike the inline reply adapter, so the whole reply is shown.
        TextView contentTxt = helper.getView(R.id.contentTv);
        contentTxt.setTextIsSelectable(true);
        // A null and an empty reply-to name both give plain answer text; otherwise the reply-to
        // name is prefixed in #00A9FF blue.
        if (!TextUtils.isEmpty(bean.getReplyUserName())) {
            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild("回复 ");
            simplifySpanBuild.append(new SpecialTextUnit(bean.getReplyUserName(), Color.parseColor("#00A9FF")))
                    .append(":")
                    .append(bean.getAnswerDesc())
                    .build();
            contentTxt.setText(simplifySpanBuild.build());
        } else {
            contentTxt.setText(bean.getAnswerDesc());
        }
        helper.setText(R.id.nameTv, bean.getName());
        GlideApp.with(activity).load(bean.getImgurl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon)
                .error(R.mipmap.icon)
                .into((ImageView) helper.getView(R.id.headIv));
        //评论
        helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it still points at this reply
                // after items above it change.
                view.update2AddCommentInit(helper.getLayoutPosition(), bean);
            }
        });
    }
}

/*
 * Binds each top-level answer on a question detail screen to a row with avatar, author, time,
 * selectable text, image strip and comment count, with a nested list of its inline replies
 * beneath. Like and comment taps go to the screen's QaDetailComponent.View with the row position.
 * Tapping the row, an inline reply or the footer opens QaAnswerDetailActivity for that answer.
 * setReplyPrivilege and setType are read at bind time, so they apply to rows bound after they are
 * called.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.OneAnswersBean;
import com.dravadex.zhangtengkeji.view.activity.ImagePagerActivity;
import com.dravadex.zhangtengkeji.view.activity.QaAnswerDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.component.QaDetailComponent;
import com.dravadex.zhangtengkeji.view.widget.MultiHorizontalImageViews;

import java.util.Arrays;
import java.util.List;

public class QaDetailAdapter extends BaseQuickAdapter<OneAnswersBean.DataBean, BaseViewHolder> {

    private Activity activity;
    List<OneAnswersBean.DataBean> list;
    QaDetailComponent.View view;
    /**
     * Only the value 1 shows the comment button; the same value goes to the nested reply adapter
     * and to the detail activity.
     */
    private int replyPrivilege;

    public void setReplyPrivilege(int replyPrivilege) {
        this.replyPrivilege = replyPrivilege;
    }

    /**
     * Sent to the detail activity as the TYPE extra and also used as its request code, so the host
     * gets it back in onActivityResult; a negative value means no result is delivered.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public QaDetailAdapter(Activity context, List<OneAnswersBean.DataBean> dataList, QaDetailComponent.View view) {
        super(R.layout.adapter_circle_reply_item, dataList);
        activity = context;
        list = dataList;
        this.view = view;
    }


    private void setTextSize(TextView textView, int sizeSp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OneAnswersBean.DataBean bean) {
        // Set on every bind, so a change made through setReplyPrivilege shows up on rows as they
        // are rebound.
        helper.setVisible(R.id.tv_comment, replyPrivilege == 1);
        String[] photoUrls = bean.getImgPaths();
        TextView contentTxt = helper.getView(R.id.contentTv);
        contentTxt.setTextIsSelectable(true);
        contentTxt.setTextColor(Color.parseColor("#444444"));
        setTextSize(contentTxt, 16);
        contentTxt.setText(bean.getAnswerDesc());
        // If the answer has no image paths, the image strip is hidden.
        setImages((MultiHorizontalImageViews) helper.getView(R.id.multi_horizontal_img), photoUrls);
        GlideApp.with(activity).load(bean.getImgurl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.head_big)
                .error(R.mipmap.head_big)
                .into((ImageView) helper.getView(R.id.headIv));
        helper.setText(R.id.timeTv, bean.getTimes());
        helper.setText(R.id.nameTv, String.valueOf(bean.getName()));
        helper.setText(R.id.tv_comment, String.valueOf(bean.getCommentCount()));
        helper.setOnClickListener(R.id.tv_admire, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not at bind time, so it still matches
                // the row after rows above it are inserted or removed.
                view.update2AddFavorite(helper.getLayoutPosition());
            }
        });
        //我要评论
        helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.update2AddComment(helper.getLayoutPosition(), bean);
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the answer's full reply thread; putting the bean in as an extra requires
                // its class to be Serializable or Parcelable.
                Intent intent = new Intent(activity, QaAnswerDetailActivity.class);
                intent.putExtra("Bean", bean);
                intent.putExtra("ReplyPrivilege", replyPrivilege);
                intent.putExtra("TYPE", type);
                activity.startActivityForResult(intent, type);

            }
        });
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_reply_list);
        // A new layout manager and reply adapter are made on each bind, so a reused holder never
        // keeps the previous answer's replies. Nested scrolling is off so that the outer list does
        // the scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(false);
        QaDetailInitReplyAdapter initAdapter = new QaDetailInitReplyAdapter(activity, bean.getTwoAnswers(), view, replyPrivilege);
        // A tap on any inline reply opens the same thread screen for the parent answer, whichever
        // reply was tapped.
        initAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, QaAnswerDetailActivity.class);
                intent.putExtra("Bean", bean);
                intent.putExtra("ReplyPrivilege", replyPrivilege);
                intent.putExtra("TYPE", type);
                activity.startActivityForResult(intent, type);
            }
        });
        View footer = View.inflate(activity, R.layout.item_circle_detail_replay_footer, null);
        TextView tv_more = footer.findViewById(R.id.tv_more);
        // The footer shows only with at least one inline reply and more than two comments in
        // total. A count of 5 reads 查看全部5条回复, while a count of 2 or no inline replies hides it.
        if (bean.getTwoAnswers().size() > 0 && bean.getCommentCount() > 2) {
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText(String.format("查看全部%d条回复", bean.getCommentCount()));
        } else {
            tv_more.setVisibility(View.GONE);
        }
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, QaAnswerDetailActivity.class);
                intent.putExtra("Bean", bean);
                intent.putExtra("ReplyPrivilege", replyPrivilege);
                intent.putExtra("TYPE", type);
                activity.startActivityForResult(intent, type);
            }
        });
        // The footer comes after the reply items, so it does not shift the positions passed to the
        // like and comment callbacks.
        initAdapter.addFooterView(footer);
        recyclerView.setAdapter(initAdapter);
    }

    private void setImages(MultiHorizontalImageViews imageLayout, String[] photos) {
        // Only a null array hides the strip; any non-null array, even an empty one, shows it with
        // clicks enabled.
        if (photos != null) {
            final List<String> photoUrls = Arrays.asList(photos);
            imageLayout.setVisibility(View.VISIBLE);
            imageLayout.setCanSetClick(true);
            imageLayout.setList(photoUrls);
            imageLayout.setOnItemClickListener(new MultiHorizontalImageViews.OnItemClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped view and its measured size go to the pager with the full URL list
                    // and index, so the pager opens at the tapped picture.
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(activity, photoUrls, "sharedView", view, position, imageSize);
                }
            });
        } else {
            imageLayout.setVisibility(View.GONE);
        }
    }
}

/*
 * Binds the question list. Each bean's item type picks between a three-line layout with one
 * picture and a two-line layout with an image strip. Row, comment and delete taps go to the
 * QaPresenter given through setBbsCirclePresenter, which must be set before any tap. The value
 * from setType picks the branch: type 3 shows topic tags and uses each question's own reply
 * privilege. Other types take answer permission from the presenter's getAnsAuth and pass the type
 * on unchanged.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.QaListBean;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.presenter.QaPresenter;
import com.dravadex.zhangtengkeji.view.widget.MultiHorizontalImageViews;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class QaListAdapter extends BaseMultiItemQuickAdapter<QaListBean.DataBean, BaseViewHolder> {
    Activity context;
    List<QaListBean.DataBean> beanList;
    private QaPresenter presenter;

    public void setBbsCirclePresenter(QaPresenter presenter) {
        this.presenter = presenter;
    }

    public QaListAdapter(Activity context, List<QaListBean.DataBean> data) {
        super(data);
        this.context = context;
        beanList = data;
        // Registers the layouts for item types 1 and 2, which the final switch in convert handles.
        addItemType(1, R.layout.adapter_circle_item);
        addItemType(2, R.layout.adapter_circle_item2);
    }

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final QaListBean.DataBean bean) {
        // Marks the holder as not recyclable, so a row's views are never reused for another
        // question. Visibility set here, such as a hidden comment button or a shown image, stays
        // with that row.
        helper.setIsRecyclable(false);
        ImageView headImg = helper.getView(R.id.headIv);
        GlideApp.with(context).load(bean.getHeadimg())
                .placeholder(R.mipmap.head_big)
                .error(R.mipmap.head_big)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headImg);
        helper.setText(R.id.nameTv, bean.getUserName());
        // Joins launch time and view count; a time T with 10 views reads T • 浏览10.
        helper.setText(R.id.timeTv, bean.getLaunchTime() + " • 浏览" + bean.getScanCount());

        if(type==3){
            if (bean.getRelList().size() > 0) {
                helper.setVisible(R.id.tag_flowlayout, true);
                //标签
                TagFlowLayout tagFlowLayout = (TagFlowLayout) helper.getView(R.id.tag_flowlayout);
                setTagFlowLayout(bean.getRelList(), tagFlowLayout);
            } else {
                helper.setVisible(R.id.tag_flowlayout, false);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                // The counter lives in the listener and counts taps on this row since it was
                // bound, added to the server view count. With 10 views the first tap shows 浏览11
                // and the second 浏览12.
                int count = 0;

                @Override
                public void onClick(View v) {
                    boolean isUserAdmin = bean.getUserId() == Setting.getInstance(context).getUserId();
                    int scan = bean.getScanCount();
                    helper.setText(R.id.timeTv, bean.getLaunchTime() + " • 浏览" + (++count + scan));
                    // Course-linked questions open detail type 2 and all others type 3, with the
                    // question's own reply privilege passed as a string.
                    if (bean.getCourseFlag() == 1) {//跳转课程
                        presenter.jumpToQaDetail(2, isUserAdmin, bean.getId(), String.valueOf(bean.getReplyPrivilege()));
                    } else {
                        presenter.jumpToQaDetail(3, isUserAdmin, bean.getId(), String.valueOf(bean.getReplyPrivilege()));
                    }
                }
            });
            // Only privilege 1 wires the comment button; any other value hides it.
            if (1 == bean.getReplyPrivilege()) {//能评论
                helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.addComment(1, bean.getId(), 1, bean.getUserName());
                    }
                });
            } else {
                helper.setVisible(R.id.tv_comment, false);
            }
        }else {
            helper.setVisible(R.id.tag_flowlayout, false);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                int count = 0;

                @Override
                public void onClick(View v) {
                    boolean isUserAdmin = bean.getUserId() == Setting.getInstance(context).getUserId();
                    int scan = bean.getScanCount();
                    helper.setText(R.id.timeTv, bean.getLaunchTime() + " • 浏览" + (++count + scan));
                    // Outside type 3, the adapter's own type and the presenter's answer permission
                    // go to the detail screen.
                    presenter.jumpToQaDetail(type, isUserAdmin, bean.getId(), presenter.getAnsAuth());
                }
            });
            // Only canans attaches the comment action; null, empty, nologin, nobuy and every other
            // value hide the button.
            if (TextUtils.isEmpty(presenter.getAnsAuth())) {//不能评论
                helper.setVisible(R.id.tv_comment, false);
            } else if (presenter.getAnsAuth().equals("canans")) {
                helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.addComment(1, bean.getId(), 1, bean.getUserName());
                    }
                });
            } else if (presenter.getAnsAuth().equals("nologin")) {//不能评论
                helper.setVisible(R.id.tv_comment, false);
            } else if (presenter.getAnsAuth().equals("nobuy")){//不能评论
                helper.setVisible(R.id.tv_comment, false);
            } else {
                helper.setVisible(R.id.tv_comment, false);
            }
        }
        // In both branches the comment counter shows the question's answer count.
        helper.setText(R.id.tv_comment, String.valueOf(bean.getAnswerCount()));
        TextView contentTxt = helper.getView(R.id.contentTv);

        //标题
        helper.setText(R.id.tv_headline, bean.getQuestionTitle());
        helper.setVisible(R.id.tv_top, bean.getTopFlag() == 1);
        helper.setVisible(R.id.tv_essence, bean.getEssenceFlag() == 1);
        // The delete icon shows only when the stored user id matches the question's author id.
        helper.setVisible(R.id.iv_delete, bean.getUserId() == Setting.getInstance(context).getUserId());
        //删除
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it matches the row's place even if
                // earlier rows were removed.
                presenter.deleteCircle(bean.getId(), helper.getLayoutPosition());
            }
        });
        String[] photoUrls = bean.getImgUrl();
        // Type 1 rows get three lines and one picture, type 2 rows two lines and an image strip;
        // any other type gets no text or images set here.
        switch (helper.getItemViewType()) {

            case 1:
                contentTxt.setMaxLines(3);
                contentTxt.setEllipsize(TextUtils.TruncateAt.END);
                contentTxt.setText(bean.getQuestionDesc());
                setImagesOne((ImageView) helper.getView(R.id.iv_one_img), photoUrls);
                break;
            case 2:
                contentTxt.setMaxLines(2);
                contentTxt.setEllipsize(TextUtils.TruncateAt.END);
                contentTxt.setText(bean.getQuestionDesc());
                setImagesMore((MultiHorizontalImageViews) helper.getView(R.id.multi_horizontal_img), photoUrls, bean);
                break;
        }
    }

    private void setImagesOne(ImageView imageView, String[] photos) {
        // Only the first URL is loaded; a null or empty array leaves the view as the layout
        // defines it.
        if (photos != null && photos.length > 0) {
            final List<String> photoUrls = Arrays.asList(photos);
            imageView.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(photoUrls.get(0)).into(imageView);
        }
    }

    private void setImagesMore(MultiHorizontalImageViews imageLayout, String[] photos, QaListBean.DataBean bean) {
        // Hands the whole list to the strip; with no photos the strip keeps its layout visibility.
        if (photos != null && photos.length > 0) {
            final List<String> photoUrls = Arrays.asList(photos);
            imageLayout.setVisibility(View.VISIBLE);
            imageLayout.setList(photoUrls);
        }
    }

    private void setTagFlowLayout(List<QaListBean.RelListBean> labelList, TagFlowLayout tfl) {
        // Each tag is inflated fresh from item_tag_bbs_list_qa and shows the label's
        // getSecondeName text.
        tfl.setAdapter(new TagAdapter<QaListBean.RelListBean>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, QaListBean.RelListBean bean) {
                LinearLayout tag = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_tag_bbs_list_qa, parent, false);
                TextView tv = tag.findViewById(R.id.tv_tag);
                tv.setText(bean.getSecondeName());

                return tag;
            }
        });
    }
}

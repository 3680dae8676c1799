/*
 * Renders news rows through BaseQuickAdapter. Each row shows a title, an optional picture loaded
 * with Glide, and a styled line that combines an optional recommend tag, the publish time and the
 * view count. getRecommendText builds that line with SpanUtils, and convert places it next to the
 * title.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.bean.NewsBean;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsBean,BaseViewHolder> {
    public NewsAdapter(@Nullable List<NewsBean> data) {
        super(R.layout.item_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // setText returns the holder, so the title and the recommend line are set in one chained
        // call.
        helper.setText(R.id.title, item.getNewsTitle())
                .setText(R.id.tv_recommand, getRecommendText(item));
        ImageView imageView = helper.getView(R.id.img_news);
        String newsPic = item.getNewsPic();
        // The picture view is shown and loaded only when a URL is present. Because rows are
        // recycled, the view is explicitly hidden otherwise, so an old picture cannot stay on the
        // row.
        if(CheckUtil.isNotEmpty(newsPic)){
            imageView.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(newsPic).into(imageView);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否推荐,浏览时间等
     */
    private SpannableStringBuilder getRecommendText(NewsBean newsBean) {
        int recommendFlag = newsBean.getRecommendFlag();
        SpanUtils spanUtils = new SpanUtils();
        // Only a flag of exactly 1 adds the blue, bold 12 sp recommend label, followed by a
        // 32-pixel gap before the time text.
        if (recommendFlag == 1) {
            spanUtils
                    .append(mContext.getString(R.string.recommand))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.blue))
                    .setFontSize(12, true)
                    .setBold()
                    .appendSpace(32);
        }
        // With a click count of 15, the line reads as the publish time string followed by " • 浏览
        // 15", in 12 sp grey.
        spanUtils.append(newsBean.getPublishTimeStr() + " • " + "浏览 " + newsBean.getClickCount())
                .setFontSize(12, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.news_grey));
        SpannableStringBuilder builder = spanUtils.create();
        return builder;
    }
}

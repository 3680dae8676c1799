/*
 * Binds news items into rows with an optional cover image, a styled meta line and a title, and
 * shows a divider under every row except the last. Taps on the row root are reported through the
 * adapter's child-click listener.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.NewsListBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;

import java.util.ArrayList;

public class HomeMode2NewsAdapter extends BaseQuickAdapter<NewsListBean,BaseViewHolder> {

    Context context;

    public HomeMode2NewsAdapter(Context context, ArrayList<NewsListBean> newsList) {
        super(R.layout.item_home_mode2_news,newsList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        helper.addOnClickListener(R.id.item_news_root);

        ImageView img_icon =helper.getView(R.id.img_portrait);
        // Items without a picture hide the image view entirely (GONE) so the text takes the space;
        // visibility is set both ways because rows are recycled.
        if(CheckUtil.isNotEmpty(item.getNewsPic())) {
            img_icon.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .load(item.getNewsPic())
                    .centerCrop()
                    .into(img_icon);
        } else {
            img_icon.setVisibility(View.GONE);
        }


        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        // Recommended items (flag 1) get a bold blue prefix before the time, as in "推荐  <time> ·
        // 浏览 120"; any other flag value gets the plain line.
        if(item.getRecommendFlag() == 1) {
            simplifySpanBuild.append(new SpecialTextUnit("推荐", Color.parseColor("#00A9FF")).useTextBold())
                    .append("  "+item.getPublishTime())
                    .append(" · 浏览 ")
                    .append(String.valueOf(item.getClickCount()))
                    .build();
        } else {
            simplifySpanBuild.append(item.getPublishTime())
                    .append(" · 浏览 ")
                    .append(String.valueOf(item.getClickCount()))
                    .build();
        }

        // build() returns the assembled spannable text for the meta line.
        helper.setText(R.id.item_news_time, simplifySpanBuild.build());
        helper.setText(R.id.item_news_title,item.getNewsTitle());

        // The divider shows for every position up to itemCount-2: with 5 items, positions 0 to 3
        // show it and position 4 hides it.
        if(getItemCount()-2>= helper.getLayoutPosition()) {
            helper.setVisible(R.id.line0,true);
        } else {
            helper.setVisible(R.id.line0,false);
        }
    }
}

/*
 * Binds news rows with an optional thumbnail, a title, and a meta line. The meta line holds a bold
 * blue "推荐" tag for recommended items, the publish time and the view count. Root taps are
 * forwarded through the adapter's child-click listener. The divider below a row is hidden on the
 * last position.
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

public class HomeMode1NewsAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
    Context context;

    public HomeMode1NewsAdapter(Context context, ArrayList<NewsListBean> data) {
        super(R.layout.item_home_mode1_news, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        ImageView img_icon = helper.getView(R.id.img_portrait);
        // The image view is hidden when there is no picture, so the title can take the space.
        // Visibility is set on both paths because views are recycled.
        if (CheckUtil.isNotEmpty(item.getNewsPic())) {
            img_icon.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .load(item.getNewsPic())
                    .centerCrop()
                    .into(img_icon);
        } else {
            img_icon.setVisibility(View.GONE);
        }

        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        // Only a recommend flag of exactly 1 adds the tag. The result is "推荐" in bold #00A9FF, two
        // spaces, the publish time, " · 浏览 ", then the click count.
        if (item.getRecommendFlag() == 1) {
            simplifySpanBuild.append(new SpecialTextUnit("推荐", Color.parseColor("#00A9FF")).useTextBold())
                    .append("  " + item.getPublishTime())
                    .append(" · 浏览 ")
                    .append(String.valueOf(item.getClickCount()))
                    .build();
        } else {
            simplifySpanBuild.append(item.getPublishTime())
                    .append(" · 浏览 ")
                    .append(String.valueOf(item.getClickCount()))
                    .build();
        }

        helper.setText(R.id.item_news_time, simplifySpanBuild.build());

        helper.setText(R.id.item_news_title, item.getNewsTitle());
        // The divider shows on all rows but the last. For example, with 5 rows and no header or
        // footer, positions 0–3 satisfy 3 >= position and show it, while position 4 hides it.
        if (getItemCount() - 2 >= helper.getLayoutPosition()) {
            helper.setVisible(R.id.line0, true);
        } else {
            helper.setVisible(R.id.line0, false);
        }
    }
}

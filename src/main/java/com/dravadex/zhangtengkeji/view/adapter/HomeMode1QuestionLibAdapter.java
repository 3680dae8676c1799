/*
 * Binds question-bank rows with an icon and the bank's name. The icon URL is resolved through
 * CommonUtil.getImageUrl, and a default head image is shown while loading or on failure. Root taps
 * are forwarded through the adapter's child-click listener.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.TikuListBean;
import com.dravadex.zhangtengkeji.util.CommonUtil;

import java.util.ArrayList;

/**
 * 首页问题库的适配器
 */
public class HomeMode1QuestionLibAdapter extends BaseQuickAdapter<TikuListBean, BaseViewHolder> {
    Context context;

    public HomeMode1QuestionLibAdapter(Context context, ArrayList<TikuListBean> data) {
        super(R.layout.item_home_mode1_footer_lib, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TikuListBean item) {
        // The hosting screen handles these taps in its item-child-click callback and identifies
        // them by the item_course_root view id.
        helper.addOnClickListener(R.id.item_course_root);
        ImageView img_icon = helper.getView(R.id.img_icon);
        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(item.getIconUrl()))
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .into(img_icon);
        helper.setText(R.id.item_lib_name, item.getTikuName());
    }

}

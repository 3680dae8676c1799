/*
 * Binds question-bank entries to a footer list. Each row registers its root for child clicks,
 * loads the bank icon from a URL built by CommonUtil.getImageUrl with head_big shown while loading
 * or on failure, and shows the bank name.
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

public class HomeMode3QuestionLibAdapter extends BaseQuickAdapter<TikuListBean,BaseViewHolder> {

    Context context;

    public HomeMode3QuestionLibAdapter(Context context,ArrayList<TikuListBean> data) {
        super(R.layout.item_home_mode3_footer_lib,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TikuListBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        ImageView img_icon = helper.getView(R.id.img_icon);
        // The stored icon path goes through CommonUtil.getImageUrl before Glide loads it, so the
        // raw value is never passed to Glide directly.
        GlideApp.with(context).load(CommonUtil.getImageUrl(item.getIconUrl())).error(R.mipmap.head_big).placeholder(R.mipmap.head_big).into(img_icon);
        helper.setText(R.id.item_lib_name,item.getTikuName());
    }
}

/*
 * Binds question-bank entries as tab-style cells. The row root is registered for child clicks, the
 * icon is loaded from a URL built by CommonUtil.getImageUrl with head_big shown while loading or
 * on error, and the bank name fills the label.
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

public class HomeMode3TikuTableAdapter extends BaseQuickAdapter<TikuListBean,BaseViewHolder> {

    Context context;

    public HomeMode3TikuTableAdapter(Context context,ArrayList<TikuListBean> data) {
        super(R.layout.item_home_mode3_lib_tab,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TikuListBean item) {
        // This click is registered under item_root, not item_course_root as in the footer list
        // adapter, so child-click handlers on this adapter must match item_root.
        helper.addOnClickListener(R.id.item_root);
        ImageView img_icon = helper.getView(R.id.item_image);
        GlideApp.with(context).load(CommonUtil.getImageUrl(item.getIconUrl())).error(R.mipmap.head_big).placeholder(R.mipmap.head_big).into(img_icon);
        helper.setText(R.id.item_name,item.getTikuName());
    }
}

/*
 * Binds the home tab grid of icons with names. Each icon comes from a local resource or a network
 * image. setSingleLine computes a horizontal margin from the screen width so a set number of icons
 * fills the width. The margin starts at 0 and is only changed there, so call setSingleLine after
 * construction and before items are bound.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.ScreenUtils;
import com.dravadex.zhangtengkeji.view.bean.HomeTopTabBean;

import java.util.List;

/**
 * 首页选项卡的适配器
 */
public class HomeMode1TableAdapter extends BaseQuickAdapter<HomeTopTabBean, BaseViewHolder> {
    Context context;
    /**
     * Margin in pixels, applied to both the left and right side of every icon.
     */
    int home_banner_item_space; //侧面边距
    boolean isSingleLine = false; //单行横向排列，按一行 4.5 个计算边距

    public void setSingleLine(boolean singleLine) {
        isSingleLine = singleLine;
        if (isSingleLine) {
            Resources res = context.getResources();
            int home_banner_item_img_width = (int) res.getDimension(R.dimen.home_banner_item_one_img_width);
            int width = ScreenUtils.getScreenWidth(context);
            // Sized so 4.5 icons span the screen, with 9 margins for 4.5 icons. For example, a
            // 1080px screen and a 200px icon give (1080 − 900) / 9 = 20px.
            home_banner_item_space = (int) ((width - (home_banner_item_img_width * 4.5)) / 9);
        } else {
            Resources res = context.getResources();
            int home_banner_item_img_width = (int) res.getDimension(R.dimen.home_banner_item_one_img_width);
            int width = ScreenUtils.getScreenWidth(context);
            // Sized so exactly 4 icons fill the screen, with 8 margins. For example, 1080px and
            // 200px give (1080 − 800) / 8 = 35px.
            home_banner_item_space = (width - (home_banner_item_img_width * 4)) / 8;
        }
    }

    public HomeMode1TableAdapter(Context context, List<HomeTopTabBean> data) {
        super(R.layout.item_home_mode1_top_tab, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeTopTabBean item) {
        ImageView img_icon = helper.getView(R.id.item_image);

        // The icon's parent must be a LinearLayout, or this cast throws.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img_icon.getLayoutParams();
        // With equal margins on both sides, each icon takes its width plus twice the margin, which
        // gives the even spacing computed above.
        lp.setMargins(home_banner_item_space, 0, home_banner_item_space, 0);

        selectTabImage(img_icon, item);
        helper.setText(R.id.item_name, item.getName());
    }


    /**
     * 选择选项卡图片
     *
     * @param imageView 图片容器
     * @param data      选项卡数据
     */
    private void selectTabImage(ImageView imageView, HomeTopTabBean data) {
        //本地资源
        if (data.getNavBarType() == 1) {
            // A navBarType of 1 means a bundled drawable id. Any other type loads the ico URL,
            // with my_home as the fallback.
            imageView.setImageResource(data.getImgResId());
        } else {
            //网络图片
            GlideApp.with(context).load(CommonUtil.getImageUrl(data.getIco())).error(R.mipmap.my_home).into(imageView);
        }
    }
}

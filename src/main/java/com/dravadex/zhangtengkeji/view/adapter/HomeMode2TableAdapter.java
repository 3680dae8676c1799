/*
 * Binds navigation tabs, each an icon and a name, using either a local drawable or a remote icon
 * URL. setSingleLine computes a horizontal margin from the screen width and a fixed icon width,
 * and convert applies it to each icon once spacing is enabled. The margin stays 0 until
 * setSingleLine computes it, and it is applied only to rows bound after spacing is turned on.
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
 * 首页tab栏适配器
 */
public class HomeMode2TableAdapter extends BaseQuickAdapter<HomeTopTabBean, BaseViewHolder> {
    boolean isSingleLine = false;
    int home_banner_item_space = 0;

    Context context;

    public HomeMode2TableAdapter(Context context, List<HomeTopTabBean> navList) {
        super(R.layout.item_home_mode2_top_tab, navList);
        this.context = context;
    }

    boolean isNeedSetSpace = false;
    /**
     * Turning this on without calling setSingleLine applies margins of 0.
     */
    public void needSetSpace(boolean isNeedSetSpace) {
        this.isNeedSetSpace = isNeedSetSpace;
    }

    /**
     * Always turns spacing on. Single-line mode divides the leftover width across 9 margins around
     * 4.5 icons: for a screen of 1080 and an icon of 180, (1080-810)/9 gives 30 px on each side.
     */
    public void setSingleLine(boolean singleLine) {
        isNeedSetSpace = true;
        this.isSingleLine = singleLine;
        if(isSingleLine) {
            Resources res = context.getResources();
            int home_banner_item_img_width = (int) res.getDimension(R.dimen.home_banner_item_img_width);
            int screenWidth = ScreenUtils.getScreenWidth(context);

            home_banner_item_space = (int)((screenWidth -home_banner_item_img_width*4.5)/(5+4));
        } else {
            Resources res = context.getResources();
            int home_banner_item_img_width = (int) res.getDimension(R.dimen.home_banner_item_img_width);
            int screenWidth = ScreenUtils.getScreenWidth(context);
            // Grid mode uses 4 icons with a margin on both sides of each, giving 8 margins:
            // (1080-720)/8 gives 45 px.
            home_banner_item_space = (screenWidth -home_banner_item_img_width*4)/(4+4);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeTopTabBean item) {
        ImageView img_icon = helper.getView(R.id.item_image);
        if(isNeedSetSpace) {
            // Requires the icon's parent to be a LinearLayout; the margins are written into the
            // existing params object.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img_icon.getLayoutParams();
            lp.setMargins(home_banner_item_space, 0, home_banner_item_space, 0);
        }
        selectTabImage(img_icon, item);
        helper.setText(R.id.item_name, item.getName());
    }

    private void selectTabImage(ImageView imageView, HomeTopTabBean data) {
        // Type 1 uses a local drawable resource id; any other type loads the icon URL with Glide
        // and falls back to the my_home mipmap.
        if (data.getNavBarType() == 1) { //本地
            imageView.setImageResource(data.getImgResId());
        } else {
            GlideApp.with(context)
                    .load(CommonUtil.getImageUrl(data.getIco()))
                    .error(R.mipmap.my_home)
                    .into(imageView);
        }
    }
}

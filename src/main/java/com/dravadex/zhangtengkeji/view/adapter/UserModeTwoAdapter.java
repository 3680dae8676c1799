/*
 * Renders settings-style list rows from UserHold items, each with an icon, a title, an optional
 * top spacer and an optional divider. Pixel sizes are read once from dimension resources in the
 * constructor. convert then picks the icon size from the theme mode and indents the divider past
 * the icon.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.bean.UserHold;
import com.dravadex.zhangtengkeji.view.typeEnum.ThemeModeEnum;

public class UserModeTwoAdapter extends BaseQuickAdapter<UserHold, BaseViewHolder> {
    ThemeModeEnum themeModeEnum;
    int set_item_icon_width_mode2;
    int set_item_icon_width_mode3;
    int set_item_icon_right_margin;
    int set_space;


    public UserModeTwoAdapter( android.content.Context context,ThemeModeEnum themeModeEnum) {
        super(R.layout.item_user_mode2);
        this.themeModeEnum = themeModeEnum;
        // getDimension returns a float pixel size; the int cast drops the fraction.
        set_item_icon_width_mode2 = (int)context.getResources().getDimension(R.dimen.set_item_icon_width_mode2);
        set_item_icon_width_mode3 = (int)context.getResources().getDimension(R.dimen.set_item_icon_width_mode3);
        set_item_icon_right_margin = (int)context.getResources().getDimension(R.dimen.set_item_icon_right_margin);
        set_space =(int) context.getResources().getDimension(R.dimen.set_space);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHold item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        TextView tv_title =  helper.getView(R.id.tv_title);
        View view_top_space =  helper.getView(R.id.view_top_space);
        View view_driver =  helper.getView(R.id.view_driver);


        LinearLayout.LayoutParams lp = (  LinearLayout.LayoutParams) img_icon.getLayoutParams();
        int set_item_icon_width = set_item_icon_width_mode2;
        // MODE_THREE uses the mode-three icon width; every other mode falls to the mode-two width.
        switch (themeModeEnum){
            case MODE_THREE:
                set_item_icon_width= set_item_icon_width_mode3;
                break;
                default:
                    set_item_icon_width = set_item_icon_width_mode2;
                    break;
        }

        // Width and height are written into the icon's existing params object, so the square size
        // takes effect when the row is laid out.
        lp.width = set_item_icon_width;
        lp.height = set_item_icon_width;

        // The divider's left margin is the spacer plus the icon's right margin plus the icon
        // width. For example, 15 + 10 + 24 pixels gives the divider a 49-pixel left margin.
        int spaceWidth = set_space+set_item_icon_right_margin+set_item_icon_width;
        LinearLayout.LayoutParams lpDiver = (  LinearLayout.LayoutParams) view_driver.getLayoutParams();
        lpDiver.setMargins(spaceWidth,0,0,0);



        img_icon.setImageResource(item.getId());
        tv_title.setText(item.getName());
        view_top_space.setVisibility(item.isShowTopSpace()?View.VISIBLE:View.GONE);
        view_driver.setVisibility(item.isShowDivider()?View.VISIBLE:View.GONE);


    }
}

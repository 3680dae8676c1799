/*
 * Binds open course items: cover image, teacher name, course name, and a line that combines the
 * start date, start time and a coloured status word taken from the play status code. The status
 * word is chosen before the date line is assembled, so if assembly throws, the catch can still
 * show the status alone. A divider line shows under every row except the last.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.OpenCourseBean;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;

import java.util.ArrayList;

public class HomeMode2OpenAdapter extends BaseQuickAdapter<OpenCourseBean,BaseViewHolder> {

  Context context;

    public HomeMode2OpenAdapter(Context context, ArrayList<OpenCourseBean> openCourseBeanList) {
        super(R.layout.item_home_mode2_open,openCourseBeanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenCourseBean item) {
        helper.addOnClickListener(R.id.item_open_root);
        ImageView img_icon = helper.getView(R.id.img_icon);
        // The cover path goes through getImageUrl, and the head mipmap is shown while loading and
        // on failure.
        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .error(R.mipmap.head)
                .placeholder(R.mipmap.head)
                .into(img_icon);
        helper.setText(R.id.item_open_name, item.getTeacherName());
        helper.setText(R.id.item_open_course_name, item.getOpenCourseName());

        // Default kept for any play status outside 0–3.
        String status = "未开始";
        int playStatus = item.getPlayStatus();//0结束1未开始2即将开始3直播中
        // Any exception while building the time line is logged, and only the status text is shown.
        try {
            switch (playStatus) {
                case 0:
                    status = "已结束";
                    break;
                case 1:
                    status = "未开始";
                    break;
                case 2:
                    status = "即将开始";
                    break;
                case 3:
                    status = "直播中";
                    break;
            }

            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
            // Date formatting in DateUtil may throw on a bad date, which lands in the catch below.
            simplifySpanBuild.append(DateUtil.getMonthDateString(item.getStartOpenData())).append(" ").append(item.getStartTime()).build();

            // Statuses 2 and 3 are highlighted in blue; 0, 1 and any other code use grey.
            if(item.getPlayStatus()  == 2 || item.getPlayStatus() == 3) {
                simplifySpanBuild.append("  ").append(new SpecialTextUnit(status, Color.parseColor("#00A9FF")).useTextBold())
                        .build();
            } else {
                simplifySpanBuild.append("  ").append(new SpecialTextUnit(status, Color.parseColor("#93999F")).useTextBold())
                        .build();
            }


            helper.setText(R.id.item_open_course_time, simplifySpanBuild.build());

        }catch (Exception ex) {
            ex.printStackTrace();
            // In the fallback, the time view shows only the status word, for example 直播中, with no
            // date and no colour.
            helper.setText(R.id.item_open_course_time, status);
        }

        // Same divider rule as the news list: positions up to itemCount-2 get the line, so only
        // the last row hides it.
        if(getItemCount()-2>=helper.getLayoutPosition()) {
            helper.setVisible(R.id.line0,true);
        } else {
            helper.setVisible(R.id.line0,false);
        }
    }
}

/*
 * Binds open course rows for the footer: a centre-cropped cover, the teacher name, the course
 * name, and a plain time line of start date, start time and status word. The status word is
 * computed before the try block, so the catch can fall back to it if formatting the date throws.
 * Taps on the row root go to the adapter's child-click listener.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.OpenCourseBean;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;

import java.util.ArrayList;

public class HomeMode3OpenCourseAdapter extends BaseQuickAdapter<OpenCourseBean,BaseViewHolder> {

  Context context;

    public HomeMode3OpenCourseAdapter(Context context, ArrayList<OpenCourseBean> list) {
        super(R.layout.item_home_mode3_footer_open, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenCourseBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        ImageView img_icon =helper.getView(R.id.img_icon);
        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .error(R.mipmap.head)
                .centerCrop()
                .placeholder(R.mipmap.head)
                .into(img_icon);
        helper.setText(R.id.item_open_name, item.getTeacherName());
        helper.setText(R.id.item_open_course_name, item.getOpenCourseName());
        // Default kept for status codes outside 0–3.
        String status = "未开始";
        int playStatus = item.getPlayStatus();//0结束1未开始2即将开始3直播中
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

        // Errors while building the time line are logged, and only the status text is shown.
        try {
            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
            // The status is appended as plain text with no colour or bold, as in "<date> <time>
            // 直播中".
            simplifySpanBuild.append(DateUtil.getMonthDateString(item.getStartOpenData())).append(" ")
                    .append(item.getStartTime()).append("  ").append(status).build();

            helper.setText(R.id.item_open_course_time, simplifySpanBuild.build());
        }catch (Exception ex) {
            ex.printStackTrace();
            // In the fallback, the view shows only the status word.
            helper.setText(R.id.item_open_course_time, status);
        }
    }
}

/*
 * Binds open-course rows with a cover image, the teacher name, the course name, and a time line.
 * The time line is built from the start date, the start time and a status word. The status comes
 * from playStatus: 1 means not started, 0 ended, 3 live and 2 upcoming. Root taps go to the
 * adapter's child-click listener.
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

/**
 * 首页公开课的适配器
 */
public class HomeMode1OpenCourseAdapter extends BaseQuickAdapter<OpenCourseBean, BaseViewHolder> {
    /**
     * Context used only to start Glide requests for the cover image.
     */
    Context context;

    public HomeMode1OpenCourseAdapter(Context context, ArrayList<OpenCourseBean> data) {
        super(R.layout.item_home_mode1_footer_open, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, OpenCourseBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        ImageView img_icon = helper.getView(R.id.img_icon);
        // The cover URL is resolved through CommonUtil.getImageUrl. The head image is shown while
        // loading and on failure.
        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .error(R.mipmap.head)
                .centerCrop()
                .placeholder(R.mipmap.head)
                .into(img_icon);
        helper.setText(R.id.item_open_name, item.getTeacherName());
        helper.setText(R.id.item_open_course_name, item.getOpenCourseName());
        // Default for any playStatus outside 0–3, which leaves the switch without a matching case.
        String state = "未开始";
        switch (item.getPlayStatus()) {
            case 1:
                state = "未开始";
                break;
            case 0:
                state = "已结束";
                break;
            case 3:
                state = "直播中";
                break;
            case 2:
                state = "即将开始";
                break;
        }
        // If formatting the date throws, the error is printed and only the status text is shown
        // for this bind.
        try {
            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
            // The line reads: the DateUtil month-date string, a space, the start time, two spaces,
            // then the status word.
            simplifySpanBuild.append(DateUtil.getMonthDateString(item.getStartOpenData()))
                    .append(" ")
                    .append(item.getStartTime())
                    .append("  ")
                    .append(state)
                    .build();
            helper.setText(R.id.item_open_course_time, simplifySpanBuild.build());
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.item_open_course_time, state);
        }
    }

}

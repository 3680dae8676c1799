/*
 * Binds course sections in a list layout whose header shows only the section title. convert fills
 * a row of teacher names, a date range for live courses, a purchase line that mentions the
 * purchase limit when one is set, and a price shown as an amount followed by "RMB". The original
 * price is shown struck through only for paid courses whose original price is positive.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBeanSection;
import com.dravadex.zhangtengkeji.net.response.bean.RelatedTeachers;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.view.widget.MultiTextViews;

import java.util.ArrayList;
import java.util.List;

/***
 * 首页模式3
 */
public class HomeCourseMode3Adapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {

    Context context;
    boolean showVip;

    public HomeCourseMode3Adapter(Context context, boolean showVip, List<CourseBeanSection> data) {
        super(R.layout.item_home_mode3_course, R.layout.item_home_mode3_title, data);
        this.context = context;
        this.showVip = showVip;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {
        CourseBean homeCourse = item.t;
        homeCourse.getTypeName();

        MultiTextViews multiTextViews = helper.getView(R.id.multi_text_teacher);
        // Empty teacher entries are skipped, and setList is always called, even with an empty
        // list, so a recycled row never keeps old names.
        List<String> list = new ArrayList<>();
        if (CheckUtil.isNotEmpty(homeCourse.getRelatedTeachers())) {
            for (RelatedTeachers teachers : homeCourse.getRelatedTeachers()) {
                if (CheckUtil.isNotEmpty(teachers)) {
                    list.add(teachers.getName());
                }
            }
        }
        multiTextViews.setList(list);

        TextView free = (TextView) helper.getView(R.id.item_course_free);
        TextView old = (TextView) helper.getView(R.id.item_course_old_price);

        String pubTime = homeCourse.getBeginDate();
        String validTime = homeCourse.getEndDate();
        // Live means type LIVE or a live flag equal to 1, and unlike mode 2 only the date range is
        // shown, with no lesson count.
        if (homeCourse.getType() == CourseBean.LIVE || (homeCourse.getLiveFlag() != null && homeCourse.getLiveFlag().equals(1))) {//如果是直播时间及一共有多少节
            //判断日期
            if (CheckUtil.isNotEmpty(pubTime) && CheckUtil.isNotEmpty(validTime)) {
                helper.setVisible(R.id.item_course_time, true);
                helper.setText(R.id.item_course_time, pubTime + "～" + validTime);
            } else {
                // Without both dates, the schedule line is hidden.
                helper.setVisible(R.id.item_course_time, false);
            }

        } else {
            helper.setVisible(R.id.item_course_time, false);
        }

        helper.setText(R.id.item_course_name, homeCourse.getName());
        // A limit of zero or less shows just the count, such as "已有5人购买"; a limit of 30 with 5
        // buyers shows "限购30人   已有5人购买" through positional arguments.
        if (homeCourse.getBuyNumMax() <= 0) {
            helper.setText(R.id.item_course_people, String.format("已有%d人购买", homeCourse.getActualNum()));
        } else {
            helper.setText(R.id.item_course_people, String.format("限购%1$d人   已有%2$d人购买", homeCourse.getBuyNumMax(), homeCourse.getActualNum()));
        }
        double price = homeCourse.getRealPrice();
        // Reset on every bind so a recycled row never keeps a strike-through price from another
        // course.
        old.setVisibility(View.GONE);
        if (price == 0) {

            free.setText("免费");
            free.setTextColor(CommonUtil.getColor(R.color.black));

        } else {
            // Paid prices carry an "RMB" suffix instead of a leading currency sign, and free
            // courses use black text instead of red.
            free.setText(CommonUtil.covertYuanToString(price) + "RMB");
            free.setTextColor(CommonUtil.getColor(R.color.red));
            if (homeCourse.getOriginalPrice() > 0) {
                old.setVisibility(View.VISIBLE);
                old.getPaint().setAntiAlias(true);
                old.getPaint().setFlags(old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                String yuan = CommonUtil.covertYuanToString(homeCourse.getOriginalPrice());
                // The struck-through original price is shown as the bare formatted amount, without
                // a currency marker.
                old.setText(yuan);
            }
        }
        // The VIP badge follows only the constructor flag.
        helper.setVisible(R.id.img_vip, showVip);
    }

}

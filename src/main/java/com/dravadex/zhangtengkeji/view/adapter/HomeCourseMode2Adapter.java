/*
 * Binds course sections in a list layout whose header always shows "查看更多" as a clickable child.
 * convert builds a schedule line whose content depends on the course type and live flag, fills a
 * teacher name-to-avatar widget, and shows the sale price. The original price is shown struck
 * through beside the sale price when both are nonzero. Each visibility and text size is set in
 * every branch, so recycled rows never keep a previous course's state.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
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
import com.dravadex.zhangtengkeji.view.widget.MultiHorizontalTextImageViews;

import java.util.HashMap;
import java.util.List;

/***
 * 首页模式2
 */
public class HomeCourseMode2Adapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {

    Context context;
    boolean showVip;

    public HomeCourseMode2Adapter(Context context, boolean showVip, List<CourseBeanSection> data) {
        super(R.layout.item_home_mode2_course, R.layout.item_home_mode2_course_title, data);
        this.context = context;
        this.showVip = showVip;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        helper.setText(R.id.item_home_title_more, "查看更多");
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {
        CourseBean homeCourse = item.t;
        homeCourse.getTypeName();

        TextView free = (TextView) helper.getView(R.id.item_course_free);
        TextView old = (TextView) helper.getView(R.id.item_course_old_price);

        // The lesson count appears in every schedule text built below.
        int num = homeCourse.getCountLesson();

        String pubTime = homeCourse.getBeginDate();
        String validTime = homeCourse.getEndDate();
        // A course counts as live if its type is LIVE or its live flag is the boxed value 1; the
        // null check comes before equals because the flag may be absent.
        if (homeCourse.getType() == CourseBean.LIVE || (homeCourse.getLiveFlag() != null && homeCourse.getLiveFlag().equals(1))) {//如果是直播时间及一共有多少节
            //判断日期
            if (CheckUtil.isNotEmpty(pubTime) && CheckUtil.isNotEmpty(validTime)) {
                helper.setVisible(R.id.item_course_time, true);
                // With start text A, end text B and 8 lessons, the line reads "A～B · 8次课".
                helper.setText(R.id.item_course_time, pubTime + "～" + validTime + " · " + num + "次课");
            } else {
                // Without both dates, only the lesson count is shown if CheckUtil accepts it;
                // otherwise the schedule line is hidden.
                if (CheckUtil.isNotEmpty(num)) {
                    helper.setVisible(R.id.item_course_time, true);
                    helper.setText(R.id.item_course_time, num + "次课");
                } else {
                    helper.setVisible(R.id.item_course_time, false);
                }
            }

        } else if (homeCourse.getType() == CourseBean.VIDEO || homeCourse.getType() == CourseBean.FACE || homeCourse.getType() == CourseBean.MIX || homeCourse.getType() == CourseBean.MEET || homeCourse.getType() == CourseBean.VIP) {//录播课只有几节
            // These non-live types show only the lesson count, and any other type hides the line.
            helper.setVisible(R.id.item_course_time, true);
            helper.setText(R.id.item_course_time, num + "次课");
        } else {
            helper.setVisible(R.id.item_course_time, false);
        }

        helper.setText(R.id.item_course_name, homeCourse.getName());
        MultiHorizontalTextImageViews imageViews = helper.getView(R.id.item_course_people);
        // Keys are teacher names, so two teachers with the same name keep only the last avatar,
        // and a HashMap does not keep insertion order.
        HashMap<String, String> map = new HashMap<>();
        // Reset to VISIBLE each bind, because a recycled row may have been hidden earlier.
        imageViews.setVisibility(View.VISIBLE);
        if (homeCourse.getRelatedTeachers() != null) {
            for (RelatedTeachers teachers : homeCourse.getRelatedTeachers()) {
                if (CheckUtil.isNotEmpty(teachers)) {
                    map.put(teachers.getName(), CommonUtil.getImageUrl(teachers.getHeadPic()));
                }
            }
            // When every entry was empty, the widget is hidden but still given the empty map, so
            // stale avatars are replaced.
            if (map.size() <= 0) {
                imageViews.setVisibility(View.GONE);
            }
            imageViews.setList(map);
        } else {
            imageViews.setVisibility(View.GONE);
        }

        double price = homeCourse.getRealPrice();
        // Hidden by default on each bind and shown only when both the original and sale prices are
        // nonzero.
        old.setVisibility(View.GONE);
        if (homeCourse.getOriginalPrice() != 0 && price != 0) {
            old.setVisibility(View.VISIBLE);
            old.getPaint().setAntiAlias(true);
            // Adds the strike-through bit and keeps the paint's existing flags.
            old.getPaint().setFlags(old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            old.setTextColor(CommonUtil.getColor(R.color.free_def_color));
            old.setText("￥" + CommonUtil.covertYuanToString(homeCourse.getOriginalPrice()));
        }
        if (price == 0) {
            free.setText("免费");
            // Free uses 16sp and a paid price uses 12sp; both branches set the size because
            // recycled views keep the last one.
            free.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            free.setTextColor(CommonUtil.getColor(R.color.home_bottom_fill_color_1));
        } else {
            free.setText("￥" + CommonUtil.covertYuanToString(price));
            free.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            free.setTextColor(CommonUtil.getColor(R.color.red));
        }
        // VIP visibility comes only from the constructor flag.
        helper.setVisible(R.id.tv_vip, showVip);
    }

}

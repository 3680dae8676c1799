/*
 * Binds each CourseNewBean to a row showing teacher names, a buyer count, a VIP badge, a two-line
 * price and an optional live date range. Teacher names go into a text-list widget that is hidden
 * when there are none. The price span comes from getPriceContent, which stacks two lines in both
 * branches so free and paid rows share the same shape. Unlike the mode-three adapter, the time
 * line carries only the date range and never a lesson count.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.CourseNewBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.view.widget.MultiTextViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CourseListAdapterModeTwo extends BaseQuickAdapter<CourseNewBean, BaseViewHolder> {

    public CourseListAdapterModeTwo() {
        super(R.layout.item_course_course_mode2, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseNewBean courseNewBean) {
        MultiTextViews multiTextViews = helper.getView(R.id.multi_text_teacher);
        List<String> list = new ArrayList<>();
        List<CourseNewBean.RelatedTeachersBean> teacherBeanList = courseNewBean.getRelatedTeachers();
        if (CheckUtil.isNotEmpty(teacherBeanList)) {
            for (CourseNewBean.RelatedTeachersBean tb : teacherBeanList) {
                String name = tb.getName();
                // Null or empty names are dropped, so a teacher list made only of unnamed entries
                // hides the widget below.
                if (CheckUtil.isNotEmpty(name)) {
                    list.add(name);
                }
            }
        }
        multiTextViews.setList(list);
        multiTextViews.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        SpanUtils priceSpan = getPriceContent(courseNewBean);
        // Only a memberFlag of exactly 1 shows the badge; setVisible hides it with INVISIBLE,
        // which keeps its space.
        boolean isShowVip = 1 == courseNewBean.getMemberFlag();
        String buy;
        // A positive buyNumMax means a purchase limit is set. For example, max 50 and 12 buyers
        // gives "限购50人   已有12人购买", while max 0 gives "已有12人购买". Locale.CHINA fixes how the numbers
        // are formatted, whatever the device locale.
        if (courseNewBean.getBuyNumMax() > 0) {
            buy = String.format(Locale.CHINA, "限购%1$d人   已有%2$d人购买", courseNewBean.getBuyNumMax(), courseNewBean.getBuyNum());
        } else {
            buy = String.format(Locale.CHINA, "已有%1$d人购买", courseNewBean.getBuyNum());
        }
        helper.setText(R.id.item_course_name, courseNewBean.getName())
                .setText(R.id.item_course_free, priceSpan.create())
                .setText(R.id.item_course_people, buy)
                .setVisible(R.id.img_vip, isShowVip);

        String pubTime = courseNewBean.getBeginDate();
        String endDate = courseNewBean.getEndDate();
        StringBuilder result = new StringBuilder();
        // Shown only for live courses that have both dates; every other course leaves the string
        // empty, and the view is hidden below.
        if (courseNewBean.getLiveFlag() == 1 && CheckUtil.isNotEmpty(pubTime) && CheckUtil.isNotEmpty(endDate)) {
            result.append(pubTime).append("～").append(endDate);
        }
        TextView spanTimeView = helper.getView(R.id.item_course_time);
        if (CheckUtil.isNotEmpty(result.toString())) {
            spanTimeView.setVisibility(View.VISIBLE);
            spanTimeView.setText(result.toString());
        } else {
            spanTimeView.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a two-line price span: the crossed-out original above the real price, or a blank line
     * above a free label. A new span is made on every call, so nothing carries over between rows.
     */
    @NonNull
    private SpanUtils getPriceContent(CourseNewBean bean) {
        SpanUtils priceSpan = new SpanUtils();
        if (bean.getRealPrice() == 0) {
            // The white single-space first line is a filler. It gives the free label the same
            // second-line position as the real price in paid rows.
            priceSpan.append(" ")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.white))
                    .setFontSize(SizeUtils.sp2px(10))
                    .appendLine()
                    .append("免费")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.course_list_title))
                    .setFontSize(SizeUtils.sp2px(12))
                    .setBold();
        } else {
            // Line one is the original price, grey, 10sp, struck through and aligned to the
            // opposite edge. Line two is the bold red real price with no currency sign, followed
            // by a smaller red " RMB" suffix.
            priceSpan.append("￥" + CommonUtil.covertYuanToString(bean.getOriginalPrice()))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.gray_four))
                    .setFontSize(SizeUtils.sp2px(10))
                    .setAlign(Layout.Alignment.ALIGN_OPPOSITE)
                    .setStrikethrough()
                    .appendLine()
                    .append(CommonUtil.covertYuanToString(bean.getRealPrice()))
                    .setBold()
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                    .setFontSize(SizeUtils.sp2px(12))
                    .append(" RMB")
                    .setBold()
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                    .setFontSize(SizeUtils.sp2px(10))
                    .setAlign(Layout.Alignment.ALIGN_OPPOSITE);
        }
        return priceSpan;
    }

}

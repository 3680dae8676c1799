/*
 * Binds each CoursePackageNewBean to a row showing teacher names, a buyer count, a VIP badge and a
 * two-line price. Teacher names fill a text-list widget that is hidden when empty. The price span
 * mirrors the course mode-two layout, with the original above the real price and an " RMB" suffix.
 * The buyer count adds the paid count to a base number, and the time view is always hidden for
 * packages.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageNewBean;
import com.dravadex.zhangtengkeji.net.response.bean.RelatedTeachers;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.view.widget.MultiTextViews;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageAdapterModeTwo extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {

    public CoursePackageAdapterModeTwo() {
        super(R.layout.item_course_package_mode2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean coursePackageNewBean) {
        MultiTextViews multiTextViews = helper.getView(R.id.multi_text_teacher);
        List<String> list = new ArrayList<>();
        List<RelatedTeachers> teacherBeanList = coursePackageNewBean.getRelatedTeachers();
        if (CheckUtil.isNotEmpty(teacherBeanList)) {
            for (RelatedTeachers tb : teacherBeanList) {
                // Null or empty names are skipped, so the widget is hidden below when none remain.
                if (!TextUtils.isEmpty(tb.getName())) {
                    list.add(tb.getName());
                }
            }
        }
        multiTextViews.setList(list);
        multiTextViews.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        SpanUtils priceSpan = new SpanUtils();
        if (coursePackageNewBean.getRealPrice() == 0) {
            // A white single-space filler line at 10sp keeps the free label on the second line,
            // level with the real price in paid rows.
            priceSpan.append(" ")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.white))
                    .setFontSize(SizeUtils.sp2px(10))
                    .appendLine()
                    .append("免费")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.course_list_title))
                    .setFontSize(SizeUtils.sp2px(12))
                    .setBold();
        } else {
            // Line one is the grey, struck-through original price aligned to the opposite edge.
            // Line two is the red real price at 12sp with a 10sp " RMB" suffix, not bold, unlike
            // the course version.
            priceSpan.append("￥" + CommonUtil.covertYuanToString(coursePackageNewBean.getOriginalPrice()))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.gray_four))
                    .setFontSize(SizeUtils.sp2px(10))
                    .setAlign(Layout.Alignment.ALIGN_OPPOSITE)
                    .setStrikethrough()
                    .appendLine()
                    .append(CommonUtil.covertYuanToString(coursePackageNewBean.getRealPrice()))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                    .setFontSize(SizeUtils.sp2px(12))
                    .append(" RMB")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                    .setFontSize(SizeUtils.sp2px(10))
                    .setAlign(Layout.Alignment.ALIGN_OPPOSITE);
        }
        // Only an onlyVipFlag of exactly 1 shows the badge; false hides it with INVISIBLE.
        boolean isShowVip = 1 == coursePackageNewBean.getOnlyVipFlag();
        // The count shown is payCount plus baseNum, so 30 payments and a base of 100 give
        // "已有130人购买". No locale is passed, so the device default locale formats the number.
        String buy = String.format("已有%1$d人购买", coursePackageNewBean.getPayCount() + coursePackageNewBean.getBaseNum());
        helper.setText(R.id.item_course_name, coursePackageNewBean.getName())
                .setText(R.id.item_course_free, priceSpan.create())
                .setText(R.id.item_course_people, buy)
                .setVisible(R.id.img_vip, isShowVip);
        // Packages carry no schedule line, so the view is removed with GONE on every bind,
        // including rows recycled from other layouts.
        helper.getView(R.id.item_course_time).setVisibility(View.GONE);
    }

}

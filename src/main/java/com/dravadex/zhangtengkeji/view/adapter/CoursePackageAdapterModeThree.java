/*
 * Binds each CoursePackageNewBean to a package row showing teacher avatars, a two-line price, a
 * VIP tag and a lesson count. Teachers feed a name-to-image map for a horizontal widget, which is
 * hidden when empty. The price span always has two lines: a blank filler above the free label, or
 * the real price above the crossed-out original. The lesson count is shown unconditionally.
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
import com.dravadex.zhangtengkeji.view.widget.MultiHorizontalTextImageViews;

import java.util.HashMap;
import java.util.List;

public class CoursePackageAdapterModeThree extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {

    public CoursePackageAdapterModeThree() {
        super(R.layout.item_course_package_mode3);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean coursePackageNewBean) {
        MultiHorizontalTextImageViews multiTextViews = helper.getView(R.id.item_course_people);
        // Keyed by name, so teachers with the same name collapse into one entry holding the later
        // head picture, and display order follows the HashMap, not the list.
        HashMap<String, String> map = new HashMap<>();
        List<RelatedTeachers> teacherBeanList = coursePackageNewBean.getRelatedTeachers();
        if (CheckUtil.isNotEmpty(teacherBeanList)) {
            for (RelatedTeachers relatedTeachers : teacherBeanList) {
                // Teachers with an empty or null name are skipped.
                if (!TextUtils.isEmpty(relatedTeachers.getName())) {
                    map.put(relatedTeachers.getName(), CommonUtil.getImageUrl(relatedTeachers.getHeadPic()));
                }
            }
        }

        multiTextViews.setList(map);
        multiTextViews.setVisibility(map.size() > 0 ? View.VISIBLE : View.GONE);

        SpanUtils priceSpan = new SpanUtils();
        // The two white spaces at 14sp form an invisible first line, so the 16sp free label sits
        // on the second line, where paid rows show the original price.
        if (coursePackageNewBean.getRealPrice() == 0) {//免费
            priceSpan.append("  ")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.white))
                    .setFontSize(SizeUtils.sp2px(14))
                    .appendLine()
                    .append("免费")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.free_color))
                    .setFontSize(SizeUtils.sp2px(16))
                    .setBold();
        } else {
            // The real price sits on line one; appendLine puts the crossed-out original beneath it
            // at 10sp, aligned to the opposite edge.
            priceSpan.append("￥" + CommonUtil.covertYuanToString(coursePackageNewBean.getRealPrice()))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                    .setFontSize(SizeUtils.sp2px(14))
                    .setBold()
                    .appendLine()
                    .append("￥" + CommonUtil.covertYuanToString(coursePackageNewBean.getOriginalPrice()))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.gray_four))
                    .setFontSize(SizeUtils.sp2px(10))
                    .setAlign(Layout.Alignment.ALIGN_OPPOSITE)
                    .setStrikethrough();
        }
        // VIP here comes from onlyVipFlag and not memberFlag; only a value of exactly 1 shows the
        // tag, and false hides it with INVISIBLE.
        boolean isShowVip = 1 == coursePackageNewBean.getOnlyVipFlag();
        helper.setText(R.id.item_course_name, coursePackageNewBean.getName())
                .setText(R.id.item_course_free, priceSpan.create())
                .setVisible(R.id.tv_vip, isShowVip);
        //课程套餐按次课展示
        String spanTime = coursePackageNewBean
                .getCountLesson() + "次课";
        // Unlike the course adapters, this line is never hidden, so a package with no lessons
        // still shows "0次课".
        helper.setText(R.id.item_course_time, spanTime);
    }

}

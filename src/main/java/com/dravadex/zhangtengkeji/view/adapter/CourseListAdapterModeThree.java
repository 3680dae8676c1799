/*
 * Binds each CourseNewBean to a course row showing teacher avatars, a two-line price, a VIP tag
 * and a schedule line. Teachers are gathered into a name-to-image map for a horizontal widget. The
 * price span stacks the real price over the crossed-out original. The schedule text is assembled
 * from the live date range and the lesson count, depending on the live and remote flags, and the
 * view is hidden when nothing applies.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.TextUtils;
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
import com.dravadex.zhangtengkeji.view.widget.MultiHorizontalTextImageViews;

import java.util.HashMap;
import java.util.List;

public class CourseListAdapterModeThree extends BaseQuickAdapter<CourseNewBean, BaseViewHolder> {


    public CourseListAdapterModeThree() {
        super(R.layout.item_home_mode2_course, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseNewBean courseNewBean) {
        MultiHorizontalTextImageViews multiTextViews = helper.getView(R.id.item_course_people);
        // Keyed by teacher name, so two teachers with the same name collapse into one entry that
        // holds the later head picture. A HashMap also keeps no insertion order, so the widget may
        // list teachers in a different order than the response.
        HashMap<String, String> map = new HashMap<>();
        List<CourseNewBean.RelatedTeachersBean> teacherBeanList = courseNewBean.getRelatedTeachers();
        if (CheckUtil.isNotEmpty(teacherBeanList)) {
            for (CourseNewBean.RelatedTeachersBean relatedTeachers : teacherBeanList) {
                // Entries that CheckUtil reports as empty, and teachers with an empty or null
                // name, are skipped. A named teacher without a head picture still gets an entry.
                if (CheckUtil.isNotEmpty(relatedTeachers) && !TextUtils.isEmpty(relatedTeachers.getName())) {
                    map.put(relatedTeachers.getName(), CommonUtil.getImageUrl(relatedTeachers.getHeadPic()));
                }
            }
        }
        multiTextViews.setList(map);
        // Hidden when no named teacher remains, so the row shows no empty avatar strip.
        multiTextViews.setVisibility(map.size() > 0 ? View.VISIBLE : View.GONE);
        SpanUtils priceSpan = new SpanUtils();
        if (courseNewBean.getRealPrice() == 0) {
            priceSpan.append("免费")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.free_color))
                    .setFontSize(SizeUtils.sp2px(16))
                    .setBold();
        } else {
            // appendLine moves the crossed-out original onto a second line aligned to the opposite
            // edge, so the column stacks the real price above the original.
            priceSpan.append("￥" + CommonUtil.covertYuanToString(courseNewBean.getRealPrice()))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                    .setFontSize(SizeUtils.sp2px(14))
                    .setBold()
                    .appendLine()
                    .append("￥" + CommonUtil.covertYuanToString(courseNewBean.getOriginalPrice()))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.gray_four))
                    .setFontSize(SizeUtils.sp2px(10))
                    .setAlign(Layout.Alignment.ALIGN_OPPOSITE)
                    .setStrikethrough();
        }
        // Only a memberFlag of exactly 1 shows the tag. BaseViewHolder.setVisible hides with
        // INVISIBLE, so the tag keeps its layout space when off.
        boolean isShowVip = 1 == courseNewBean.getMemberFlag();
        helper.setText(R.id.item_course_name, courseNewBean.getName())
                .setText(R.id.item_course_free, priceSpan.create())
                .setVisible(R.id.tv_vip, isShowVip);

        String pubTime = courseNewBean.getBeginDate();
        String endDate = courseNewBean.getEndDate();
        StringBuilder result = new StringBuilder();
        // The range is written only for live courses that have both dates. A live course missing
        // either date gets no range at all.
        if (courseNewBean.getLiveFlag() == 1 && CheckUtil.isNotEmpty(pubTime) && CheckUtil.isNotEmpty(endDate)) {
            result.append(pubTime).append("～").append(endDate);
        }
        // Trace: live, dates A and B, remote 0, 12 lessons gives "A～B · 12次课". Remote 1 gives
        // "A～B" alone. Not live with remote 0 gives "12次课" with no separator.
        if (CheckUtil.isNotEmpty(result.toString()) && courseNewBean.getRemoteFlag() == 0) {
            result.append(" · ");
        }
        TextView spanTimeView = helper.getView(R.id.item_course_time);
        int num = courseNewBean.getCountLesson();
        // Remote courses never show a lesson count. A non-remote course with a count of 0 still
        // shows "0次课".
        if (courseNewBean.getRemoteFlag() == 0) {
            result.append(num);
            result.append("次课");
        }
        // Empty only when no range applied and the course is remote; the view is then removed with
        // GONE.
        if (CheckUtil.isNotEmpty(result.toString())) {
            spanTimeView.setVisibility(View.VISIBLE);
            spanTimeView.setText(result.toString());
        } else {
            spanTimeView.setVisibility(View.GONE);
        }
    }


}

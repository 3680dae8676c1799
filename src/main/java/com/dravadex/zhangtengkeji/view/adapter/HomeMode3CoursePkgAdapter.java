/*
 * Binds a sectioned course-package list for another home style. Header rows get a title and a
 * tappable "more" view. Content rows get a strip of teacher names, the package name, the buyer
 * count and the price. Spacing dimensions are read once in the constructor. The original price is
 * struck through only when both prices are non-zero; a real price of zero shows "免费" in black, and
 * any other price is shown with an RMB suffix in red.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBean;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBeanSection;
import com.dravadex.zhangtengkeji.net.response.bean.RelatedTeachers;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.view.widget.MultiTextViews;

import java.util.ArrayList;
import java.util.List;

public class HomeMode3CoursePkgAdapter extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {

    public static final int TYPE_SHOW_COURSEPACKAGE = 1001;
    public static final int TYPE_MYCOURSEPACKAGE = 1002;
    public static final int TYPE_FAVORITE_COURSEPACKAGE = 1003;

    int type = TYPE_SHOW_COURSEPACKAGE;
    ViewClickListener viewClickListener;

    public int mStatus = 0;
    Context context;
    boolean visAgreement = false;

    int home_space = 0;
    int home_bottom_space;
    public HomeMode3CoursePkgAdapter(Context context, List<CoursePackageBeanSection> data) {
        super(R.layout.item_home_mode3_course_pkg, R.layout.item_home_mode3_title, data);
        this.context = context;
        // getDimension returns pixels as a float, which is truncated to int here.
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
        type = TYPE_SHOW_COURSEPACKAGE;
    }

    public void setVisAgreement(boolean visAgreement) {
        this.visAgreement = visAgreement;
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CoursePackageBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBeanSection item) {
        CoursePackageBean homeCourse = item.t;

        helper.addOnClickListener(R.id.item_course_agreement);

        MultiTextViews multiTextViews = helper.getView(R.id.multi_text_teacher);

        List<String> list = new ArrayList<>();

        // Teachers with empty or null names are skipped, and duplicate names are kept in list
        // order.
        if(CheckUtil.isNotEmpty(homeCourse.getRelatedTeachers())) {
            for (RelatedTeachers teacherBean : homeCourse.getRelatedTeachers()) {
                if (!TextUtils.isEmpty(teacherBean.getName())) {
                    list.add(teacherBean.getName());

                }
            }
        }


        // With no named teachers the strip is hidden (GONE) rather than shown empty; visibility is
        // set both ways because rows are recycled.
        if(list.size()>0) {
            multiTextViews.setVisibility(View.VISIBLE);
            multiTextViews.setList(list);
        } else {
            multiTextViews.setVisibility(View.GONE);
        }

        TextView free = (TextView) helper.getView(R.id.item_course_free);
        TextView old = (TextView) helper.getView(R.id.item_course_old_price);
        // The lesson-count view in this layout is always hidden.
        helper.setVisible(R.id.item_course_time,false);

        helper.setText(R.id.item_course_name, homeCourse.getName());
        // For example, a total of 128 gives "已有128人购买".
        helper.setText(R.id.item_course_people,String.format("已有%d人购买",homeCourse.getTotalCount()));

        double price = homeCourse.getRealPrice();
        // Same rule as the other package adapter: both prices must be non-zero for the struck
        // original to show, and it is shown here without a currency sign.
        if (homeCourse.getOriginalPrice() != 0 && price != 0) {
            old.setVisibility(View.VISIBLE);
            old.getPaint().setAntiAlias(true);
            old.getPaint().setFlags(old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            old.setText(CommonUtil.covertYuanToString(homeCourse.getOriginalPrice()));
        } else {
            old.setVisibility(View.GONE);
        }
        if (price == 0) {
            free.setText("免费");
            free.setTextColor(CommonUtil.getColor(R.color.black));
        } else {
            // Paid prices carry an RMB suffix rather than a yuan prefix.
            free.setText(CommonUtil.covertYuanToString(price) + "RMB");
            free.setTextColor(CommonUtil.getColor(R.color.red));
        }
    }

    /**
     * Callback contract for a clicked package, stored by setViewClickListener.
     */
    public interface ViewClickListener {
        void onClick(CoursePackageBean data);
    }

}

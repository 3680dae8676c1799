/*
 * Binds a sectioned list of course packages into two layouts. Header rows get a title and a
 * tappable "more" link. Content rows get the package's teachers, lesson count, name and price. The
 * section base class decides whether convertHead or convert runs for each row. Child views
 * registered with addOnClickListener report taps through the adapter's child-click listener. The
 * price block shows a struck-through original price only when both the original and the real price
 * are non-zero, and a free label instead of a price when the real price is zero.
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
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBean;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBeanSection;
import com.dravadex.zhangtengkeji.net.response.bean.RelatedTeachers;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.view.widget.MultiHorizontalTextImageViews;

import java.util.HashMap;
import java.util.List;

public class HomeMode2CoursePkgAdapter extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {

    public static final int TYPE_SHOW_COURSEPACKAGE = 1001;
    public static final int TYPE_MYCOURSEPACKAGE = 1002;
    public static final int TYPE_FAVORITE_COURSEPACKAGE = 1003;

    int type = TYPE_SHOW_COURSEPACKAGE;
    ViewClickListener viewClickListener;

    public int mStatus = 0;
    Context context;
    boolean visAgreement = false;

    /**
     * The first layout is for content rows and the second for section headers, and the type starts
     * as the show-package value.
     */
    public HomeMode2CoursePkgAdapter(Context context, List<CoursePackageBeanSection> data) {
        super(R.layout.item_home_mode2_course, R.layout.item_home_mode2_course_title, data);
        this.context = context;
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
        helper.setText(R.id.item_home_title_more, "查看更多");
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBeanSection item) {
        final CoursePackageBean homeCourse = item.t;
        helper.addOnClickListener(R.id.item_course_agreement);

        MultiHorizontalTextImageViews multiTextViews = helper.getView(R.id.item_course_people);

        // Keyed by teacher name, so two teachers with the same name collapse into one entry and
        // the later head picture wins; a HashMap also keeps no teacher order.
        HashMap<String, String> list = new HashMap<>();

        if (CheckUtil.isNotEmpty(homeCourse.getRelatedTeachers())) {
            for (RelatedTeachers teacherBean : homeCourse.getRelatedTeachers()) {
                // Null entries in the teacher list are skipped here.
                if (CheckUtil.isNotEmpty(teacherBean)) {
                    list.put(teacherBean.getName(), CommonUtil.getImageUrl(teacherBean.getHeadPic()));
                }
            }
        }

        // Set even when the map is empty, so a recycled row drops the previous package's teachers.
        multiTextViews.setList(list);

        final TextView free = (TextView) helper.getView(R.id.item_course_free);
        TextView old = (TextView) helper.getView(R.id.item_course_old_price);
        int num = homeCourse.getCountLesson();
        helper.setText(R.id.item_course_time, num + "次课");
        helper.setText(R.id.item_course_name, homeCourse.getName());
        double price = homeCourse.getRealPrice();
        // Example: original 199 and real 99 shows the struck original beside 99, while an original
        // or real price of 0 hides the old price view.
        if (homeCourse.getOriginalPrice() != 0 && price != 0) {
            old.setVisibility(View.VISIBLE);
            old.getPaint().setAntiAlias(true);
            // OR-ing the flag keeps the paint's other flags, such as anti-aliasing; the view is
            // hidden in every case where no old price is shown.
            old.getPaint().setFlags(old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            old.setTextColor(CommonUtil.getColor(R.color.free_def_color));
            old.setText("￥" + CommonUtil.covertYuanToString(homeCourse.getOriginalPrice()));
        } else {
            old.setVisibility(View.GONE);
        }
        // Exact comparison with zero: a free package gets a larger 16sp label, and a paid one gets
        // a 12sp label with a yuan sign.
        if (price == 0) {
            free.setText("免费");
            free.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            free.setTextColor(CommonUtil.getColor(R.color.home_bottom_fill_color_1));
        } else {
            free.setText("￥" + CommonUtil.covertYuanToString(price));
            free.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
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

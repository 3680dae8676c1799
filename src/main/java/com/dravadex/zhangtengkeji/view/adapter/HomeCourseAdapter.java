/*
 * Binds a sectioned home course grid. Section headers show a title and pass clicks on their "more"
 * view to the adapter's child click listener. Course cells show cover, name, type, buyer count,
 * price and a VIP badge. Cells alternate side padding by position to form two columns, and
 * setShowCurrentPrice chooses which price field is shown.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBeanSection;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;

import java.util.List;

public class HomeCourseAdapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {
    Context context;
    boolean showVip;
    boolean showCurrentPrice;
    int home_space;
    int home_bottom_space;

    public HomeCourseAdapter(Context context, boolean showVip, int layoutResId, int sectionHeadResId, List<CourseBeanSection> data) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
        this.showVip = showVip;

        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
    }

    /**
     * Applies only to cells bound after the call; this setter does not refresh cells already on
     * screen.
     */
    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        // A click on the "more" view is delivered through the adapter's item child click listener,
        // not handled here.
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {
        SuperButton item_course_type = helper.getView(R.id.item_course_type);
        CourseBean homeCourse = item.t;
        String typeName = homeCourse.getTypeName();
        item_course_type.setText(typeName);
        LinearLayout mCourseRoot = helper.getView(R.id.item_course_root);

        // Even positions get the half gap on the left and odd ones get it on the right, so the
        // inner edge of each column is narrower.
        if (item.postion % 2 == 0) {
            mCourseRoot.setPadding((int) (home_space / 2.0), 0, home_space, home_bottom_space);
        } else {
            mCourseRoot.setPadding(home_space, 0, (int) (home_space / 2.0), home_bottom_space);
        }

        ImageView imageView = helper.getView(R.id.item_course_image);
        TextView free = helper.getView(R.id.item_course_free);

        String imgUrl = homeCourse.getCover();// 封面图片
        // Falls back to coverUrl when cover is empty. Glide shows img_default while loading and if
        // the load fails.
        if (CheckUtil.isEmpty(imgUrl)) {
            imgUrl = homeCourse.getCoverUrl();
        }
        GlideApp.with(context).load(imgUrl).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(imageView);

        helper.setText(R.id.item_course_name, homeCourse.getName());
        // The displayed count is real buyers plus baseNum.
        helper.setText(R.id.item_course_people, String.format("%d", homeCourse.getBuyNum() + homeCourse.getBaseNum()));

        double price;
        if (showCurrentPrice) {
            price = homeCourse.getCurrentPrice();
        } else {
            price = homeCourse.getRealPrice();
        }
        // A price of exactly 0 shows the free label in blue; any other price shows the yuan string
        // in red.
        if (price == 0) {
            free.setText("免费");
            free.setTextColor(CommonUtil.getColor(R.color.blue));
        } else {
            free.setText("￥" + CommonUtil.covertYuanToString(price));
            free.setTextColor(CommonUtil.getColor(R.color.red));
        }

        boolean memberFlag = false;

        // The badge shows when the section is marked VIP or memberFlag is 1; an empty flag counts
        // as not a member.
        if (CheckUtil.isNotEmpty(homeCourse.getMemberFlag())) {
            if (1 == homeCourse.getMemberFlag())
                memberFlag = true;
        }

        helper.setVisible(R.id.img_vip, item.isVip() || memberFlag);
    }
}

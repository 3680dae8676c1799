/*
 * Binds course sections for a two-column home layout with fixed item and header layouts. convert
 * sets each row's padding from its stored postion so the two columns mirror each other, loads the
 * cover with a fallback URL, fills name and purchase count, renders the price as styled spans, and
 * shows the VIP badge from a flag fixed at construction. setShowCurrentPrice switches which price
 * field later binds use.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBeanSection;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;

import java.util.List;

/***
 * 首页模式1
 */
public class HomeCourseMode1Adapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {

    Context context;
    /**
     * False by default, so realPrice is used until setShowCurrentPrice(true) is called.
     */
    boolean showCurrentPrice;
    int home_space;
    int home_bottom_space;
    /**
     * Fixed at construction and applied to every row's VIP badge.
     */
    boolean showVip;

    public HomeCourseMode1Adapter(Context context, boolean showVip, List<CourseBeanSection> data) {
        super(R.layout.item_home_mdoe1_course, R.layout.item_home_mode1_title, data);
        this.context = context;
        this.showVip = showVip;
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
    }

    /**
     * Affects only rows bound after the call.
     */
    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {
        CourseBean homeCourse = item.t;
        homeCourse.getTypeName();
        LinearLayout mCourseRoot = helper.getView(R.id.item_course_root);
        //padding设置
        if (item.postion % 2 == 0) {
            // With home_space 20 and home_bottom_space 16, an even postion gets left 10, right 20,
            // bottom 16, and an odd postion gets left 20, right 10, bottom 16.
            mCourseRoot.setPadding((int) (home_space / 2.0), 0, home_space, home_bottom_space);
        } else {
            mCourseRoot.setPadding(home_space, 0, (int) (home_space / 2.0), home_bottom_space);
        }
        //课程封面
        ImageView imageView = helper.getView(R.id.item_course_image);
        TextView free = (TextView) helper.getView(R.id.item_course_free);
        //获取图片地址
        String imgUrl = homeCourse.getCover();
        // When cover is empty, coverUrl is used instead and handed to Glide as is, with no
        // getImageUrl conversion.
        if (CheckUtil.isEmpty(imgUrl)) {
            imgUrl = homeCourse.getCoverUrl();
        }
        GlideApp.with(context)
                .load(imgUrl)
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imageView);

        helper.setText(R.id.item_course_name, homeCourse.getName());
        // The actual purchase count is shown as a plain integer.
        helper.setText(R.id.item_course_people, String.format("%d", homeCourse.getActualNum()));
        //课程价格
        double price;
        if (showCurrentPrice) {
            price = homeCourse.getCurrentPrice();
        } else {
            price = homeCourse.getRealPrice();
        }

        // Only an exact zero price gets the blue free label.
        if (price == 0) {
            free.setText("免费");
            free.setTextColor(CommonUtil.getColor(R.color.blue));
        } else {
            String priceStr = CommonUtil.covertYuanToString(price);
            String onePrice = priceStr;
            String twoPrice = "";
            // The split splits on a literal point; if the formatted price is "12.50", onePrice
            // becomes "12" and twoPrice "50".
            if (priceStr.contains(".")) {
                String[] priceStrs = priceStr.split("\\.");
                if (priceStrs.length > 1) {
                    onePrice = priceStrs[0];
                    twoPrice = priceStrs[1];
                }
            }
            SpanUtils spanUtils = new SpanUtils();
            // The integer part is drawn red, bold and 14sp after the currency sign, the point with
            // default styling, and the fraction red at 12sp; each style call applies to the span
            // appended just before it.
            spanUtils.append("￥" + onePrice)
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                    .setFontSize(SizeUtils.sp2px(14))
                    .setBold()
                    .append(".")
                    .append(twoPrice)
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                    .setFontSize(SizeUtils.sp2px(12));
            free.setText(spanUtils.create());
        }
        SuperButton item_course_type = helper.getView(R.id.img_vip);
        // The badge text is set on every bind, while its visibility comes only from showVip.
        item_course_type.setText("VIP ");
        helper.setVisible(R.id.img_vip, showVip);
    }

}

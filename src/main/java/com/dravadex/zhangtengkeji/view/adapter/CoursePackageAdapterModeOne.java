/*
 * Binds each CoursePackageNewBean to a compact package row with a cover image, a name, a summary
 * tip and a single-line price. The tip joins the stage count, class type count and learner total,
 * so 2 stages, 6 courses and 120 learners read "阶段 2 • 课程 6 • 120人已学习". The cover shows the
 * default image both while loading and on failure.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageNewBean;
import com.dravadex.zhangtengkeji.util.CommonUtil;

public class CoursePackageAdapterModeOne extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {

    public CoursePackageAdapterModeOne() {
        super(R.layout.item_course_package_mode1);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean coursePackageNewBean) {
        ImageView imageView = helper.getView(R.id.item_image);
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(coursePackageNewBean.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imageView);
        //课程套餐按阶段展示
        String tip = "阶段 " + coursePackageNewBean.getStageCount() + " • 课程 " + coursePackageNewBean.getClassTypeCount() + " • " + coursePackageNewBean.getTotalCount() + "人已学习";
        SpanUtils priceSpan = new SpanUtils();
        // A zero real price gives a bold 14sp free label. Any other value gives a plain red 12sp
        // real price with no original price and no bold.
        if (coursePackageNewBean.getRealPrice() == 0) {
            priceSpan.append("免费")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.free_color))
                    .setFontSize(SizeUtils.sp2px(14))
                    .setBold();
        } else {
            priceSpan.append("￥" + CommonUtil.covertYuanToString(coursePackageNewBean.getRealPrice()))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                    .setFontSize(SizeUtils.sp2px(12));
        }
        // All three texts are set on every bind, so a recycled row never keeps another package's
        // values.
        helper
                .setText(R.id.tv_price, priceSpan.create())
                .setText(R.id.tv_tip, tip)
                .setText(R.id.tv_name, coursePackageNewBean.getName());

    }

}

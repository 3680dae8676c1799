/*
 * Binds each CourseNewBean to a course row with a cover image, a type, a name and a styled price
 * label. The cover loads through Glide. The price is built as one SpanUtils span, chosen by
 * whether the real price is zero, and all three texts are then set in a single chained call on the
 * holder.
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
import com.dravadex.zhangtengkeji.net.response.bean.CourseNewBean;
import com.dravadex.zhangtengkeji.util.CommonUtil;

public class CourseListAdapterModeOne extends BaseQuickAdapter<CourseNewBean, BaseViewHolder> {


    public CourseListAdapterModeOne() {
        super(R.layout.item_course_course_mode1, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseNewBean item) {
        ImageView imageView = helper.getView(R.id.item_course_image);
        // Only a failed load falls back to the default image; unlike the package adapters, no
        // placeholder is set for the time the load is running.
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(item.getCover())).error(R.mipmap.img_default).into(imageView);
        SpanUtils priceSpan = new SpanUtils();
        // Only an exact zero counts as free. Any other value, negative included, takes the
        // two-price branch.
        if (item.getRealPrice() == 0) {
            priceSpan.append("免费")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.free_color))
                    .setFontSize(SizeUtils.sp2px(16))
                    .setBold();
        } else {
            // SpanUtils setters style the segment appended just before them, so each colour, size
            // and strike call must follow its own append. The two spaces between the prices form
            // an unstyled gap, and only the original price is crossed out.
            priceSpan.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice()))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                    .setFontSize(SizeUtils.sp2px(14))
                    .setBold()
                    .append("  ")
                    .append("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice()))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.gray_four))
                    .setFontSize(SizeUtils.sp2px(12))
                    .setStrikethrough();
        }
        helper.setText(R.id.item_course_type, item.getTypeName())
                .setText(R.id.item_course_name, item.getName())
                .setText(R.id.item_course_free, priceSpan.create());
    }


}

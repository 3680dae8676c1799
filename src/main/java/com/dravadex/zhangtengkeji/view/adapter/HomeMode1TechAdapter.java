/*
 * Binds course cards with a cover, a title, a learner count, and a price label.
 * setShowCurrentPrice chooses whether the label uses the current price or the real price. A chosen
 * price of exactly 0 shows "免费" in blue. Any other price becomes a red span with a bold 14sp "￥"
 * and integer part, followed by the decimals at 12sp when there are any.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.util.CommonUtil;

import java.util.ArrayList;

/**
 * 首页科技的适配器
 */
public class HomeMode1TechAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    Context context;
    /**
     * Selects getCurrentPrice when true and getRealPrice when false. It defaults to false, and a
     * change shows only on rows that are bound again.
     */
    boolean showCurrentPrice; //显示现价

    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }

    public HomeMode1TechAdapter(Context context, @Nullable ArrayList<CourseBean> data) {
        super(R.layout.item_technology, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        //图片
        RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.iv_image);
        GlideApp.with(context).load(CommonUtil.getImageUrl(item.getCoverUrl()))
                .placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(imageView);

        //标题
        helper.setText(R.id.tv_title, item.getName());

        //人数
        helper.setText(R.id.tv_left, String.format("%d", item.getActualNum()));

        //价格
        TextView free = helper.getView(R.id.tv_right);

        double price = showCurrentPrice ? item.getCurrentPrice() : item.getRealPrice();

        //免费
        if (price == 0) {
            free.setText("免费");
            free.setTextColor(CommonUtil.getColor(R.color.blue));
        } else { //使用Span
            String priceStr = CommonUtil.covertYuanToString(price);
            String onePrice = priceStr;
            String twoPrice = "";
            // The formatted price is split at the decimal point. For example, "19.90" gives
            // onePrice "19" and twoPrice "90".
            if (priceStr.contains(".")) {
                String[] priceStrs = priceStr.split("\\.");
                if (priceStrs.length > 1) {
                    onePrice = priceStrs[0];
                    twoPrice = priceStrs[1];
                }
            }
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("￥" + onePrice)
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                    .setFontSize(SizeUtils.sp2px(14))
                    .setBold();
            // The dot and decimals are appended only when decimals exist. For example, "25"
            // renders as just "￥25", while "19.90" renders as "￥19" plus a smaller ".90".
            if (!twoPrice.isEmpty()) {
                spanUtils.append(".")
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                        .append(twoPrice)
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.red))
                        .setFontSize(SizeUtils.sp2px(12));
            }
            free.setText(spanUtils.create());
        }

    }
}

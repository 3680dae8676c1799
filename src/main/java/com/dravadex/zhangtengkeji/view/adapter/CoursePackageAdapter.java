/*
 * Binds each CoursePackageBean to a package row with a cover image, a name, a learner total, a
 * stage and course count summary, a coloured price and an optional agreement section. Texts go
 * through TextViewUtils, and the price colour is blue for free and red for paid. Clicks on the
 * agreement section are routed to the adapter's child-click listener, not handled here.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBean;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;

public class CoursePackageAdapter extends BaseQuickAdapter<CoursePackageBean, BaseViewHolder> {

    /**
     * Adapter-wide switch for the agreement section. It applies to every row and is combined with
     * each item's own protocol flag.
     */
    private boolean visAgreement = false;

    public CoursePackageAdapter() {
        super(R.layout.item_course_package);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBean cb) {
        ImageView imageView = helper.getView(R.id.item_course_image);
        TextView item_home_title_name = helper.getView(R.id.item_home_title_name);
        TextView item_course_people = helper.getView(R.id.item_course_people);
        TextView free = helper.getView(R.id.item_course_free);
        TextView item_course_count = helper.getView(R.id.item_course_count);
        LinearLayout item_course_agreement = helper.getView(R.id.item_course_agreement);
        // The section is visible only when both the item's showProtocol flag and visAgreement are
        // true; otherwise it is removed with GONE.
        item_course_agreement.setVisibility(cb.isShowProtocol() && visAgreement ? View.VISIBLE : View.GONE);
        // Registers the agreement view for BaseQuickAdapter's item-child click callback, so the
        // listener set on the adapter receives its clicks together with the row position.
        helper.addOnClickListener(R.id.item_course_agreement);
        TextViewUtils.setText(item_home_title_name, cb.getName());
        TextViewUtils.setText(item_course_people, String.valueOf(cb.getTotalCount()));
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(cb.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imageView);
        // For example, 3 stages and 5 class types give "阶段 3 | 课程 5".
        String courseContent = "阶段 " + cb.getStageCount() + " | 课程 " + cb.getClassTypeCount();
        TextViewUtils.setText(item_course_count, courseContent);
        // Only an exact zero shows the free text. Any other value shows the yen sign and the
        // converted price, with no original price.
        if (cb.getRealPrice() == 0) {
            free.setText("免费");
            free.setTextColor(CommonUtil.getColor(R.color.blue));
        } else {
            free.setText("￥" + CommonUtil.covertYuanToString(cb.getRealPrice()));
            free.setTextColor(CommonUtil.getColor(R.color.red));
        }
    }

}

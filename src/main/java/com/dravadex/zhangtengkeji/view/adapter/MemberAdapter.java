/*
 * Lists the membership levels from a course's member discounts, each row showing the level's icon,
 * its name and the course price at that level's discount. The price is shown in red when the row
 * is the user's current membership and its status is 1, and in grey otherwise.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.MemberBean;
import com.dravadex.zhangtengkeji.util.CommonUtil;

public class MemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    Activity mActivity;
    Resources res;
    CourseBean courseDetail;

    public MemberAdapter(Activity mActivity, CourseBean courseDetail) {
        // The rows come straight from the course's getClassTypeMemberDiscounts list.
        super(R.layout.item_course_detail_member_item, courseDetail.getClassTypeMemberDiscounts());
        this.mActivity = mActivity;
        this.courseDetail = courseDetail;
        res = mActivity.getResources();
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {

        ImageView img_icon = helper.getView(R.id.img_icon);
        TextView free = helper.getView(R.id.detail_live_item_time);

        GlideApp.with(mActivity)
                .load(item.getIco())
                .placeholder(R.mipmap.vip_default)
                .error(R.mipmap.vip_default)
                .into(img_icon);

        helper.setText(R.id.detail_live_item_name, item.getMemberLevel());

        double realPrice = courseDetail.getRealPrice();

        // The discount is taken as tenths: a discount of 8 on a price of 100 gives 8 * 100 / 10.0
        // = 80, which is then passed through covertYuanToUp.
        realPrice = CommonUtil.covertYuanToUp(item.getMemberDiscount() * realPrice / 10.0);

        // A rounded price of exactly 0 is shown as "免费" instead of "￥0".
        if (realPrice == 0) {
            free.setText("免费");
        }else {
            free.setText("￥" + CommonUtil.covertYuanToString(realPrice));
        }

        // Red requires both a matching member id and a user member status of 1. Both colours are
        // set so recycled rows are reset.
        if ((courseDetail.getUserMemberId() == item.getMemberId()) && (courseDetail.getUserMemberStatus() == 1)) {
            free.setTextColor(res.getColor(R.color.red));
        } else {
            free.setTextColor(res.getColor(R.color.gray_two));
        }

    }
}

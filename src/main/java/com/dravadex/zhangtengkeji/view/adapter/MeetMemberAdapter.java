/*
 * Shows membership levels with the course price each level pays: either all levels, or only the
 * one with the lowest discount, as chosen through initUnCollapsed. The initial rows come from the
 * course's member discount list. Each row's buy button is a child-click target, and any such click
 * opens VipAreaActivity. A level's price is the course's real price scaled by that level's
 * discount out of 10.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.MemberBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.view.activity.VipAreaActivity;

import java.util.ArrayList;
import java.util.List;

public class MeetMemberAdapter extends BaseQuickAdapter<MemberBean,BaseViewHolder> {

    Activity mActivity;
    CourseBean courseDetail;
    Resources res ;
    public MeetMemberAdapter(Activity mActivity,CourseBean courseDetail) {
        // courseDetail is dereferenced here, so it must not be null; its discount list becomes the
        // initial data.
        super(R.layout.item_meet_course_detail_member_item,courseDetail.getClassTypeMemberDiscounts());
        this.mActivity = mActivity;
        this.courseDetail = courseDetail;
        this.res = mActivity.getResources();

        // The handler ignores which row and view were clicked, so every child click opens the same
        // VIP page.
        setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MeetMemberAdapter.this.mActivity, VipAreaActivity.class);
                MeetMemberAdapter.this.mActivity.startActivity(intent);
            }
        });
    }

    public void initUnCollapsed(boolean onlyShowOneItem){//是否只显示折扣最低的一个等级
        if (!CheckUtil.isEmpty(courseDetail)) {
            if (onlyShowOneItem) {
                List<MemberBean> datalist = new ArrayList<>();
                //遍历所有等级，找出最便宜的
                if (CheckUtil.isNotEmpty(courseDetail.getClassTypeMemberDiscounts())) {
                    MemberBean mb = null;
                    // The first level with the smallest discount is kept, because only a strictly
                    // smaller value replaces it: with discounts 9, 8, 8, the first 8 wins.
                    for (MemberBean mbb:courseDetail.getClassTypeMemberDiscounts()) {
                        if(CheckUtil.isEmpty(mb))
                            mb = mbb;
                        else{
                            if(mbb.getMemberDiscount()<mb.getMemberDiscount())
                                mb = mbb;
                        }
                    }
                    // This line is reached only when the discount list is non-empty, so an empty
                    // list leaves the current rows unchanged.
                    datalist.add(mb);
                    setNewData(datalist);
                }
            }else {
                setNewData(courseDetail.getClassTypeMemberDiscounts());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {

        ImageView img_icon = helper.getView(R.id.img_icon);
        TextView free = helper.getView(R.id.detail_live_item_time);
        SuperButton sb_buy = helper.getView(R.id.sb_buy);
        helper.addOnClickListener(R.id.sb_buy);
        GlideApp.with(mActivity).load(item.getIco()).placeholder(R.mipmap.vip_default).error(R.mipmap.vip_default).into(img_icon);//会员等级
        helper.setText(R.id.detail_live_item_name,item.getMemberLevel());
        double realPrice = courseDetail.getRealPrice();
        // The discount is out of 10: with realPrice 200 and discount 8.5, the price is 8.5 × 200 /
        // 10 = 170 before CommonUtil.covertYuanToUp adjusts it, and a result of exactly 0 shows as
        // free.
        realPrice = CommonUtil.covertYuanToUp(item.getMemberDiscount()*realPrice/10.0);
        if (realPrice == 0) {
            free.setText("免费");
        }else {
            free.setText("￥" + CommonUtil.covertYuanToString(realPrice));
        }
        free.setTextColor(res.getColor(R.color.red));
        // Both branches set the text, colour and enabled state, so a reused row never keeps the
        // other level's button look.
        if (item.getOpenWay()==1) {//只能由客服开通
            sb_buy.setText(mActivity.getResources().getString(R.string.buy_only_server));
            sb_buy.setShapeSolidColor(mActivity.getResources().getColor(R.color.buy_enable)).setUseShape();
            sb_buy.setEnabled(false);
        }else {
            sb_buy.setText(mActivity.getResources().getString(R.string.buy_open));
            sb_buy.setShapeSolidColor(mActivity.getResources().getColor(R.color.blue)).setUseShape();
            sb_buy.setEnabled(true);
        }

    }
}

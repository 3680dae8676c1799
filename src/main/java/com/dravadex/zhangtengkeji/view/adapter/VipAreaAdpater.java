/*
 * Lists membership levels, with each row showing the level's icon, name, discount text and how the
 * level is obtained. Depending on the shared config and the level's opening way, a row shows
 * either a note alone or a list of purchasable options. Each option has a price and a button whose
 * label and type code depend on whether the user is already a member and whether this level is the
 * user's current one. A button click opens PayActivity with the option id and type code, or the
 * login screen when the stored user id is -1.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.zhangtengkeji.Common;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.VipAreabBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.activity.PayActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;

import java.util.List;

public class VipAreaAdpater extends BaseQuickAdapter<VipAreabBean.CompanyMemberLevelAndLevelDetial, BaseViewHolder> {


    /**
     * Recomputed from isVip on every convert, since setIsVip only updates the int.
     */
    boolean userIsVip = false;
    int userMemberId;

    VipAreabBean.CompanyMemberConfig config;
    Context context;
    public int isVip;

    public VipAreaAdpater(Context context, int isVip, int userMemberId, VipAreabBean.CompanyMemberConfig companyIntegralConfig, @Nullable List<VipAreabBean.CompanyMemberLevelAndLevelDetial> data) {
        super(R.layout.item_vip_area, data);
        this.config =companyIntegralConfig;
        this.userMemberId  = userMemberId;
        this.context = context;
        this.isVip = isVip;
        userIsVip = isVip ==1;
    }

    public void setIsVip(int isVip){
        this.isVip = isVip;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipAreabBean.CompanyMemberLevelAndLevelDetial item) {

        ImageView img_section_icon = helper.getView(R.id.img_section_icon);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_privilege = helper.getView(R.id.tv_privilege);
        TextView tv_consumption = helper.getView(R.id.tv_consumption);
        LinearLayout li_items = helper.getView(R.id.li_items);

        Glide.with(context).load(CommonUtil.getImageUrl(item.getIco())).into(img_section_icon);
        TextViewUtils.setText(tv_name, item.getVipName());

        String privilegeContent;
        // A discount of 0 shows the free-courses text. Any other value is put in as the figure, so
        // 8 gives text ending in 8折.
        if (item.getDiscount() == 0) {
            privilegeContent = "优惠：部分课程免费";
        } else {
            privilegeContent = "优惠：部分课程" + item.getDiscount() + "折";
        }
        TextViewUtils.setText(tv_privilege, privilegeContent);

        // Opening way 1 always shows the contact-the-administrator note in red, and the check
        // further down keeps the purchase rows hidden for it.
        if (item.getOpenWay() == 1) {
            //后台开通
            helper.setVisible(R.id.tv_consumption, true);
           tv_consumption.setTextColor(CommonUtil.getColor(R.color.red ));
           String  cc = "开通此会员需要联系管理员";
            TextViewUtils.setText(tv_consumption, cc);

        } else {

           tv_consumption.setTextColor(CommonUtil.getColor(R. color.text_black));
            // For other opening ways, the spending-threshold text is visible only when the
            // config's becomeMember is 1.
            helper.setVisible(R.id.tv_consumption, config.getBecomeMember() == 1);
            String  cc = "累积消费" + item.getConsumption() + "元，即可成为" + item.getVipName();
            TextViewUtils.setText(tv_consumption, cc);

        }
        userIsVip = isVip ==1;
        // Purchase rows appear only when becomeMember is 0, the level has options and its opening
        // way is not 1. The rows are rebuilt from scratch because the holder may be recycled from
        // another level.
        if (config.getBecomeMember() == 0 && CheckUtil.isNotEmpty(item.getCmld()) && item.getOpenWay() != 1) {
            li_items.setVisibility(View.VISIBLE);
            li_items.removeAllViews();
            String btContent;

            String membertype ;
            // A member whose member id equals this level's id gets 续费 with code xx, and a member
            // of another level gets 升级 with sj. A non-member gets 去开通 with gm on every level.
            boolean containMemberId  = item.getId() == userMemberId;
            if (userIsVip) {
                if (containMemberId) {
                    btContent = "续费";
                    membertype = "xx";
                } else {
                    btContent = "升级";
                    membertype = "sj";
                }
            } else {
                btContent = "去开通";
                membertype = "gm";
            }
            for (VipAreabBean.Cmld cmld : item.getCmld()
                    ) {
                View itemView = View.inflate(context, R.layout.item_vip_area_item, null);
                TextView tv_cmld_name = (TextView) itemView.findViewById(R.id.tv_cmld_name);
                TextView tv_price = (TextView) itemView.findViewById(R.id.tv_price);
                Button bt_buy = (Button) itemView.findViewById(R.id.bt_buy);
                TextViewUtils.setText(tv_cmld_name, cmld.getName());
                // A price of 0 shows free text in blue; otherwise the row shows ￥ followed by
                // CommonUtil's converted amount, in red.
                if (cmld.getPrice() == 0) {
                    tv_price.setText("免费");
                    tv_price.setTextColor(CommonUtil.getColor(R.color.blue));
                } else {
                    tv_price.setText("￥" + CommonUtil.covertYuanToString(cmld.getPrice()));
                    tv_price.setTextColor(CommonUtil.getColor(R.color.red));
                }

                bt_buy.setText(btContent);
                String buy_membertype = membertype;
                bt_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The login check happens at click time. A stored user id of -1 opens the
                        // login activity; otherwise PayActivity gets this option's id and the type
                        // code chosen for the row.
                        if (Setting.getInstance(context).getUserId() == -1) {
                            context.startActivity(new Intent(context
                                    , LoginActivity.class));
                        } else {
                            Intent intent = new Intent(context
                                    , PayActivity.class);
                            intent.putExtra(Common.PAY_KEY_MEMBERID, cmld.getId());
                            intent.putExtra(Common.PAY_KEY_MEMBERTYPE, buy_membertype);

                            context.startActivity(intent);
                        }
                    }
                });
                li_items.addView(itemView);

            }

        } else {
            li_items.setVisibility(View.GONE);

        }




    }
}

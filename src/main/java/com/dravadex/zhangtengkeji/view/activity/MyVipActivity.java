/*
 * Shows the member center screen: a header with the stored user's avatar and nickname, plus the
 * user's level, expiry or progress, and a list of member levels. initView finds the header views
 * and must run before any response arrives, because initData writes into those views. onResume
 * calls getData every time the screen shows, and a successful "vip/myVip" reply goes to initData.
 * initData stores the reply in vipAreabBean, which getUserLevel, getNextLevel and the footer
 * button read later. It then switches between the disabled hint, the empty hint and the list.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.database.bean.UserInfo;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.VipAreabBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.adapter.VipAreaAdpater;
import com.dravadex.zhangtengkeji.view.imagetransform.GlideCircleTransform;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;
import com.dravadex.zhangtengkeji.view.widget.VipProgressBar;

import java.util.List;

import javax.inject.Inject;

/**
 * 功能描述：我的VIP页面
 */
public class MyVipActivity extends BaseActivity {


    /**
     * Created on the first reply that has a non-empty level list, then reused, so the header and
     * footer are added only once.
     */
    VipAreaAdpater vipAreaAdpater;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Shown only when memberStatus is 0.
     */
    @BindView(R.id.li_vip_disable_hint)
    View li_vip_disable_hint;
    @BindView(R.id.li_empty)View emptyView;
    @BindView(R.id.my_favorite_empty)EmptyHintView myEmptyView;

    /**
     * Inflated once in initView and handed to the adapter as its header, so it scrolls with the
     * list and is hidden whenever the list is hidden.
     */
    View header;
    View li_section, footer;
    ImageView img_head;
    TextView tv_username;
    //header
    VipProgressBar vipprogressbar;
    LinearLayout li_level;
    TextView tv_level_name;
    LinearLayout li_limit_time;
    TextView tv_time_desc, tv_time_limitday;
    LinearLayout li_member_acc;
    //header
    ImageView img_section_icon;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    /**
     * Last non-null reply. The level lookups read this field, not their arguments, so it must be
     * set before they run.
     */
    VipAreabBean vipAreabBean;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // setCompoundDrawables draws nothing unless the drawable's bounds are set, so they are set
        // here from its minimum size.
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        mTitle.setText(R.string.my_vip);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(mCtx));
        // Inflated without a parent because the adapter attaches it later.
        header = View.inflate(mCtx, R.layout.activity_my_vip_header, null);
        img_head = header.findViewById(R.id.img_head);
        tv_username = header.findViewById(R.id.tv_username);

        li_level = header.findViewById(R.id.li_level);
        img_section_icon = header.findViewById(R.id.img_section_icon);
        tv_level_name = header.findViewById(R.id.tv_level_name);

        li_limit_time = header.findViewById(R.id.li_limit_time);
        tv_time_desc = header.findViewById(R.id.tv_time_desc);
        tv_time_limitday = header.findViewById(R.id.tv_time_limitday);

        li_member_acc = header.findViewById(R.id.li_member_acc);
        vipprogressbar = header.findViewById(R.id.vipprogressbar);
        li_section = header.findViewById(R.id.li_section);


        footer = View.inflate(mCtx, R.layout.activity_vip_area_footer, null);
        //返回更多特权
        footer.findViewById(R.id.bt_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mCtx, VipAreaMoreActivity.class);
                // If the button is tapped before the first reply, no member id is passed.
                if (CheckUtil.isNotEmpty(vipAreabBean))
                    intent.putExtra(VipAreaMoreActivity.KEY_MEMBERID, vipAreabBean.getUserMemberId());
                startActivity(intent);

            }
        });


        // Avatar and nickname come from the first locally stored user row.
        UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);


        // The same fallback image is shown while loading and on failure, cropped to a circle.
        GlideApp.with(mCtx).load(userInfo.getHeadPicMax()).
                error(R.mipmap.head_big).
                placeholder(R.mipmap.head_big).
                transform(new GlideCircleTransform())
                .into(img_head);
        TextViewUtils.setText(tv_username, CommonUtil.getUserNickName(userInfo));

    }


    @Override
    protected void onResume() {
        /**
         * 每次显示时重新获取会员中心数据
         */
        getData();

        // Because the fetch runs on every resume, coming back from VipAreaMoreActivity refreshes
        // the data.
        super.onResume();
    }

    public void getData() {

        // The request carries the basic fields plus the token and user id saved in Setting.
        JsonObject params = BasicBean.newInstance(mCtx);
        params.addProperty("token", Setting.getInstance(mCtx).getToken());
        params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        mNetManager.getApiDataFirstNet("vip/myVip", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {

                        // A flag of 0 counts as success. Any other flag shows the server message
                        // and leaves the screen as it was.
                        YunduoApiResult<VipAreabBean> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<VipAreabBean>>() {
                        });
                        if (apiResult.getFlag() == 0) {
                            VipAreabBean vb = apiResult.getData();
                            initData(vb);

                        } else {
                            noticeError(apiResult.getMsg());
                        }
                    }

                });
    }

    /*显示空提醒*/
    private void showEmptyHintView(){
        // The hint text means "No member level information yet."
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("暂无会员等级信息."));
        myEmptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty bean changes nothing on screen and leaves vipAreabBean unchanged.
     */
    private void initData(VipAreabBean vb) {

        if (!CheckUtil.isEmpty(vb)) {
            vipAreabBean = vb;
            if(vipAreabBean.getMemberStatus()==0){
                //未开启会员
                emptyView.setVisibility(View.GONE);
                li_vip_disable_hint.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);

            }else {
                emptyView.setVisibility(View.GONE);
                li_vip_disable_hint.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                // This branch runs for any memberStatus other than 0.
                List<VipAreabBean.CompanyMemberLevelAndLevelDetial> cbList = vb.getCompanyMemberLevelAndLevelDetial();

                if (CheckUtil.isNotEmpty(cbList)) {
                    emptyView.setVisibility(View.GONE);
                    li_section.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.VISIBLE);
                    // Later refreshes update only the list and the VIP flag. The member id and
                    // config keep the values from the first build.
                    if (CheckUtil.isEmpty(vipAreaAdpater)) {
                        vipAreaAdpater = new VipAreaAdpater(this, vb.getIsVip(),vb.getUserMemberId(), vb.getCompanyMemberConfig(), cbList);
                        vipAreaAdpater.addHeaderView(header);
                        vipAreaAdpater.addFooterView(footer);
                        recyclerview.setAdapter(vipAreaAdpater);
                    } else {
                        vipAreaAdpater.setNewData(cbList);
                        vipAreaAdpater.setIsVip(vb.getIsVip());
                    }

                }else{

                    // Hiding the list here also hides the header, since the header lives inside
                    // the adapter.
                    showEmptyHintView();
                    li_section.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.GONE);
                }

                // Finds the level whose id equals userMemberId. It is null for non-VIP users or
                // when no level matches.
                VipAreabBean.CompanyMemberLevelAndLevelDetial level = getUserLevel();

                if (CheckUtil.isNotEmpty(level)) {

                        li_level.setVisibility(View.VISIBLE);
                        GlideApp.with(mCtx).load(CommonUtil.getImageUrl(level.getIco())).into(img_section_icon);
                        TextViewUtils.setText(tv_level_name, level.getVipName());

                        VipAreabBean.CompanyMemberConfig companyMemberConfig = vb.getCompanyMemberConfig();

                        // A becomeMember value of 0 shows the expiry date or lifetime validity.
                        // Any other value shows progress toward the next level instead.
                        if (companyMemberConfig.getBecomeMember() == 0) {
                            li_limit_time.setVisibility(View.VISIBLE);
                            li_member_acc.setVisibility(View.GONE);
                            // A buy length of -1 is shown as lifetime in red, and the
                            // remaining-days text is cleared.
                            if (vb.getMemberBuyLength() == -1) {
                                tv_time_desc.setTextColor(getResources().getColor(R.color.red));
                                TextViewUtils.setText(tv_time_desc, "有效期限：终生");
                                TextViewUtils.setText(tv_time_limitday, "");

                            } else {
                                tv_time_desc.setTextColor(getResources().getColor(R.color.gray_four));
                                TextViewUtils.setText(tv_time_desc, "到期时间：" + DateUtil.getYearMonthDay(vb.getVipEndDate()));
                                TextViewUtils.setText(tv_time_limitday, "剩余：" + vb.getLimitDay() + "天");
                            }

                        } else {
                            // When there is no next level, both the expiry row and the progress
                            // row are hidden.
                            VipAreabBean.CompanyMemberLevelAndLevelDetial cd = getNextLevel(vb);
                            if (CheckUtil.isNotEmpty(cd)) {
                                li_limit_time.setVisibility(View.GONE);
                                li_member_acc.setVisibility(View.VISIBLE);

                                // The value from getLjxf is cast to int before it reaches the
                                // progress bar.
                                vipprogressbar.initData((int) vb.getLjxf(), cd);

                            } else {
                                li_limit_time.setVisibility(View.GONE);
                                li_member_acc.setVisibility(View.GONE);
                            }
                        }
                } else {
                    // li_limit_time keeps whatever visibility an earlier reply gave it.
                    li_level.setVisibility(View.GONE);
                    TextViewUtils.setText(tv_time_desc, "您当前还不是会员");
                }


            }




        }
    }


    /**
     * For VIP users, finds the list index of the current level and returns the entry after it,
     * capped at the last entry. With ids [5,7,9] and member id 7, the index is 1, so it returns id
     * 9. With member id 9, index 3 is capped to 2, so it returns level 9 itself. It returns null
     * when the user is not VIP.
     */
    private VipAreabBean.CompanyMemberLevelAndLevelDetial getNextLevel(VipAreabBean vb) {

        VipAreabBean.CompanyMemberLevelAndLevelDetial detial = null;
        if (!CheckUtil.isEmpty(vipAreabBean)) {
            int nextLevelPosition = -1;
            if (vipAreabBean.getIsVip() == 1) {
                //用户是VIP用户
                List<VipAreabBean.CompanyMemberLevelAndLevelDetial> cdList = vipAreabBean.getCompanyMemberLevelAndLevelDetial();
                if (CheckUtil.isNotEmpty(cdList)) {
                    for (int i = 0; i < cdList.size(); i++) {
                        VipAreabBean.CompanyMemberLevelAndLevelDetial vd = cdList.get(i);
                        if (vipAreabBean.getUserMemberId() == vd.getId()) {//升级
                            nextLevelPosition = i + 1;
                            break;
                        }
                    }
                }
                // The cap means the highest level is returned as its own "next" level.
                if (nextLevelPosition >= cdList.size()) nextLevelPosition = cdList.size() - 1;
                detial = cdList.get(nextLevelPosition);


            }
        }

        return detial;
    }

    /**
     * Returns the first entry whose id equals userMemberId. It returns null when the user is not
     * VIP, the list is empty, or no id matches.
     */
    private VipAreabBean.CompanyMemberLevelAndLevelDetial getUserLevel() {

        VipAreabBean.CompanyMemberLevelAndLevelDetial detial = null;
        if (!CheckUtil.isEmpty(vipAreabBean)) {
            if (vipAreabBean.getIsVip() == 1) {
                //用户是VIP用户
                List<VipAreabBean.CompanyMemberLevelAndLevelDetial> cdList = vipAreabBean.getCompanyMemberLevelAndLevelDetial();
                if (CheckUtil.isNotEmpty(cdList)) {
                    for (VipAreabBean.CompanyMemberLevelAndLevelDetial vd : cdList) {
                        if (vipAreabBean.getUserMemberId() == vd.getId()) {//当前等级
                            detial = vd;
                            break;
                        }
                    }
                }


            }
        }

        return detial;
    }

}

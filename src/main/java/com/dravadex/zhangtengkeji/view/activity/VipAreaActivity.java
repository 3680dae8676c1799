/*
 * Shows the membership area. When the screen is created it binds its views, sets the title from
 * local menu data and builds a list header and footer. On each resume it asks the server for the
 * area's data. A success response either shows a disabled hint or fills a RecyclerView through an
 * adapter that is created once and updated after that. vipAreabBean, set by the latest non-null
 * response, is shared with the footer button, which opens the "more" screen with the member id
 * when one is known.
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
import com.dravadex.zhangtengkeji.database.bean.MenuBarBean;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.MenuBarBeanDao;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.VipAreabBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.StringUtils;
import com.dravadex.zhangtengkeji.view.adapter.VipAreaAdpater;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import java.util.List;

import javax.inject.Inject;

public class VipAreaActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.li_empty)
    View emptyView;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView myEmptyView;
    /**
     * Inflated once in initView and reused; they are attached to the adapter only when it is first
     * built.
     */
    View header;
    View footer;

    ImageView img_vip;
    View li_section;
    @BindView(R.id.li_vip_disable_hint)
    View li_vip_disable_hint;
    /**
     * Null until the first response with a non-empty level list, then kept for later refreshes.
     */
    VipAreaAdpater vipAreaAdpater;

    @BindView(R.id.toolbar_left)
    Button mBack;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tv_vip_disable_hint)
    TextView tv_vip_disable_hint;

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    /**
     * inject fills mDaoSession and mNetManager; initView queries mDaoSession, so this must have
     * run before initView.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_area);
        // Binding comes before initView, because initView writes to mBack, mTitle and the other
        // bound views.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // setCompoundDrawables uses the drawable's existing bounds, so the bounds are set to its
        // minimum size first; without them the icon would not be drawn at a visible size.
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);

        String titleName = getResources().getString(R.string.membersarea);
        // Loads the stored "appHead" menu entries in ascending Sequence. The first one with page
        // code 9 replaces the resource title; if there is none, the resource string stays.
        List<MenuBarBean> headers = mDaoSession.getMenuBarBeanDao().queryBuilder().where(MenuBarBeanDao.Properties.PageType.eq("appHead")).orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        if (CheckUtil.isNotEmpty(headers)) {
            for (MenuBarBean h : headers) {
                if (h.getPageCode() == 9) {
                    titleName = h.getName();
                    break;
                }
            }
        }
        mTitle.setText(titleName);

        // The disabled hint embeds the same title, so a renamed area reads the same in both
        // places.
        String hint = StringUtils.getStringByKey(this, R.string.vip_area_disable_hint, titleName);
        tv_vip_disable_hint.setText(hint);

        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(mCtx));
        header = View.inflate(mCtx, R.layout.activity_vip_area_header, null);
        img_vip = (ImageView) header.findViewById(R.id.img_vip);
        li_section = header.findViewById(R.id.li_section);
        footer = View.inflate(mCtx, R.layout.activity_vip_area_footer, null);
        // Before the first successful response, vipAreabBean is null and the intent carries no
        // member id extra.
        footer.findViewById(R.id.bt_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, VipAreaMoreActivity.class);
                if (CheckUtil.isNotEmpty(vipAreabBean)) {
                    intent.putExtra(VipAreaMoreActivity.KEY_MEMBERID, vipAreabBean.getUserMemberId());
                }
                startActivity(intent);
            }
        });

    }

    /**
     * Called on every resume, so the data is fetched again each time the user comes back to this
     * screen.
     */
    @Override
    protected void onResume() {
        getData();
        super.onResume();
    }

    /**
     * Last non-null data the server returned; null until then.
     */
    VipAreabBean vipAreabBean;

    public void getData() {
        JsonObject params = BasicBean.newInstance(mCtx);
        params.addProperty("token", Setting.getInstance(mCtx).getToken());
        params.addProperty("userId", Long.valueOf(Setting.getInstance(mCtx).getUserId()));
        mNetManager.getApiDataFirstNet("vip/vipArea", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<VipAreabBean> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<VipAreabBean>>() {
                });
                // A flag of 0 means success; any other value shows the server's message, and the
                // views stay as they were.
                if (apiResult.getFlag() == 0) {
                    VipAreabBean vb = apiResult.getData();
                    initData(vb);
                } else {
                    noticeError(apiResult.getMsg());
                }
            }
        });
    }

    /**
     * A null or empty bean is ignored, so the earlier visibility states remain.
     */
    private void initData(VipAreabBean vb) {
        if (!CheckUtil.isEmpty(vb)) {
            vipAreabBean = vb;
            // member status 0: membership area is disabled
            if (vipAreabBean.getMemberStatus() == 0) {
                emptyView.setVisibility(View.GONE);
                li_vip_disable_hint.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                li_vip_disable_hint.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);

                // Stays an empty string when there is no member config; that value is still handed
                // to Glide.
                String bannerurl = "";
                if (CheckUtil.isNotEmpty(vipAreabBean.getCompanyMemberConfig()))
                    bannerurl = CommonUtil.getImageUrl(vipAreabBean.getCompanyMemberConfig().getMemberPageBanner());
                GlideApp.with(this).load(bannerurl).into(img_vip);
                List<VipAreabBean.CompanyMemberLevelAndLevelDetial> cbList = vb.getCompanyMemberLevelAndLevelDetial();
                if (CheckUtil.isNotEmpty(cbList)) {
                    emptyView.setVisibility(View.GONE);
                    li_section.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.VISIBLE);
                    // The adapter is built once. Later refreshes only swap in the new list, so the
                    // vip flag, member id and config given here stay those of the first build.
                    if (CheckUtil.isEmpty(vipAreaAdpater)) {
                        vipAreaAdpater = new VipAreaAdpater(this, vb.getIsVip(), vb.getUserMemberId(), vb.getCompanyMemberConfig(), cbList);
                        vipAreaAdpater.addHeaderView(header);
                        vipAreaAdpater.addFooterView(footer);
                        recyclerview.setAdapter(vipAreaAdpater);
                    } else {
                        vipAreaAdpater.setNewData(cbList);
                    }
                } else {
                    // An empty level list hides the section and the list and shows the fixed hint
                    // text instead.
                    showEmptyHintView();
                    li_section.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Show empty hint view
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        SpecialTextUnit stu = new SpecialTextUnit("暂无会员等级信息.");

        simplifySpanBuild.append(stu);
        // The hint content is set before emptyView becomes visible, so it never shows stale text.
        myEmptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }
}

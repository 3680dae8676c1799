/*
 * Shows one user-center layout: a logged-out or a logged-in header, a VIP badge, and a
 * three-column grid of entries. initView sets the layout, runs the base initView, and then fills
 * the grid from mUserComponent's adapter and mUserPresenter's items for themeModeEnum. The other
 * methods override UserBaseFragment hooks: they switch between the login and logout headers, show
 * the VIP icon, and show or hide the message dot on the adapter's message holder.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.database.bean.UserInfo;
import com.dravadex.zhangtengkeji.net.response.bean.UserInfoBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.view.adapter.UserGridAdapter;
import com.dravadex.zhangtengkeji.view.bean.UserHold;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.zhangtengkeji.view.divider.VerticalDividerItemDecoration;
import com.dravadex.zhangtengkeji.view.event.EventGoneDotEvent;
import com.dravadex.zhangtengkeji.view.event.EventShowDotEvent;
import com.dravadex.zhangtengkeji.view.fragment.scope.UserBaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserModeOneFragment extends UserBaseFragment {
    @BindView(R.id.user_logout_layout) LinearLayout mLogoutLayout;
    @BindView(R.id.user_logout_login_btn) TextView mLogin;
    @BindView(R.id.toolbar_setting) TextView mSetting;
    @BindView(R.id.user_login_layout) LinearLayout mLoginLayout;
    @BindView(R.id.user_login_picture) CircleImageView mLoginPicture;
    @BindView(R.id.user_name) TextView mUserName;
    @BindView(R.id.user_sign) TextView mUserSign;
    @BindView(R.id.user_today_is_course) TextView mHasCourse;
    @BindView(R.id.user_today_course) LinearLayout mTodayCourse;
    @BindView(R.id.user_my_list) RecyclerView mUserList;
    @BindView(R.id.user_vip) ImageView user_vip;
    private UserGridAdapter mUserGridAdapter;

    @OnClick({R.id.user_logout_layout, R.id.user_login_layout,R.id.toolbar_setting})
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.user_logout_layout:
                toLogin();
                break;
            case R.id.user_login_layout:
                toModifyUserInfo();
                break;
            case R.id.toolbar_setting:
                toSetting();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_user_mode1);
        // mUserComponent and mUserPresenter are used only after the base initView has run.
        super.initView(savedInstanceState);
        mUserGridAdapter = mUserComponent.provideAdapter();
        //设置中心数据列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mUserList.setLayoutManager(gridLayoutManager);
        mUserList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mUserList.setAdapter(mUserGridAdapter);
        mUserList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(context.getResources().getColor(R.color.gray_five))
                .size(1)
                .build());
        mUserList.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                .color(context.getResources().getColor(R.color.gray_five))
                .size(1)
                .build());
        //设置中心列表数据
        ArrayList<UserHold> arrayList = mUserPresenter.getItemDatas(themeModeEnum);
        setHoldDatas(arrayList);
    }

    @Override protected void initLvInfo(UserInfoBean ub) {

        //会员状态有效且未过期时显示VIP图标
        boolean showUserVip = isShowVip();

        try {
            if (showUserVip && ub.getMemberId() > 0 && ub.getMemberStatus() != 0 && !ub.getVipIsOverdue().equals("0")) {
                user_vip.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(CommonUtil.getImageUrl(ub.getUserVipConfigIco())).into(user_vip);
            } else {
                user_vip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            user_vip.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHoldDatas(ArrayList<UserHold> data) {
        mUserGridAdapter.setData(data);
    }

    @Override
    protected void goneDot(EventGoneDotEvent event) {
        // The adapter is null before initView runs, so dot events that arrive earlier are ignored.
        if (CheckUtil.isNotEmpty(mUserGridAdapter)){
            mUserGridAdapter.getMsgHolder().hide();
        }
    }

    @Override
    protected void showDot(EventShowDotEvent event) {
        if (CheckUtil.isNotEmpty(mUserGridAdapter)){
            mUserGridAdapter.getMsgHolder().setDot(event.getCount());
        }
    }

    @Override
    protected void initLogin() {
        mLogoutLayout.setVisibility(View.GONE);
        mLoginLayout.setVisibility(View.VISIBLE);
        // Uses the first stored user row. get(0) throws on an empty table, so this path expects a
        // saved user record to exist.
        UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
        GlideApp.with(getActivity())
                .load(userInfo.getHeadPicMax())
                .placeholder(R.mipmap.head_big)
                .error(R.mipmap.head_big)
                .into(mLoginPicture);
        mUserName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mUserName.setText(CommonUtil.getUserNickName(userInfo));
        // An empty signature is shown as a fixed string resource instead.
        if (CheckUtil.isEmpty(userInfo.getUserSign())){
            mUserSign.setText(R.string.sign_not_exist);
        }else {
            mUserSign.setText(userInfo.getUserSign());
        }
    }

    @Override
    protected void initLogout() {
        mLogoutLayout.setVisibility(View.VISIBLE);
        mLoginLayout.setVisibility(View.GONE);
    }
}

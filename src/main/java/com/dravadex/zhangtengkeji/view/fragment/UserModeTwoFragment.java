/*
 * Shows the user page as a vertical list with an inflated header on top. initView sets the layout,
 * builds the adapter from the theme, attaches the header and wraps it in a HeadHolder, then loads
 * the row items from the presenter. The base class drives the other hooks: initLogin and
 * initLogout redraw the header, initLvInfo toggles the VIP badge, and the dot events update the
 * message badge. Row clicks, and header clicks through the HeadHolder, start activities and route
 * to login when a login is required.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.database.bean.UserInfo;
import com.dravadex.zhangtengkeji.net.response.bean.UserInfoBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.FavoriteActivity;
import com.dravadex.zhangtengkeji.view.activity.MyMsgActivity;
import com.dravadex.zhangtengkeji.view.activity.MyOrderActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.adapter.UserModeTwoAdapter;
import com.dravadex.zhangtengkeji.view.bean.UserHold;
import com.dravadex.zhangtengkeji.view.event.EventGoneDotEvent;
import com.dravadex.zhangtengkeji.view.event.EventShowDotEvent;
import com.dravadex.zhangtengkeji.view.fragment.scope.UserBaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class UserModeTwoFragment extends UserBaseFragment {
    @BindView(R.id.user_my_list)
    RecyclerView mUserList;
    private UserModeTwoAdapter mUserGridAdapter;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_user_mode2);
        super.initView(savedInstanceState);
        // The adapter takes the theme from the base class, so this line must run after
        // super.initView.
        mUserGridAdapter = new UserModeTwoAdapter(context, themeModeEnum);

        // The layout comes from getHeadViewId and is inflated without a parent. The adapter then
        // adds it as its header view.
        View headView = View.inflate(context, getHeadViewId(), null);
        mUserGridAdapter.setHeaderView(headView);
        // Every later header update goes through headHolder, so the header must be inflated and
        // wrapped here before the login or dot callbacks use it.
        headHolder = new HeadHolder(headView);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        mUserList.setLayoutManager(gridLayoutManager);
        mUserList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mUserList.setAdapter(mUserGridAdapter);

        // The row list depends on the theme, and setHoldDatas hands it to the adapter.
        ArrayList<UserHold> arrayList = mUserPresenter.getItemDatas(themeModeEnum);
        setHoldDatas(arrayList);
    }

    /**
     * Override to use another header layout. It must still contain every id that HeadHolder binds
     * as required, or binding throws.
     */
    protected int getHeadViewId() {
        return R.layout.fragment_user_mode2_head;
    }

    @Override
    protected void setListener() {
        mUserGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserHold userHold = (UserHold) adapter.getItem(position);
                Intent intent = new Intent();
                // A user id of -1 counts as logged out. A row that requires login then opens
                // LoginActivity. Any other row opens its own class, with its bundle added only
                // when the bundle is not empty.
                if (userHold.isRequireLogin() && Setting.getInstance(context).getUserId() == -1) {
                    intent.setClass(context, LoginActivity.class);
                } else {
                    intent.setClass(context, userHold.getClazz());
                    if (CheckUtil.isNotEmpty(userHold.getBd())) {
                        intent.putExtras(userHold.getBd());
                    }
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * Null until initView runs. The dot handlers test for that, while the login, logout and VIP
     * methods use it directly.
     */
    HeadHolder headHolder;

    @Override
    protected void goneDot(EventGoneDotEvent event) {
        // Events can arrive before the header exists, so the badge is touched only once the holder
        // is present.
        if (CheckUtil.isNotEmpty(headHolder)) {
            headHolder.hide();
        }
    }

    @Override
    protected void showDot(EventShowDotEvent event) {
        if (CheckUtil.isNotEmpty(headHolder)) {
            headHolder.setDot(event.getCount());
        }
    }

    @Override
    protected void initLvInfo(UserInfoBean ub) {
        boolean showUserVip = isShowVip();
        try {
            // The badge shows only when every condition holds. For example, with VIP shown, member
            // id 5, status 1 and overdue flag "1", it is visible. Member id 0, status 0 or flag
            // "0" hides it.
            if (showUserVip && ub.getMemberId() > 0 && ub.getMemberStatus() != 0 && !ub.getVipIsOverdue().equals("0")) {
                headHolder.user_vip.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(CommonUtil.getImageUrl(ub.getUserVipConfigIco())).into(headHolder.user_vip);
            }else{
                headHolder.user_vip.setVisibility(View.GONE);
            }
        }catch (Exception e){
            headHolder.user_vip.setVisibility(View.GONE);
        }
    }

    //    设置列表数据,更新
    @Override
    public void setHoldDatas(ArrayList<UserHold> datas) {
        mUserGridAdapter.setNewData(datas);
    }

    /**
     * Non-static, so it uses the enclosing fragment's context and its login, settings and
     * navigation helpers.
     */
    public class HeadHolder {
        @BindView(R.id.user_vip)
        ImageView user_vip;
        @BindView(R.id.user_login_picture)
        CircleImageView mLoginPicture;
        /**
         * Marked nullable because the header layout may omit the settings view.
         */
        @Nullable
        @BindView(R.id.toolbar_setting)
        View toolbar_setting;

        @BindView(R.id.user_name)
        TextView mUserName;
        @BindView(R.id.user_sign)
        TextView mUserSign;
        @BindView(R.id.tv_mymsg)
        TextView tv_mymsg;

        /**
         * Created once in the constructor and rebound to the message text view on each setDot
         * call.
         */
        private QBadgeView qBadgeView;//显示消息条数的

        @OnClick({R.id.user_login_layout})
        protected void onHeadViewClick(View view) {
            switch (view.getId()) {
                case R.id.user_login_layout:
                    if (!isLogin()) {
                        toLogin();
                    } else {
                        toModifyUserInfo();
                    }
                    break;
            }
        }

        @OnClick({R.id.li_myorder, R.id.li_myfavorite, R.id.li_mymsg})
        protected void toNextPageWithRequireLogin(View view) {
            Intent intent = new Intent();
            if (!isLogin()) {
                intent.setClass(context, LoginActivity.class);
            } else {
                switch (view.getId()) {
                    case R.id.li_myorder:
                        intent.setClass(context, MyOrderActivity.class);
                        break;
                    case R.id.li_myfavorite:
                        intent.setClass(context, FavoriteActivity.class);
                        break;
                    case R.id.li_mymsg:
                        intent.setClass(context, MyMsgActivity.class);
                        break;
                }
            }
            context.startActivity(intent);
        }


        public HeadHolder(View view) {
            // Binding must happen before the optional settings view is tested, because binding is
            // what fills that field.
            ButterKnife.bind(this, view);
            if (CheckUtil.isNotEmpty(toolbar_setting)) {
                toolbar_setting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toSetting();
                    }
                });
            }
            qBadgeView = new QBadgeView(getContext());

        }

        public void setDot(int count) {
            if (qBadgeView != null) {
                // Attaches the badge to the message text view at the top-end corner, showing the
                // given count.
                qBadgeView.bindTarget(tv_mymsg)
                        .setBadgeNumber(count)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setBadgeTextSize(8, true)
                        .setBadgeBackgroundColor(Color.RED)
                        .setBadgePadding(2, true)
                        .setGravityOffset(0, 0, true)
                        .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                            @Override
                            public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                            }
                        });
            }

        }

        public void hide() {
            // A count of 0 makes QBadgeView hide the number, so hiding reuses setDot.
            setDot(0);
        }
    }

    @Override
    protected void initLogin() {
        // The header shows the first stored user row. The picture falls back to head_big while
        // loading and on error.
        UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
        GlideApp.with(getActivity())
                .load(userInfo.getHeadPicMax())
                .placeholder(R.mipmap.head_big)
                .error(R.mipmap.head_big)
                .into(headHolder.mLoginPicture);
        headHolder.mUserName.setText(CommonUtil.getUserNickName(userInfo));
        // An empty signature is replaced by a placeholder string resource.
        if (CheckUtil.isEmpty(userInfo.getUserSign())) {
            headHolder.mUserSign.setText(R.string.sign_not_exist);
        } else {
            headHolder.mUserSign.setText(userInfo.getUserSign());
        }
    }

    @Override
    protected void initLogout() {
        // Resets the header to the logged-out picture and prompt texts.
        headHolder.mLoginPicture.setImageResource(R.mipmap.head_big);
        headHolder.mUserName.setText(R.string.registerOrLogin);
        headHolder.mUserSign.setText(R.string.clickLogingetmoreinfo);
    }


}

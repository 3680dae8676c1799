/*
 * Base for the themed user-profile fragments, where newInstance picks the concrete subclass from
 * the theme and stores it in the arguments. Dependency injection through onCreateComponent fills
 * the database session, presenter and network manager. initView binds views and registers for
 * EventBus dot events, which go to the abstract showDot and goneDot hooks until onDestroyView
 * unregisters. On each visibility the fragment redraws logged-in or logged-out state from the
 * stored user id. When logged in, it also fetches the current user from the server, rewrites the
 * single local UserInfo row, and hands the result to the subclass hooks.
 */
package com.dravadex.zhangtengkeji.view.fragment.scope;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.database.bean.SysConfigService;
import com.dravadex.zhangtengkeji.database.bean.UserInfo;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.UserInfoBean;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.ModifyUserInfoActivity;
import com.dravadex.zhangtengkeji.view.activity.SettingActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.bean.UserHold;
import com.dravadex.zhangtengkeji.view.dialog.ConfirmDialog;
import com.dravadex.zhangtengkeji.view.event.EventGoneDotEvent;
import com.dravadex.zhangtengkeji.view.event.EventShowDotEvent;
import com.dravadex.zhangtengkeji.view.fragment.BaseFragment;
import com.dravadex.zhangtengkeji.view.fragment.UserModeOneFragment;
import com.dravadex.zhangtengkeji.view.fragment.UserModeThreeFragment;
import com.dravadex.zhangtengkeji.view.fragment.UserModeTwoFragment;
import com.dravadex.zhangtengkeji.view.fragment.component.UserComponent;
import com.dravadex.zhangtengkeji.view.fragment.module.UserModule;
import com.dravadex.zhangtengkeji.view.fragment.presenter.UserPresenter;
import com.dravadex.zhangtengkeji.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class UserBaseFragment extends BaseFragment {

    protected UserComponent mUserComponent;


    /**
     * M层管理对象
     */
    @Inject
    public DaoSession mDaoSession;

    /**
     * P层管理对象
     */
    @Inject
    public UserPresenter mUserPresenter;

    /**
     * 网络管理对象
     */
    @Inject
    public NetManager mNetManager;
    /**
     * Set directly by newInstance, and restored from the "themeMode" argument in initView after
     * the fragment is recreated.
     */
    public ThemeModeEnum themeModeEnum;
    private Unbinder unbinder;
    private ConfirmDialog mConfirmDialog;



    /**
     * 获取用户主题
     *
     * @return
     */
    public ThemeModeEnum getThemeModeEnum() {
        // The arguments are read only when the field is still null, so a value already assigned
        // wins; the result is null if neither source holds a theme.
        if (themeModeEnum == null && getArguments() != null) {
            themeModeEnum = (ThemeModeEnum) getArguments().getSerializable("themeMode");
        }
        return themeModeEnum;
    }

    /**
     * 按主题创建对应的用户页
     *
     * @param content
     * @param themeMode
     * @return
     */
    public static UserBaseFragment newInstance(String content, ThemeModeEnum themeMode) {

        Bundle args = new Bundle();

        args.putString("course", content);
        args.putSerializable("themeMode", themeMode);
        UserBaseFragment fragment = null;
        // MODE_DEFAULT and MODE_ONE both produce UserModeOneFragment, and a null themeMode makes
        // this switch throw NullPointerException.
        switch (themeMode) {
            case MODE_DEFAULT:
            case MODE_ONE:
                fragment = new UserModeOneFragment();
                break;
            case MODE_TWO:
                fragment = new UserModeTwoFragment();
                break;
            case MODE_THREE:
                fragment = new UserModeThreeFragment();
                break;
        }
        fragment.setArguments(args);
        // The theme is kept in this field and in the arguments Bundle.
        fragment.themeModeEnum = themeMode;
        return fragment;
    }


    @Override
    protected void setListener() {

    }

    /**
     * EventBus calls this on the main thread, so subclasses may touch views in showDot. Events
     * arrive only while registered, from initView until onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowDotEvent(EventShowDotEvent event) {
        showDot(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoneDotEvent(EventGoneDotEvent event) {
        goneDot(event);
    }


    /**
     * 初始化视图
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, mContentView);
        // After a recreation the theme field comes back from the arguments.
        themeModeEnum = getThemeModeEnum();
        mConfirmDialog = new ConfirmDialog(getContext());
        EventBus.getDefault().register(this);
    }

    /**
     * With the flag true, only the local login state is drawn and no server refresh starts;
     * otherwise the refresh runs too.
     */
    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        if (!isFirstUserVisible) {
            initData();
        }
        loginInfo();
    }

    @Override
    public void onUserVisible() {
        // Every later visibility refreshes from the server and redraws at once from local data,
        // and a successful refresh redraws again through loginInfo.
        initData();
        loginInfo();
    }

    /**
     * 判断是否是登陆的信息
     */
    public void loginInfo() {
        // The choice rests only on the stored user id, where -1 means logged out.
        if (isLogin()) {
            initLogin();
        } else {
            initLogout();
        }
    }


    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in initView, so events stop reaching a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
        // unbinder comes from initView and releases the ButterKnife view references for this view.
        unbinder.unbind();
    }


    /**
     * 初始化
     */
    protected void initData() {
        // When no user is logged in (id -1), no request is sent and the screen keeps whatever
        // loginInfo drew.
        if (Setting.getInstance(getContext()).getUserId() != -1) {
            // The request carries the basic parameters plus the stored token and user id.
            JsonObject params = BasicBean.newInstance(getContext());
            params.addProperty("token", Setting.getInstance(getContext()).getToken());
            params.addProperty("userId", Setting.getInstance(getContext()).getUserId());
            mNetManager.getApiData("user/getCurrentUser", params).subscribe(new BaseSubscriber<Response<String>>() {
                @Override
                protected void onHandleSuccess(Response<String> stringResponse) {
                    YunduoApiResult<UserInfoBean> userInfoResponse = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<UserInfoBean>>() {
                    });
                    // Flag 0 means success, and any other flag leaves the database and the UI
                    // unchanged.
                    if (userInfoResponse.getFlag() == 0) {
                        // 成功刷新用户信息
                        List<UserInfo> mUserInfo = mDaoSession.getUserInfoDao().loadAll();
                        // The first stored row is treated as the current user, and only the five
                        // profile fields below are overwritten while its other fields are kept.
                        UserInfo userInfo = mUserInfo.get(0);
                        userInfo.setHkAddress(userInfoResponse.getData().getHkAddress());
                        userInfo.setNickName(userInfoResponse.getData().getNickName());
                        userInfo.setHeadPicMax(userInfoResponse.getData().getHeadPicMax());
                        userInfo.setUserSign(userInfoResponse.getData().getUserSign());
                        userInfo.setName(userInfoResponse.getData().getName());

                        // Deleting all rows and inserting the updated one leaves exactly one row,
                        // which is the one the next get(0) reads.
                        mDaoSession.getUserInfoDao().deleteAll();
                        mDaoSession.getUserInfoDao().insert(userInfo);
                        // This redraw comes after the database write so initLogin sees the new
                        // values, and initLvInfo then gets the raw server data.
                        loginInfo();
                        initLvInfo(userInfoResponse.getData());


                    }
                }
            });
        }
    }

    @Override
    protected void onCreateComponent() {
        super.onCreateComponent();
        // The host activity must be a MainActivity, otherwise the cast throws ClassCastException.
        mUserComponent = ((MainActivity) getActivity()).getComponent().plus(new UserModule(this));
        mUserComponent.inject(this);
    }

    /**
     * 去设置栏目
     */
    protected void toSetting() {
        getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    /**
     * 编辑个人资料
     */
    protected void toModifyUserInfo() {
        getActivity().startActivity(new Intent(getActivity(), ModifyUserInfoActivity.class));
    }

    /**
     * 登录
     */
    protected void toLogin() {
        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * 是否登录
     *
     * @return
     */
    protected boolean isLogin() {
        // Uses the same -1 sentinel that initData checks before sending a request.
        return Setting.getInstance(getContext()).getUserId() != -1;
    }

    /**
     * 是否显示vip栏目
     *
     * @return
     */
    protected boolean isShowVip() {
        boolean showUserVip = false;
        List<SysConfigService> syslist = mDaoSession.getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(syslist)) {
            // serviceMember is checked for null before comparing with 1, because unboxing a null
            // Integer would throw. For example, serviceMember 1 gives true, while 0, null or an
            // empty table gives false.
            if (syslist.get(0).getServiceMember() != null && syslist.get(0).getServiceMember() == 1) {
                showUserVip = true;
            }
        }
        return showUserVip;
    }

    protected abstract void showDot(EventShowDotEvent event);

    protected abstract void goneDot(EventGoneDotEvent event);

    /**
     * initLogin and initLogout are called from loginInfo on every visibility and again after each
     * successful refresh.
     */
    protected abstract void initLogin();

    protected abstract void initLogout();

    /**
     * This is called only after a flag-0 response, and only after the local row has been
     * rewritten.
     */
    protected abstract void initLvInfo(UserInfoBean data);

    /**
     * 设置持有信息
     *
     * @param holdDatas
     */
    public abstract void setHoldDatas(ArrayList<UserHold> holdDatas);


}

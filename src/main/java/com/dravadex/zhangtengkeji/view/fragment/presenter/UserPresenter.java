/*
 * Builds the ordered list of menu entries shown on the user screen for a theme mode, and starts
 * the login screen. getItemDatas picks one of three builders by mode, and each builder reads every
 * SysConfigService row once. Each builder passes those rows and a fresh list through a fixed
 * series of add helpers, so the order of calls is the display order. Each helper appends at most
 * one UserHold, and some append only when the first config row sets a feature flag to 1. The mode
 * also picks each icon's resource variant and whether an entry shows top spacing or a divider.
 */
package com.dravadex.zhangtengkeji.view.fragment.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.SysConfigService;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.view.activity.FavoriteActivity;
import com.dravadex.zhangtengkeji.view.activity.MyCourseActivity;
import com.dravadex.zhangtengkeji.view.activity.MyCoursePackageActivity;
import com.dravadex.zhangtengkeji.view.activity.MyDownloadActivity;
import com.dravadex.zhangtengkeji.view.activity.MyMsgActivity;
import com.dravadex.zhangtengkeji.view.activity.MyOrderActivity;
import com.dravadex.zhangtengkeji.view.activity.MyQaActivity;
import com.dravadex.zhangtengkeji.view.activity.MyVipActivity;
import com.dravadex.zhangtengkeji.view.activity.SettingActivity;
import com.dravadex.zhangtengkeji.view.activity.SubjectActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.bean.UserHold;
import com.dravadex.zhangtengkeji.view.fragment.scope.UserBaseFragment;
import com.dravadex.zhangtengkeji.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserPresenter {

    /**
     * Supplies the context for icon lookup and the host activity that login() starts from.
     */
    private UserBaseFragment mUserFragment;
    /**
     * Used only to read the SysConfigService table. Nothing is cached, so each build reflects the
     * rows stored at that moment.
     */
    private DaoSession mDaoSession;

    /**
     * UserPresenter_Factory calls this with the fragment and session its providers return; both
     * are stored as given.
     */
    @Inject
    public UserPresenter(UserBaseFragment userFragment, DaoSession daoSession) {
        mUserFragment = userFragment;
        mDaoSession = daoSession;
    }

    /**
     * Opens LoginActivity on top of the fragment's host activity, with no extras or flags.
     */
    public void login() {
        Intent intent = new Intent(mUserFragment.getActivity(), LoginActivity.class);
        mUserFragment.getActivity().startActivity(intent);
    }


    /**
     * MODE_DEFAULT falls through to the MODE_ONE layout. Any mode not listed skips every builder
     * and returns the empty list created above.
     */
    public ArrayList<UserHold> getItemDatas(ThemeModeEnum themeModeEnum){
        ArrayList<UserHold> list = new ArrayList<>();
        switch (themeModeEnum){
            case MODE_DEFAULT:
            case MODE_ONE:
                list = initOneItemDatas(themeModeEnum);
                break;
            case MODE_TWO:
                list = initTwoItemDatas(themeModeEnum);
                break;
            case MODE_THREE:
                list = initThreeItemDatas(themeModeEnum);
                break;
            default:
                break;
        }

        return list;
    }


    /**
     * The fullest layout. Course, favorite, question bank, order and message entries are always
     * added, and up to four more depend on flags, giving 5 to 9 entries. Example: with an empty
     * config table every gated helper skips, leaving exactly 5.
     */
    public ArrayList<UserHold> initOneItemDatas(ThemeModeEnum themeModeEnum) {
        // Loaded once and shared by all helpers, which only ever inspect the row at index 0.
        List<SysConfigService> syslist = mDaoSession.getSysConfigServiceDao().loadAll();
        ArrayList<UserHold> mDatas = new ArrayList<>();

        addMyCourse(syslist, mDatas, themeModeEnum);
        addMyCoursePackage(syslist, mDatas, themeModeEnum);
        addMyFavorite(syslist, mDatas, themeModeEnum);
        addMyTiKu(syslist, mDatas, themeModeEnum);
        addMyOrder(syslist, mDatas, themeModeEnum);
        addMyMsg(syslist, mDatas, themeModeEnum);
        addMyVip(syslist, mDatas, themeModeEnum);
        addMyQA(syslist, mDatas, themeModeEnum);
        addMyVideoDownLoad(syslist, mDatas, themeModeEnum);

        return mDatas;
    }


    /**
     * Course and question bank are always added, while course package, VIP, Q&A and download
     * depend on flags, giving 2 to 6 entries. Favorite, order and message entries do not appear
     * here.
     */
    public ArrayList<UserHold> initTwoItemDatas(ThemeModeEnum themeModeEnum) {
        List<SysConfigService> syslist = mDaoSession.getSysConfigServiceDao().loadAll();
        ArrayList<UserHold> mDatas = new ArrayList<>();

        addMyCourse(syslist, mDatas, themeModeEnum);
        addMyCoursePackage(syslist, mDatas, themeModeEnum);
        addMyTiKu(syslist, mDatas, themeModeEnum);
        addMyVip(syslist, mDatas, themeModeEnum);
        addMyQA(syslist, mDatas, themeModeEnum);
        addMyVideoDownLoad(syslist, mDatas, themeModeEnum);

        return mDatas;
    }


    /**
     * Same sequence as the MODE_TWO layout, followed by an always-present settings entry at the
     * end, giving 3 to 7 entries.
     */
    public ArrayList<UserHold> initThreeItemDatas(ThemeModeEnum themeModeEnum) {
        List<SysConfigService> syslist = mDaoSession.getSysConfigServiceDao().loadAll();
        ArrayList<UserHold> mDatas = new ArrayList<>();

        addMyCourse(syslist, mDatas, themeModeEnum);
        addMyCoursePackage(syslist, mDatas, themeModeEnum);
        addMyTiKu(syslist, mDatas, themeModeEnum);
        addMyVip(syslist, mDatas, themeModeEnum);
        addMyQA(syslist, mDatas, themeModeEnum);
        addMyVideoDownLoad(syslist, mDatas, themeModeEnum);
        addSetting(syslist, mDatas, themeModeEnum);

        return mDatas;
    }




    /**
     * Always added. CommonUtil.getResId combines the base icon name with the mode, so each mode
     * can resolve a different drawable.
     */
    private void addMyCourse(List<SysConfigService> syslist, ArrayList<UserHold> mDatas, ThemeModeEnum themeModeEnum) {
        UserHold userHold = new UserHold(R.string.my_course, CommonUtil.getResId(mUserFragment.context, "persona_kech", themeModeEnum), MyCourseActivity.class);
        // MODE_TWO and MODE_THREE show both top spacing and a divider here. The default and
        // MODE_ONE layouts set neither flag.
        switch (themeModeEnum){
            case MODE_TWO:
            case MODE_THREE:
                userHold.setShowTopSpace(true);
                userHold.setShowDivider(true);
                break;
        }
        mDatas.add(userHold);
    }

    private void addMyCoursePackage(List<SysConfigService> syslist, ArrayList<UserHold> mDatas, ThemeModeEnum themeModeEnum) {
        // The && order matters: get(0) is reached only after the list is known to be non-empty, so
        // an empty table skips the entry instead of throwing. The flag must also pass
        // CheckUtil.isNotEmpty and equal 1, so a value of 0 omits the entry.
        if (CheckUtil.isNotEmpty(syslist) && CheckUtil.isNotEmpty(syslist.get(0).getServiceClassPackage()) && syslist.get(0).getServiceClassPackage() == 1) {
            UserHold userHold = new UserHold(R.string.my_coursepackage, CommonUtil.getResId(mUserFragment.context, "persona_kechbao", themeModeEnum), MyCoursePackageActivity.class);
            // Only MODE_THREE adds a divider. MODE_TWO gets no top spacing here, unlike most other
            // entries.
            switch (themeModeEnum){
                case MODE_THREE:
                    userHold.setShowDivider(true);
                    break;
            }
            mDatas.add(userHold);
        }
    }

    private void addMyFavorite(List<SysConfigService> syslist, ArrayList<UserHold> mDatas, ThemeModeEnum themeModeEnum) {
        UserHold userHold = new UserHold(R.string.my_favorte, CommonUtil.getResId(mUserFragment.context, "persona_shoucang", themeModeEnum), FavoriteActivity.class);
        // MODE_TWO gets top spacing and MODE_THREE a divider, with no flags in other modes. The
        // question bank, order, message, VIP, Q&A and download helpers repeat this mapping.
        switch (themeModeEnum){
            case MODE_TWO:
                userHold.setShowTopSpace(true);
                break;
            case MODE_THREE:
                userHold.setShowDivider(true);
                break;
        }
        mDatas.add(userHold);
    }

    private void addMyTiKu(List<SysConfigService> syslist, ArrayList<UserHold> mDatas, ThemeModeEnum themeModeEnum) {
        // The bundle is stored in the UserHold with the SubjectActivity target, so the "key_type"
        // extra travels with the entry to whatever launches it.
        Bundle bd = new Bundle();
        bd.putInt("key_type", 1000);
        UserHold userHold = new UserHold(R.string.my_tiku, CommonUtil.getResId(mUserFragment.context, "persona_tiku", themeModeEnum), SubjectActivity.class, bd);

        switch (themeModeEnum){
            case MODE_TWO:
                userHold.setShowTopSpace(true);
                break;
            case MODE_THREE:
                userHold.setShowDivider(true);
                break;
        }
        mDatas.add(userHold);
    }

    private void addMyOrder(List<SysConfigService> syslist, ArrayList<UserHold> mDatas, ThemeModeEnum themeModeEnum) {
        UserHold orderHold = new UserHold(R.string.my_order, CommonUtil.getResId(mUserFragment.context, "persona_dingdan", themeModeEnum), MyOrderActivity.class);
        switch (themeModeEnum){
            case MODE_TWO:
                orderHold.setShowTopSpace(true);
                break;
            case MODE_THREE:
                orderHold.setShowDivider(true);
                break;
        }
        mDatas.add(orderHold);
    }

    private void addMyMsg(List<SysConfigService> syslist, ArrayList<UserHold> mDatas, ThemeModeEnum themeModeEnum) {
        UserHold msgHold = new UserHold(R.string.my_msg, CommonUtil.getResId(mUserFragment.context, "persona_xiaoxi", themeModeEnum), MyMsgActivity.class);
        switch (themeModeEnum){
            case MODE_TWO:
                msgHold.setShowTopSpace(true);
                break;
            case MODE_THREE:
                msgHold.setShowDivider(true);
                break;
        }
        mDatas.add(msgHold);
    }

    private void addMyVip(List<SysConfigService> syslist, ArrayList<UserHold> mDatas, ThemeModeEnum themeModeEnum) {
        // Gated exactly like the course package entry, but on the first row's member-service flag.
        if (CheckUtil.isNotEmpty(syslist) && CheckUtil.isNotEmpty(syslist.get(0).getServiceMember()) && syslist.get(0).getServiceMember() == 1) {
            UserHold vipHold = new UserHold(R.string.my_vip, CommonUtil.getResId(mUserFragment.context, "persona_huiyuan", themeModeEnum), MyVipActivity.class);
            switch (themeModeEnum){
                case MODE_TWO:
                    vipHold.setShowTopSpace(true);
                    break;
                case MODE_THREE:
                    vipHold.setShowDivider(true);
                    break;
            }
            mDatas.add(vipHold);
        }
    }

    private void addMyQA(List<SysConfigService> syslist, ArrayList<UserHold> mDatas, ThemeModeEnum themeModeEnum) {
        // Gated on the first row's Q&A flag, with the same empty-list guard and the same
        // requirement that the value equal 1.
        if (CheckUtil.isNotEmpty(syslist) && CheckUtil.isNotEmpty(syslist.get(0).getServiceQA()) && syslist.get(0).getServiceQA() == 1) {
            UserHold qaHold = new UserHold(R.string.my_qa, CommonUtil.getResId(mUserFragment.context, "persona_wenda", themeModeEnum), MyQaActivity.class);
            switch (themeModeEnum){
                case MODE_TWO:
                    qaHold.setShowTopSpace(true);
                    break;
                case MODE_THREE:
                    qaHold.setShowDivider(true);
                    break;
            }
            mDatas.add(qaHold);
        }
    }

    private void addMyVideoDownLoad(List<SysConfigService> syslist, ArrayList<UserHold> mDatas, ThemeModeEnum themeModeEnum) {
        // Gated on the first row's video-download flag. When it is not 1, the list ends before
        // this entry in every layout.
        if (CheckUtil.isNotEmpty(syslist) && CheckUtil.isNotEmpty(syslist.get(0).getServiceVideoDownLoad()) && syslist.get(0).getServiceVideoDownLoad() == 1) {
            UserHold downloadHold = new UserHold(R.string.my_download, CommonUtil.getResId(mUserFragment.context, "persona_huancuen", themeModeEnum), MyDownloadActivity.class);
            switch (themeModeEnum){
                case MODE_TWO:
                    downloadHold.setShowTopSpace(true);
                    break;
                case MODE_THREE:
                    downloadHold.setShowDivider(true);
                    break;
            }
            mDatas.add(downloadHold);
        }
    }

    /**
     * Only the MODE_THREE builder calls this, so it is always the last entry in that layout.
     */
    private void addSetting(List<SysConfigService> syslist, ArrayList<UserHold> mDatas, ThemeModeEnum themeModeEnum){
        UserHold settingHold =  new UserHold(R.string.setting, CommonUtil.getResId(mUserFragment.context, "persona_shezhi", themeModeEnum), SettingActivity.class);
        // This is the only entry in this class that explicitly sets the login requirement to
        // false. Every other entry keeps whatever UserHold holds by default.
        settingHold.setRequireLogin(false);
        switch (themeModeEnum){
            case MODE_THREE:
                settingHold.setShowTopSpace(true);
            break;
        }
        mDatas.add(settingHold);
    }

}

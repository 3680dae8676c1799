/*
 * Hosts the bottom-tab home screen. onCreate picks themes from the first stored TemplateStyle,
 * injects the DAO session and network manager, and builds one fragment per supported "appFoot"
 * menu row. It then refreshes the stored course list and checks the server for an app update.
 * tabMap maps a string resource id to a tab index, so event handlers and dot methods find tabs by
 * key, not by position. A forced-logout dialog clears user data and fetches a fresh token before
 * opening login, and update checks compare the server version with the installed versionCode
 * before downloading an APK.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.data.ApkInstallManage;
import com.dravadex.zhangtengkeji.data.DeviceInfoManager;
import com.dravadex.zhangtengkeji.database.bean.CourseList;
import com.dravadex.zhangtengkeji.database.bean.MenuBarBean;
import com.dravadex.zhangtengkeji.database.bean.TemplateStyle;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.MenuBarBeanDao;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.SubjectResponse;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.service.YunduoDownloadService;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.component.MainActivityComponent;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.activity.module.MainActivityModule;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.bean.TabEntity;
import com.dravadex.zhangtengkeji.view.dialog.ConfirmDialog;
import com.dravadex.zhangtengkeji.view.event.EventGoneDotEvent;
import com.dravadex.zhangtengkeji.view.event.EventShowDotEvent;
import com.dravadex.zhangtengkeji.view.event.ExitSchoolEvent;
import com.dravadex.zhangtengkeji.view.event.ToCourseListEvent;
import com.dravadex.zhangtengkeji.view.fragment.CourseFragment;
import com.dravadex.zhangtengkeji.view.fragment.HomeBaseFragment;
import com.dravadex.zhangtengkeji.view.fragment.TimeTableFragment;
import com.dravadex.zhangtengkeji.view.fragment.scope.UserBaseFragment;
import com.dravadex.zhangtengkeji.view.typeEnum.ThemeModeEnum;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Used as the Logger tag for download progress lines.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.vp_content)
    NoScrollViewPager viewPager;

    @BindView(R.id.tab_bottom)
    CommonTabLayout tab;

    /**
     * Set true in onCreate and false after onDestroy; being static, it is shared by every instance
     * of this class.
     */
    public static boolean isAlive = false;

    /**
     * Pages in tab order: entry i is the pager page behind tab i, and the values in tabMap are
     * indexes into this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    /**
     * Created in initView and reused by every checkUpdate call, so checkUpdate relies on onCreate
     * having run first.
     */
    private ConfirmDialog mUpdateDialog;
    private String mUpdateUrl;
    /**
     * Filled by checkVersion and shown as the body text of the update dialog.
     */
    String changeLog = "";
    /**
     * onCreate injects through this component, so it must exist by then; getComponent builds it on
     * demand.
     */
    MainActivityComponent mMainActivityComponent;
    /**
     * Time of the last back press that showed the exit prompt; it starts at 0, so the first press
     * always prompts.
     */
    private long backtime = 0;
    /**
     * Reference to the home tab's fragment; it stays null when no menu row has page code 1.
     */
    HomeBaseFragment homeFragment;

    /**
     * homeMode also selects the tab icons and text colours in initTab, not only the status bar
     * style.
     */
    private ThemeModeEnum homeMode;
    private ThemeModeEnum userMode;

    public DaoSession getMDaoSession() {
        return mDaoSession;
    }

    public NetManager getMNetManager() {
        return mNetManager;
    }

    /**
     * Tab的集合
     */
    Map<Integer, Integer> tabMap = new HashMap<>();

    /**
     * Returns the live map, so any change a caller makes affects tab lookups here.
     */
    public Map<Integer, Integer> getTabMap() {
        return tabMap;
    }

    ConfirmDialog exitDialog;

    /**
     * Handles a login from another device: it drops the push alias, hides the dot, closes the
     * other activities and shows a single-button notice.
     */
    public void showExitDialog() {
        // 强制删除所有别名,
        JPushInterface.deleteAlias(this, 0);
        // 清除别名后,将红点去除
        EventBus.getDefault().post(new EventGoneDotEvent(0));
        YunApplation.popAllActivityExceptMain();
        // 每个页面切换时出现同样提示
        if (!CheckUtil.isNotEmpty(exitDialog) || !exitDialog.isShowing()) {
            // Stored user info and search history are cleared only when no notice is up, so
            // repeated calls while the dialog is showing do nothing past the steps above.
            YunApplation.getMDaoSession().getUserInfoDao().deleteAll();
            YunApplation.getMDaoSession().getSearchHistoryDao().deleteAll();
            Setting.getInstance(MainActivity.this).clearUserInfo();
            exitDialog = new ConfirmDialog(MainActivity.this);
            exitDialog.setContentText("您的账号已在其他位置登录，请重新登录");
            exitDialog.setOnlyOnclick(exitListener);
            exitDialog.show();
        }
    }

    /**
     * Clears the token, dismisses the notice and drops the dialog reference so the next
     * showExitDialog builds a new one, then asks the server for a new token.
     */
    private View.OnClickListener exitListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 清空token
            Setting.getInstance(MainActivity.this).setToken("");
            if (CheckUtil.isNotEmpty(exitDialog)) {
                if (exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                exitDialog = null;
            }
            getUserToken(MainActivity.this);
        }
    };

    /**
     * Posts the companyId, plus the userId when one is stored, to company/getUserToken. A flag of
     * 0 stores the returned token and opens LoginActivity; any other flag shows the server
     * message.
     */
    private void getUserToken(final MainActivity activity) {
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("companyId", Setting.getInstance(activity).getCompanyId());
        // A userId of -1 is treated as no stored user, so the field is left out of the request.
        if (Setting.getInstance(activity).getUserId() != -1) {
            params.addProperty("userId", Setting.getInstance(activity).getUserId());
        }

        activity.getMNetManager().getApiDataFirstNet("company/getUserToken", params)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<String> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<String>>(){});
                        if (apiResult.getFlag() == 0) {
                            Setting.getInstance(activity).setToken(apiResult.getData());
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                        } else {
                            activity.noticeError(apiResult.getMsg());
                        }
                    }
                });
    }


    /**
     * Returns -1 for a key with no tab. For example, with no personal tab,
     * getTabPosition(R.string.my) is -1 and the dot methods do nothing.
     */
    public int getTabPosition(int key) {
        int position = -1;
        if (tabMap.containsKey(key)) {
            position = tabMap.get(key);
        }
        return position;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView because initTab reads homeMode and userMode to pick fragments,
        // icons and colours.
        initThemeMode();
        setContentView(R.layout.activity_main);
        MainActivity.isAlive = true;
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Injection must happen before initView, since initTab queries mDaoSession and passes
        // mNetManager to the timetable fragment.
        mMainActivityComponent.inject(this);
        initView();
        getCourseData();
        checkVersion();
    }

    /**
     * loadAll().get(0) throws on an empty table; the catch then leaves templateStyle null, and
     * both modes fall back to MODE_TWO with wrapping off.
     */
    private void initThemeMode() {
        TemplateStyle templateStyle = null;
        try {
            templateStyle = YunApplation.getMDaoSession().getTemplateStyleDao().loadAll().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThemeModeEnum homeDefaultTheme = ThemeModeEnum.MODE_TWO;
        if (templateStyle != null) {
            // MODE_TWO is passed as the fallback when a stored code has no matching theme.
            homeMode = ThemeModeEnum.getTypeEnumByCodeWithDeafultType(templateStyle.indexTemplateStyle, homeDefaultTheme);
            userMode = ThemeModeEnum.getTypeEnumByCodeWithDeafultType(templateStyle.personalCenterTemplateStyle, homeDefaultTheme);
            // homeMode is an enum constant, so this wrap setting is stored on that shared
            // constant; a wrapFlag of 1 means true and any other value means false.
            homeMode.setWrap(templateStyle.wrapFlag == 1);
        } else {
            homeMode = homeDefaultTheme;
            userMode = homeDefaultTheme;
            homeMode.setWrap(false);
        }
    }

    /**
     * Styles the status bar for the page at position. On the personal tab the font is dark unless
     * the mode is MODE_ONE. On the home tab it is dark only in MODE_TWO. Other tabs set only the
     * navigation bar colour.
     */
    private void initStatusBarMode(int position) {
        Fragment fragment = fragments.get(position);
        // Resetting first stops the previous tab's font setting from carrying over to the new tab.
        mImmersionBar.reset();
        if (fragment instanceof UserBaseFragment) {
            switch (userMode) {
                case MODE_ONE:
                    mImmersionBar.statusBarDarkFont(false).navigationBarColor(R.color.blue).init();
                    break;
                default:
                    mImmersionBar.statusBarDarkFont(true).navigationBarColor(R.color.blue).init();
                    break;
            }
        } else if (fragment instanceof HomeBaseFragment) {
            switch (homeMode) {
                case MODE_TWO:
                    mImmersionBar.statusBarDarkFont(true).navigationBarColor(R.color.blue).init();
                    break;
                default:
                    mImmersionBar.statusBarDarkFont(false).navigationBarColor(R.color.blue).init();
                    break;
            }
        } else {
            mImmersionBar.navigationBarColor(R.color.blue).init();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (CheckUtil.isNotEmpty(homeFragment)) {
        }
    }


    /**
     * Sends the token and schoolId with NO_CACHE, so each call goes to the network. Only a flag of
     * 0 replaces the stored course list.
     */
    public void getCourseData() {
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance(this).getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
        mNetManager.getApiData("system/queryConfigItem", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        SubjectResponse subjectResponse = JsonUtil
                                .json2Bean(response.body(), new TypeToken<SubjectResponse>() {});
                        if (subjectResponse.getFlag() == 0) {
                            writeData(subjectResponse);
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable t) {
                        super.onHandleError(t);
                    }

                    @Override
                    protected void onHandleComplete() {
                        super.onHandleComplete();
                    }
                });
    }


    /**
     * Runs on a background thread. The table is emptied before the rows are inserted, so it ends
     * up holding exactly the server's list; an empty list leaves the table empty.
     */
    private void writeData(final SubjectResponse subjectResponse) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                mDaoSession.getCourseListDao().deleteAll();
                ArrayList<CourseList> data = subjectResponse.getData();
                for (int i = 0; i < data.size(); i++) {
                    mDaoSession.getCourseListDao().insertOrReplace(data.get(i));
                }
                return null;
            }
        }.execute();
    }

    /**
     * Switches to the course tab when one exists; otherwise it opens CourseActivity on its own,
     * passing the course title as homeTabTitle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToCourseListEvent(ToCourseListEvent event) {
        // 判断HomeTabs中是否已有课程列表模块Tab
        if (tabMap.containsKey(R.string.course)) {
            // 模拟启动课程列表页
            selectTab(getTabPosition(R.string.course));
        } else {
            // 直接启动单独页面
            Intent intent = new Intent(this, CourseActivity.class);
            intent.putExtra("homeTabTitle", getString(R.string.course));
            startActivity(intent);
        }
    }

    /**
     * Clears the static course type held by CourseFragment before closing, so a later course
     * screen does not reuse it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToCourseListEvent(ExitSchoolEvent event) {
        CourseFragment.mCourseTypeBean = null;
        finish();
    }

    /**
     * showMineTabDot draws a plain dot, so the event's count is passed along but never displayed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowDotEvent(EventShowDotEvent event) {
        showMineTabDot(event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoneDotEvent(EventGoneDotEvent event) {
        goneMineTabDot();
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check means the activity is unregistered only when it is actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        isAlive = false;
    }

    public MainActivityComponent getComponent() {
        if (mMainActivityComponent == null) {
            createComponent();
        }
        return mMainActivityComponent;
    }


    /**
     * Back must be pressed twice within 2500 ms to exit. For example, a press at t=10000 shows the
     * prompt and stores 10000; a press at 11500 gives a gap of 1500, which stops downloads and
     * finishes; a press at 13000 instead gives 3000 and prompts again.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - backtime > 2500) {
            noticeError("再按一次退出" + getString(R.string.app_name));
            backtime = System.currentTimeMillis();
        } else {
            YunduoDownloadService.getInstance().stopAllDownLoadVideo();
            super.onBackPressed();
            finish();
        }
    }

    /**
     * initTab may already have finished the activity, but the update dialog is still created so
     * later checkUpdate calls have one.
     */
    private void initView() {
        initTab();
        mUpdateDialog = new ConfirmDialog(this);
    }

    /**
     * Icon resources are looked up by name from the prefix, for example "home_bottom_" + "select"
     * and "home_bottom_" + "normal", resolved for homeMode.
     */
    private void setItem(List<CustomTabEntity> tabList, MenuBarBean menuBar, String baseName) {
        tabList.add(new TabEntity(menuBar.getName(),
                CommonUtil.getResId(getContext(), baseName + "select", homeMode),
                CommonUtil.getResId(getContext(), baseName + "normal", homeMode)));
    }

    /**
     * Reads the "appFoot" menu rows in ascending Sequence order. Page codes 1, 2, 4 and 10 each
     * add a tab and fragment; any other code is skipped. Each tabMap value is the index of the
     * fragment just added: rows with codes 2 then 4 give course=0 and my=1. A repeated code adds a
     * second tab, and tabMap keeps the later index.
     */
    private void initTab() {
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        List<MenuBarBean> foots = mDaoSession.getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("appFoot")).orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        if (CheckUtil.isNotEmpty(foots)) {
            for (int i = 0; i < foots.size(); i++) {
                MenuBarBean menuBar = foots.get(i);
                if (menuBar.getPageCode() == 1) {
                    setItem(tabList, menuBar, "home_bottom_");
                    fragments.add(homeFragment = HomeBaseFragment.newInstance(menuBar.getName(), homeMode));
                    tabMap.put(R.string.indexPage, (fragments.size() - 1));
                } else if (menuBar.getPageCode() == 2) {
                    setItem(tabList, menuBar, "course_bottom_");
                    fragments.add(CourseFragment.newInstance(menuBar.getName()));
                    tabMap.put(R.string.course, (fragments.size() - 1));
                } else if (menuBar.getPageCode() == 4) {
                    setItem(tabList, menuBar, "personal_bottom_");
                    fragments.add(UserBaseFragment.newInstance("Me", userMode));
                    tabMap.put(R.string.my, (fragments.size() - 1));
                } else if (menuBar.getPageCode() == 10) {
                    setItem(tabList, menuBar, "syllabus_bottom_");
                    fragments.add(TimeTableFragment.newInstance(this, mDaoSession, mNetManager, menuBar.getName()));
                    tabMap.put(R.string.my_timetable, (fragments.size() - 1));
                }
            }
            // 按第一个Tab初始化状态栏样式
            if (!fragments.isEmpty()) {
                initStatusBarMode(0);
            }

            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
            // tabList and fragments are filled in the same branches, so tab i always shows
            // fragment i.
            tab.setTabData(tabList);

            tab.setTextSelectColor(CommonUtil.getColorByName(getContext(), "home_bottom_fill_color", homeMode));
            tab.setTextUnselectColor(CommonUtil.getColorByName(getContext(), "home_bottom_text_color", homeMode));

            // A tab tap moves the pager and restyles the status bar for the new page; reselecting
            // the current tab does nothing.
            tab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    viewPager.setCurrentPostion(position);
                    initStatusBarMode(position);
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
        } else {
            // 首页Tab数据为空时,暂时不让进入首页
            ToastUtil.showToast(mCtx, R.string.home_tabs_is_empty);
            // With no menu rows there are no fragments to show, so the user sees a toast and the
            // activity closes.
            finish();
        }
    }

    /**
     * Moves both the tab strip and the pager but, unlike a tap, does not call initStatusBarMode.
     */
    public void selectTab(int index) {
        tab.setCurrentTab(index);
        viewPager.setCurrentPostion(index);
    }

    /**
     * The dot goes on the personal tab only when one exists (pos >= 0).
     */
    public void showMineTabDot(int count) {
        int pos = getTabPosition(R.string.my);
        if (pos >= 0) {
            tab.showDot(pos);
        }
    }

    public void goneMineTabDot() {
        int pos = getTabPosition(R.string.my);
        if (pos >= 0) {
            tab.hideMsg(pos);
        }
    }

    /**
     * Builds this screen's component from the application component, extended with a
     * MainActivityModule for this activity.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        mMainActivityComponent = ((YunApplation) getApplication()).getAppComponent().plus(new MainActivityModule(this));
    }

    /**
     * The server's version number. It stays 0 until checkVersion parses a response, so earlier
     * checks find no newer version unless the installed code is negative.
     */
    int versionCode;

    /**
     * Expects "version" as a numeric string, plus "install_url" and "changelog". A missing or
     * non-numeric field throws, the exception is swallowed, and no prompt appears. Request errors
     * are ignored as well.
     */
    private void checkVersion() {
        mNetManager.getAppUpdateData(getPackageName(), "").subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleError(Throwable t) {
            }

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                JsonObject jsonObject = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<JsonObject>() {});
                try {
                    String version = jsonObject.get("version").getAsString();
                    versionCode = Integer.parseInt(version);
                    mUpdateUrl = jsonObject.get("install_url").getAsString();
                    changeLog = jsonObject.get("changelog").getAsString();
                    checkUpdate(true);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Passes false, so a resume shows the dialog only while the stored force-update flag is
        // set.
        checkUpdate(false);
        super.onResume();
    }

    /**
     * The dialog is shown only when the update is forced or a check was requested, the server
     * version is higher than the installed one (for example 105 against 104), and no APK download
     * has started. Forced updates use setOnlyOnclick, the call the logout notice uses for its
     * single action; other updates use setOnclick.
     */
    protected void checkUpdate(boolean isCheckVersion) {
        boolean isForce = Setting.getInstance(mCtx).getForceUpdate();
        if (isForce || isCheckVersion) {// 强制升级并弹框提示
            if (versionCode > getPackageInfo()) {
                if (!ApkInstallManage.isApkLoading) {
                    mUpdateDialog.show();
                    mUpdateDialog.setText("发现新版本,是否更新？", changeLog);
                    if (isForce) {
                        mUpdateDialog.setOnlyOnclick(updateListener);
                    } else {
                        mUpdateDialog.setOnclick(updateListener);
                    }
                }
            }
        }
    }

    private View.OnClickListener updateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            downLoadApk(mUpdateUrl);
        }
    };

    /**
     * Returns the installed versionCode, or 0 if the package lookup throws.
     */
    private int getPackageInfo() {
        int versionCode = 0;
        try {
            PackageManager pm = getPackageManager();
            versionCode = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Saves the APK under the device file path, named with the current milliseconds plus ".apk".
     * On success it cancels the progress notification and opens the package installer on the file.
     */
    private void downLoadApk(String url) {
        mNetManager.downLoadFile(url, new FileCallback(DeviceInfoManager.getInstance(mCtx).getFilePath(),
                System.currentTimeMillis() + ".apk") {

            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                ApkInstallManage.newInstance().cancelNotify();
                // 判断版本是否是7.0及以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On Android 7.0 and later a content URI with a read grant is used, taken from
                    // a FileProvider whose authority is the package name; older versions get a
                    // plain file URI.
                    Uri apkUri = FileProvider.getUriForFile(mCtx, mCtx.getPackageName(), file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                mCtx.startActivity(intent);
            }

            @Override
            public void downloadProgress(Progress progress) {
                // The first progress callback marks a download as running, which stops checkUpdate
                // from showing the dialog again. The fraction 0.456 becomes 45 percent, because
                // the cast truncates.
                ApkInstallManage.isApkLoading = true;
                int per = (int) (progress.fraction * 100);
                ApkInstallManage.newInstance().notifyProgress(per);
                Logger.t(TAG).d(progress.currentSize + "---->" + progress.totalSize + ";" + progress.filePath);
            }
        });
    }

}

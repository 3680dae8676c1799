/*
 * Builds the personal-center settings screen. It shows the current user or a guest placeholder,
 * saves three playback and push switches straight to Setting, measures and clears the cache
 * directory, and lets the user switch between locally stored schools. Logout has two paths chosen
 * by isLogin: a logged-in user is cleared and a temporary token is fetched from the server, while
 * a guest can leave the school, which wipes local tables and opens ChoseLoginActivity. The
 * injected fields must be filled before initView runs, and onResume refreshes the user block each
 * time the screen comes back.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.zhangtengkeji.Common;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.data.DeviceInfoManager;
import com.dravadex.zhangtengkeji.database.bean.School;
import com.dravadex.zhangtengkeji.database.bean.SysConfigService;
import com.dravadex.zhangtengkeji.database.bean.UserInfo;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.Mechanism;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.service.YunduoDownloadService;
import com.dravadex.zhangtengkeji.service.YunduoSocketService;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.FileUtils;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.dialog.ConfirmDialog;
import com.dravadex.zhangtengkeji.view.event.EventGoneDotEvent;
import com.dravadex.zhangtengkeji.view.event.ExitSchoolEvent;
import com.dravadex.zhangtengkeji.view.event.HomeSchoolChangEvent;
import com.dravadex.zhangtengkeji.view.event.LoginOutEvent;
import com.dravadex.zhangtengkeji.view.widget.CustomPicker;
import com.dravadex.zhangtengkeji.view.widget.ImageTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心-系统设置界面
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.setting_user_logo)
    ImageView mLogo;
    @BindView(R.id.setting_user_nick)
    TextView mNick;
    @BindView(R.id.setting_user_login)
    TextView mLogin;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.li_change_school)
    View li_change_school;
    @BindView(R.id.tv_schoolname)
    ImageTextView tv_schoolname;
    @BindView(R.id.setting_cache_size)
    TextView mCacheSize;
    @BindView(R.id.setting_unwifi_play_switch)
    SwitchButton mUnWifi;
    @BindView(R.id.setting_auto_play_switch)
    SwitchButton mAutoPlay;
    @BindView(R.id.setting_receive_push_switch)
    SwitchButton mReceivePush;
    /**
     * Its label and visibility are reset by initUser: logout_user when logged in, logoutSchool for
     * guests, and hidden for guests when Common.IS_PRIVATE is set.
     */
    @BindView(R.id.setting_logout_btn)
    Button mLogoutBtn;

    @Inject
    ImageLoader mImageLoader;
    /**
     * Display options under the headLogo name, used only to load the user's avatar in initUser.
     */
    @Inject
    @Named("headLogo")
    DisplayImageOptions mOption;
    //缓存数据网络管理类
    @Inject
    NetManager mNetManager;
    /**
     * Local database session: the user, school and service config tables are read here, and both
     * logout paths delete from several tables.
     */
    @Inject
    DaoSession mDaoSession;

    /**
     * One dialog is shared by the clear-cache, logout and leave-school confirmations; each caller
     * sets its own text and listener right before show, so an earlier prompt's listener never
     * fires for a later one.
     */
    private ConfirmDialog mConfirmDialog;
    /**
     * Cache directory size in bytes as last measured by initCache; clearCache treats 0 as nothing
     * to clear and skips the dialog.
     */
    private long mSize = 0;

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @OnClick(R.id.setting_user_layout)
    void userSetting() {
        // A stored user id other than -1 counts as logged in, so the header opens profile editing;
        // otherwise it opens the login screen.
        if (isLogin()) {
            startActivity(new Intent(this, ModifyUserInfoActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @OnClick(R.id.setting_clear_cache_layout)
    void clearCache() {
        if (mSize == 0) {
            noticeError("暂无缓存");
        } else {
            mConfirmDialog.setText("确认清除缓存吗?");
            mConfirmDialog.setOnclick(clearListener);
            mConfirmDialog.show();
        }
    }

    long firstClickTime = 0;
    int clickNum = 0;
    int MAX_CLICKNUM = 7;

    @OnClick(R.id.tv_version)
    protected void toDevelopSetting() {
    }

    //求得文件夹或文件的总大小（字节数）
    public long getFolderSize(File file) {
        // Sums file lengths recursively: three files of 100, 200 and 50 bytes plus a subfolder
        // holding 150 bytes give 500.
        long size = 0;
        File flist[] = null;
        try {
            // File.listFiles returns null for a plain file or an unreadable directory; the loop
            // then throws, and the catch below leaves size at 0.
            flist = file.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFolderSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            // Each recursive call catches its own exception, so an unreadable subfolder adds 0
            // while its siblings still count; a failure part-way through returns what was summed
            // so far.
            e.printStackTrace();
        }

        return size;

    }

    /**
     * Removes a file or a whole tree depth-first, children before their parent, because
     * File.delete only removes a directory once it is empty; the boolean results are not checked,
     * so anything that cannot be removed simply stays.
     */
    private void delete(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // null covers an unreadable directory and length 0 a leaf folder; both are deleted
            // directly without recursion.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            for (int i = 0; i < childFiles.length; i++) {
                delete(childFiles[i]);
            }
            // The folder is now empty unless a child could not be removed, so the directory itself
            // is deleted directly instead of being listed again.
            file.delete();
        }
    }

    @OnClick(R.id.setting_logout_btn)
    void logout() {

        // Logged-in users get the logout confirmation; guests are offered leaving the school
        // instead, matching the logoutSchool label initUser gives the button for them.
        if (isLogin()) {
            mConfirmDialog.setText("确认退出登录吗?");
            mConfirmDialog.setOnclick(logoutListener);
            mConfirmDialog.show();
        } else {
            // 清空网校相关数据
            mConfirmDialog.setText("确定退出网校吗?");
            mConfirmDialog.setOnclick(logoutSchoolListener);
            mConfirmDialog.show();
        }
    }

    /**
     * Deletes the cache directory itself, then calls initCache, which either finds it gone and
     * sets mSize to 0 or measures whatever could not be removed, so the label and the next
     * clearCache check stay accurate.
     */
    private View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            File file = new File(DeviceInfoManager.getInstance(SettingActivity.this).getFilePath());
            if (file.exists()) {
                delete(file);
            }
            initCache();
        }
    };

    /**
     * Local school data is wiped before the next screen starts, ExitSchoolEvent is posted for
     * other subscribers, and finish closes this screen.
     */
    private View.OnClickListener logoutSchoolListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clearLoginSchool();
            startActivity(new Intent(mCtx, ChoseLoginActivity.class));
            EventBus.getDefault().post(new ExitSchoolEvent());
            finish();
        }
    };


    /**
     * Empties the company, user, school, course, course list, menu bar, search history and open
     * course tables, closes the socket connection, then clears the stored school login state in
     * Setting.
     */
    protected void clearLoginSchool() {
        mDaoSession.getCompanyDao().deleteAll();
        mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSchoolDao().deleteAll();
        mDaoSession.getCourseDao().deleteAll();
        mDaoSession.getCourseListDao().deleteAll();
        mDaoSession.getMenuBarBeanDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        mDaoSession.getOpenCourseDao().deleteAll();
        YunduoSocketService.getInstance().endSocket();

        Setting.getInstance(mCtx).clearLoginSchool();
    }


    /**
     * Stops downloads and the DRM server, removes the stored user and search history, clears user
     * info in Setting, refreshes the header, then requests a replacement token through
     * getUserToken.
     */
    private View.OnClickListener logoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each shutdown step has its own try, so an exception from the download service does
            // not stop the DRM shutdown or the clearing of the user.
            try {
                YunduoDownloadService.getInstance();
                YunduoDownloadService.stopAllDownLoadVideo();
            } catch (Exception e) {

            }

            try {
                ((YunApplation) getApplication()).stopDRMServer();
            } catch (Exception e) {
            }


            mDaoSession.getUserInfoDao().deleteAll();
            mDaoSession.getSearchHistoryDao().deleteAll();
            Setting.getInstance(SettingActivity.this).clearUserInfo();
            // initUser re-reads Setting after clearUserInfo, so the header reflects the cleared
            // state.
            initUser();

            getUserToken();
        }
    };

    /**
     * 退出登录后获取临时用户信息
     */
    private void getUserToken() {
        // The request carries BasicBean's common parameters plus the company id.
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("companyId", Setting.getInstance(this).getCompanyId());
        // -1 marks no stored user, in which case userId is left out of the request entirely.
        if (Setting.getInstance(mCtx).getUserId() != -1) {
            params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        }

        mNetManager.getApiDataFirstNet("company/getUserToken", params)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        // The body is parsed into a YunduoApiResult whose data field is the token
                        // string.
                        YunduoApiResult<String> privateResponse = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<String>>() {
                        });

                        // Flag 0 means success: the token is stored, then LoginOutEvent and
                        // EventGoneDotEvent with 0 are posted; any other flag only shows the
                        // server message.
                        if (privateResponse.getFlag() == 0) {
                            Setting.getInstance(SettingActivity.this).setToken(privateResponse.getData());
                            EventBus.getDefault().post(new LoginOutEvent());
                            EventBus.getDefault().post(new EventGoneDotEvent(0));
                        } else {
                            noticeError(privateResponse.getMsg());
                        }

                    }
                });
    }


    /**
     * -1 is the sentinel meaning no logged-in user.
     */
    protected boolean isLogin() {
        return Setting.getInstance(getContext()).getUserId() != -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must finish before initView,
        // which writes to the bound views.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here, not only in onCreate, picks up changes made in the profile or login
        // screens opened from this one.
        initUser();
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent()
                .inject(this);
    }

    private void initView() {
        mTitle.setText(R.string.setting);
        // The switches are set from Setting before their listeners are attached, so restoring the
        // saved state does not write it back.
        if (Setting.getInstance(this).isUnWifiPlay()) {
            mUnWifi.setChecked(true);
        }
        if (Setting.getInstance(this).isAutoPlay()) {
            mAutoPlay.setChecked(true);
        }
        if (Setting.getInstance(this).isReceivePush()) {
            mReceivePush.setChecked(true);
        }
        // Each toggle is saved immediately; there is no separate save step.
        mUnWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Setting.getInstance(SettingActivity.this).setUnWifiPlay(isChecked);
            }
        });
        mAutoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Setting.getInstance(SettingActivity.this).setAutoPlay(isChecked);
            }
        });
        mReceivePush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Setting.getInstance(SettingActivity.this).setReceivePush(isChecked);
            }
        });
        initCache();
        // The dialog is created here, so clearCache and logout depend on initView having run.
        mConfirmDialog = new ConfirmDialog(this);
        try {
            // Shows the installed versionName with a V prefix; a missing package is only logged
            // and leaves the label as it was.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            TextViewUtils.setText(tv_version, "V " + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        initChangeSchool();
    }

    @OnClick({R.id.li_change_school})
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.li_change_school:
                // The condition is checked again at click time instead of relying on the
                // visibility initChangeSchool set earlier.
                if (isEnableChangeSchool()) {
                    showChangeSchoolDialog();
                }
                break;
        }
    }


    private void showChangeSchoolDialog() {
        List<String> schoolNameList = new ArrayList<>();
        // Reads the schools fresh from the database and finds the currently selected one to
        // preselect in the picker.
        final List<School> schoolList = mDaoSession.getSchoolDao().loadAll();
        final List<School> pickerSchools = new ArrayList<>();
        School sc = null;
        int currentPosition = 0;
        if (CheckUtil.isNotEmpty(schoolList)) {
            Mechanism mechanism = new Mechanism();
            mechanism.setSchool(schoolList);
            sc = mechanism.getSchool((int) Setting.getInstance(YunApplation.context).getSchoolId());
            for (int i = 0; i < schoolList.size(); i++) {
                School school = schoolList.get(i);
                // Schools with no name are skipped, so names and pickerSchools stay index-aligned
                // with each other but not with schoolList: for [A id 1, unnamed id 2, C id 3] with
                // current id 3, the picker shows [A, C] and starts at 1.
                if (CheckUtil.isNotEmpty(school) && CheckUtil.isNotEmpty(school.getSchoolName())) {
                    schoolNameList.add(school.getSchoolName());
                    pickerSchools.add(school);
                    // Ids are boxed, so == only matches the same object or two nulls, and equals
                    // catches equal values held in different objects.
                    if (sc != null && (school.getId() == sc.getId()
                            || (school.getId() != null && school.getId().equals(sc.getId())))) {
                        currentPosition = pickerSchools.size() - 1;
                    }
                }
            }
        }
        CustomPicker picker = new CustomPicker(this, schoolNameList, currentPosition);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int position, String bean) {
                School school = pickerSchools.get(position);
                // Picking the school already selected does nothing; otherwise the new id is saved,
                // HomeSchoolChangEvent with Common.SCHOOL_CHANGED is posted and the label is
                // updated.
                if (school.getId().intValue() != Setting.getInstance(mCtx).getSchoolId()) {
                    Setting.getInstance(mCtx).setSchoolId(school.getId().intValue());
                    EventBus.getDefault().post(new HomeSchoolChangEvent(Common.SCHOOL_CHANGED));
                    tv_schoolname.setText(school.getSchoolName());
                }
            }
        });
        picker.show();
    }

    /**
     * Hides the school row when no school is selected (-1) or switching is not enabled; otherwise
     * shows it with the current school's name if that school is found.
     */
    private void initChangeSchool() {
        List<School> schoolList = mDaoSession.getSchoolDao().loadAll();
        Mechanism mechanism = new Mechanism();
        mechanism.setSchool(schoolList);
        if (Setting.getInstance(mCtx).getSchoolId() == -1) {
            li_change_school.setVisibility(View.GONE);
        } else if (!isEnableChangeSchool()) {
            li_change_school.setVisibility(View.GONE);
        } else {
            li_change_school.setVisibility(View.VISIBLE);
            School sc = mechanism.getSchool((int) Setting.getInstance(YunApplation.context).getSchoolId());
            if (CheckUtil.isNotEmpty(sc)) {
                tv_schoolname.setText(sc.getSchoolName());
            }
        }
    }

    private boolean isEnableChangeSchool() {
        boolean result = false;
        List<School> schoolList = mDaoSession.getSchoolDao().loadAll();
        List<SysConfigService> syslist = mDaoSession.getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(syslist)) {
            // Only the first SysConfigService row is consulted; independence must be exactly 1,
            // and null or any other value disables switching.
            Integer independence = syslist.get(0).getServiceSchoolIndependence();
            if (independence != null && independence == 1) {
                result = true;
            } else {
                result = false;
            }
        }
        // Even with independence set, fewer than two stored schools give false, and an empty
        // config table also gives false because result starts false.
        return CheckUtil.isEmpty(schoolList) || schoolList.size() < 2 ? false : result;
    }

    private void initCache() {
        File file = new File(DeviceInfoManager.getInstance(this).getFilePath());
        if (file.exists()) {
            mSize = getFolderSize(file);
        } else {
            mSize = 0;
        }

        // FileUtils turns the byte count into the displayed size text.
        mCacheSize.setText(FileUtils.getFileSizeBySize(mSize));
    }

    private void initUser() {
        if (isLogin()) {
            // Assumes at least one UserInfo row exists whenever a user id is stored; only the
            // first row is shown.
            UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
            mNick.setText(userInfo.getNickName());
            mLogin.setText("");
            mImageLoader.displayImage(userInfo.getHeadPicMax(), mLogo, mOption);
            mLogoutBtn.setText(R.string.logout_user);
            mLogoutBtn.setVisibility(View.VISIBLE);
        } else {
            mNick.setText(R.string.nick);
            mLogin.setText(R.string.click_login);
            mLogo.setImageResource(R.mipmap.head_big2);
            // With Common.IS_PRIVATE set, a guest gets no button at all, so the leave-school
            // branch of logout cannot be opened from this screen.
            if (Common.IS_PRIVATE) {
                mLogoutBtn.setVisibility(View.GONE);
            } else {
                mLogoutBtn.setVisibility(View.VISIBLE);
                mLogoutBtn.setText(R.string.logoutSchool);
            }
        }
    }
}

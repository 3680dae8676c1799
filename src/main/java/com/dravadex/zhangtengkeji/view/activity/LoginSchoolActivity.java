/*
 * Lets the user enter a school's web address, asks the server for the matching organisation and,
 * on success, stores it and opens ShowActivity. searchSchool splits the address into a domain and
 * an optional branch suffix, saves both in Setting, then posts them to company/getCurrtCompany
 * through the injected NetManager. modifyData writes the returned company and schools into Setting
 * and the DaoSession tables, and clearUserInfo removes the previous user's data. Both back routes,
 * toolbar and system key, call returnBack, which opens ChoseLoginActivity.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.Common;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.Company;
import com.dravadex.zhangtengkeji.database.bean.School;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.MechanismResponse;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.StringUtils;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.dialog.ProgressDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 登录页面
 *
 */
public class LoginSchoolActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.school_url_edit)
    EditText mUrl;

    @BindView(R.id.title)
    protected TextView mTitle;

    @BindView(R.id.tv_develop)
    TextView tv_develop;

    @OnClick(R.id.search_school_btn)
    void searchSchool() {
        String urlContent = StringUtils.getEditTextText(mUrl);
        // An empty field stops here with an error and sends no request.
        if (TextUtils.isEmpty(urlContent)) {
            noticeError("输入为空");
        } else {
            urlContent = CommonUtil.getDomain(urlContent);
            // The dialog is shown before validation, so every early return below cancels it, and
            // both request callbacks dismiss it.
            mDialog.show();
            JsonObject params = BasicBean.newInstance(this);
            String[] sUrl = null;
            // Example: if the domain text is host/schools/abc, the split gives [host, abc], so abc
            // becomes the branch suffix and host the domain. For host/schools/, Java's split drops
            // the trailing empty part, leaving one element, so the branch error is shown. With
            // several markers, the last piece is the suffix and the first the domain.
            if (urlContent.contains("/schools/")) {
                sUrl = urlContent.split("/schools/");
                if (sUrl.length <= 1) {
                    noticeError("请输入分校地址");
                    mDialog.cancel();
                    return;
                } else {
                    if (TextUtils.isEmpty(sUrl[sUrl.length - 1])) {
                        noticeError("请输入分校地址");
                        mDialog.cancel();
                        return;
                    }
                    String schoolSuffix = sUrl[sUrl.length - 1];
                    Setting.getInstance(this).setSchoolSuffix(schoolSuffix);
                    params.addProperty("schoolSuffix", schoolSuffix);
                    // Setting is written here, before the server replies, whatever the lookup
                    // later returns.
                    Setting.getInstance(this).setSchoolUrl(sUrl[0]);
                    params.addProperty("domain", sUrl[0]);
                }
            } else {
                // Without the branch marker, the whole text is the domain and no schoolSuffix is
                // added to the request.
                Setting.getInstance(this).setSchoolUrl(urlContent);
                params.addProperty("domain", urlContent);
            }
            
            // NO_CACHE makes every search go to the server.
            mNetManager.getApiData("company/getCurrtCompany", params, CacheMode.NO_CACHE)
                    .subscribe(new BaseSubscriber<Response<String>>() {
                @Override
                protected void onHandleSuccess(Response<String> response) {
                    MechanismResponse mechanismResponse = JsonUtil.json2Bean(response.body(),
                            new TypeToken<MechanismResponse>(){});
                    mDialog.dismiss();
                    // A flag of 0 is handled as success; any other flag shows the server's
                    // message.
                    if (mechanismResponse.getFlag() == 0) {
                        // modifyData returns false only when the returned company's domain differs
                        // from COMPANY_DOMAIN; it has then written nothing, and the user stays on
                        // this screen.
                        boolean isValide = modifyData(mechanismResponse);
                        if (!isValide) {
                            ToastUtil.showToast(mCtx, R.string.private_domain_error);
                        } else {
                            // Old user records and search history are removed only after the new
                            // organisation has been stored, so ShowActivity starts with the new
                            // organisation and none of the previous user's data.
                            clearUserInfo();
                            Intent intent = new Intent(LoginSchoolActivity.this, ShowActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        noticeError(mechanismResponse.getMsg());
                    }
                }

                @Override
                protected void onHandleError(Throwable e) {
                    noticeError("网络错误");
                    mDialog.dismiss();
                }
            });
        }

    }
    
    /**
     * 清除用户信息
     */
    private void clearUserInfo() {
        mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        Setting.getInstance(this).clearUserInfo();
    }

    @Inject
    DaoSession mDaoSession;
    private ProgressDialog mDialog;

    /**
     * 刷新用户数据
     */
    private boolean modifyData(MechanismResponse mechanismResponse) {
        // The domain check applies only when Common.IS_PRIVATE is false and COMPANY_DOMAIN is not
        // empty; in every other case the data is stored without comparison.
        if (!Common.IS_PRIVATE && CheckUtil.isNotEmpty(Common.COMPANY_DOMAIN)) {    // 专属用户，不能登录其它域的
            boolean isValide = true;
            try {
                Company company = mechanismResponse.getData().getCompany();
                if (!Common.COMPANY_DOMAIN.equals(company.getDomain())) {
                    isValide = false;
                }
            } catch (Exception e) {
                
            }
            if (!isValide) {
                return false;
            }
        }
        
        // 存储学校id
        Setting.getInstance(this).setCompanyId(mechanismResponse.getData().getCompany().getId());
        // A school id of 0 from the server is replaced by a fixed default id before storing.
        if (mechanismResponse.getData().getSchoolId() != 0) {
            Setting.getInstance(this).setSchoolId(mechanismResponse.getData().getSchoolId());
        }
        else {
            Setting.getInstance(this).setSchoolId(106377);
        }
        
        // Company and School tables are emptied before the inserts, so afterwards they hold one
        // company row and one row per returned school.
        mDaoSession.getCompanyDao().deleteAll();
        mDaoSession.getCompanyDao().insert(mechanismResponse.getData().getCompany());
      
        // 存储学校数据
        mDaoSession.getSchoolDao().deleteAll();
        List<School> schools = mechanismResponse.getData().getSchool();
        for (int i = 0; i < schools.size(); i++) {
            mDaoSession.getSchoolDao().insert(schools.get(i));
        }
        
        return true;
       
    }

    @Inject
    NetManager mNetManager;

    @OnClick(R.id.toolbar_back)
    void back() {
        returnBack();
    }

    private void returnBack() {
        Intent intent = new Intent(this, ChoseLoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_login);
        ButterKnife.bind(this);
        mTitle.setText("输入域名");
        mDialog = new ProgressDialog(this);
    }

    long firstClickTime = 0;
    int clickNum = 0;
    int MAX_CLICKNUM = 7;

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and returnBack then opens ChoseLoginActivity
        // in its place.
        super.onBackPressed();
        returnBack();
    }
}

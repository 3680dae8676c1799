/*
 * Serves as the shared screen for the login, registration and password flows. onCreate inflates
 * one layout that holds every field group, binds the views, injects the database session and
 * network manager, reads the login type and any registration config from the launching Intent, and
 * then sets up the top banner. Each protected init method switches that single layout into one
 * mode by changing visibility, hints and texts on the same views. The banner appears only for an
 * unregistered user who has run past the question limit, and only on LoginActivity or
 * RegisterAccountActivity. getRegisterConfig fetches registration settings into the same field
 * that the Intent extras fill.
 */
package com.dravadex.zhangtengkeji.view.activity.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.TikuTopicConfig;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.RegisterConfigResponse;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.view.activity.BaseActivity;

import javax.inject.Inject;

public class ControlActivity extends BaseActivity {
    /**
     * Intent extra key read in onCreate; when the key is absent, loginType falls back to
     * LOGIN_TYPE_NORMAL.
     */
    public final static String KEY_LOGIN_TYPE = "key_login_type";
    public final static int LOGIN_TYPE_NOLOGIN_EXAMRESULT = 1000;//非登录状态-考试结果点击解析
    public final static int LOGIN_TYPE_NOLOGIN_OUTNUMBER = 1001;//非登录状态-超出做题数量
    public final static int LOGIN_TYPE_NORMAL = 0;
    /**
     * Only LOGIN_TYPE_NOLOGIN_OUTNUMBER changes behaviour in this class by possibly showing the
     * banner; every other value, including LOGIN_TYPE_NOLOGIN_EXAMRESULT, hides it.
     */
    public int loginType = LOGIN_TYPE_NORMAL;

    /**
     * Assigned by the inject call in onCreate, so code that runs before that line sees null here.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.toolbar_back)
    Button mBackBtn;

    @BindView(R.id.toolbar_register)
    Button mRegister;

    @BindView(R.id.login_num_layout)
    FrameLayout mNumLayout;

    @BindView(R.id.login_num_edit)
    EditText mNumEdit;

    @BindView(R.id.login_num_clear)
    Button mNumClear;

    @BindView(R.id.login_username_layout)
    FrameLayout mUsernameLayout;

    @BindView(R.id.login_username_edit)
    EditText mUsernameEdit;

    @BindView(R.id.login_username_clear)
    Button mUsernameClear;

    @BindView(R.id.login_password_layout)
    FrameLayout mPasswordLayout;

    @BindView(R.id.login_password_edit)
    EditText mPasswordEdit;

    @BindView(R.id.login_password_visible)
    CheckBox mPasswordVisibleBtn;

    @BindView(R.id.login_confirm_layout)
    FrameLayout mConfirmLayout;

    @BindView(R.id.login_confirm_edit)
    EditText mConfirmEdit;

    @BindView(R.id.login_confirm_visible)
    CheckBox mConfirmVisibleBtn;

    @BindView(R.id.login_validate_layout)
    FrameLayout mValidateLayout;

    @BindView(R.id.login_validate_edit)
    EditText mValidateEdit;

    @BindView(R.id.login_validate_get)
    TextView mValidateGet;

    @BindView(R.id.login_forgot_password_text)
    TextView mForgotPasswordText;

    @BindView(R.id.login_enter_btn)
    Button mEnterBtn;

    @BindView(R.id.password_text)
    TextView mPassWordText;

    @BindView(R.id.tv_phone_hint)
    TextView mTvPhoneHint;

    @BindView(R.id.li_top)
    View li_top;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    /**
     * Registration settings, set from the "KEY_REGISTERCONFIG" extra in onCreate and again in
     * initRegister, and replaced by initRegisterConfigResponse after a successful
     * getRegisterConfig.
     */
    RegisterConfigResponse registerConfigResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because each required view lookup searches it and
        // fails on a missing id.
        setContentView(R.layout.activity_user_login);
        ButterKnife.bind(this);
        ((YunApplation)getApplication()).getAppComponent().inject(this);
        Bundle bd = getIntent().getExtras();
        loginType = BundleUtil.getIntFormBundle(bd, KEY_LOGIN_TYPE, LOGIN_TYPE_NORMAL);
        registerConfigResponse = (RegisterConfigResponse) BundleUtil.getSerializableFormBundle(bd, "KEY_REGISTERCONFIG");
        // Runs last because it needs both the bound views and loginType.
        initTopView();
    }

    /**
     * Hiding the banner with GONE also removes the space it took in the layout.
     */
    @OnClick(R.id.img_top_delete)
    public void OnTopViewClick(View view){
        int id = view.getId();
        switch (id){
            case R.id.img_top_delete:
                li_top.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    //非登录用户且限量做题
    public void initTopView(){
        boolean isUnValidUser = Setting.getInstance(mCtx).isUnValidUser();
        if(isUnValidUser){
            switch (loginType){
                case LOGIN_TYPE_NOLOGIN_OUTNUMBER:
                    // The banner shows only on these two screens; any other screen hides it and
                    // returns before the database is queried.
                    if(this instanceof LoginActivity || this instanceof RegisterAccountActivity){
                        li_top.setVisibility(View.VISIBLE);
                    }else{
                        li_top.setVisibility(View.GONE);
                        return;
                    }

                    //已做题数量
                    long count = SqlUtil.getNoLoginUserExerciseAnswerNum(mDaoSession, (int)Setting.getInstance(mCtx).getUserId());
                    //配置允许限制做题数量
                    int nologinTopicNum = 10;
                    // The limit stays at 10 when no TikuTopicConfig row is stored, since get(0) on
                    // an empty list throws, or when loading fails in any other way.
                    try {
                        TikuTopicConfig tikuTopicConfig = mDaoSession.getTikuTopicConfigDao().loadAll().get(0);
                        nologinTopicNum = tikuTopicConfig.getNologinTopicNum();
                    } catch (Exception exception) {

                    }
                    // Clamps the displayed count to the limit: 14 answered questions with a limit
                    // of 10 shows 10.
                    if(count>nologinTopicNum){
                        //非登录用户做题数超出阈值，重置做题数量为阈值
                        count = nologinTopicNum;
                    }
                    // The text tells the user they have finished count questions and must register
                    // or log in to continue and see explanations.
                    StringBuffer sb=new StringBuffer();
                    sb.append("您已做完"+count);
                    sb.append("题，注册/登录后可继续做题并查看解析");
                    tv_top_title.setText(sb.toString());
                    break;
                default:
                    li_top.setVisibility(View.GONE);
                    break;
            }
        }else{
            li_top.setVisibility(View.GONE);
        }
    }

    /**
     * Login mode shows only the number and password groups, with the enter button disabled and
     * styled as inactive; the clear and visibility buttons use INVISIBLE so they keep their space.
     */
    protected void initLogin() {
        mTitle.setText(R.string.login);
        mNumLayout.setVisibility(View.VISIBLE);
        mPasswordLayout.setVisibility(View.VISIBLE);
        mConfirmLayout.setVisibility(View.GONE);
        mValidateLayout.setVisibility(View.GONE);
        mForgotPasswordText.setVisibility(View.VISIBLE);
        mPasswordEdit.setHint(R.string.please_enter_your_passWord);
        mEnterBtn.setText(R.string.login);
        mNumClear.setVisibility(View.INVISIBLE);
        mPasswordVisibleBtn.setVisibility(View.INVISIBLE);
        mEnterBtn.setEnabled(false);
        mEnterBtn.setBackgroundResource(R.drawable.blue_unenable_button_style);
    }

    /**
     * Forgot-password mode shows the number and validation-code groups and relabels the enter
     * button as next.
     */
    protected void initForgotPassword() {
        getIntent().getExtras();
        mTitle.setText(R.string.findPassWord);
        mNumLayout.setVisibility(View.VISIBLE);
        mPasswordLayout.setVisibility(View.GONE);
        mConfirmLayout.setVisibility(View.GONE);
        mValidateLayout.setVisibility(View.VISIBLE);
        mForgotPasswordText.setVisibility(View.INVISIBLE);
        Drawable returnback = getResources().getDrawable(R.mipmap.fanhui);
        // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
        // minimum width and height.
        returnback.setBounds(0, 0, returnback.getMinimumWidth(), returnback.getMinimumHeight());
        mBackBtn.setCompoundDrawables(returnback, null, null, null);
        mNumClear.setVisibility(View.INVISIBLE);
        mEnterBtn.setText(R.string.next);
    }


    /**
     * Set-password mode hides the number field and shows the new-password and confirm fields with
     * their hints.
     */
    protected void initSetPassword() {
        mTitle.setText(R.string.set_new_passWord);
        mNumLayout.setVisibility(View.GONE);
        mPasswordLayout.setVisibility(View.VISIBLE);
        mConfirmLayout.setVisibility(View.VISIBLE);
        mValidateLayout.setVisibility(View.GONE);
        mForgotPasswordText.setVisibility(View.INVISIBLE);
        mPasswordEdit.setHint(R.string.enter_new_passWord);
        mPassWordText.setVisibility(View.GONE);
        // Padding is given in dp and converted to pixels with truncation: at density 2.0, 20 and
        // 50 dp become 40 and 100 px on the left and right.
        mPasswordEdit.setPadding((int) (20 * getResources().getDisplayMetrics().density), 0, (int) (50 * getResources().getDisplayMetrics().density), 0);
        mConfirmEdit.setHint(R.string.confirm_new_passWord);
        mEnterBtn.setText(R.string.confirm_modify);
        mPasswordVisibleBtn.setVisibility(View.INVISIBLE);
        mConfirmVisibleBtn.setVisibility(View.INVISIBLE);
        Drawable returnback = getResources().getDrawable(R.mipmap.fanhui);
        returnback.setBounds(0, 0, returnback.getMinimumWidth(), returnback.getMinimumHeight());
        mBackBtn.setCompoundDrawables(returnback, null, null, null);
    }

    /**
     * Re-reads KEY_REGISTERCONFIG from the Intent, which overwrites any value stored earlier, and
     * relabels the toolbar button as login.
     */
    protected void initRegister() {
        Intent intent = getIntent();
        Bundle bd3 = intent.getExtras();
        registerConfigResponse = (RegisterConfigResponse) BundleUtil.getSerializableFormBundle(bd3, "KEY_REGISTERCONFIG");
        mTitle.setText(R.string.register);
        mRegister.setText(R.string.login);
        mNumLayout.setVisibility(View.VISIBLE);
        mPasswordLayout.setVisibility(View.VISIBLE);
        mConfirmLayout.setVisibility(View.GONE);
        mValidateLayout.setVisibility(View.VISIBLE);
        mForgotPasswordText.setVisibility(View.INVISIBLE);
        mPasswordEdit.setHint(R.string.please_enter_your_passWord);
        mEnterBtn.setText(R.string.register);
        mNumClear.setVisibility(View.INVISIBLE);
        mPasswordVisibleBtn.setVisibility(View.INVISIBLE);
    }


    /**
     * 获取注册配置
     */
    public void getRegisterConfig() {
        JsonObject jsonObject = BasicBean.newInstance(this);
        // Token and schoolId are added on top of the base fields built by BasicBean.
        jsonObject.addProperty("token", Setting.getInstance(this).getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
        // NO_CACHE makes every call go to the server instead of serving a cached reply.
        mNetManager.getApiData("user/registerConfig", jsonObject, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                // This local shadows the field; only flag 0 stores it through
                // initRegisterConfigResponse, and any other flag shows its message and leaves the
                // field unchanged.
                RegisterConfigResponse registerConfigResponse = JsonUtil.json2Bean(response.body(), new TypeToken<RegisterConfigResponse>(){});
                if (registerConfigResponse.getFlag() == 0) {
                    initRegisterConfigResponse(registerConfigResponse);
                }else{
                    noticeError(registerConfigResponse.getMsg());
                }
            }
        });
    }

    public void initRegisterConfigResponse(RegisterConfigResponse registerConfigResponse) {
        this.registerConfigResponse = registerConfigResponse;
    }

}

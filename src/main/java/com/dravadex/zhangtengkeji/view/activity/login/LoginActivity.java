/*
 * Handles account login: a username or number plus a password are sent to the server, followed by
 * a second request for a user token. Text watchers keep the clear button, the password visibility
 * toggle and the login button in step with the fields, and the login button is enabled only while
 * both fields have text. On a successful user/login reply the DRM server is restarted, the stored
 * user row and Setting values are replaced, and toGetUseToken fetches company/getUserToken. When
 * that succeeds the token is saved and a RegisterLoginEvent is posted, which this activity's
 * subscriber and ForgotPassWordActivity both answer by finishing.
 */
package com.dravadex.zhangtengkeji.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.LoginResponse;
import com.dravadex.zhangtengkeji.net.response.RegisterConfigResponse;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.RegisterConfigBean;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.StringUtils;
import com.dravadex.zhangtengkeji.view.dialog.ProgressDialog;
import com.dravadex.zhangtengkeji.view.event.CourseStateChangeEvent;
import com.dravadex.zhangtengkeji.view.event.LoginRefreshEvent;
import com.dravadex.zhangtengkeji.view.event.RegisterLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends ControlActivity {

    /**
     * Created in onCreate and shown across the two-request login; every error and completion
     * handler dismisses it only if it is still showing.
     */
    private ProgressDialog mDialog;

    private final String TAG = getClass().getSimpleName();

    @OnClick(R.id.login_num_clear)
    void clear() {
        mNumEdit.setText("");
    }


    @OnCheckedChanged(R.id.login_password_visible)
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The selection is read before the transformation method changes and set again after it,
        // so the cursor stays where it was instead of being reset by the change.
        int i = mPasswordEdit.getSelectionStart();
        int index = mPasswordEdit.getSelectionEnd();
        if (isChecked) {
            // Checked shows the password as plain text; unchecked masks it again.
            mPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mPasswordEdit.setSelection(i, index);
    }

    @OnTextChanged(value = R.id.login_num_edit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void numChanged(Editable s) {
        if (s.toString().length() == 0) {
            mNumClear.setVisibility(View.INVISIBLE);
        } else {
            mNumClear.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(value = R.id.login_password_edit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void passWordChanged(Editable s) {
        if (s.toString().length() == 0) {
            // The visibility toggle is hidden while the password is empty.
            mPasswordVisibleBtn.setVisibility(View.INVISIBLE);
        } else {
            mPasswordVisibleBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.toolbar_register)
    void register() {
        hideKeyboard(mNumEdit);
        hideKeyboard(mPasswordEdit);
        Intent intent = new Intent(this, RegisterAccountActivity.class);
        intent.putExtra("key_login_type", loginType);
        intent.putExtra("KEY_REGISTERCONFIG",registerConfigResponse);
        startActivity(intent);
    }

    /**
     * Bound to both fields alongside numChanged and passWordChanged, so each edit in either field
     * runs two handlers. Example: number abc with an empty password disables the button and
     * applies blue_unenable_button_style; typing one password character makes both non-empty and
     * switches to blue_button_style.
     */
    @OnTextChanged(value = {R.id.login_password_edit,R.id.login_num_edit},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edChange() {
        String etnameContent = StringUtils.getEditTextText(mNumEdit);
        String etpasswordContent = StringUtils.getEditTextText(mPasswordEdit);
        if (CheckUtil.isNotEmpty(etnameContent) && CheckUtil.isNotEmpty(etpasswordContent)) {
            mEnterBtn.setEnabled(true);
            mEnterBtn.setBackgroundResource(R.drawable.blue_button_style);
        } else {
            mEnterBtn.setEnabled(false);
            mEnterBtn.setBackgroundResource(R.drawable.blue_unenable_button_style);
        }
    }

    @OnClick(R.id.login_enter_btn)
    void loginClick() {
        // The keyboard is closed for both fields, whichever one had focus.
        hideKeyboard(mNumEdit);
        hideKeyboard(mPasswordEdit);
        String pStr = StringUtils.getEditTextText(mPasswordEdit);
        String nStr = StringUtils.getEditTextText(mNumEdit);
        // An empty password shows a notice and sends nothing.
        if(CheckUtil.isEmpty(pStr)){
            noticeError("输入不合法");
        }else {
            if(CheckUtil.isEmpty(nStr)){
                noticeError("输入不合法");
            }
            // Shown before the request; the subscriber's error and completion handlers dismiss it.
            mDialog.show();
            // Built from a new JsonObject rather than BasicBean, so the request carries just
            // token, schoolId, mobile and password.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("token", Setting.getInstance(this).getToken());
            jsonObject.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
            // onCreate turns this field into a username field, yet its text is sent under the key
            // mobile.
            jsonObject.addProperty("mobile", nStr);
            jsonObject.addProperty("password", pStr);

            mNetManager.getApiData("user/login",jsonObject, CacheMode.NO_CACHE)
                    .subscribe(new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> response) {
                            LoginResponse loginResponse = JsonUtil.json2Bean(response.body(),new TypeToken<LoginResponse>() {});
                            // Flag 0 is success; any other flag shows the server message and stops
                            // the flow before the token request.
                            if (loginResponse.getFlag() == 0){
                                ((YunApplation)getApplication()).stopDRMServer();
                                ((YunApplation)getApplication()).startDRMServer();
                                // deleteAll before insert leaves a single row in the UserInfo
                                // table, the user who just logged in.
                                mDaoSession.getUserInfoDao().deleteAll();
                                mDaoSession.getUserInfoDao().insert(loginResponse.getData());
                                // The typed text is stored as the phone number, whether it is a
                                // number or a username.
                                Setting.getInstance(LoginActivity.this).setPhoneNum(mNumEdit.getText().toString());
                                Setting.getInstance(LoginActivity.this).setUserId(loginResponse.getData().getUserId());
                                // stuId comes back boxed and is stored as an int.
                                Setting.getInstance(LoginActivity.this).setStuId(loginResponse.getData().getStuId().intValue());
                                Setting.getInstance(LoginActivity.this).setVipFlag(loginResponse.getData().getVipFlag());

                                // The token request starts only after the Setting userId above is
                                // written, because toGetUseToken reads it.
                                toGetUseToken();

                            }else{
                                noticeError(loginResponse.getMsg());
                            }

                        }

                        @Override
                        protected void onHandleError(Throwable e) {
                            noticeError("网络错误");
                            if (mDialog.isShowing()) mDialog.dismiss();
                        }

                        @Override
                        protected void onHandleComplete() {
                            if (mDialog.isShowing()) mDialog.dismiss();

                        }
                    });
        }
    }


    private void toGetUseToken(){
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("companyId", Setting.getInstance(this).getCompanyId());

        // -1 means no stored user; userId is then left out of the request.
        if (Setting.getInstance(mCtx).getUserId() != -1) {
            params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        }

        mNetManager.getApiDataFirstNet("company/getUserToken",params)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<String> stringYunduoApiResult =  JsonUtil.json2Bean(response.body(),new TypeToken<YunduoApiResult<String>>() {});
                        if (stringYunduoApiResult.getFlag() == 0 ) {
                            // The new token replaces the one sent with user/login, and later
                            // requests that read Setting's token use it.
                            Setting.getInstance(mCtx).setToken(stringYunduoApiResult.getData());
                            // CourseStateChangeEvent goes out before RegisterLoginEvent, both on
                            // the default EventBus; the second reaches onEventRegisterLoginEvent
                            // here and ForgotPassWordActivity's handler.
                            EventBus.getDefault().post(new CourseStateChangeEvent());
                            EventBus.getDefault().post(new RegisterLoginEvent());
                        } else {
                            noticeError(stringYunduoApiResult.getMsg());
                        }

                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        noticeError("网络错误");
                        if (mDialog.isShowing()) mDialog.dismiss();
                    }

                    @Override
                    protected void onHandleComplete() {
                        if (mDialog.isShowing()) mDialog.dismiss();
                    }
                });
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        // The toolbar back button goes through onBackPressed, so both paths hide the keyboard.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard(mNumEdit);
        hideKeyboard(mPasswordEdit);
        finish();
    }

    @OnClick(R.id.login_forgot_password_text)
    void forgetPassword() {
        //忘记密码
        Intent is = new Intent(this,ForgotPassWordActivity.class);
        // The login type and register config are handed on, and ForgotPassWordActivity applies
        // that config to its own register button.
        is.putExtra("key_login_type",loginType);
        is.putExtra("KEY_REGISTERCONFIG",registerConfigResponse);
        startActivity(is);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLogin();
        ButterKnife.bind(this);
        // Created after binding and before any click can call show.
        mDialog = new ProgressDialog(this);
        mTvPhoneHint.setText(R.string.login_account);
        // The register entry stays hidden until initRegisterConfigResponse receives a config
        // saying registration is open.
        mRegister.setVisibility(View.INVISIBLE);
        mNumEdit.setHint(R.string.please_enter_your_Username);
        // Plain text input and a LengthFilter of Integer.MAX_VALUE make the number field accept a
        // username; setFilters replaces any earlier filters, so no practical length cap remains.
        mNumEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        mNumEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});

        // getRegisterConfig is called before EventBus registration.
        getRegisterConfig();
        EventBus.getDefault().register(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        // Runs for a RegisterLoginEvent from any source, including toGetUseToken. SqlUtil is
        // called with the DAO session before LoginRefreshEvent is posted and the screen closes.
        SqlUtil.upNoLoginUserExercise2LoginUserExercise(mDaoSession, mCtx);

        EventBus.getDefault().post(new LoginRefreshEvent());
        finish();
    }


    @Override
    public void initRegisterConfigResponse(RegisterConfigResponse registerConfigResponse) {
        super.initRegisterConfigResponse(registerConfigResponse);
        // Unlike ForgotPassWordActivity, this version also shows the button when registration is
        // open, and it hides the button when the config or its data is missing.
        if (CheckUtil.isNotEmpty(registerConfigResponse)&& CheckUtil.isNotEmpty(registerConfigResponse.getData())) {
            RegisterConfigBean data = registerConfigResponse.getData();
            if (data.isCloseRegister()) {
                mRegister.setVisibility(View.INVISIBLE);
            } else {
                mRegister.setVisibility(View.VISIBLE);
            }
        }else{
            mRegister.setVisibility(View.INVISIBLE);
        }
        // The username hint, text input type and unlimited length are applied again after the base
        // handler, so they hold whatever that handler set.
        mNumEdit.setHint(R.string.please_enter_your_Username);
        mNumEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        mNumEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
    }


}

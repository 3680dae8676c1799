/*
 * Runs the account registration screen. It validates the form, requests an SMS code with a
 * 60-second resend countdown, registers, then signs the new account in and fetches a user token. A
 * register-config object picks which phone, code and username fields are shown in onCreate and
 * which are checked on submit, using the same three branches in both places. A successful submit
 * chains three requests, register then login then token, under one progress dialog that is shown
 * at submit and dismissed by a failure or when a later stage finishes. The screen closes when a
 * RegisterLoginEvent arrives through EventBus, which the token step posts after it succeeds.
 */
package com.dravadex.zhangtengkeji.view.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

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
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.RegisterConfigBean;
import com.dravadex.zhangtengkeji.net.response.bean.SmsCodeResponse;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.service.YunduoDownloadService;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.PhoneUtils;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.StringUtils;
import com.dravadex.zhangtengkeji.view.dialog.ProgressDialog;
import com.dravadex.zhangtengkeji.view.event.CourseStateChangeEvent;
import com.dravadex.zhangtengkeji.view.event.RegisterLoginEvent;
import com.dravadex.zhangtengkeji.view.event.ToLoginEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册
 */
public class RegisterAccountActivity extends ControlActivity {


    public static final String KEY_REGISTERCONFIG = "KEY_REGISTERCONFIG";
    private ProgressDialog progressDialog;
    /**
     * Seconds left in the resend countdown; refreshVerification counts it down, and it is set back
     * to 60 when the countdown ends or is cancelled.
     */
    private int second = 60;
    /**
     * The code and uuid from the last successful sendSms reply; registerClick compares the entered
     * code with mCode and sends mUuid with the register request.
     */
    private String mCode = "";
    private String mUuid = "";

    /**
     * The pattern needs a letter, then a letter, digit or underscore, then 2 to 14 word
     * characters, for 4 to 16 in total: "ab_1" passes, while "ab1" (3 characters) and "1abc"
     * (leading digit) fail.
     */
    public static boolean usernameValid(String inputText) {//判断是否以字母开头，由字母、数字、下划线组成

        Pattern pattern = Pattern.compile("^[a-zA-Z][a-zA-Z0-9_]\\w{2,14}$"); //正则表达式

        Matcher matcher = pattern.matcher(inputText); //操作的字符串
        return matcher.matches();
    }

    @OnClick(R.id.login_enter_btn)
    void registerClick() {
        hideKeyboard(mUsernameEdit);
        hideKeyboard(mNumEdit);
        hideKeyboard(mPasswordEdit);
        hideKeyboard(mValidateEdit);
        String pwd = StringUtils.getEditTextText(mPasswordEdit);
        // Only the length is checked here: "abc12" (5 characters) is rejected and "abc123" passes.
        // This check runs before any config-dependent one.
        if (CheckUtil.isEmpty(pwd) || pwd.length() < 6) {
            noticeError("密码最少为6位数字或英文字母");
            return;
        }
        String username = StringUtils.getEditTextText(mUsernameEdit);
        // With no config or no data, no phone, code or username check runs and the request goes
        // out. The branches match initRegisterConfig, so only shown fields are checked: both flags
        // set checks phone, code and username; mobile only checks phone and code; any other mix
        // checks just the username.
        if (CheckUtil.isNotEmpty(registerConfigResponse) && CheckUtil.isNotEmpty(registerConfigResponse.getData())) {
            RegisterConfigBean data = registerConfigResponse.getData();
            if (data.isMobileRegister() && data.isUsernameRegister()) {
                if (!PhoneUtils.isPhone(StringUtils.getEditTextText(mNumEdit))) {
                    noticeError(StringUtils.getStringByKey(this, R.string.please_enter_valid_phoneNumber));
                    return;
                } else if (!StringUtils.getEditTextText(mValidateEdit).equals(mCode)) {
                    noticeError(StringUtils.getStringByKey(this, R.string.code_error));
                    return;
                }
                if (!usernameValid(username)) {
                    noticeError("用户名只能以字母、数字、下划线的4~16个字符组成，并以字母开头");
                    return;
                }
            } else if (data.isMobileRegister() && !data.isUsernameRegister()) {
                if (!PhoneUtils.isPhone(StringUtils.getEditTextText(mNumEdit))) {
                    noticeError(StringUtils.getStringByKey(this, R.string.please_enter_valid_phoneNumber));
                    return;
                } else if (!StringUtils.getEditTextText(mValidateEdit).equals(mCode)) {
                    noticeError(StringUtils.getStringByKey(this, R.string.code_error));
                    return;
                }
            } else {
                if (!usernameValid(username)) {
                    noticeError("用户名只能以字母、数字、下划线的4~16个字符组成，并以字母开头");
                    return;
                }
            }
        }

        // The button stays disabled until the register reply or error arrives, so a second submit
        // can't start meanwhile.
        mEnterBtn.setEnabled(false);
        progressDialog.show();
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance(this).getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
        jsonObject.addProperty("mobile", mNumEdit.getText().toString());
        jsonObject.addProperty("username", mUsernameEdit.getText().toString());
        jsonObject.addProperty("password", mPasswordEdit.getText().toString());
        jsonObject.addProperty("smsCode", mValidateEdit.getText().toString());
        // Sends the uuid kept from the last successful sendSms reply along with the code.
        jsonObject.addProperty("uuid", mUuid);
        mNetManager.getApiData("user/register", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        LoginResponse loginResponse = JsonUtil.json2Bean(response.body(), new TypeToken<LoginResponse>() {
                        });
                        mEnterBtn.setEnabled(true);
                        // Flag 0 means success; the dialog stays up because toLogin carries on and
                        // dismisses it later. Any other flag ends the flow here with the server's
                        // message.
                        if (loginResponse.getFlag() == 0) {
                            toLogin(mNumEdit.getText().toString(), mUsernameEdit.getText().toString(), mPasswordEdit.getText().toString());

                        } else {
                            progressDialog.dismiss();
                            noticeError(loginResponse.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        mEnterBtn.setEnabled(true);
                        progressDialog.dismiss();
                        noticeError("网络错误");

                    }
                });

    }

    /**
     * Signs in with the phone number, or with the username when the phone is empty. For example,
     * phone "" and username "alice1" sends "alice1"; either one goes in the mobile field.
     */
    private void toLogin(String mPhoneNum, String mUsername, String mPassword) {
        String userName = mPhoneNum;
        if (CheckUtil.isEmpty(mPhoneNum)) {
            userName = mUsername;

        }
        final String un = userName;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", Setting.getInstance(this).getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
        jsonObject.addProperty("mobile", un);
        jsonObject.addProperty("password", mPassword);
        mNetManager.getApiData("user/login", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        LoginResponse loginResponse = JsonUtil.json2Bean(response.body(), new TypeToken<LoginResponse>() {
                        });
                        if (loginResponse.getFlag() == 0) {
                            // Video downloads stop and the DRM server restarts before the new
                            // user's data is saved.
                            YunduoDownloadService.stopAllDownLoadVideo();
                            ((YunApplation) getApplication()).stopDRMServer();
                            ((YunApplation) getApplication()).startDRMServer();
                            // deleteAll before insert leaves exactly one stored user, the one just
                            // signed in.
                            mDaoSession.getUserInfoDao().deleteAll();
                            mDaoSession.getUserInfoDao().insert(loginResponse.getData());
                            Setting.getInstance(RegisterAccountActivity.this).setPhoneNum(un);
                            Setting.getInstance(RegisterAccountActivity.this).setUserId(loginResponse.getData().getUserId());
                            Setting.getInstance(RegisterAccountActivity.this).setStuId(loginResponse.getData().getStuId().intValue());
                            Setting.getInstance(RegisterAccountActivity.this).setVipFlag(loginResponse.getData().getVipFlag());
                            // Runs after setUserId above, so toGetUseToken can include the new
                            // user's id.
                            toGetUseToken();
                        } else {
                            noticeError(loginResponse.getMsg());
                        }
                    }


                    @Override
                    protected void onHandleError(Throwable e) {
                        noticeError("网络错误");
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    protected void onHandleComplete() {
                        // The isShowing check lets this handler and the error handler both dismiss
                        // the dialog without clashing.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                });
    }

    /**
     * Requests a user token for the company and stores it over the current token; userId is left
     * out when the stored id is -1. On flag 0 it posts CourseStateChangeEvent and
     * RegisterLoginEvent, and the second one closes this screen.
     */
    private void toGetUseToken() {
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("companyId", Setting.getInstance(this).getCompanyId());
        if (Setting.getInstance(mCtx).getUserId() != -1) {
            jsonObject.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        }
        mNetManager.getApiDataFirstNet("company/getUserToken", jsonObject)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<String> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<String>>() {
                        });
                        if (apiResult.getFlag() == 0) {
                            // The new token replaces the one that the register and login requests
                            // sent.
                            Setting.getInstance(mCtx).setToken(apiResult.getData());
                            noticeError("注册成功");
                            EventBus.getDefault().post(new CourseStateChangeEvent());
                            EventBus.getDefault().post(new RegisterLoginEvent());
                        } else {
                            noticeError(apiResult.getMsg());
                        }

                    }

                    @Override
                    protected void onHandleComplete() {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        noticeError("网络错误");
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                });
    }

    @OnClick(R.id.login_num_clear)
    void clear() {
        // Clearing the text fires numChanged, which hides the clear button.
        mNumEdit.setText("");
    }

    @OnClick(R.id.login_username_clear)
    void ueClear() {
        mUsernameEdit.setText("");
    }

    /**
     * Saves the selection before swapping the transformation and restores it afterwards, so the
     * caret stays put; checked shows plain text and unchecked masks it.
     */
    @OnCheckedChanged(R.id.login_password_visible)
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int start = mPasswordEdit.getSelectionStart();
        int end = mPasswordEdit.getSelectionEnd();
        if (isChecked) {
            mPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mPasswordEdit.setSelection(start, end);

    }

    @OnTextChanged(R.id.login_num_edit)
    void numChanged(Editable s) {
        // INVISIBLE hides the clear button but keeps its space, so the row does not shift as text
        // appears.
        if (s.toString().length() == 0) {
            mNumClear.setVisibility(View.INVISIBLE);
        } else {
            mNumClear.setVisibility(View.VISIBLE);
        }

    }

    @OnTextChanged(R.id.login_username_edit)
    void userNameChanged(Editable s) {
        if (s.toString().length() == 0) {
            mUsernameClear.setVisibility(View.INVISIBLE);
        } else {
            mUsernameClear.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.login_validate_get)
    void getVerification() {
        // Only a valid phone starts a request; the button is disabled at once, and the countdown
        // starts without waiting for the reply.
        if (PhoneUtils.isPhone(StringUtils.getEditTextText(mNumEdit))) {
            mValidateGet.setEnabled(false);
            sendVerification();
            refreshVerification();
        } else {
            noticeError("请输入合法手机号");
        }

    }

    private void sendVerification() {
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance(this).getToken());
        jsonObject.addProperty("mobile", mNumEdit.getText().toString());
        jsonObject.addProperty("type", "regist");
        mNetManager.getApiData("user/sendSms", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        SmsCodeResponse smsCodeResponse = JsonUtil.json2Bean(response.body(), new TypeToken<SmsCodeResponse>() {
                        });
                        if (smsCodeResponse.getFlag() == 0) {
                            mCode = smsCodeResponse.getData().getSmsCode();
                            mUuid = smsCodeResponse.getData().getUuid();
                        } else {
                            // On a failed reply this cancels the countdown that getVerification
                            // started and re-enables the button.
                            initValidate();
                            noticeError(smsCodeResponse.getMsg());
                        }

                    }


                });

    }

    private void initValidate() {
        // Removing the pending tick stops the countdown; otherwise the next tick would overwrite
        // the restored label.
        handler.removeCallbacks(refreshRunnable);
        mValidateGet.setText(R.string.get_verifyCode);
        mValidateGet.setEnabled(true);
        second = 60;
    }


    private Handler handler = new Handler();
    /**
     * Each run performs one countdown step, which posts this runnable again while time remains.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshVerification();
        }
    };


    // 验证码倒计时，每秒刷新一次按钮文字，归零后恢复可点击
    private void refreshVerification() {
        // second is shown and then decremented, so the label reads 60, 59 ... 1 one second apart.
        // The call after 1 finds 0, restores the label and resets to 60.
        if (second == 0) {
            mValidateGet.setText(R.string.get_verifyCode);
            mValidateGet.setEnabled(true);
            second = 60;
        } else {
            mValidateGet.setText(String.format(getString(R.string.resend_verifyCode), second--));
            handler.postDelayed(refreshRunnable, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops ticks that would otherwise touch this screen's views after
        // it is destroyed.
        handler.removeCallbacks(refreshRunnable);
        // isRegistered keeps unregister from running on an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnTextChanged(R.id.login_password_edit)
    void passWordChanged(Editable s) {
        if (s.toString().length() == 0) {
            mPasswordVisibleBtn.setVisibility(View.INVISIBLE);
        } else {
            mPasswordVisibleBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.toolbar_register)
    void register() {
        // Posts ToLoginEvent for any subscriber, then closes this screen.
        EventBus.getDefault().post(new ToLoginEvent());
        finish();
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRegister();
        // Created here, before any click handler can show or dismiss it.
        progressDialog = new ProgressDialog(this);
        initRegisterConfig();
        // Registering here lets the RegisterLoginEvent from toGetUseToken close this screen.
        EventBus.getDefault().register(this);
    }

    private void initRegisterConfig() {
        // Runs once from onCreate; with no config or no data, each layout keeps its current
        // visibility.
        if (CheckUtil.isNotEmpty(registerConfigResponse) && CheckUtil.isNotEmpty(registerConfigResponse.getData())) {
            RegisterConfigBean data = registerConfigResponse.getData();
            if (data.isMobileRegister() && data.isUsernameRegister()) {
                mNumLayout.setVisibility(View.VISIBLE);
                mValidateLayout.setVisibility(View.VISIBLE);
                mUsernameLayout.setVisibility(View.VISIBLE);
            } else if (data.isMobileRegister() && !data.isUsernameRegister()) {
                mNumLayout.setVisibility(View.VISIBLE);
                mValidateLayout.setVisibility(View.VISIBLE);
                mUsernameLayout.setVisibility(View.GONE);
            } else {
                mNumLayout.setVisibility(View.GONE);
                mValidateLayout.setVisibility(View.GONE);
                mUsernameLayout.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Closes the screen when a RegisterLoginEvent is posted, as toGetUseToken does after storing a
     * token.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        finish();
    }
}

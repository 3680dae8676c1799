/*
 * Runs the password-recovery step of the login flow. The user enters an 11-character mobile
 * number, requests an SMS code, and types the code back before moving on to SetPasswordActivity.
 * getVerification starts sendVerification, which keeps the returned code and uuid in mCode and
 * mUuid, and it also starts a 60-second countdown driven by handler and refreshRunnable that keeps
 * the request button disabled. nextClick compares the typed code with mCode and forwards code,
 * uuid, mobile and the inherited login type and register config. The activity registers on the
 * EventBus in onCreate, finishes on any of three login-related events, and unregisters and cancels
 * the countdown in onDestroy.
 */
package com.dravadex.zhangtengkeji.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.RegisterConfigResponse;
import com.dravadex.zhangtengkeji.net.response.bean.RegisterConfigBean;
import com.dravadex.zhangtengkeji.net.response.bean.SmsCodeResponse;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.StringUtils;
import com.dravadex.zhangtengkeji.view.event.RegisterLoginEvent;
import com.dravadex.zhangtengkeji.view.event.SetPasswordEvent;
import com.dravadex.zhangtengkeji.view.event.ToLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotPassWordActivity extends ControlActivity{
    /**
     * Seconds left before another code may be requested; set back to 60 whenever the countdown
     * ends or initValidate runs.
     */
    private int second = 60;
    /**
     * Created with the activity on the main thread, so every countdown tick posted through it runs
     * there and may update the button.
     */
    private Handler handler = new Handler();
    /**
     * Both stay empty until a send succeeds; nextClick treats an empty mCode as no code requested
     * yet and rejects any typed code.
     */
    private String mCode = "";
    private String mUuid = "";


    @OnClick(R.id.login_num_clear)
    void clear(){
        mNumEdit.setText("");
    }

    @OnClick(R.id.login_username_clear)
    void ueClear(){
        mUsernameEdit.setText("");
    }

    @OnTextChanged(value = R.id.login_num_edit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void numChanged(Editable s){
        // INVISIBLE rather than GONE keeps the clear button's space in the layout as text appears
        // and disappears.
        if (s.toString().length() == 0) {
            mNumClear.setVisibility(View.INVISIBLE);
        } else {
            mNumClear.setVisibility(View.VISIBLE);
        }
    }
    @OnTextChanged(value = R.id.login_username_edit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void userNameChanged(Editable s){
        if (s.toString().length() == 0) {
            mUsernameClear.setVisibility(View.INVISIBLE);
        } else {
            mUsernameClear.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.login_validate_get)
    void getVerification() {
        // Only the length is checked: any 11-character text passes, and shorter or longer input
        // shows the error and sends nothing.
        if (mNumEdit.getText().toString().length() == 11){
            // Disabled before the request so repeated taps cannot start a second countdown;
            // refreshVerification or initValidate re-enable it.
            mValidateGet.setEnabled(false);
            sendVerification();
            refreshVerification();
        }else{
            noticeError("请输入合法的手机号");
        }

    }

    /**
     * Registered in onCreate, each of these three handlers closes this screen once another screen
     * posts its event, for example the RegisterLoginEvent LoginActivity posts after a successful
     * login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetPasswordEvent(SetPasswordEvent event) {
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToLoginEventEvent(ToLoginEvent event) {
        finish();
    }

    private void sendVerification(){
        // Starts from BasicBean's common params and adds the stored token, the typed mobile and
        // the type value findPwd.
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("mobile",mNumEdit.getText().toString());
        params.addProperty("type","findPwd");

        mNetManager.getApiData("user/sendSms",params,CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        SmsCodeResponse smsCodeResponse = JsonUtil.json2Bean(response.body(),new TypeToken<SmsCodeResponse>() {});
                        // Flag 0 keeps the code and uuid for nextClick; any other flag stops the
                        // countdown through initValidate so the user can retry at once, and shows
                        // the server message.
                        if (smsCodeResponse.getFlag() == 0){
                            mCode = smsCodeResponse.getData().getSmsCode();
                            mUuid = smsCodeResponse.getData().getUuid();
                        }else{
                            initValidate();
                            noticeError(smsCodeResponse.getMsg());
                        }

                    }
                });
    }

    private void refreshVerification(){
        // Each call shows the current count, decrements it and reschedules itself one second
        // later. From 60 the button shows 60, 59 and so on down to 1 over 60 calls; the 61st call
        // sees 0, restores the label, re-enables the button and resets second to 60.
        if (second == 0) {
            mValidateGet.setText(R.string.get_verifyCode);
            mValidateGet.setEnabled(true);
            second = 60;
        } else {
            // Post-decrement: format receives the value before it drops, so the first tick
            // displays 60.
            mValidateGet.setText(String.format(getString(R.string.resend_verifyCode), second--));
            handler.postDelayed(refreshRunnable, 1000);
        }
    }

    private void initValidate(){
        // Removing the pending callback ends the countdown chain, because each tick continues only
        // by posting the next one.
        handler.removeCallbacks(refreshRunnable);
        mValidateGet.setText(R.string.get_verifyCode);
        mValidateGet.setEnabled(true);
        second = 60;
    }

    @OnClick(R.id.login_enter_btn)
    void nextClick(){
        // A code must have been received first; TextUtils.isEmpty also rejects a null mCode.
        if (!TextUtils.isEmpty(mCode) && mValidateEdit.getText().toString().equals(mCode)) {
            // code, uuid and mobile carry what sendVerification obtained; loginType and
            // registerConfigResponse are inherited fields passed through unchanged.
            Intent intent = new Intent(this, SetPasswordActivity.class);
            intent.putExtra("code",mCode);
            intent.putExtra("uuid",mUuid);
            intent.putExtra("mobile",mNumEdit.getText().toString());
            intent.putExtra("key_login_type",loginType);
            intent.putExtra("KEY_REGISTERCONFIG",registerConfigResponse);
            startActivity(intent);
        } else {
            noticeError(StringUtils.getStringByKey(this, R.string.code_error));
        }
    }

    @OnClick(R.id.toolbar_register)
    void register(){
        // Hands the same login type and register config on, as LoginActivity does.
        Intent intent = new Intent(this, RegisterAccountActivity.class);
        intent.putExtra("key_login_type",loginType);
        intent.putExtra("KEY_REGISTERCONFIG",registerConfigResponse);
        startActivity(intent);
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

    /**
     * Declared after its users, but as an instance field it is set during construction, before any
     * click can post it.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshVerification();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Without this a pending tick could run after the activity is destroyed and update its
        // button.
        handler.removeCallbacks(refreshRunnable);

        // Unregisters only when the registration from onCreate is in place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config is applied after initForgotPassword, and EventBus registration comes last, so
        // the finish handlers go live only after setup.
        initForgotPassword();
        initRegisterConfigResponse(registerConfigResponse);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initRegisterConfigResponse(RegisterConfigResponse registerConfigResponse) {
        super.initRegisterConfigResponse(registerConfigResponse);
        // With no config or no data the register button keeps whatever visibility it already had;
        // this method only ever hides it.
        if (CheckUtil.isNotEmpty(registerConfigResponse)&& CheckUtil.isNotEmpty(registerConfigResponse.getData())) {
            RegisterConfigBean data = registerConfigResponse.getData();
            if (data.isCloseRegister()) {
                mRegister.setVisibility(View.INVISIBLE);
            }
        }
    }
}

/*
 * Screen where the user sets a new password after an SMS step. onCreate reads the code, uuid and
 * mobile from the starting intent and registers with EventBus. Text watchers show each visibility
 * toggle only while its field has text, and the toggles switch that field between plain and masked
 * display. The confirm button sends the new password to user/changePwd only when both entries
 * match, along with token, mobile, stored old password, SMS code and uuid. On success it clears
 * stored users and posts SetPasswordEvent, which this same activity receives and finishes on.
 * RegisterLoginEvent and ToLoginEvent also close the screen, and onDestroy unregisters from the
 * bus.
 */
package com.dravadex.zhangtengkeji.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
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
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.BasicResponse;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.event.RegisterLoginEvent;
import com.dravadex.zhangtengkeji.view.event.SetPasswordEvent;
import com.dravadex.zhangtengkeji.view.event.ToLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetPasswordActivity extends ControlActivity {

    /**
     * Overwritten from intent extras in onCreate. getStringExtra returns null for an absent key,
     * replacing these empty defaults.
     */
    private String mCode = "";
    private String mUuid = "";
    private String mMobile = "";

    @OnTextChanged(value = R.id.login_password_edit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void passWordChanged(Editable editable) {
        // Empty text hides the toggle with INVISIBLE rather than GONE, so it keeps its space and
        // the layout does not shift.
        if (editable.toString().length() == 0) {
            mPasswordVisibleBtn.setVisibility(View.INVISIBLE);
        } else {
            mPasswordVisibleBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(value = R.id.login_confirm_edit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void confirmChanged(Editable editable) {
        if (editable.toString().length() == 0) {
            mConfirmVisibleBtn.setVisibility(View.INVISIBLE);
        } else {
            mConfirmVisibleBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnCheckedChanged(R.id.login_password_visible)
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The selection is saved because switching the transformation method re-sets the text and
        // moves the cursor. Restoring it afterwards keeps the caret or highlighted range where the
        // user left it.
        int start = mPasswordEdit.getSelectionStart();
        int end = mPasswordEdit.getSelectionEnd();
        if (isChecked) {
            // Checked shows the characters plainly, and unchecked masks them again.
            mPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mPasswordEdit.setSelection(start, end);
    }

    @OnCheckedChanged(R.id.login_confirm_visible)
    void onConfirmChanged(CompoundButton buttonView, boolean isChecked) {
        // Same save-and-restore of the selection as above, applied to the confirm field.
        int start = mConfirmEdit.getSelectionStart();
        int end = mConfirmEdit.getSelectionEnd();
        if (isChecked) {
            mConfirmEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mConfirmEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mConfirmEdit.setSelection(start, end);
    }

    @OnClick(R.id.login_enter_btn)
    void confirmClick() {
        // Exact string comparison: "abc1" against "abc1 " fails and shows the mismatch notice,
        // while two empty fields count as a match and are sent.
        if (mPasswordEdit.getText().toString().equals(mConfirmEdit.getText().toString())) {
            JsonObject json = BasicBean.newInstance(this);
            json.addProperty("token", Setting.getInstance(this).getToken());
            json.addProperty("mobile", mMobile);
            try {
                // Only the first stored user row is read, even if several exist.
                json.addProperty("oldPwd", mDaoSession.getUserInfoDao().loadAll().get(0).getPassword());
            } catch (IndexOutOfBoundsException e) {
                // no stored user: oldPwd is left out
            }
            json.addProperty("newPwd", mPasswordEdit.getText().toString());
            json.addProperty("smsCode", mCode);
            json.addProperty("uuid", mUuid);
            json.addProperty("type", 0);
            // NO_CACHE makes every confirm go to the server rather than reuse a cached reply.
            mNetManager.getApiData("user/changePwd", json, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
                @Override
                protected void onHandleSuccess(Response<String> stringResponse) {
                    BasicResponse res = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<BasicResponse>() {
                    });
                    // Flag 0 is treated as success. Any other flag shows the server's own message.
                    if (res.getFlag() == 0) {
                        noticeError("重置成功");
                        // Stored user rows are cleared before the event is posted. The event then
                        // reaches onEventSetPasswordEvent below, which closes this screen.
                        mDaoSession.getUserInfoDao().deleteAll();
                        EventBus.getDefault().post(new SetPasswordEvent());
                    } else {
                        noticeError(res.getMsg());
                    }
                }

                @Override
                protected void onHandleError(Throwable error) {
                    noticeError("网络错误");
                }
            });
        } else {
            noticeError("两次密码输入不同");
        }
    }

    /**
     * MAIN delivery runs finish on the UI thread even when the event is posted from another
     * thread.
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

    @OnClick(R.id.toolbar_register)
    void register() {
        // Passes this activity's login type and register config on, so the register screen starts
        // with the same settings.
        Intent intent = new Intent(this, RegisterAccountActivity.class);
        intent.putExtra("key_login_type", loginType);
        intent.putExtra("KEY_REGISTERCONFIG", registerConfigResponse);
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSetPassword();
        mCode = getIntent().getStringExtra("code");
        mUuid = getIntent().getStringExtra("uuid");
        mMobile = getIntent().getStringExtra("mobile");
        // Pairs with the unregister in onDestroy. Without that unregister, the bus would keep a
        // reference to this finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering a subscriber the bus does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

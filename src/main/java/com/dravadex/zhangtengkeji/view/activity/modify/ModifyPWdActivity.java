/*
 * Changes the signed-in user's password. Each of the three password fields has a checkbox that
 * shows or hides its text. On confirm, the typed old password is MD5-hashed and compared with the
 * hash held by the first locally stored user, and the new and confirm entries must match. If both
 * checks pass, changePwd posts the change to the "user/changePwd" endpoint. On success it rewrites
 * the stored user with the new hash and closes the screen; otherwise it shows the server's
 * message. Unlike the other two screens, it supplies its own createComponent, which injects the
 * network and database fields through the application component.
 */
package com.dravadex.zhangtengkeji.view.activity.modify;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.UserInfo;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.BasicResponse;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.MD5;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.BaseActivity;

import javax.inject.Inject;

/*修改密码*/
public class ModifyPWdActivity extends BaseActivity {
    /**
     * Filled through the application component in createComponent; clickRight and changePwd both
     * rely on it.
     */
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.modify_old_pwd_text)
    EditText mOldPwd;
    @BindView(R.id.modify_new_pwd_text)
    EditText mNewPwd;
    @BindView(R.id.modify_confirm_text)
    EditText mConfirmPwd;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mReturn;
    @BindView(R.id.toolbar_right)
    Button mModify;

    /**
     * Changing the transformation method resets the cursor, so the selection is saved first and
     * restored afterwards.
     */
    @OnCheckedChanged(R.id.modify_old_pwd_visible)
    void onOldChanged(CompoundButton buttonView, boolean isChecked) {
        int start = mOldPwd.getSelectionStart();
        int end=mOldPwd.getSelectionEnd();
        // Checked shows the password as plain text; unchecked masks it again.
        if (isChecked) {
            mOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mOldPwd.setSelection(start,end);
    }

    @OnCheckedChanged(R.id.modify_new_pwd_visible)
    void onNewChanged(CompoundButton buttonView, boolean isChecked) {
        // Same save-and-restore of the selection as for the old-password field.
        int start = mNewPwd.getSelectionStart();
        int end=mNewPwd.getSelectionEnd();
        if (isChecked) {
            mNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mNewPwd.setSelection(start,end);
    }

    @OnCheckedChanged(R.id.modify_confirm_visible)
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Same save-and-restore of the selection, applied to the confirm field.
        int start = mConfirmPwd.getSelectionStart();
        int end=mConfirmPwd.getSelectionEnd();
        if (isChecked) {
            mConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mConfirmPwd.setSelection(start,end);
    }

    @OnClick(R.id.toolbar_left)
    void clickLeft() {
        // Result code 0 tells the caller nothing was changed.
        this.setResult(0, null);
        finish();
    }

    @Override
    public void onBackPressed() {
        //返回
        super.onBackPressed();
        this.setResult(0, null);
        finish();

    }

    @OnClick(R.id.toolbar_right)
    void clickRight() {
        // Precondition: at least one UserInfo row exists, or get(0) throws. The stored password is
        // an MD5 hash, so the typed old password is hashed with MD5 before comparing.
        if (mDaoSession.getUserInfoDao().loadAll().get(0).getPassword().equals(MD5.md5(mOldPwd.getText().toString()))) {
            // Only equality is checked, so two empty entries count as a match and go on to the
            // request.
            if (mNewPwd.getText().toString().equals(mConfirmPwd.getText().toString())) {
                changePwd();
            } else {
                // Message text says the two password entries differ.
                noticeError("两次密码输入不同");
            }
        } else {
            // Message text says the old password is wrong.
            noticeError("旧密码错误");
        }

    }

    private void changePwd() {
        // Starts from the shared request object built by BasicBean and adds this call's fields.
        JsonObject param= BasicBean.newInstance(this);
        param.addProperty("token", Setting.getInstance(this).getToken());
        param.addProperty("mobile",mDaoSession.getUserInfoDao().loadAll().get(0).getMobile());
        // The old and new passwords are sent as typed, not hashed; only the local copy is kept as
        // a hash.
        param.addProperty("oldPwd",mOldPwd.getText().toString());
        param.addProperty("newPwd",mNewPwd.getText().toString());
        param.addProperty("type",1);
        param.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        // NO_CACHE makes each attempt reach the server instead of reusing an earlier answer.
        mNetManager.getApiData("user/changePwd", param, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                BasicResponse response= JsonUtil.json2Bean(stringResponse.body(),new TypeToken<BasicResponse>(){});
                // A flag of 0 means success; any other value shows the message the server
                // returned.
                if (response.getFlag()==0){
                    noticeError("修改成功");
                    // The stored hash is updated to the new password, so the next old-password
                    // check on this device matches it.
                    UserInfo userInfo=mDaoSession.getUserInfoDao().loadAll().get(0);
                    userInfo.setPassword(MD5.md5(mNewPwd.getText().toString()));
                    // Clearing the table before inserting leaves this user as the only row, which
                    // get(0) then reads.
                    mDaoSession.getUserInfoDao().deleteAll();
                    mDaoSession.getUserInfoDao().insert(userInfo);
                    // No result is set, so the caller gets the default canceled result even after
                    // a successful change.
                    ModifyPWdActivity.this.finish();
                }else {
                    noticeError(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        // Bounds are required before setCompoundDrawables, or the back icon is not drawn.
        Drawable white = getResources().getDrawable(R.mipmap.fanhui);
        white.setBounds(0, 0, white.getMinimumWidth(), white.getMinimumHeight());
        mReturn.setCompoundDrawables(white, null, null, null);
        mModify.setText(R.string.done);
        String text = getString(R.string.modify) + getIntent().getStringExtra("title");
        mTitle.setText(text);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}

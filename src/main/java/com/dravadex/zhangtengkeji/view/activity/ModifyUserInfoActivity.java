/*
 * Shows the signed-in user's profile from the single stored user row and lets the user change it.
 * Each field's row opens an edit screen with a request code. onActivityResult maps the returned
 * value to a server key, and modifyUser or modifyCer posts the whole profile built by modifyParams
 * with that key replaced; on success the stored row is rewritten and the view is updated. The
 * avatar flow runs from ChoseLogoDialog into the photo library, whose takeSuccess encodes the
 * cropped, compressed image for uploadPic. At start, getOnline refreshes the stored row from the
 * server.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.zhangtengkeji.Common;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.data.DeviceInfoManager;
import com.dravadex.zhangtengkeji.database.bean.UserInfo;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.UserInfoBean;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.modify.ModifyAdrrActivity;
import com.dravadex.zhangtengkeji.view.activity.modify.ModifyOtherActivity;
import com.dravadex.zhangtengkeji.view.activity.modify.ModifyPWdActivity;
import com.dravadex.zhangtengkeji.view.activity.modify.ModifySignActivity;
import com.dravadex.zhangtengkeji.view.activity.modify.ModifySingleActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Acts as the photo library's result listener and as its permission hook, so capture results and
 * permission checks both come back to this activity.
 */
public class ModifyUserInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {


    /**
     * Created lazily by getTakePhoto; onCreate calls that first, so the dialog can use this field
     * directly.
     */
    private TakePhoto takePhoto;
    /**
     * Kept only while a permission request is pending, so that onRequestPermissionsResult can
     * resume the call.
     */
    private InvokeParam invokeParam;
    /**
     * Built on first use and then reused on each later tap.
     */
    private ChoseLogoDialog dialog;
    private File tempFile;
    @BindView(R.id.title)
    TextView mTitle;
    //==========加载网络========
    @Inject
    NetManager mNetManager;

    //==========布局========
    @BindView(R.id.userInfo_logo_image)
    ImageView mUserLogoImage;
    @BindView(R.id.userInfo_account_name)
    TextView mAccountName;
    @BindView(R.id.userInfo_nick_name)
    TextView mNickName;
    @BindView(R.id.userInfo_sign_text)
    TextView mSignText;
    @BindView(R.id.userInfo_email_text)
    TextView mEmailText;
    @BindView(R.id.userInfo_name_text)
    TextView mNameText;
    @BindView(R.id.userInfo_address_name)
    TextView mAddressText;

    @Inject
    @Named("headLogo")
    DisplayImageOptions mDisplayImageOptions;

    @Inject
    DaoSession mDaoSession;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Snapshot of the stored row taken by initUserInfo; the edit screens are prefilled from it.
     */
    private UserInfo mUserInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The photo library gets the saved state before anything else, including super, so a
        // capture that was in flight when the activity was recreated can still deliver its result.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_info);
        // Views must be bound before initView and initUserInfo run, because both write to them.
        ButterKnife.bind(this);
        initView();
        initUserInfo();
        // The stored row is shown first, and it is redrawn when the server answers.
        getOnline();


    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getOnline() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Long.valueOf(Setting.getInstance(this).getUserId()));
        mNetManager.getApiData("user/getCurrentUser", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<UserInfoBean> userInfoResponse =
                        JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiResult<UserInfoBean>>() {
                                });
                // Flag 0 means success. Only the address, nickname, avatar, signature and name are
                // copied onto the stored row; its other fields are kept.
                if (userInfoResponse.getFlag() == 0) {
                    // Expects a stored row; if the table is empty, get(0) throws.
                    UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
                    userInfo.setHkAddress(userInfoResponse.getData().getHkAddress());
                    userInfo.setNickName(userInfoResponse.getData().getNickName());
                    userInfo.setHeadPicMax(userInfoResponse.getData().getHeadPicMax());
                    userInfo.setUserSign(userInfoResponse.getData().getUserSign());
                    userInfo.setName(userInfoResponse.getData().getName());
                    // Deleting and then inserting leaves exactly one row, which every get(0) in
                    // this class relies on.
                    mDaoSession.getUserInfoDao().deleteAll();
                    mDaoSession.getUserInfoDao().insert(userInfo);
                    // Redraws every field from the rewritten row.
                    initUserInfo();
                }
            }
        });
    }

    private void initView() {
        mTitle.setText(R.string.userInfo);
    }

    private void initUserInfo() {
        mUserInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
        mImageLoader.displayImage(mUserInfo.getHeadPicMax(), mUserLogoImage, mDisplayImageOptions);
        // The account line prefers the mobile number and falls back to the username when the
        // number is empty.
        String userName = mUserInfo.getMobile();
        if(CheckUtil.isEmpty(userName)){
            userName = mUserInfo.getUsername();
        }
        mAccountName.setText(userName);
        mNickName.setText(mUserInfo.getNickName());
        // An empty signature shows a placeholder string instead of blank text.
        if (TextUtils.isEmpty(mUserInfo.getUserSign())) {
            mSignText.setText(R.string.sign_not_exist);
        } else {
            mSignText.setText(mUserInfo.getUserSign());
        }
        mEmailText.setText(mUserInfo.getEmail());
        mNameText.setText(mUserInfo.getName());
        mAddressText.setText(mUserInfo.getHkAddress());
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.userInfo_modify_layout)
    void modifyLogo() {
        if (dialog == null) {
            dialog = new ChoseLogoDialog();
        }
        dialog.show();
    }

    @OnClick(R.id.userInfo_nick_name_layout)
    void nick() {
        // The current value goes out as "data", and the edit screen returns the new value under
        // the same key; the request code selects the server field in onActivityResult.
        Intent intent = new Intent(this, ModifySingleActivity.class);
        intent.putExtra("data", mUserInfo.getNickName());
        intent.putExtra("title", getString(R.string.nick));
        startActivityForResult(intent, Common.MODIFY_NICK);
    }

    @OnClick(R.id.userInfo_sign_layout)
    void sign() {
        Intent intent = new Intent(this, ModifySignActivity.class);
        intent.putExtra("data", mUserInfo.getUserSign());
        intent.putExtra("title", getString(R.string.sign));
        startActivityForResult(intent, Common.MODIFY_SIGN);
    }

    @OnClick(R.id.userInfo_email_layout)
    void email() {
        Intent intent = new Intent(this, ModifySingleActivity.class);
        intent.putExtra("data", mUserInfo.getEmail());
        intent.putExtra("title", getString(R.string.email));
        startActivityForResult(intent, Common.MODIFY_EMAIL);
    }

    @OnClick(R.id.userInfo_modify_password_text)
    void modifyPassWord() {
        // The password screen sends nothing back here, so it is started without a request code.
        Intent intent = new Intent(this, ModifyPWdActivity.class);
        intent.putExtra("title", getString(R.string.title_passWord));
        startActivity(intent);

    }

    @OnClick(R.id.userInfo_name_layout)
    void name() {
        Intent intent = new Intent(this, ModifySingleActivity.class);
        intent.putExtra("data", mUserInfo.getName());
        intent.putExtra("title", getString(R.string.name));
        startActivityForResult(intent, Common.MODIFY_NAME);
    }

    @OnClick(R.id.userInfo_address_layout)
    void address() {
        // The address has its own edit screen but returns through the same "data" extra.
        Intent intent = new Intent(this, ModifyAdrrActivity.class);
        intent.putExtra("data", mUserInfo.getHkAddress());
        intent.putExtra("title", getString(R.string.address));
        startActivityForResult(intent, Common.MODIFY_ADDRESS);
    }

    @OnClick(R.id.userInfo_cer_layout)
    void other() {
        // The ID screen gets the current type and number and returns both, as "type" and "code".
        Intent intent = new Intent(this, ModifyOtherActivity.class);
        intent.putExtra("type", mUserInfo.getIdentityTypeCode());
        intent.putExtra("code", mUserInfo.getIdentityId());
        intent.putExtra("title", getString(R.string.other));
        startActivityForResult(intent, Common.MODIFY_OTHER);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The library maps the system result to its permission type and, together with the saved
        // invokeParam, decides whether to resume the pending call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first and for every request, so the photo library sees its own capture,
        // gallery and crop results; the profile codes below are handled only when an Intent came
        // back.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            // Each edit code maps to the server key that modifyUser overwrites; for example,
            // MODIFY_ADDRESS sends its value as address_detail.
            switch (requestCode) {
                case Common.MODIFY_NICK:
                    String nick = data.getStringExtra("data");
                    modifyUser("nickName", nick);

                    break;
                case Common.MODIFY_SIGN:
                    String sign = data.getStringExtra("data");
                    modifyUser("userSign", sign);
                    break;
                case Common.MODIFY_EMAIL:
                    String email = data.getStringExtra("data");
                    modifyUser("email", email);
                    break;
                case Common.MODIFY_NAME:
                    String name = data.getStringExtra("data");
                    modifyUser("name", name);
                    break;
                case Common.MODIFY_ADDRESS:
                    String address = data.getStringExtra("data");
                    modifyUser("address_detail", address);
                    break;
                case Common.MODIFY_OTHER:
                    // The ID edit returns two values, so it takes its own path.
                    modifyCer(data.getStringExtra("type"),
                            data.getStringExtra("code"));
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void uploadPic(String stream) {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Long.valueOf(Setting.getInstance(this).getUserId()));
        // The image is sent as the prefixed, URL-encoded Base64 text built by bitmaptoString.
        params.addProperty("imageStream", stream);
        mNetManager.getApiData("user/modifyUserHeadPic", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        JsonObject jsonObject = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<JsonObject>() {
                                });
                        // On flag 0 the server returns the new avatar URL under data.headPicMax;
                        // the URL is saved to the row and shown at once.
                        if (jsonObject.get("flag").getAsInt() == 0) {
                            String url = jsonObject.getAsJsonObject("data").get("headPicMax").getAsString();
                            UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
                            userInfo.setHeadPicMax(url);
                            mDaoSession.getUserInfoDao().deleteAll();
                            mDaoSession.getUserInfoDao().insert(userInfo);
                            mImageLoader.displayImage(url, mUserLogoImage, mDisplayImageOptions);
                        }
                    }
                });
    }

    private void modifyCer(final String type, final String code) {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        // Starts from the full stored profile, so the update sends every field and not just the
        // ID.
        UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
        modifyParams(params, userInfo);
        // These overwrite the matching keys already put by modifyParams, because addProperty
        // replaces an existing member. On success the stored row keeps them, so that later edits
        // send them and the ID screen shows them.
        params.addProperty("identityTypeCode", type);
        params.addProperty("identityId", code);
        mNetManager.getApiData("user/modifyUser", params, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                JsonObject userInfoResponse = JsonUtil.json2Bean(stringResponse.body(),
                        new TypeToken<JsonObject>() {
                        });
                // Only a flag of 0 rewrites the stored row; any other flag shows the server's msg
                // text.
                if (userInfoResponse.get("flag").getAsInt() == 0) {
                    UserInfo stored = mDaoSession.getUserInfoDao().loadAll().get(0);
                    stored.setIdentityTypeCode(type);
                    stored.setIdentityId(code);
                    mDaoSession.getUserInfoDao().deleteAll();
                    mDaoSession.getUserInfoDao().insert(stored);
                    noticeError("修改成功");
                } else {
                    noticeError(userInfoResponse.get("msg").getAsString());
                }
            }
        });
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100, then as Base64 with line breaks (DEFAULT), and
     * then percent-encodes that text, so a '+' becomes %2B and a newline becomes %0A. The result
     * carries a data-URI prefix.
     */
    public String bitmaptoString(Bitmap bitmap) {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
        String string = Uri.encode(Base64.encodeToString(bStream.toByteArray(), Base64.DEFAULT));
        return "data:image/jpg;base64," + string;
    }

    private void modifyUser(final String key, final String value) {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
        modifyParams(params, userInfo);
        params.addProperty(key, value);
        mNetManager.getApiData("user/modifyUser", params, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                JsonObject userInfoResponse = JsonUtil.json2Bean(stringResponse.body(),
                        new TypeToken<JsonObject>() {
                        });
                if (userInfoResponse.get("flag").getAsInt() == 0) {
                    UserInfo stored = mDaoSession.getUserInfoDao().loadAll().get(0);
                    // On success only the edited field is copied to both the screen and the stored
                    // row; an unknown key still rewrites the row, unchanged.
                    switch (key) {
                        case "nickName":
                            mNickName.setText(value);
                            stored.setNickName(value);
                            break;
                        case "userSign":
                            mSignText.setText(value);
                            stored.setUserSign(value);
                            break;
                        case "email":
                            mEmailText.setText(value);
                            stored.setEmail(value);
                            break;
                        case "name":
                            mNameText.setText(value);
                            stored.setName(value);
                            break;
                        case "address_detail":
                            mAddressText.setText(value);
                            stored.setHkAddress(value);
                            break;
                        default:
                            break;
                    }
                    mDaoSession.getUserInfoDao().deleteAll();
                    mDaoSession.getUserInfoDao().insert(stored);
                    noticeError("修改成功");
                } else {
                    noticeError(userInfoResponse.get("msg").getAsString());
                }
            }
        });
    }

    /**
     * Copies the stored profile into params and sends an empty string for each empty text field.
     * The province, city, county and address_detail keys all carry the one stored address, and
     * "others" is an empty JSON object sent as the text "{}".
     */
    private void modifyParams(JsonObject params, UserInfo userInfo) {
        params.addProperty("userId", Long.valueOf(Setting.getInstance(this).getUserId()));
        params.addProperty("username", TextUtils.isEmpty(userInfo.getUsername()) ? "" : userInfo.getUsername());
        params.addProperty("mobile", TextUtils.isEmpty(userInfo.getMobile()) ? "" : userInfo.getMobile());
        params.addProperty("email", TextUtils.isEmpty(userInfo.getEmail()) ? "" : userInfo.getEmail());
        params.addProperty("headPicMax", TextUtils.isEmpty(userInfo.getHeadPicMax()) ? "" : userInfo.getHeadPicMax());
        params.addProperty("userSign", TextUtils.isEmpty(userInfo.getUserSign()) ? "" : userInfo.getUserSign());
        params.addProperty("nickName", TextUtils.isEmpty(userInfo.getNickName()) ? "" : userInfo.getNickName());
        params.addProperty("stuId", userInfo.getStuId());
        params.addProperty("name", TextUtils.isEmpty(userInfo.getName()) ? "" : userInfo.getName());
        params.addProperty("sex", TextUtils.isEmpty(userInfo.getSex()) ? "" : userInfo.getSex());
        params.addProperty("identityTypeCode",
                TextUtils.isEmpty(userInfo.getIdentityTypeCode()) ? "" : userInfo.getIdentityTypeCode());
        params.addProperty("identityId", TextUtils.isEmpty(userInfo.getIdentityId()) ? "" : userInfo.getIdentityId());
        params.addProperty("educationCode",
                TextUtils.isEmpty(userInfo.getEducationCode()) ? "" : userInfo.getEducationCode());
        params.addProperty("province", TextUtils.isEmpty(userInfo.getHkAddress()) ? "" : userInfo.getHkAddress());
        params.addProperty("city", TextUtils.isEmpty(userInfo.getHkAddress()) ? "" : userInfo.getHkAddress());
        params.addProperty("county", TextUtils.isEmpty(userInfo.getHkAddress()) ? "" : userInfo.getHkAddress());
        params.addProperty("address_detail", TextUtils.isEmpty(userInfo.getHkAddress()) ? "" : userInfo.getHkAddress());
        params.addProperty("others", new JsonObject().toString());
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The library object is wrapped in a proxy that calls invoke before capture methods,
            // so permission checks pass through this activity.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first image is used, and it is read from its compressed file, so the upload
        // reflects the limits set in configCompress.
        String compressPath = result.getImages().get(0).getCompressPath();
        try {
            FileInputStream fis = new FileInputStream(compressPath);
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            try {
                // A failure to close the stream is only logged; the decoded bitmap is still
                // uploaded.
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String stream = bitmaptoString(bitmap);
            uploadPic(stream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtil.showStringToast(mCtx, msg);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means the system has been asked for permission; the call is saved so that it can
        // resume when the answer arrives in onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private void configCompress(TakePhoto takePhoto) {

        boolean showProgressBar = true;
        boolean enableRawFile = true;
        CompressConfig config;
        // Limits the compressed file to 100 * 1024 = 102400 bytes and its longer side to max(800,
        // 150) = 800 pixels, keeps the raw file and shows a progress bar while compressing.
        int maxSize = 100 * 1024;
        int width = 800;
        int height = 150;
        config = new CompressConfig.Builder().setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        getTakePhoto().onEnableCompress(config, showProgressBar);
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // The options object is built with no settings, so the library's defaults apply.
        getTakePhoto().setTakePhotoOptions(builder.create());
    }

    private CropOptions getCropOptions() {
        // Crops to an 800 by 800 output with the library's own crop screen.
        int height = 800;
        int width = 800;
        boolean withWonCrop = true;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the photo library save its in-flight state before the activity saves its own.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    /**
     * Translucent full-screen dialog offering camera, gallery or cancel; as an inner class it
     * reaches the activity's takePhoto instance and crop settings.
     */
    public class ChoseLogoDialog extends Dialog {

        public ChoseLogoDialog() {
            super(ModifyUserInfoActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        }

        private void virtualStatusBar() {
            Window window = getWindow();
            // On API 21 and later the bars become transparent while the layout extends under them;
            // on API 19 and 20 only the translucent status flag is set.
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                //虚拟键盘也透明
                window.setNavigationBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= 19) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            virtualStatusBar();
            setContentView(R.layout.dialog_chose_logo);
            ButterKnife.bind(this);
        }

        @OnTouch(R.id.back_ground)
        boolean onTouch(View v, MotionEvent event) {
            // Dismisses when the finger lifts. Returning true for every event, including
            // ACTION_DOWN, is what lets the view receive the later ACTION_UP.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }

        @OnClick(R.id.userInfo_take_photo_btn)
        void takePhoto() {
            // Each capture gets a file in the image cache directory named by the current
            // millisecond time, and the directory is created when it is missing.
            File file = new File(DeviceInfoManager.getInstance(mCtx).getImageCacheDierctory()
                    + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(file);
            // Compression and options are set before the capture starts, so takeSuccess receives a
            // compressed path.
            configCompress(takePhoto);
            configTakePhotoOption(takePhoto);
            // The camera capture is followed by an 800 by 800 crop; the outcome arrives in
            // takeSuccess, takeFail or takeCancel.
            takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            // The dialog closes right away, and the library's screens take over.
            dismiss();

        }

        @OnClick(R.id.userInfo_chose_picture_btn)
        void chosePicture() {
            File file = new File(DeviceInfoManager.getInstance(mCtx).getImageCacheDierctory()
                    + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(file);
            configCompress(takePhoto);
            configTakePhotoOption(takePhoto);
            // Same flow as takePhoto, except that the picture comes from the gallery.
            takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            dismiss();
        }

        @OnClick(R.id.userInfo_cancel_btn)
        void closeDialog() {
            dismiss();
        }



    }

}

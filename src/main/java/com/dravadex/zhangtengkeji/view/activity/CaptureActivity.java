/*
 * Scans a QR code with the camera, turns the decoded text into a school address, and asks the
 * server for that school's company data. On success it saves the data locally and opens
 * ShowActivity. The camera opens only once the preview surface exists, either in onResume or in
 * surfaceCreated, and onPause closes it and drops the decode handler. handleDecode gets each
 * decoded result: it beeps and vibrates, parses the text, stores the domain and school suffix in
 * Setting, and passes them to getMechanism. A failed or rejected lookup sends restart_preview to
 * the handler so scanning resumes, and the toolbar back and the back key both lead to
 * ChoseLoginActivity.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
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
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.zxing.camera.CameraManager;
import com.dravadex.zhangtengkeji.zxing.decoding.CaptureActivityHandler;
import com.dravadex.zhangtengkeji.zxing.decoding.InactivityTimer;
import com.dravadex.zhangtengkeji.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

/**
 * The capture View.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Filled by createComponent through the application component. Both are used only after a
     * scan, in getMechanism and clearUserInfo.
     */
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    /**
     * Progress dialog shown while the company lookup runs. It is dismissed whether the request
     * succeeds or fails.
     */
    private ProgressDialog mDialog;
    /**
     * initCamera creates this and onPause sets it to null. Senders of restart_preview check it
     * first, because a network reply can arrive after the activity has paused.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * True while the preview surface exists. onResume uses it to decide whether the camera can
     * open at once or must wait for surfaceCreated.
     */
    private boolean hasSurface;
    /**
     * Both are reset to null on each resume and passed to the decode handler as they are.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;

    /**
     * Beep volume is on a 0 to 1 scale per channel, and vibration length is in milliseconds.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;

    @OnClick(R.id.toolbar_back)
    void back() {
        returnBack();
    }

    private InactivityTimer inactivityTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_layout);

        ButterKnife.bind(this);
        mTitle.setText("二维码扫描");

        // 初始化 CameraManager
        CameraManager.init(this.getApplication());

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        hasSurface = false;
        // The timer is notified on each decode and shut down in onDestroy.
        inactivityTimer = new InactivityTimer(this);
        mDialog = new ProgressDialog(this);
        mDialog.setTitle(R.string.login_school);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        returnBack();
    }

    /**
     * Opens the login-method chooser and finishes this screen so it does not stay on the back
     * stack.
     */
    private void returnBack() {
        Intent intent = new Intent(this, ChoseLoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // activity 在 paused 时但不会 stopped, 因此 surface 任然存在; surfaceCreated() 不会调用, 因此我们需要在这里初始化相机.
            initCamera(surfaceHolder);
        } else {
            // surface 尚未就绪, 等待 surfaceCreated() 调用初始化相机
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        // The beep plays only when the ringer is in normal mode. Silent and vibrate modes turn the
        // sound off for this resume, but vibration stays on.
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // initBeepSound creates the player only once, and later resumes reuse it. If the first
        // resume has playBeep false, no player is made until a resume with normal ringer mode.
        initBeepSound();
        vibrate = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // quitSynchronously stops decoding before the camera driver closes. Nulling the handler
        // makes initCamera build a fresh one on the next resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        // The player is released before super so its audio resources do not outlive the activity.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * 扫描成功后处理扫描结果
     */
    public void handleDecode(Result obj, Bitmap barcode) {
        // Each decode resets the inactivity timer and gives sound and vibration feedback before
        // the text is examined.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String result = obj.getText();

        if (result.equals("")) {
            Toast.makeText(this, "扫描失败!", Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessage(R.id.restart_preview);
        } else {
            String sUrl = CommonUtil.getDomain(result);
            JsonObject params = BasicBean.newInstance(this);
            // A "/schools/" segment marks a branch school. For example, "a/schools/b" splits into
            // ["a", "b"], giving suffix "b" and domain "a". With "a/schools/b/schools/c", the
            // suffix is the last part "c" and the domain is still "a".
            if (sUrl.contains("/schools/")) {
                String[] urlInfoArray = sUrl.split("/schools/");
                if (urlInfoArray.length > 1) {
                    if (TextUtils.isEmpty(urlInfoArray[urlInfoArray.length - 1])) {
                        noticeError("请输入分校地址");
                        mDialog.cancel();
                        return;
                    }
                    String schoolSuffix = urlInfoArray[urlInfoArray.length - 1];

                    Setting.getInstance(this).setSchoolSuffix(schoolSuffix);
                    params.addProperty("schoolSuffix",schoolSuffix);

                    Setting.getInstance(this).setSchoolUrl(urlInfoArray[0]);
                    params.addProperty("domain",urlInfoArray[0]);

                } else {
                    // Java's split drops trailing empty strings, so text ending in "/schools/"
                    // yields a single part and lands here. The error is shown and the preview
                    // restarts for another scan.
                    noticeError("请输入分校地址");
                    mDialog.cancel();
                    handler.sendEmptyMessage(R.id.restart_preview);
                    return;
                }
            } else {
                // Without a branch segment, the whole text is stored as the school URL and sent as
                // the domain, with no suffix.
                Setting.getInstance(this).setSchoolUrl(sUrl);
                params.addProperty("domain",sUrl);

            }
            // Setting has already been updated at this point, whatever the lookup returns.
            getMechanism(params);
        }
    }

    /**
     * 根据sUrl获取学校信息
     */
    private void getMechanism(JsonObject params) {
        mDialog.show();
        // The request is sent without cache so each scan queries the server. The reply body is a
        // JSON string parsed into MechanismResponse.
        mNetManager.getApiData("company/getCurrtCompany", params, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> bean) {
                        MechanismResponse mechanismResponse = JsonUtil.json2Bean(bean.body(), new TypeToken<MechanismResponse>() {
                        });
                        mDialog.dismiss();
                        // Flag 0 means success. Any other value shows the server's message and
                        // restarts scanning.
                        if (mechanismResponse.getFlag() == 0) {
                            boolean isValide = modifyData(mechanismResponse);
                            // A rejected company domain only shows a toast and keeps the user
                            // here, without sending restart_preview.
                            if (!isValide){
                                ToastUtil.showToast(mCtx, R.string.private_domain_error);
                            }else{
                                // Stored login data and search history are wiped before the new
                                // school's screen opens, so nothing from an earlier login carries
                                // over.
                                clearUserInfo();
                                Intent intent = new Intent(CaptureActivity.this, ShowActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            noticeError(mechanismResponse.getMsg());
                            if (handler != null) {
                                handler.sendEmptyMessage(R.id.restart_preview);
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable t) {
                        mDialog.dismiss();
                        noticeError("网络错误");
                        if (handler != null) {
                            handler.sendEmptyMessage(R.id.restart_preview);
                        }
                    }
                });
    }

    /**
     * Deletes every stored user-info and search-history row, plus the user fields kept in Setting.
     */
    private void clearUserInfo() {
        mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        Setting.getInstance(this).clearUserInfo();
    }

    private boolean modifyData(MechanismResponse mechanismResponse) {
        //更新公司和学校数据
        boolean isValide = true;
        // The domain check runs only when the build is not private and COMPANY_DOMAIN is set. In
        // that case the scanned company must have exactly that domain, or nothing is saved. If
        // reading the company throws, isValide stays true and saving continues.
        if (!Common.IS_PRIVATE && CheckUtil.isNotEmpty(Common.COMPANY_DOMAIN)){
            try {
                Company company = mechanismResponse.getData().getCompany();
                if (!Common.COMPANY_DOMAIN.equals(company.getDomain())){
                    isValide = false;
                }
            }catch (Exception e){

            }
            if (!isValide){
                return false;
            }
        }

        // Past the check, isValide is always true, so the method returns true whenever it reaches
        // this point.
        Setting.getInstance(this).setCompanyId(mechanismResponse.getData().getCompany().getId());

        // A schoolId of 0 is replaced by a fixed default id.
        if (mechanismResponse.getData().getSchoolId() != 0) {
            Setting.getInstance(this).setSchoolId(mechanismResponse.getData().getSchoolId());

        } else {
            Setting.getInstance(this).setSchoolId(106377L);
        }

        // The company and school tables are cleared and refilled, so they hold only the last
        // scanned organisation. Schools are inserted one at a time in list order.
        mDaoSession.getCompanyDao().deleteAll();
        mDaoSession.getCompanyDao().insert(mechanismResponse.getData().getCompany());

        mDaoSession.getSchoolDao().deleteAll();
        List<School> schools = mechanismResponse.getData().getSchool();
        for (int i = 0; i < schools.size(); i++) {
            mDaoSession.getSchoolDao().insert(schools.get(i));
        }
        return isValide;
    }
    /**
     * 初始化照相机并开始扫描
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // If the driver cannot open, the method returns without creating a handler, so no decoding
        // starts and no error is shown.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // The null check stops a repeat call from creating a second handler while one exists.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // onResume registers this callback again on each resume while no surface exists. The flag
        // makes sure the camera opens only once per surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume then sees false and waits for a new surfaceCreated instead of opening
        // the camera on a surface that is gone.
        hasSurface = false;

    }

    /**
     * The viewfinder and handler accessors are for the decoding side. getHandler returns null
     * while paused or when the camera failed to open.
     */
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }

    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {

            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            // The raw resource is read through its file descriptor with offset and length. The
            // descriptor is closed once the player holds the source.
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // On a load error the player is dropped, so playBeepSoundAndVibrate silently skips
                // the sound.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        // Sound needs both the ringer check and a loaded player, but vibration depends on neither.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * 蜂鸣声播放完成后回到开头, 以便下次播放.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
}

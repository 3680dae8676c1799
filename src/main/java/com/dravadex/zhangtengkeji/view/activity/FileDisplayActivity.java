/*
 * Displays one piece of content chosen by intent extras. Audio and SCORM addresses open directly
 * in an X5 web view, while PPT/document and Flash addresses are first downloaded with OkGo into
 * the device download directory. A progress dialog created in initView is shown while a download
 * runs and hidden when it ends. toShowFile then switches to the SuperFileView to render a
 * downloaded document. onDestroy tears down both display views.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.base.Request;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.data.DeviceInfoManager;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.dialog.ProgressDialog;
import com.dravadex.zhangtengkeji.view.widget.SuperFileView;
import com.dravadex.zhangtengkeji.view.widget.qbsdk.X5WebView;

import java.io.File;

import javax.inject.Inject;

/**
 * Shows content named by the intent extras. KEY_TYPE picks the mode and defaults to TYPE_SCORM.
 * KEY_URL gives the address and defaults to an empty string.
 */
public class FileDisplayActivity extends BaseActivity {

    /**
     * 根据url加载web页面
     */
    public final static int TYPE_SCORM = 1000;
    /**
     * PPT 文件类型
     */
    public final static int TYPE_PPT_DOC = 1001;

    public final static int TYPE_FLASH = 1002;

    public final static int TYPE_AUDIO = 1003;

    public static String KEY_TYPE = "key_type";
    public static String KEY_URL = "key_url";


    @Inject
    NetManager mNetManager;

    @BindView(R.id.mSuperFileView)
    SuperFileView mSuperFileView;

    @BindView(R.id.video_web)
    X5WebView video_web;

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filedisplay);
        // Binding must come before initView, which dereferences video_web and mSuperFileView
        // straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Created before any download can start, because loading() uses mDialog without a null
        // check.
        mDialog = new ProgressDialog(mCtx);
        video_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });
        mSuperFileView.setOnGetFilePathListener(new SuperFileView.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView mSuperFileView2) {

            }
        });

        Bundle bd = getIntent().getExtras();
        // The defaults passed here are TYPE_SCORM and an empty string. type must be set before a
        // download finishes, because toShowFile switches on it.
        type = BundleUtil.getIntFormBundle(bd, KEY_TYPE, TYPE_SCORM);
        urlPath = BundleUtil.getStringFormBundle(bd, KEY_URL, "");

        // TYPE_AUDIO and TYPE_SCORM load the URL straight into the web view. TYPE_PPT_DOC and
        // TYPE_FLASH download the file first. Any other type leaves both views as the layout set
        // them.
        switch (type) {
            case TYPE_AUDIO:
                video_web.setVisibility(View.VISIBLE);
                mSuperFileView.setVisibility(View.GONE);
                video_web.loadUrl(urlPath);
                break;
            case TYPE_SCORM:
                video_web.setVisibility(View.VISIBLE);
                mSuperFileView.setVisibility(View.GONE);
                video_web.loadUrl(urlPath);
                break;
            case TYPE_PPT_DOC:
                downLoadFromNet(urlPath);
                break;
            case TYPE_FLASH:
                downLoadFromNet(urlPath);
                break;
            default:
                break;
        }

    }

    /**
     * Field initializers run at construction, before onCreate, so these defaults hold until
     * initView overwrites them from the extras.
     */
    int type = TYPE_SCORM;
    String urlPath = "";

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        // video_web gets a null check and mSuperFileView a CheckUtil check before teardown;
        // super.onDestroy runs last, after both views are released.
        if (video_web != null) {
            video_web.destroy();
        }
        if (CheckUtil.isNotEmpty(mSuperFileView)) {
            mSuperFileView.onStopDisplay();
        }
        super.onDestroy();
    }

    private ProgressDialog mDialog;

    private void downLoadFromNet(String fileNetUrl) {
        //1.网络下载、存储路径
        String filename = getFileNameByNetUrl(fileNetUrl);
        String dirPath = DeviceInfoManager.getInstance(mCtx).getDownloadPath();
        File file = new File(dirPath);
        // mkdirs also creates any missing parent folders of the download directory.
        if (!file.exists()) {
            file.mkdirs();
        }

        OkGo.<File>get(fileNetUrl)//
                .tag(this)//
                .execute(new FileCallback(dirPath, filename) {  //文件下载时，可以指定下载的文件目录和文件名
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        // onStart shows the dialog, and both onError and onSuccess hide it, so the
                        // dialog is up for as long as the request runs.
                        loading(true);
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<File> response) {
                        loading(false);
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                        loading(false);
                        // response.body() is the saved File; how it is shown depends on type.
                        toShowFile(response.body());
                    }
                });

    }

    public void loading(boolean pendding) {
        // Showing is skipped when the dialog is already up or the activity is finishing, so a late
        // onStart cannot show it on a closing window. Hiding does nothing when the dialog is not
        // showing.
        if (pendding) {
            if (!mDialog.isShowing() && !isFinishing()) {
                mDialog.show();
            }
        } else {
            if (mDialog.isShowing())
                mDialog.dismiss();
        }
    }

    private void toShowFile(File file) {
        switch (type) {
            case TYPE_SCORM:

                break;
            // Hides the web view and hands the downloaded file to SuperFileView for rendering.
            case TYPE_PPT_DOC:
                video_web.setVisibility(View.GONE);
                mSuperFileView.setVisibility(View.VISIBLE);
                mSuperFileView.displayFile(file);

                break;
            case TYPE_FLASH:


                break;
            default:
                break;
        }
    }

    /**
     * 根据文件网络请求路径获取本地文件名
     */
    private String getFileNameByNetUrl(String fileNetUrl) {
        String fileName = "";
        if (!CheckUtil.isEmpty(fileNetUrl)) {
            if (fileNetUrl.contains("?")) {
                fileNetUrl = fileNetUrl.substring(0, fileNetUrl.indexOf("?"));
            }
            fileName = fileNetUrl.substring(fileNetUrl.lastIndexOf("/") + 1);
        }
        return fileName;
    }
}

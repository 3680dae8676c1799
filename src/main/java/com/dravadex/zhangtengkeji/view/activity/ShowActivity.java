/*
 * Runs the startup splash screen. It shows any previously saved splash image, then chains server
 * requests, each started from the previous one's success callback: resolve the current company and
 * school, load the welcome page, get a user token, then the system configuration, the
 * question-bank configuration and the menu bar. Each result is stored in Setting or the DaoSession
 * tables for later screens. The token step also starts the socket connection alongside the
 * configuration chain. Most failures either show a blocking dialog that finishes the activity
 * (when Common.IS_PRIVATE is set) or show an error and open LoginSchoolActivity. MainActivity is
 * reached only through a successful menu-bar load, after a one-second delay.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.Common;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.data.DeviceInfoManager;
import com.dravadex.zhangtengkeji.database.bean.School;
import com.dravadex.zhangtengkeji.database.bean.SysConfigService;
import com.dravadex.zhangtengkeji.database.bean.TemplateStyle;
import com.dravadex.zhangtengkeji.database.bean.TikuTopicConfig;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.LoadResponse;
import com.dravadex.zhangtengkeji.net.response.MechanismResponse;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.LoadBean;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.service.SubjectService;
import com.dravadex.zhangtengkeji.service.YunduoDownloadService;
import com.dravadex.zhangtengkeji.service.YunduoSocketService;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.WeakReferenceHandler;
import com.dravadex.zhangtengkeji.view.dialog.ExamDialog;

import java.util.List;

import javax.inject.Inject;

public class ShowActivity extends BaseActivity {

    /**
     * Splash image view, bound by ButterKnife in onCreate; both the saved splash URL and a newer
     * one from the welcome response are loaded into it.
     */
    @BindView(R.id.show_image)
    ImageView show;
    /**
     * Filled in by ShowActivity_MembersInjector when createComponent runs; every request in the
     * startup chain goes through it.
     */
    @Inject
    NetManager mNetManager;
    /**
     * Also injected through createComponent; onCreate uses it right after super.onCreate, so
     * injection must already have happened by then.
     */
    @Inject
    DaoSession mDaoSession;

    /**
     * Bound to the looper of the thread that creates the activity. It is used only for the delayed
     * jump, and onDestroy clears it so a pending jump cannot start MainActivity after this screen
     * is gone.
     */
    private Handler mhandler = new Handler(Looper.myLooper());

    /**
     * One dialog shared by every failure path that uses setHintToDialog; it is configured once in
     * onCreate.
     */
    ExamDialog mExamDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        ButterKnife.bind(this);
        // Starts SubjectService with key_type sync_UserRecord before the startup requests begin;
        // the service runs independently of this screen's outcome.
        Intent intent = new Intent(this, SubjectService.class);
        intent.putExtra("key_type", "sync_UserRecord");
        startService(intent);
        // The DaoSession goes to the download service's static setter and then to
        // SqlUtil.changeDownLoadtoPause, before any request is sent.
        YunduoDownloadService.setmDaoSession(mDaoSession);
        SqlUtil.changeDownLoadtoPause(mDaoSession);
        // Shows the splash URL saved by an earlier getIndexPage run; on a first launch it is empty
        // and nothing is loaded. thumbnail(0.1F) shows a tenth-size preview while the full image
        // loads.
        if (!TextUtils.isEmpty(Setting.getInstance(this).getSplashUrl())) {

            GlideApp.with(mCtx).load(Setting.getInstance(this).getSplashUrl()).thumbnail(0.1F).into(show);
        }
        // The dialog is made non-cancelable and its background click is cleared, so its single
        // button, which finishes the activity, is the only way out.
        mExamDialog = new ExamDialog(this).setGreenTitle("提示").setSingleButton();
        mExamDialog.setCancelable(false);
        mExamDialog.clearBgClick();
        // First link of the request chain; every later step is triggered from a success callback.
        searchSchool();
    }

    /**
     * Reuses the one dialog: each call replaces its text and its button handler. Confirming
     * dismisses it and finishes the activity, with no navigation to another screen.
     */
    private void setHintToDialog(String string) {
        mExamDialog.setContent(string).setButtonClick(new ExamDialog.ButtonClick() {
            @Override
            public void confirm(ExamDialog examDialog) {
                examDialog.dismiss();
                finish();
            }
        });
        mExamDialog.show();

    }

    /**
     * 按学校后缀查询当前机构
     */
    void searchSchool() {
        // The school suffix is sent only when Setting holds a non-empty one.
        JsonObject params = BasicBean.newInstance(this);
        String schoolSuffix = Setting.getInstance(this).getSchoolSuffix();
        if (CheckUtil.isNotEmpty(schoolSuffix)) {
            params.addProperty("schoolSuffix", schoolSuffix);
        }
        // NO_CACHE makes this lookup always go to the network. The later steps use
        // getApiDataFirstNet instead.
        mNetManager.getApiData("company/getCurrtCompany", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                MechanismResponse mechanismResponse = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<MechanismResponse>() {
                });
                // A flag of 0 means success. modifyData must run before getIndexPage because
                // getIndexPage reads the company and school ids from Setting.
                if (mechanismResponse.getFlag() == 0) {
                    modifyData(mechanismResponse);
                    getIndexPage();
                } else {
                    // With IS_PRIVATE the server message is shown in the blocking dialog.
                    // Otherwise the user is sent to LoginSchoolActivity to pick a school.
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(mechanismResponse.getMsg());
                    } else {
                        noticeError(mechanismResponse.getMsg());
                        startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                        finish();
                    }
                }

            }

            @Override
            protected void onHandleError(Throwable e) {
                // A network failure here always shows the dialog, whatever IS_PRIVATE is, unlike
                // the later steps.
                setHintToDialog(mCtx.getResources().getString(R.string.network_error));
            }
        });

    }

    /**
     * Stores the company id, and stores the school id with a fixed fallback. For example, a
     * response whose schoolId is 0 leaves 106377 in Setting, and getIndexPage and getFootNew then
     * send 106377. Afterwards the Company and School tables are cleared and refilled, so they hold
     * only this response's data.
     */
    private void modifyData(MechanismResponse mechanismResponse) {
        Setting.getInstance(this).setCompanyId(mechanismResponse.getData().getCompany().getId());
        if (mechanismResponse.getData().getSchoolId() != 0) {
            Setting.getInstance(this).setSchoolId(mechanismResponse.getData().getSchoolId());
        } else {
            Setting.getInstance(this).setSchoolId(106377L);
        }


        mDaoSession.getCompanyDao().deleteAll();
        mDaoSession.getCompanyDao().insert(mechanismResponse.getData().getCompany());
        mDaoSession.getSchoolDao().deleteAll();
        List<School> schools = mechanismResponse.getData().getSchool();
        // An empty school list leaves the School table empty.
        for (int i = 0; i < schools.size(); i++) {
            mDaoSession.getSchoolDao().insert(schools.get(i));
        }

    }

    /**
     * Injects this activity through the application component, which sets mNetManager and
     * mDaoSession.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * 程序启动页
     * URL：/company/welcome
     * 参数：
     * companyId 	公司ID
     * schoolId		学校ID
     */
    private void getIndexPage() {
        // The company and school ids come from Setting, where modifyData has just written them.
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("companyId", Setting.getInstance(this).getCompanyId());
        params.addProperty("schoolId", Setting.getInstance(this).getSchoolId());
        mNetManager.getApiDataFirstNet("company/welcome", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                LoadResponse loadResponse = JsonUtil.json2Bean(stringResponse.body(), LoadResponse.class);
                if (loadResponse.getFlag() == 0) {
                    // Force update is stored as true only when the server value is exactly 1; any
                    // other value stores false.
                    Setting.getInstance(mCtx).setForceUpdate(loadResponse.getData().getForceUpdate() == 1);

                    // The LoadBean is posted to weakReferenceHandler, so initDownLoadConfig runs
                    // later as its own message and not inside this callback.
                    Message message = Message.obtain();
                    message.obj = loadResponse.getData();
                    weakReferenceHandler.sendMessage(message);
                    // The splash image is replaced only when the new URL is non-empty and either
                    // nothing is saved or the saved URL differs. For example, saved "a" and
                    // received "a" does nothing; received "b" saves "b" and loads it now.
                    if (!TextUtils.isEmpty(loadResponse.getData().getUrl()) && (!CheckUtil.isNotEmpty(Setting.getInstance(mCtx).getSplashUrl())
                            || !Setting.getInstance(mCtx).getSplashUrl().equals(loadResponse.getData().getUrl()))) {
                        Setting.getInstance(ShowActivity.this).setSplashUrl(loadResponse.getData().getUrl());
                        GlideApp.with(mCtx).load(loadResponse.getData().getUrl()).thumbnail(0.1F).into(show);
                    }
                    // The token request follows whether or not the splash image changed.
                    getUserToken();
                } else {
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(loadResponse.getMsg());
                    } else {
                        noticeError(loadResponse.getMsg());
                        startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                        finish();
                    }
                }

            }

            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    noticeError("数据错误");
                    startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                    finish();
                }
            }
        });

    }

    /**
     * Receives only the message posted by getIndexPage and casts its obj to LoadBean. The handler
     * holds the activity through a WeakReferenceHandler.
     */
    WeakReferenceHandler weakReferenceHandler = new WeakReferenceHandler(this) {
        @Override
        protected void handleMessage(Message message, Object reference) {
            initDownLoadConfig((LoadBean) message.obj);
        }
    };

    /**
     * 视频 SDK 配置初始化
     */
    private void initDownLoadConfig(LoadBean data) {
        // With no data or no video account nothing is configured. The BLVS and CC blocks below are
        // handled independently, so either can be set up without the other.
        if (CheckUtil.isEmpty(data)) {
            return;
        }

        LoadBean.VideoAccount videoAccount = data.getVideoAccount();
        if (CheckUtil.isEmpty(videoAccount)) {
            return;
        }
        //BLVS判断初始化
        LoadBean.BLVSConfing blvsConfing = videoAccount.getBlvs();
        if (CheckUtil.isNotEmpty(blvsConfing)) {
            String sdkSecretKey = null;
            String sdkPramsKey = null;
            String sdkScretStr = null;
            // The private_ set is chosen only when its secret key is non-empty. All three private
            // values are then used, even if the other two are empty.
            if (CheckUtil.isNotEmpty(blvsConfing.getPrivate_sdkSecretKey())) {
                //定制
                sdkSecretKey = blvsConfing.getPrivate_sdkSecretKey();
                sdkPramsKey = blvsConfing.getPrivate_sdkPramsKey();
                sdkScretStr = blvsConfing.getPrivate_sdkScretStr();
            } else {
                //正常渠道
                sdkSecretKey = blvsConfing.getSdkSecretKey();
                sdkPramsKey = blvsConfing.getSdkPramsKey();
                sdkScretStr = blvsConfing.getSdkScretStr();

            }
            // The chosen values are written to Setting before the SDK is initialised with the same
            // values.
            Setting.getInstance(mCtx).setBlvsSdkScretStr(sdkScretStr);
            Setting.getInstance(mCtx).setBlvsSecretKey(sdkSecretKey);
            Setting.getInstance(mCtx).setBlvsPramsKey(sdkPramsKey);
            // The live app id and secret are stored only when both are present; otherwise the
            // previously stored pair is kept.
            if (CheckUtil.isNotEmpty(blvsConfing.getAppId())&&CheckUtil.isNotEmpty(blvsConfing.getAppSecret())){
                Setting.getInstance(mCtx).setBlvsLiveAppSecret(blvsConfing.getAppSecret());
                Setting.getInstance(mCtx).setBlvsLiveAppId(blvsConfing.getAppId());
            }
            // Initialised with the application context, so the SDK does not depend on this
            // short-lived activity.
            CommonUtil.initBlVSConfig(YunApplation.context, sdkSecretKey, sdkPramsKey, sdkScretStr, true);
        }

        //CC判断
        LoadBean.CCConfing ccConfing = videoAccount.getCc();
        if (CheckUtil.isNotEmpty(ccConfing)) {
            String ccUserId = null;
            String ccApiKey = null;

            // The private CC pair is chosen only when the private API key is non-empty; the
            // private user id is then used even if it is empty.
            if (CheckUtil.isNotEmpty(ccConfing.getPrivate_ccApiKey())) {
                //定制
                ccUserId = ccConfing.getPrivate_ccUserId();
                ccApiKey = ccConfing.getPrivate_ccApiKey();
            } else {
                //正常渠道
                ccUserId = ccConfing.getCcUserId();
                ccApiKey = ccConfing.getCcApiKey();
            }
            Setting.getInstance(mCtx).setCCUserId(ccUserId);
            Setting.getInstance(mCtx).setCCApiKey(ccApiKey);

            // The CC config is set up with the application object, like the BLVS setup above.
            CommonUtil.initCCConfig((YunApplation) getApplication(), ccUserId, ccApiKey, true);
        }
    }

    /**
     * 用户凭证
     * URL：/company/getUserToken
     * 参数：
     * companyId……公司ID（必填）	userId……用户ID
     */
    private void getUserToken() {
        // A stored user id of -1 is treated as no user, and userId is left out of the request.
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("companyId", Setting.getInstance(this).getCompanyId());
        if (Setting.getInstance(mCtx).getUserId() != -1) {
            params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        }
        mNetManager.getApiDataFirstNet("company/getUserToken", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<String> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<String>>() {
                });
                // The token is saved first because getQuerySysConfigService reads it from Setting.
                // getSocketConfig runs alongside, and its result never affects navigation.
                if (apiResult.getFlag() == 0) {
                    Setting.getInstance(ShowActivity.this).setToken(apiResult.getData());
                    getQuerySysConfigService();
                    getSocketConfig();
                } else {
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(apiResult.getMsg());
                    } else {
                        noticeError(apiResult.getMsg());
                        startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                        finish();
                    }
                }

            }

            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    noticeError("数据错误");
                    startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * Builds the socket address from the response body plus query parameters, with the device UUID
     * used for both yunId and sessionid. For example, body "S" with UUID "U" and domain "D" gives
     * "S?yunId=U&additional=5&domain=D&sessionid=U". Failures here are ignored, so the startup
     * chain continues without a socket.
     */
    private void getSocketConfig() {
        BasicBean.newInstance(this);
        long companyId = Setting.getInstance(this).getCompanyId();
        mNetManager.getSocketConfig(companyId).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleError(Throwable e) {
            }

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                try {
                        String uuid = DeviceInfoManager.getInstance(mCtx).getUUID();
                        String domain = Setting.getInstance(mCtx).getSchoolUrl();
                        StringBuffer sb = new StringBuffer(stringResponse.body());
                        sb.append("?yunId=" + uuid)
                                .append("&additional=5")
                                .append("&domain=" + domain)
                                .append("&sessionid=" + uuid);
                        YunduoSocketService yunduoSocketService = YunduoSocketService.getInstance();
                        yunduoSocketService.startSocket(sb.toString());
                } catch (Exception ex) {
                }
            }
        });
    }


    /**
     * 系统配置信息
     * URL：/company/querySysConfigService
     * 参数：
     * token……登录凭证（必填）
     */
    private void getQuerySysConfigService() {
        // The token saved by getUserToken is required for this call.
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        mNetManager.getApiDataFirstNet("company/querySysConfigService", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<SysConfigService> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<SysConfigService>>() {
                });
                if (apiResult.getFlag() == 0) {
                    // The system config is stored before the question-bank config is requested,
                    // keeping the chain strictly sequential.
                    modifySysConfigServiceData(apiResult.getData());
                    getTikuConfig();
                } else {
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(apiResult.getMsg());
                    } else {
                        noticeError(apiResult.getMsg());
                        startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                        finish();
                    }
                }

            }

            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    noticeError("数据错误");
                    startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * 加载试卷详情配置信息
     * URL：/tiku/getTikuConfig
     * 参数：
     * token……登录凭证
     */
    private void getTikuConfig() {
        // Uses the same saved token as the system-config request.
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        mNetManager.getApiDataFirstNet("tiku/getTikuConfig", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<TikuTopicConfig> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<TikuTopicConfig>>() {
                });
                if (apiResult.getFlag() == 0) {
                    TikuTopicConfig topicConfig = apiResult.getData();
                    // The table is cleared so it holds only this response's config. A missing or
                    // non-positive topic count is replaced by 15: 0 or null becomes 15, and 20
                    // stays 20.
                    mDaoSession.getTikuTopicConfigDao().deleteAll();
                    if (CheckUtil.isEmpty(topicConfig.getGetTopicNum()) || topicConfig.getGetTopicNum() <= 0) {
                        topicConfig.setGetTopicNum(15);
                    }
                    mDaoSession.getTikuTopicConfigDao().insert(topicConfig);
                    // The menu bar is the last request; only its success leads to MainActivity.
                    getFootNew();

                } else {
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(apiResult.getMsg());
                    } else {
                        noticeError(apiResult.getMsg());
                        startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                        finish();
                    }
                }

            }

            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    noticeError("数据错误");
                    startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * 另建表存服务器配置信息
     */
    private void modifySysConfigServiceData(SysConfigService data) {
        // The table is emptied before insertOrReplace, so it holds exactly one SysConfigService
        // row.
        mDaoSession.getSysConfigServiceDao().deleteAll();
        mDaoSession.getSysConfigServiceDao().insertOrReplace(data);
    }


    /**
     * 首页初始化面板获取
     * URL：/company/loadMenuBar
     * 参数：
     * token……登录凭证（必填）
     * schoolId……学校ID
     */
    private void getFootNew() {
        // The school id here may be the fallback set in modifyData when the company lookup
        // returned 0.
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        long schoolSuffixId = Setting.getInstance(this).getSchoolId();
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("schoolId", schoolSuffixId);
        mNetManager.getApiDataFirstNet("company/loadMenuBar", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleError(Throwable e) {
                if (Common.IS_PRIVATE) {
                    setHintToDialog(mCtx.getResources().getString(R.string.network_error));
                } else {
                    noticeError("数据错误");
                    startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                    finish();
                }
            }

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<TemplateStyle> jsonResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<TemplateStyle>>() {
                });
                // There are three success outcomes. Data with navigators is stored and leads to
                // MainActivity after 1000 ms. Data with empty navigators shows an error and opens
                // LoginSchoolActivity regardless of IS_PRIVATE. Missing data always shows the
                // blocking dialog.
                if (jsonResult.getFlag() == 0) {
                    if (CheckUtil.isNotEmpty(jsonResult.getData())) {
                        if (CheckUtil.isEmpty(jsonResult.getData().getNavigators())) {
                            noticeError("暂无相应数据:" + jsonResult.getMsg());
                            startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                            finish();
                        } else {
                            modifyMenuData(jsonResult.getData());
                            jump(1000);
                        }
                    } else {
                        setHintToDialog("暂无相应数据:" + jsonResult.getMsg());
                    }
                } else {
                    if (Common.IS_PRIVATE) {
                        setHintToDialog(jsonResult.getMsg());
                    } else {
                        noticeError(jsonResult.getMsg());
                        startActivity(new Intent(ShowActivity.this, LoginSchoolActivity.class));
                        finish();
                    }
                }
            }
        });


    }

    /**
     * Replaces the menu-bar rows with the navigators and the template-style row with this object,
     * each inserted with insertInTx after its table is cleared.
     */
    private void modifyMenuData(TemplateStyle templateStyle) {
        mDaoSession.getMenuBarBeanDao().deleteAll();
        mDaoSession.getMenuBarBeanDao().insertInTx(templateStyle.getNavigators());

        mDaoSession.getTemplateStyleDao().deleteAll();
        mDaoSession.getTemplateStyleDao().insertInTx(templateStyle);
    }


    @Override
    protected void onDestroy() {
        // Removes a pending jump so that MainActivity is not started after this activity is
        // destroyed.
        mhandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Opens MainActivity after i milliseconds and finishes this screen, so Back does not return to
     * the splash.
     */
    private void jump(long i) {
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ShowActivity.this, MainActivity.class));
                finish();
            }
        }, i);
    }
}

/*
 * Sets up process-wide state when the app starts. onCreate stores the static context, starts the
 * QbSdk X5 environment, builds the dependency component and injects the DAO session. It then calls
 * initThird, which configures OkGo networking, Logger, playback downloads, analytics, the video
 * player, the album picker and JPush. A static initializer installs SmartRefreshLayout defaults
 * once, before any instance exists. Static helpers expose the DAO session and the config flags,
 * and walk ApplicationUtils' activity list to finish activities or find MainActivity; the DRM
 * server is started and stopped on demand.
 */
package com.dravadex.zhangtengkeji;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baijiahulian.BJVideoPlayerSDK;
import com.blankj.utilcode.util.Utils;
import com.bokecc.sdk.mobile.drm.DRMServer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.leakcanary.LeakCanary;
import com.talkfun.sdk.offline.PlaybackDownloader;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.exception.UncaughtExceptionHandlerImpl;
import com.dravadex.zhangtengkeji.net.interceptor.NetLogInterceptor;
import com.dravadex.zhangtengkeji.net.interceptor.TokenOutTimeInterceptor;
import com.dravadex.zhangtengkeji.service.YunduoDownloadService;
import com.dravadex.zhangtengkeji.util.ApplicationUtils;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.DynamicTimeFormat;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.SplashActivity;
import com.dravadex.zhangtengkeji.view.widget.MediaLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class YunApplation extends MultiDexApplication {

    /**
     * Built in onCreate; getAppComponent builds one lazily if it is still null, so a caller never
     * receives null.
     */
    private AppComponent appComponent;

    /**
     * Filled by inject(this) in onCreate, which copies it to the static mDaoSession; both stay
     * null until then.
     */
    @Inject
    DaoSession daoSession;
    static DaoSession mDaoSession;

    /**
     * Null until startDRMServer creates it, and set back to null by stopDRMServer.
     */
    private DRMServer drmServer;
    /**
     * Stays 0 until a start succeeds; a failed start leaves the previous value.
     */
    private int drmServerPort;


    // 全局Context
    public static Context context;

    public static String appId = "";

    private String UMENG_APPKEY ="YOUR_UMENG_APPKEY";
    /**
     * Overwritten by initMobclickAgent just before UMConfigure.init reads it.
     */
    private String UMENG_CHANNEL ="";

    /**
     * 是否正在同步题库
     */
    public static boolean isTikuSyning = false;


    /**
     * 微信分享的处理类
     */
    public static IWXAPIEventHandler eventHandler;
    public static DaoSession getMDaoSession() {
        return mDaoSession;
    }
    /**
     * Static, so both flags live for the whole process; onCreate resets both to false on every
     * start.
     */
    private static boolean initBlvsConfiged = false;
    private static  boolean initCCConfiged = false;

    public static boolean isInitBlvsConfiged() {
        return initBlvsConfiged;
    }

    public static void setInitBlvsConfiged(boolean initBlvsConfiged) {
        YunApplation.initBlvsConfiged = initBlvsConfiged;
    }

    public static boolean isInitCCConfiged() {
        return initCCConfiged;
    }

    public static void setInitCCConfiged(boolean initCCConfiged) {
        YunApplation.initCCConfiged = initCCConfiged;
    }

    public static boolean cdeInitSuccess = false;

    /**
     * Whether the "downloading on mobile data" hint was already shown in this process.
     */
    public static boolean downloadHint = false;



    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, before any of the initialization calls below run.
        context = this;
        QbSdk.initX5Environment(this,null);
        // This is the instance getAppComponent later returns, so no second component is built
        // after onCreate.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Must run before the next line, or the static copy would receive null.
        appComponent.inject(this);
        mDaoSession = daoSession;
        Utils.init(this);
        setInitBlvsConfiged(false);
        setInitCCConfiged(false);
        // Runs last, after Utils.init and the DAO session are ready.
        initThird();
    }

    public void initUnCehandler(){
        UncaughtExceptionHandlerImpl.getInstance().init(this, false, true, 0, SplashActivity.class);
    }

    /**
     * Runs once when the class loads, before onCreate, so every SmartRefreshLayout created
     * afterwards picks up these defaults.
     */
    static
    {
        // 开启从资源加载矢量图的兼容支持
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        //设置全局的初始化器
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
                layout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
                layout.setEnableOverScrollBounce(true);//是否启用越界回弹
                layout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
                layout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
            }
        });
        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Called for each new layout, so the colors are applied per layout, not once
                // globally; the footer creator below applies the same pair.
                layout.setPrimaryColorsId(R.color.white, R.color.gray_two);//全局设置主题颜色
                return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("最后更新： %s"));
            }
        });

        /* 设置全局的Footer构建器 */
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                layout.setPrimaryColorsId(R.color.white, R.color.gray_two);//全局设置主题颜色
                return new ClassicsFooter(context);
            }
        });
    }
    /**
     * 初始化第三方库
     */
    private void initThird() {

        /* okhttp */
        initOkGo();

        initSDKEnvironment();
        initLogger();
        initPlaybackDownLoader();
        /*友盟*/
        initMobclickAgent();


        // 初始化百家云直播和点播播放器
        BJVideoPlayerSDK.getInstance().init(this);


        //初始化Albums
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new MediaLoader())
                .setLocale(Locale.getDefault())
                .build()
        );
        //初始化极光推送
        initJiGuang();

    }

    /**
     * 初始化极光推送
     */
    private void initJiGuang() {
        long userId = Setting.getInstance(this).getUserId();
        JPushInterface.init(this);

        // Default alias with no underscore; it is kept when the school URL is empty or contains
        // none of the three suffixes. The checks run in order, so a URL containing both ".cn" and
        // ".com" takes the ".cn" branch. Example: userId 42 and a URL containing ".org" gives
        // debug mode off and alias "qs_42".
        String alias = "ts"+userId;
        String SDKEnvironmentId = Setting.getInstance(this).getSchoolUrl();
        if (CheckUtil.isNotEmpty(SDKEnvironmentId)){
            if (SDKEnvironmentId.contains(".cn")){
                JPushInterface.setDebugMode(true);
                alias = String.valueOf("ts_" + userId);
            }else  if (SDKEnvironmentId.contains(".org")){
                JPushInterface.setDebugMode(false);
                alias = String.valueOf("qs_" + userId);
            }else if (SDKEnvironmentId.contains(".com")){
                JPushInterface.setDebugMode(false);
                alias = String.valueOf("ps_" + userId);
            }
        }
        // Only a positive id gets an alias.
        if (userId>0){
            // The 0 is the sequence number passed to JPush for this alias request.
            JPushInterface.setAlias(this, 0, alias);
        }
    }

    /**
     * 网络
     */
    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // OkHttp runs application interceptors once per call, while the network interceptor below
        // sees every request actually sent over the network, including redirects.
        builder.addInterceptor(new TokenOutTimeInterceptor());
        builder.addNetworkInterceptor(new NetLogInterceptor());
        // The cache mode and the two retries become OkGo's global settings on this client.
        OkGo.getInstance().init(this) .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .setRetryCount(2);
    }


    private void initLeakCanary() {
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            LeakCanary.install(this);
        }
    }


    private void initSDKEnvironment() {
    }


    /**
     * 隐藏 android plog 的输出日志
     */
    private void initLogger() {
        // A method count of 0 prints no stack-trace lines, and thread info is off.
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // Whether to show thread info or not
                .methodCount(0)         // How many method line to show
                .methodOffset(3)        // Hides internal method calls up to offset
                .tag("YunduoTag")   // Global tag for every log
                .build();

        // isLoggable returns false for every priority and tag, so no Logger call reaches logcat.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }


    public void initPlaybackDownLoader() {
        // init runs before the thread size is set; the downloader is limited to three download
        // threads.
        PlaybackDownloader.getInstance().init(this);
        PlaybackDownloader.getInstance().setDownLoadThreadSize(3);
    }


    private void initMobclickAgent(){
        // Each package name reports as its own channel, except "com.dravadex.yunduoketang", which
        // reports as "yunduo_public".
        if (!getApplicationInfo().packageName.equals("com.dravadex.yunduoketang")){
            UMENG_CHANNEL = getApplicationInfo().packageName;
        }else {
            UMENG_CHANNEL = "yunduo_public";
        }
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        UMConfigure.init(this, UMENG_APPKEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public AppComponent getAppComponent(){
        if (appComponent==null){
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(YunApplation.this)).build();
        }
        return appComponent;
    }


    @Override
    public void onTerminate() {
        // Order: stop the DRM server, pause downloads, run the superclass, destroy the playback
        // downloader, and only then exit, since System.exit ends the process.
        stopDRMServer();
        YunduoDownloadService.getInstance();
        YunduoDownloadService.pauseAllDownloader();
        super.onTerminate();
        PlaybackDownloader.getInstance().destroy();
        System.exit(0);
    }

    public void stopDRMServer(){
        // Only stops an existing server, but the field is cleared either way, so the next
        // startDRMServer creates a fresh one.
        if(drmServer != null){
            drmServer.stop();
        }
        drmServer = null;
    }

    public void startDRMServer(){
        // An existing server is reused; the retry count of 10 is set only on creation.
        if(drmServer == null){
            drmServer = new DRMServer();
            drmServer.setRequestRetryCount(10);
        }

        try {
            drmServer.start();
            setDrmServerPort(drmServer.getPort());
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "启动解密服务失败，请检查网络限制情况", Toast.LENGTH_LONG).show();
        }
    }
    public int getDrmServerPort() {
        return drmServerPort;
    }

    public void setDrmServerPort(int drmServerPort) {
        this.drmServerPort = drmServerPort;
    }

    public DRMServer getDRMServer(){
        return drmServer;
    }

    public static void exitAPP() {
        // finishActivity finishes every tracked activity and then kills the process.
        finishActivity();
        System.exit(0);
    }

    /**
     * 从堆栈中移除除了MainActivity以外的所有Activity
     */
    public static void popAllActivityExceptMain() {
        // Null or empty lists do nothing. Names are compared as simple class names, ignoring case,
        // so any activity whose simple name is "MainActivity" is kept. The inner catch keeps one
        // failing finish from stopping the rest.
        try {
            List<Activity> appList = ApplicationUtils.getActivities();
            if (!CheckUtil.isEmpty(appList)) {
                for (Activity activity : appList) {
                    try {
                        if (!MainActivity.class.getSimpleName().equalsIgnoreCase(activity.getClass().getSimpleName()))
                            activity.finish();
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取主页Activity
     */
    public static MainActivity getMaiActivity() {
        // Returns the first match; null when the list is empty, nothing matches, or any exception
        // is thrown.
        try {
            List<Activity> appList = ApplicationUtils.getActivities();
            if (!CheckUtil.isEmpty(appList)) {
                for (Activity activity : appList) {
                    if (MainActivity.class.getSimpleName().equalsIgnoreCase(activity.getClass().getSimpleName()))
                        return (MainActivity)activity;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static void finishActivity() {
        removePreActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void removePreActivity() {
        // Unlike popAllActivityExceptMain, there is no empty check; a null list throws inside the
        // try and is swallowed, so nothing is finished. Null entries are skipped.
        try {
            List<Activity> appList = ApplicationUtils.getActivities();
            for (Activity activity : appList) {
                try {
                    if (null != activity) {
                        activity.finish();
                    }
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {

        }
    }
}

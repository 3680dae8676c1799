/*
 * Reads this app's version name and code from PackageManager through a shared singleton.
 * getInstance overwrites the stored context on every call, so later lookups use the most recent
 * caller's context.
 */
package com.dravadex.zhangtengkeji.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoManager {

    private static final AppInfoManager mInstance = new AppInfoManager();

    private Context mContext;

    private AppInfoManager() {
    }

    public static AppInfoManager getInstance(Context context) {
        mInstance.mContext = context;
        return mInstance;
    }

    /**
     * 获取app版本名称。
     *
     * @return 版本名称。如果失败，会返回""。
     */
    public String getVersionName() {
        String versionName = "";
        try {
            // getPackageInfo returns null when the lookup throws. The NullPointerException that
            // follows is swallowed, so the initial value is returned.
            versionName = getPackageInfo().versionName;
        } catch (NullPointerException e) {
        }
        return versionName;
    }

    /**
     * 获取app版本号。
     *
     * @return 版本号。如果失败，返回-1。
     */
    public int getVersionCode() {
        int versionCode = -1;
        try {
            versionCode = getPackageInfo().versionCode;
        } catch (NullPointerException e) {
        }
        return versionCode;
    }

    private PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = mContext.getPackageManager();
            // 参数代表要检索的东西，以什么方式
            packageInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

}

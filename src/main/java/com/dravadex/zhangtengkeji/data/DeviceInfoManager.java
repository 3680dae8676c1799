/*
 * Singleton that reports device and storage facts: storage paths, free space, screen metrics,
 * network type, OS and model strings, the phone number and a UTDevice id. getAppRootFilePath
 * chooses external storage when it is mounted and the internal cache directory otherwise.
 * getFilePath, getDownloadPath and getImageCacheDierctory append fixed segments to that root.
 * getInstance stores the caller's context on the shared instance on every call, so the latest
 * context is used.
 */
package com.dravadex.zhangtengkeji.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.ut.device.UTDevice;

import java.io.File;

/**
 * 设备信息，包括屏幕宽高等。
 *
 */

public class DeviceInfoManager {

    private static final DeviceInfoManager mInstance = new DeviceInfoManager();

    private Context mContext;

    private DeviceInfoManager() {
    }

    public static DeviceInfoManager getInstance(Context context) {
        mInstance.mContext = context;
        return mInstance;
    }

    public boolean isSdcardAvailable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    public long getSDAvailableSize() {
        // Free bytes are block size times available blocks for the filesystem holding the app root
        // path. For example, 4096-byte blocks with 1,000,000 free give 4,096,000,000. The long
        // getters are used from API 18; older int results are widened to long before multiplying.
        StatFs stat = new StatFs(getAppRootFilePath());
        long blockSizeLong;
        long availableBlocksLong;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSizeLong = stat.getBlockSizeLong();
            availableBlocksLong = stat.getAvailableBlocksLong();
        } else {
            blockSizeLong = stat.getBlockSize();
            availableBlocksLong = stat.getAvailableBlocks();
        }
        return blockSizeLong * availableBlocksLong;
    }

    public String getCacheDir() {
        return mContext.getCacheDir().getPath();
    }

    public String getCacheDataDir() {
        return mContext.getCacheDir().getPath() + File.separator + "data-cache";
    }

    public String getStorageDirectory() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public String getDownloadPath() {
        return getAppRootFilePath() + "/yunduoketang/videodownload";
    }

    public String getAppRootFilePath() {
        String path;
        // The root depends on the mount state at call time, so paths built from it can differ if
        // storage is mounted or unmounted between calls.
        if (isSdcardAvailable()) {
            path = getStorageDirectory();
        } else {
            path = getCacheDir();
        }

        return path;
    }

    public String getFilePath() {
        return getAppRootFilePath() + "/Android/data/" + mContext.getPackageName();
    }

    public String getImageCacheDierctory() {
        // The result ends with a slash. YunDuoGlideModule creates this directory with mkdirs and
        // uses it for Glide's disk cache.
        return getFilePath() + "/images/";
    }

    /**
     * @return 屏幕宽度，单位像素
     */
    public int getScreenWidth() {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @return 屏幕高度，单位像素
     */
    public int getScreenHeight() {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 当前网络状态。
     *
     * @return 0=wifi状态; 1=其他网络状态; -1=无网络
     */
    public int isWifi() {
        // Starts at 1 so that any connected non-Wi-Fi type reports 1. The value is -1 only when
        // there is no active network.
        int netType = 1;
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo == null) {
            netType = -1;
        } else {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = 0;
            }
        }
        return netType;
    }

    /**
     * 屏幕像素密度
     *
     * @return
     */
    public float getDensity() {
        return mContext.getResources().getDisplayMetrics().density;
    }


    /**
     * 获取系统版本号。
     *
     * @return os版本号
     */
    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取系统版本code
     *
     * @return os版本code
     */
    public int getOSCode() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取手机机型，Build.MODEL。
     *
     * @return
     */
    public String getDeviceModule() {
        return Build.MODEL;
    }

    /**
     * 返回手机号码
     *
     * @return
     */
    @SuppressLint("MissingPermission")
    public String getPhoneNumber() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The lint permission check is suppressed, so the caller must already hold the telephony
        // permission. The number can be null when the SIM does not expose it.
        return tm.getLine1Number();
    }

    public String getUUID() {
        return UTDevice.getUtdid(mContext);
    }

}

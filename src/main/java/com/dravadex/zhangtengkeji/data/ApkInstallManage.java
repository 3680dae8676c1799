/*
 * Shows a progress notification for an APK download through one eagerly built singleton. The
 * constructor gets the NotificationManager before calling createNotifyBuilder, because on API 26
 * and later the builder needs a channel registered through that manager. notifyProgress reuses the
 * single builder and reposts under the fixed id NOTIFY_APK_ID, so each update replaces the
 * previous one. cancelNotify removes it by the same id.
 */
package com.dravadex.zhangtengkeji.data;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;

/**
 * apk下载及安装通知帮助类
 */

public class ApkInstallManage {

    public static final int NOTIFY_APK_ID = 1001;
    //apk 正在下载
    public static boolean isApkLoading = false;
    /**
     * Built when the class loads, so YunApplation.context must already be set when this class is
     * first used.
     */
    private static ApkInstallManage instance = new ApkInstallManage();
    private NotificationManager notificationManager;
    private final Notification.Builder notifyBuilder;

    public static ApkInstallManage newInstance() {
        return instance;
    }

    private ApkInstallManage() {
        notificationManager = (NotificationManager) YunApplation.context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyBuilder = createNotifyBuilder();
    }

    /**
     * 更新通知进度
     *
     * @param progress 进度
     */
    public void notifyProgress(int progress) {
        // The maximum is fixed at 100, so progress is a percentage; 45 draws the bar 45% full.
        // Passing false makes the bar determinate.
        notifyBuilder.setProgress(100, progress, false);
        Notification build = notifyBuilder.build();
        notificationManager.notify(NOTIFY_APK_ID, build);
    }

    public void cancelNotify() {
        notificationManager.cancel(NOTIFY_APK_ID);
    }

    private Notification.Builder createNotifyBuilder() {
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel mChannel = null;
            // 第一个参数是channelID，第二个参数是channel名字
            mChannel = new NotificationChannel(NOTIFY_APK_ID + "", "yunduo", NotificationManager.IMPORTANCE_DEFAULT);
            // The channel is silenced so repeated progress posts make no sound. Its id is the
            // notification id as text, "1001".
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);

            builder = new Notification.Builder(YunApplation.context, NOTIFY_APK_ID + "")
                    .setContentTitle(AppUtils.getAppName())
                    .setSmallIcon(R.mipmap.icon)
                    .setAutoCancel(true);
        } else {
            builder = new Notification.Builder(YunApplation.context)
                    .setContentTitle(AppUtils.getAppName())
                    .setSmallIcon(R.mipmap.icon)
                    .setAutoCancel(true);
        }
        return builder;
    }

}

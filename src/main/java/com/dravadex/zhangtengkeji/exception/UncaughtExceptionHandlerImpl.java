package com.dravadex.zhangtengkeji.exception;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Process-wide handler for exceptions no code caught. In debug mode the platform's own handler
 * takes over (the usual crash). Otherwise the error is logged, the app is optionally started
 * again at the given activity after restartTime milliseconds, and the process ends.
 */
public class UncaughtExceptionHandlerImpl implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "UncaughtException";

    private static final UncaughtExceptionHandlerImpl INSTANCE = new UncaughtExceptionHandlerImpl();

    private Context mContext;
    private boolean mIsDebug;
    private boolean mIsRestartApp;
    private long mRestartTime;
    private Class<?> mRestartActivity;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private UncaughtExceptionHandlerImpl() {
    }

    public static UncaughtExceptionHandlerImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Installs this handler as the default one of all threads, keeping the previous default for
     * debug mode.
     */
    public void init(Context context, boolean isDebug, boolean isRestartApp, long restartTime, Class<?> restartActivity) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mIsDebug = isDebug;
        mIsRestartApp = isRestartApp;
        mRestartTime = restartTime;
        mRestartActivity = restartActivity;
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (mIsDebug && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
            return;
        }
        Log.e(TAG, "Uncaught exception in thread " + thread.getName(), ex);
        if (mIsRestartApp && mRestartActivity != null) {
            Intent intent = new Intent(mContext, mRestartActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + mRestartTime, pendingIntent);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}

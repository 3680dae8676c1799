package com.dravadex.zhangtengkeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bokecc.sdk.mobile.download.Downloader;
import com.dravadex.zhangtengkeji.database.bean.UserInfo;
import com.dravadex.zhangtengkeji.net.UrlList;
import com.dravadex.zhangtengkeji.service.YunduoSocketService;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.GuideActivity;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.ShowActivity;
import com.dravadex.zhangtengkeji.view.activity.SplashActivity;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;

/** What the job tests share: the API replacement behind the app, and waiting as a user would. */
public final class Jobs {

    private Jobs() {
    }

    /** Starts a fresh API replacement from its seed and points the app's settings at it. */
    public static ApiServer serve() throws Exception {
        // As in a fresh process: static state the app's libraries keep from an earlier test goes.
        // ButterKnife ignores every click until a posted runnable, lost with that test's looper, re-enables them;
        // BasicBean keeps the earlier test's device id.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        Field basic = BasicBean.class.getDeclaredField("instance");
        basic.setAccessible(true);
        basic.set(null, null);
        // The socket an earlier test's app opened would still be connected.
        YunduoSocketService.getInstance().endSocket();
        ApiServer server = new ApiServer().start();
        UrlList.ROOT_URL = server.root();
        UrlList.UPDATE_APP_URL = server.base() + "/apps/latest/";
        UrlList.SOCKET_CONFIG_URL = server.base();
        PolyvSDKClient.baseUrl = server.base() + "/video/polyv/";
        Downloader.baseUrl = server.base() + "/video/cc/";
        return server;
    }

    /**
     * For jobs that start signed in: the state a login leaves, for the seed's user with this id:
     * the server's token for the user in the settings, and the user's row in the database.
     */
    public static void signIn(ApiServer server, long userId) {
        JsonObject user = server.find("users", userId);
        Setting setting = Setting.getInstance(RuntimeEnvironment.getApplication());
        setting.setUserId(userId);
        setting.setStuId(user.get("stuId").getAsLong());
        setting.setVipFlag(user.get("vipFlag").getAsInt());
        setting.setToken(server.newToken(userId));
        YunApplation.getMDaoSession().getUserInfoDao().deleteAll();
        YunApplation.getMDaoSession().getUserInfoDao().insert(server.gson.fromJson(user, UserInfo.class));
    }

    /** Lets the main looper run (its clock moving on) until the condition holds, for up to 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** Launcher → the guide (first run only) → start-up chain → the main screen, as the user starts the app. */
    public static MainActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        boolean guide = Setting.getInstance(RuntimeEnvironment.getApplication()).isFirst();
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        if (guide) {
            throughGuide(next(GuideActivity.class));
        }
        next(ShowActivity.class);
        return next(MainActivity.class);
    }

    /** Pages to the guide's last page and taps it, as a user leaves the guide. */
    public static void throughGuide(Activity guide) {
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        waitFor(() -> true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
    }

    /** Waits for the next activity the app starts, then creates, starts and shows it. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        if (!started[0].getComponent().getClassName().equals(type.getName())) {
            fail("started " + started[0].getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /**
     * Taps the view as a finger does: scrolled to, once the screen shows it (each frame drawn moves running scrolls
     * on), down and up at its middle, to whatever lies on top there.
     */
    public static void tap(View view) {
        View root = view.getRootView();
        int[] at = new int[2];
        waitFor(() -> {
            if (!view.isShown() || view.getWidth() == 0) {
                return false;
            }
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            view.getLocationInWindow(at);
            at[0] += view.getWidth() / 2;
            at[1] += view.getHeight() / 2;
            return at[0] < root.getWidth() && at[1] < root.getHeight() && at[0] >= 0 && at[1] >= 0;
        });
        long now = SystemClock.uptimeMillis();
        assertTrue(root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0)));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        waitFor(() -> true);
    }

    /** A name shown whole: given width, and none of its lines cut short with an ellipsis. */
    public static void assertWhole(TextView name) {
        assertTrue(name.getText() + " has no width", name.getWidth() > 0);
        for (int i = 0; i < name.getLayout().getLineCount(); i++) {
            assertEquals(name.getText() + " is cut", 0, name.getLayout().getEllipsisCount(i));
        }
    }
}

/*
 * One test walks the launch chain: show() builds the activity an intent names and saves its
 * picture. start() then keeps taking the next intent the application recorded until the screen
 * built is a MainActivity.
 */
package com.dravadex.zhangtengkeji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dravadex.zhangtengkeji.view.activity.GuideActivity;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;

/**
 * The program's start (README): the API replacement comes up, the settings point at it, and the app
 * runs under Robolectric from its launcher (YunApplation, then SplashActivity), each started screen
 * followed until MainActivity shows its tabs. Each screen reached is printed and saved as a PNG
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = Jobs.serve();
        System.out.println("API replacement at " + server.root());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = show(launch, 0);
        // n numbers the screens in start order, with the launcher's screen as 0. The loop has no
        // cap, so it ends only when a MainActivity is reached.
        for (int n = 1; !(screen instanceof MainActivity); n++) {
            Intent[] next = new Intent[1];
            // Taking the next started intent also removes it from the shadow's queue; the
            // one-element array lets the lambda hand it out.
            Jobs.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            screen = show(next[0], n);
        }
        Jobs.waitFor(() -> true);
        // Saved as 99 so the tabbed screen, drawn again after the wait, sorts after the chain.
        save(((MainActivity) screen), 99);
        server.stop();
    }

    private static Activity show(Intent intent, int n) throws Exception {
        // The class is loaded by the component's name; asSubclass throws ClassCastException if it
        // is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("screen " + n + ": " + type.getSimpleName());
        save(activity, n);
        // The guide screen is passed to Jobs.throughGuide before the loop looks for the next
        // started intent.
        if (activity instanceof GuideActivity) {
            Jobs.throughGuide(activity);
        }
        return activity;
    }

    private static void save(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view not yet laid out has zero size, and 480 x 800 is used then.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The name pads n to two digits, as in 03-MainActivity.png, so the files list in order.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName())))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

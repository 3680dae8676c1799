/*
 * Robolectric tests of the app's start, each with a new ApiServer: launching into the default
 * school, a school the server lacks, choosing a school by address or by QR code, and the update
 * offer. Tests change the server's tables or db before the app reads them. They then check the
 * Setting values, the local DAO tables, and the dialogs or activities that follow.
 */
package com.dravadex.zhangtengkeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.MenuBarBeanDao;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.dravadex.zhangtengkeji.view.activity.CaptureActivity;
import com.dravadex.zhangtengkeji.view.activity.ChoseLoginActivity;
import com.dravadex.zhangtengkeji.view.activity.GuideActivity;
import com.dravadex.zhangtengkeji.view.activity.LoginSchoolActivity;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.ShowActivity;
import com.dravadex.zhangtengkeji.view.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import apiserver.ApiServer;

/** Launch and load the school, enter another school, update the app. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private ApiServer server;

    @Before
    public void serve() throws Exception {
        server = Jobs.serve();
    }

    @After
    public void stop() {
        server.stop();
    }


    @Test
    public void launchLoadsTheSchoolAndShowsItsTabs() {
        MainActivity main = Jobs.launch();
        // Launch leaves company 1001 and a non-empty token in the app's settings.
        Setting setting = Setting.getInstance(main);
        assertEquals(1001, setting.getCompanyId());
        assertFalse(setting.getToken().isEmpty());
        DaoSession db = YunApplation.getMDaoSession();
        assertEquals(2, db.getSchoolDao().count());
        // Four menu rows of page type appFoot are stored, and the main pager ends with the same
        // count of pages.
        assertEquals(4, db.getMenuBarBeanDao().queryBuilder().where(MenuBarBeanDao.Properties.PageType.eq("appFoot")).count());
        ViewPager pages = main.findViewById(R.id.vp_content);
        // The pager is checked only after all five course rows are stored.
        Jobs.waitFor(() -> db.getCourseListDao().count() == 5);
        assertEquals(4, pages.getAdapter().getCount());
    }

    @Test
    public void aSchoolTheServerDoesNotKnowStopsTheStartWithItsMessage() {
        // Removing the first companies row leaves the start with no school to load.
        server.table("companies").remove(0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The start goes from splash to guide to ShowActivity, where the error dialog appears.
        Jobs.throughGuide(Jobs.next(GuideActivity.class));
        ShowActivity show = Jobs.next(ShowActivity.class);
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.exam_dialog_content);
        assertEquals("网校不存在", message.getText().toString());
        // The dialog shows 网校不存在, and ShowActivity starts nothing after it.
        assertEquals(null, shadowOf(show).getNextStartedActivity());
    }

    @Test
    public void enteringASchoolByItsAddressLoadsThatSchool() {
        ChoseLoginActivity chose = Robolectric.buildActivity(ChoseLoginActivity.class).setup().get();
        chose.findViewById(R.id.login).performClick();
        LoginSchoolActivity login = Jobs.next(LoginSchoolActivity.class);
        ((EditText) login.findViewById(R.id.school_url_edit)).setText("south.school.example/schools/south");
        // The address was typed without a scheme; its last path segment, south, is the suffix.
        login.findViewById(R.id.search_school_btn).performClick();
        Jobs.next(ShowActivity.class);
        // The settings switch to company 1002, suffix south and school 206001, and a single school
        // row is stored.
        assertEquals(1002, Setting.getInstance(login).getCompanyId());
        assertEquals("south", Setting.getInstance(login).getSchoolSuffix());
        assertEquals(206001, Setting.getInstance(login).getSchoolId());
        assertEquals(1, YunApplation.getMDaoSession().getSchoolDao().count());
        // That school's own menu, categories and home page.
        MainActivity main = Jobs.next(MainActivity.class);
        DaoSession db = YunApplation.getMDaoSession();
        // The new school has three appFoot menu rows and two courses, against the default school's
        // four and five.
        assertEquals(3, db.getMenuBarBeanDao().queryBuilder().where(MenuBarBeanDao.Properties.PageType.eq("appFoot")).count());
        Jobs.waitFor(() -> db.getCourseListDao().count() == 2);
        // The home page text 学堂新闻 is searched for over the whole window.
        Jobs.waitFor(() -> BrowseJobsTest.texts(main.getWindow().getDecorView()).contains("学堂新闻"));
    }

    @Test
    public void anEmptyOrSuffixlessAddressIsRefusedWithTheCodesMessage() {
        LoginSchoolActivity login = Robolectric.buildActivity(LoginSchoolActivity.class).setup().get();
        // Searching with an empty field shows the toast 输入为空.
        login.findViewById(R.id.search_school_btn).performClick();
        assertEquals("输入为空", ShadowToast.getTextOfLatestToast());
        // A condition that already holds; the next step runs only after Jobs.waitFor returns.
        Jobs.waitFor(() -> true);
        ((EditText) login.findViewById(R.id.school_url_edit)).setText("south.school.example/schools/");
        // An address ending in / has an empty suffix and gets 请输入分校地址; neither attempt starts an
        // activity.
        login.findViewById(R.id.search_school_btn).performClick();
        assertEquals("请输入分校地址", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void scanningASchoolsQrCodeLoadsThatSchool() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // One back-facing camera is registered as id 0 for the capture screen to open.
        ShadowCamera.addCameraInfo(0, back);
        // Every media source gets a 200 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // Each callback the capture screen put on the preview surface is told the surface was
        // created.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The camera is a device: the test hands its preview callback a frame showing the code.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.get());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR code is square, with the preview height as its side, so it fits inside the frame.
        BitMatrix code = new QRCodeWriter().encode("http://south.school.example/schools/south", BarcodeFormat.QR_CODE, size.height, size.height);
        // A YUV 4:2:0 frame: a luminance plane of width x height bytes followed by chroma half
        // that size, so 640 x 480 gives 460800 bytes. Filling with 128 leaves the chroma neutral.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luminance rows are drawn: black where the code has a set module, white
                // elsewhere, including every column past the square.
                frame[y * size.width + x] = x < size.height && code.get(x, y) ? 0 : (byte) 255;
            }
        }
        Jobs.waitFor(() -> true);
        // The frame goes to the preview callback the capture screen registered, as the camera
        // would deliver it.
        shadowOf(camera).invokePreviewCallback(frame);
        // Decoding it leads to ShowActivity with company 1002 and suffix south, as typing the
        // address did.
        Jobs.next(ShowActivity.class);
        assertEquals(1002, Setting.getInstance(capture).getCompanyId());
        assertEquals("south", Setting.getInstance(capture).getSchoolSuffix());
    }

    @Test
    public void aNewerVersionIsOfferedAndItsApkHandedToTheInstaller() {
        MainActivity main = Jobs.launch();
        // The update offer shows as a dialog once the main screen is up.
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.confirm_dialog_configm).performClick();
        Intent[] install = new Intent[1];
        // Confirming starts a VIEW intent whose type contains package-archive, the APK MIME type.
        Jobs.waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertTrue(install[0].getType().contains("package-archive"));
    }

    @Test
    public void theSameVersionOffersNoUpdate() {
        // The server reports the app's own version code, as a string.
        server.db.getAsJsonObject("appVersion").addProperty("version", String.valueOf(BuildConfig.VERSION_CODE));
        Jobs.launch();
        // The dialog check waits until the five courses are stored.
        Jobs.waitFor(() -> YunApplation.getMDaoSession().getCourseListDao().count() == 5);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}

package com.dravadex.zhangtengkeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.MenuBarBeanDao;
import com.dravadex.zhangtengkeji.util.Setting;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/** Jobs J1 to J3: launch and load the school, enter another school, update the app. */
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

    /** Launcher → guide → start-up chain → the main screen with the server's four tabs. */
    private MainActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Jobs.throughGuide(Jobs.next(GuideActivity.class));
        Jobs.next(ShowActivity.class);
        return Jobs.next(MainActivity.class);
    }

    @Test
    public void launchLoadsTheSchoolAndShowsItsTabs() {
        MainActivity main = launch();
        Setting setting = Setting.getInstance(main);
        assertEquals(1001, setting.getCompanyId());
        assertFalse(setting.getToken().isEmpty());
        DaoSession db = YunApplation.getMDaoSession();
        assertEquals(2, db.getSchoolDao().count());
        assertEquals(4, db.getMenuBarBeanDao().queryBuilder().where(MenuBarBeanDao.Properties.PageType.eq("appFoot")).count());
        ViewPager pages = main.findViewById(R.id.vp_content);
        Jobs.waitFor(() -> db.getCourseListDao().count() == 5);
        assertEquals(4, pages.getAdapter().getCount());
    }

    @Test
    public void enteringASchoolByItsAddressLoadsThatSchool() {
        ChoseLoginActivity chose = Robolectric.buildActivity(ChoseLoginActivity.class).setup().get();
        chose.findViewById(R.id.login).performClick();
        LoginSchoolActivity login = Jobs.next(LoginSchoolActivity.class);
        ((EditText) login.findViewById(R.id.school_url_edit)).setText("south.school.example/schools/south");
        login.findViewById(R.id.search_school_btn).performClick();
        Jobs.next(ShowActivity.class);
        assertEquals(1002, Setting.getInstance(login).getCompanyId());
        assertEquals("south", Setting.getInstance(login).getSchoolSuffix());
        assertEquals(1, YunApplation.getMDaoSession().getSchoolDao().count());
    }

    @Test
    public void aNewerVersionIsOfferedAndItsApkHandedToTheInstaller() {
        MainActivity main = launch();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.confirm_dialog_configm).performClick();
        Intent[] install = new Intent[1];
        Jobs.waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertTrue(install[0].getType().contains("package-archive"));
    }
}

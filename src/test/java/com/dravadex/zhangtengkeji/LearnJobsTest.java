package com.dravadex.zhangtengkeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Jobs J17 to J21 and J25: a course's detail, learning in it, live classes, favourites, my courses. */
@RunWith(RobolectricTestRunner.class)
public class LearnJobsTest {

    private ApiServer server;

    @Before
    public void serve() throws Exception {
        server = Jobs.serve();
        Setting.getInstance(RuntimeEnvironment.getApplication()).setToken(server.newToken(-1));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A course's detail screen, as a course list's item opens it, once the server's data is in. */
    private MeetCourseDetailActivity open(long classTypeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetCourseDetailActivity.class);
        intent.putExtra("COURSE_ID", classTypeId);
        MeetCourseDetailActivity detail = Robolectric.buildActivity(MeetCourseDetailActivity.class, intent).setup().get();
        Jobs.waitFor(() -> detail.getmCourseDetail() != null);
        return detail;
    }

    private static String tabs(MeetCourseDetailActivity detail) {
        return ((BasePagerAdapter) ((ViewPager) detail.findViewById(R.id.view_pager)).getAdapter()).getTitles().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the shown text, as a user taps the row that holds it. */
    private static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aCoursesDetailShowsItsTabsAndTheBarForTheUsersState() {
        MeetCourseDetailActivity detail = open(303);
        assertEquals("[详情, 目录]", tabs(detail));
        assertEquals("￥ 199.00", text(detail, R.id.tv_buy_price));
        Jobs.signIn(server, 1);
        detail = open(303);
        assertEquals("[目录, 详情]", tabs(detail));
    }
}

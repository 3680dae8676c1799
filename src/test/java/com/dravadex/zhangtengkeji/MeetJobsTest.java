/*
 * Robolectric tests for downloading course videos and playing them offline, booking one-to-one
 * hours, and the timetable, all against an in-process API replacement. serve() starts a new
 * server, signs in seed user 1, reports Wi-Fi and clears the download manager's static instance,
 * so every test begins with the same process state. Tests seed server tables or the local download
 * database, open screens by launching the app or through Intents, and drive them with helpers.
 * These helpers find shown text, climb to the clickable parent or the RecyclerView row, scroll
 * lists and send raw touches to rows. Results are then read from started intents, server tables,
 * the local database and files on disk.
 */
package com.dravadex.zhangtengkeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import butterknife.internal.DebouncingOnClickListener;

import com.gensee.rtdemo.MutiVideoActivity;
import com.dravadex.zhangtengkeji.service.YunduoDownloadService;
import com.dravadex.zhangtengkeji.view.activity.CacheManageActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.MyDownloadActivity;
import com.dravadex.zhangtengkeji.view.activity.cc.SpeedIjkMediaPlayActivity;
import com.easefun.polyvsdk.activity.PolyvPlayerActivity;
import com.talkfun.cloudlive.activity.LiveNativeActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetMainActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetMainTeacherTimeActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetMainTimeTeacherActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dravadex.zhangtengkeji.database.bean.DownLoadVideo;
import com.dravadex.zhangtengkeji.view.activity.cc.MediaUtil;
import com.dravadex.zhangtengkeji.view.activity.MyTimeTableActivity;
import com.dravadex.zhangtengkeji.view.activity.presenter.MeetDetailPresenter;
import com.dravadex.zhangtengkeji.view.popup.CourseVideoDownLoadPopup;
import com.easefun.polyvsdk.PolyvSDKClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import apiserver.ApiServer;

/** Download videos and play them offline, book one-to-one hours, the timetable. */
@RunWith(RobolectricTestRunner.class)
public class MeetJobsTest {

    /**
     * Replaced in each test by serve() and stopped in stop(); tests change its tables and routes
     * before opening screens.
     */
    private ApiServer server;

    @Before
    public void serve() throws Exception {
        server = Jobs.serve();
        // Every test here runs as seed user 1, signed in before any screen opens.
        Jobs.signIn(server, 1);
        // The phone is on Wi-Fi (on mobile data the app asks before downloading).
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A fresh process: the download manager (a plain singleton) starts from the database.
        Field manager = YunduoDownloadService.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    @After
    public void stop() {
        // Stopping the server per test keeps one test's seeded rows and bookings away from the
        // next.
        server.stop();
    }


    /** The first shown view under root whose text contains text, or null. */
    static TextView text(View root, String text) {
        // Matches by substring, not equality, and searches children in order, so the first shown
        // view containing the text wins; a label holding "已缓存:0/…" matches "已缓存".
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view or the nearest parent that takes clicks, as a finger on its text does. */
    static void click(View view) {
        // A finger on a label reaches whichever ancestor handles clicks, so the loop climbs
        // parents until one has a listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Scrolls the list showing first until it shows wanted, as a finger does. */
    static void scrollTo(Activity activity, String first, String wanted) {
        // The list is found from a row that is already shown; then it scrolls by 100 px per round
        // of Jobs.waitFor until the wanted text appears, failing after 400 rounds.
        Jobs.waitFor(() -> text(activity.getWindow().getDecorView(), first) != null);
        View view = text(activity.getWindow().getDecorView(), first);
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        RecyclerView list = (RecyclerView) view;
        Jobs.waitFor(() -> {
            list.scrollBy(0, 100);
            return text(activity.getWindow().getDecorView(), wanted) != null;
        });
    }

    /** The next activity the app starts, not created. */
    static Intent started() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so a later Jobs.next would not
        // see the same one; this returns it without creating the activity.
        Jobs.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The row of a RecyclerView that holds the view. */
    static View row(View view) {
        // The view whose parent is the RecyclerView is the item view that the list's touch
        // handling knows about.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the row of a RecyclerView that holds the view, as a finger does. */
    static void tap(View view) {
        View row = row(view);
        RecyclerView list = (RecyclerView) row.getParent();
        long now = SystemClock.uptimeMillis();
        // Row coordinates are relative to the list, so a point 5 px inside the row's top-left
        // corner lands on that row; the down and up pair reaches item touch listeners that
        // performClick would skip.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getLeft() + 5, row.getTop() + 5, 0));
    }

    @Test
    public void theTimetableShowsTodaysLessonAndJoinsItsLiveRoom() {
        // Seed hour 9001 becomes booked by student 5001 for course 305 before the app loads the
        // timetable.
        JsonObject hour = server.find("meetHours", 9001);
        hour.addProperty("status", 1);
        hour.addProperty("stuId", 5001);
        hour.addProperty("classTypeId", 305);
        MainActivity main = Jobs.launch();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_bottom)).getChildAt(0)).getChildAt(2).performClick();
        View root = main.getWindow().getDecorView();
        Jobs.waitFor(() -> text(root, "财务报表分析") != null);
        // The lesson row is tapped with a raw touch, and the started intent carries its room.
        tap(text(root, "财务报表分析"));
        Intent room = started();
        assertEquals(MutiVideoActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("zs-30221", room.getStringExtra("liveromm"));
        // Tomorrow's booked one-to-one hour, not begun yet, opens its course.
        scrollTo(main, "财务报表分析", "英语口语一对一");
        tap(text(root, "英语口语一对一"));
        assertEquals(305L, started().getLongExtra("COURSE_ID", -1));
    }

    @Test
    public void theTimetableIsListedAgainAfterThePhoneIsTurned() {
        ActivityController<MyTimeTableActivity> timetable = Robolectric.buildActivity(MyTimeTableActivity.class).setup();
        Jobs.waitFor(() -> text(timetable.get().getWindow().getDecorView(), "财务报表分析") != null);
        // recreate builds a new activity instance, as turning the phone does; the list must be
        // loaded again into the new views.
        timetable.recreate();
        View root = timetable.get().getWindow().getDecorView();
        Jobs.waitFor(() -> text(root, "财务报表分析") != null);
    }

    @Test
    public void aBookedHourUnderWayJoinsItsTeachersRoomFromTheTimetable() {
        // A booked hour with times from 00:00 to 23:59 on day 0, so its time window holds whatever
        // hour the test runs.
        server.table("meetHours").add(server.gson.fromJson("{id: 9101, teacherId: 3, day: 0, timeBegin: '00:00', timeEnd: '23:59',"
                + " timeLenth: 60, status: 1, stuId: 5001, classTypeId: 305}", JsonObject.class));
        MainActivity main = Jobs.launch();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_bottom)).getChildAt(0)).getChildAt(2).performClick();
        View root = main.getWindow().getDecorView();
        Jobs.waitFor(() -> text(root, "英语口语一对一") != null);
        tap(text(root, "英语口语一对一"));
        Intent room = started();
        assertEquals(LiveNativeActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("ht-ht-t3-1", room.getStringExtra("token"));
    }

    @Test
    public void aTeachersHourIsBookedFromTheCartAndTheHoursLeftComeFromTheServer() throws Exception {
        // Before buying: the course's teachers with their score and the hours they have taught.
        server.find("teachers", 3).addProperty("score", "4.6");
        Intent unbought = new Intent(RuntimeEnvironment.getApplication(), MeetCourseDetailActivity.class).putExtra("COURSE_ID", 305L);
        MeetCourseDetailActivity notBought = Robolectric.buildActivity(MeetCourseDetailActivity.class, unbought).setup().get();
        View before = notBought.getWindow().getDecorView();
        Jobs.waitFor(() -> text(before, notBought.getString(R.string.meet_tab_tearchers)) != null);
        click(text(before, notBought.getString(R.string.meet_tab_tearchers)));
        Jobs.waitFor(() -> text(before, "上课次数：1") != null);
        assertEquals("4.6", ((TextView) row(text(before, "上课次数：1")).findViewById(R.id.tv_score)).getText().toString());
        JsonObject bought = new JsonObject();
        bought.addProperty("userId", 1);
        bought.addProperty("courseId", 305);
        // A myCourses row makes course 305 count as bought for user 1 the next time the detail
        // screen loads.
        server.table("myCourses").add(bought);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MeetCourseDetailActivity.class).putExtra("COURSE_ID", 305L);
        ActivityController<MeetCourseDetailActivity> screen = Robolectric.buildActivity(MeetCourseDetailActivity.class, open).setup();
        MeetCourseDetailActivity detail = screen.get();
        Jobs.waitFor(() -> text(detail.getWindow().getDecorView(), "立即约课") != null);
        text(detail.getWindow().getDecorView(), "立即约课").performClick();
        MeetMainActivity meet = Jobs.next(MeetMainActivity.class);
        Jobs.waitFor(() -> text(meet.getWindow().getDecorView(), "刘洋") != null);
        assertEquals("4.6", ((TextView) row(text(meet.getWindow().getDecorView(), "刘洋")).findViewById(R.id.tv_score)).getText().toString());
        // The count starts at 8; each of the two bookings below lowers it by one, to 7 and then 6.
        assertEquals("当前剩余8课时", ((TextView) meet.findViewById(R.id.tv_remain_num)).getText().toString());
        // By time: 10:00 of the first day with free hours, then the teacher free then.
        click(text(meet.getWindow().getDecorView(), "约时间"));
        Jobs.waitFor(() -> text(meet.getWindow().getDecorView(), "10:00") != null);
        text(meet.getWindow().getDecorView(), "10:00").performClick();
        MeetMainTimeTeacherActivity atTen = Jobs.next(MeetMainTimeTeacherActivity.class);
        Jobs.waitFor(() -> text(atTen.getWindow().getDecorView(), "刘洋") != null);
        // Each booking is made through the teacher row's own time button.
        row(text(atTen.getWindow().getDecorView(), "刘洋")).findViewById(R.id.sb_time).performClick();
        Jobs.waitFor(() -> ((TextView) atTen.findViewById(R.id.tv_remain_num)).getText().toString().equals("当前剩余7课时"));
        // Closing this screen returns to the booking screen, which offers the by-teacher path.
        atTen.finish();
        // By teacher: the teacher's calendar.
        click(text(meet.getWindow().getDecorView(), "约老师"));
        Jobs.waitFor(() -> text(meet.getWindow().getDecorView(), "刘洋") != null);
        row(text(meet.getWindow().getDecorView(), "刘洋")).findViewById(R.id.sb_time).performClick();
        MeetMainTeacherTimeActivity calendar = Jobs.next(MeetMainTeacherTimeActivity.class);
        View root = calendar.getWindow().getDecorView();
        Jobs.waitFor(() -> text(root, "09:00") != null);
        text(root, "09:00").performClick();
        Jobs.waitFor(() -> ((TextView) root.findViewById(R.id.tv_remain_num)).getText().toString().equals("当前剩余6课时"));
        // The commit button is driven by a touch-down event sent to the view, rather than by
        // performClick.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        root.findViewById(R.id.sb_commit).dispatchTouchEvent(down);
        // The confirmation dialog's right button confirms the bookings.
        ShadowDialog.getLatestDialog().findViewById(R.id.exam_dialog_right).performClick();
        Jobs.waitFor(() -> calendar.isFinishing());
        int booked = 0;
        // Each hour booked by student 5001 is counted; the two bookings made in this test give 2.
        for (JsonElement hour : server.table("meetHours")) {
            booked += hour.getAsJsonObject().has("stuId") && hour.getAsJsonObject().get("stuId").getAsLong() == 5001 ? 1 : 0;
        }
        assertEquals(2, booked);
        // Back on the course, which reloads: the server now counts the two hours as planned.
        Jobs.waitFor(meet::isFinishing);
        // Pausing and resuming the kept detail screen makes it reload the course, and with it the
        // stored lesson plan.
        screen.pause().resume();
        Jobs.waitFor(() -> YunApplation.getMDaoSession().getMeetNumInfoDao().loadAll().get(0).getLessonPlan() == 4);
        // ButterKnife re-enables clicks from the dismissed dialog's view, which never runs it.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        text(detail.getWindow().getDecorView(), "立即约课").performClick();
        MeetMainActivity again = Jobs.next(MeetMainActivity.class);
        // The remaining count comes back from the server, so a new booking screen still shows 6
        // hours left.
        assertEquals("当前剩余6课时", ((TextView) again.findViewById(R.id.tv_remain_num)).getText().toString());
    }

    /** A course's detail, as a course list opens it, on its directory tab once the server's data is in. */
    private MeetCourseDetailActivity directory(long classTypeId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MeetCourseDetailActivity.class).putExtra("COURSE_ID", classTypeId);
        MeetCourseDetailActivity detail = Robolectric.buildActivity(MeetCourseDetailActivity.class, open).setup().get();
        Jobs.waitFor(() -> detail.getmCourseDetail() != null);
        // The detail screen is switched to its directory tab only after the course data has
        // loaded, since the tab's label exists before the list does.
        click(text(detail.getWindow().getDecorView(), "目录"));
        return detail;
    }

    private static CourseVideoDownLoadPopup popup(MeetCourseDetailActivity detail) throws Exception {
        // The popup is held privately by the presenter, so it is read by reflection to reach its
        // view and its EventBus registration.
        Field field = MeetDetailPresenter.class.getDeclaredField("downLoadPopup");
        field.setAccessible(true);
        return (CourseVideoDownLoadPopup) field.get(detail.getPresenter());
    }

    private static List<DownLoadVideo> downloads() {
        // Reads every download row from the local database; the tests use it both as a wait
        // condition and as a count.
        return YunApplation.getMDaoSession().getDownLoadVideoDao().loadAll();
    }

    @Test
    public void aCoursesVideosAreDownloadedFromThePopupAndKeptForOfflinePlay() throws Exception {
        // A third chapter with one Polyv lecture, 30331, is added so the popup also offers a
        // lecture from a chapter that was not seeded.
        server.table("courseChapters").add(server.gson.fromJson("{courseId: 303, moduleId: 3033, chapterName: '第三章 票据法', lectures: [{id: 30331,"
                + " lectureName: '票据的种类', fileType: 'video', storageType: 'blvs', webVideoId: 'blvs303x', videoTime: '00:20:00', freeFlag: 0}]}", JsonObject.class));
        Jobs.launch();
        MeetCourseDetailActivity detail = directory(303);
        Jobs.waitFor(() -> text(detail.getWindow().getDecorView(), "下载") != null);
        click(text(detail.getWindow().getDecorView(), "下载"));
        View popup = popup(detail).getPopupWindowView();
        // Only the part before the first "/" is compared, so the total after it plays no part in
        // this check.
        assertEquals("已缓存:0", text(popup, "已缓存").getText().toString().split("/")[0]);
        click(text(popup, "全部下载"));
        // The wait ends only when exactly 4 rows exist and every one of them has reached the
        // "completed" state.
        Jobs.waitFor(() -> downloads().size() == 4 && downloads().stream().allMatch(d -> d.getState().equals("completed")));
        assertEquals("已缓存:4", text(popup, "已缓存").getText().toString().split("/")[0]);
        click(text(popup, "缓存管理"));
        assertEquals(303L, Jobs.next(CacheManageActivity.class).getIntent().getLongExtra("COURSE_ID", 0));
        // Moving on to cache management must leave the popup unregistered from EventBus.
        assertFalse(EventBus.getDefault().isRegistered(popup(detail)));
        // Expected sizes: 160 × 1024 × 2 = 327,680 bytes for each Polyv file at bitrate 2, and
        // 163,840 bytes for the CC file.
        assertEquals(160 * 1024 * 2, PolyvSDKClient.videoFile("blvs303a", 2).length());
        assertEquals(160 * 1024 * 2, PolyvSDKClient.videoFile("blvs303x", 2).length());
        assertEquals(160 * 1024, MediaUtil.createFile("cc303c").length());
    }

    /**
     * Builds a download row for course 303 and user 1 in the app's paused state string, so the
     * download manager picks it up from the database.
     */
    private DownLoadVideo paused(long lessonId, String name, String vid, String storageType) {
        DownLoadVideo video = new DownLoadVideo();
        video.setLessonId(lessonId);
        video.setVideoName(name);
        video.setVid(vid);
        video.setStorageType(storageType);
        video.setCourseId(303L);
        video.setCourseName("初级经济法基础");
        video.setState("downloada_pauseing");
        video.setUserId(1);
        video.setCompanyId(1001);
        return video;
    }

    @Test
    public void pausedDownloadsAreStartedFromMyDownloadsThenPlayedOfflineAndDeleted() {
        YunApplation.getMDaoSession().getDownLoadVideoDao().insert(paused(30311, "法律基础", "blvs303a", "VIDEO_STORAGE_TYPE_BLVS"));
        YunApplation.getMDaoSession().getDownLoadVideoDao().insert(paused(30322, "合同的订立", "cc303c", "VIDEO_STORAGE_TYPE_CC"));
        MainActivity main = Jobs.launch();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_bottom)).getChildAt(0)).getChildAt(3).performClick();
        scrollTo(main, "我的课程", "我的下载");
        click(text(main.getWindow().getDecorView(), "我的下载"));
        MyDownloadActivity mine = Jobs.next(MyDownloadActivity.class);
        Jobs.waitFor(() -> text(mine.getWindow().getDecorView(), "初级经济法基础") != null);
        click(text(mine.getWindow().getDecorView(), "初级经济法基础"));
        CacheManageActivity cache = Jobs.next(CacheManageActivity.class);
        // While the downloads are paused, the pause-all control is still there with its listener.
        assertTrue(text(cache.getWindow().getDecorView(), "全部暂停").hasOnClickListeners());
        click(text(cache.getWindow().getDecorView(), "全部开始"));
        Jobs.waitFor(() -> downloads().stream().allMatch(d -> d.getState().equals("completed")));
        click(text(cache.getWindow().getDecorView(), "法律基础"));
        Intent polyv = started();
        assertEquals(PolyvPlayerActivity.class.getName(), polyv.getComponent().getClassName());
        // The Polyv player must be told to play only from local storage, and the file for the
        // bitrate it is given must exist on disk.
        assertTrue(polyv.getBooleanExtra(PolyvPlayerActivity.EXTRA_IS_MUST_FROM_LOCAL, false));
        assertTrue(PolyvSDKClient.videoFile("blvs303a", polyv.getIntExtra(PolyvPlayerActivity.EXTRA_BITRATE, 0)).exists());
        click(text(cache.getWindow().getDecorView(), "合同的订立"));
        SpeedIjkMediaPlayActivity cc = Jobs.next(SpeedIjkMediaPlayActivity.class);
        assertEquals("cc303c", cc.getIntent().getStringExtra("videoId"));
        cc.finish();
        // Edit, select-all and delete must happen in that order, with the looper idled after each
        // so the next control is shown.
        for (String word : new String[]{"编辑", "全选", "删除"}) {
            click(text(cache.getWindow().getDecorView(), word));
            Jobs.waitFor(() -> true);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.exam_dialog_right).performClick();
        Jobs.waitFor(() -> downloads().isEmpty());
        // Deleting the rows also removes the CC video file from disk.
        assertTrue(!MediaUtil.createFile("cc303c").exists());
    }

    @Test
    public void aDownloadOfARunOutCourseIsNotPlayed() throws Exception {
        // A completed download of course 307, which the seed has as expired (its bar reads "已过期").
        DownLoadVideo video = paused(30711, "听力长对话", "blvs307x", "VIDEO_STORAGE_TYPE_BLVS");
        video.setCourseId(307L);
        video.setState("completed");
        YunApplation.getMDaoSession().getDownLoadVideoDao().insert(video);
        Jobs.launch();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CacheManageActivity.class).putExtra("COURSE_ID", 307L);
        CacheManageActivity cache = Robolectric.buildActivity(CacheManageActivity.class, open).setup().get();
        Field detail = CacheManageActivity.class.getDeclaredField("mCourseDetail");
        detail.setAccessible(true);
        // mCourseDetail is private, so it is read by reflection; the click waits until the course
        // detail has loaded, because the expiry check depends on it.
        Jobs.waitFor(() -> {
            try {
                return detail.get(cache) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(text(cache.getWindow().getDecorView(), "听力长对话"));
        assertEquals(cache.getString(R.string.course_is_outdate_for_play), ShadowToast.getTextOfLatestToast());
        // The outdated course must show a toast and start no player.
        assertEquals(null, shadowOf(cache).getNextStartedActivity());
    }

    @Test
    public void aBaijiayunLessonFromTheTimetableAsksForItsOwnRoom() {
        // The original endpoint is kept so the wrapper can record the call's url parameter and
        // then answer with the server's usual response.
        ApiServer.Endpoint check = server.endpoint("course/checkLivePermission");
        String[] room = new String[1];
        server.route("course/checkLivePermission", call -> {
            room[0] = call.str("url");
            return check.call(call);
        });
        MainActivity main = Jobs.launch();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_bottom)).getChildAt(0)).getChildAt(2).performClick();
        scrollTo(main, "财务报表分析", "成本管理");
        tap(text(main.getWindow().getDecorView(), "成本管理"));
        Jobs.waitFor(() -> room[0] != null);
        // The lesson must ask for permission for its own room id, the same id the live test in
        // LearnJobsTest expects.
        assertEquals("18030223", room[0]);
    }
}

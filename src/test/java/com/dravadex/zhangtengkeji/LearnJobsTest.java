/*
 * Robolectric tests that drive the course detail screen, lecture playback, live rooms, favourites
 * and "my courses" against an in-process API replacement. Each test gets a new server from
 * Jobs.serve in serve(), seeds or edits its tables, opens screens through Intents or taps, and
 * then checks what the screens show and what the server recorded. The helpers find shown text in
 * the view tree, climb to the clickable row that holds it, and scroll lists while they wait. The
 * tests share static state, such as the Polyv default duration and the server's tables, so stop()
 * resets the duration before the server stops.
 */
package com.dravadex.zhangtengkeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.dravadex.zhangtengkeji.database.bean.SysConfigService;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.FavoriteActivity;
import com.dravadex.zhangtengkeji.view.activity.FileDisplayActivity;
import com.dravadex.zhangtengkeji.view.activity.MyCourseActivity;
import com.dravadex.zhangtengkeji.view.activity.ProtocolActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.gensee.rtdemo.MutiVideoActivity;
import com.gensee.rtdemo.dialog.RollCallDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talkfun.cloudlive.activity.PlaybackNativeActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.fragment.FavoriteCoursePackageFragment;
import com.dravadex.zhangtengkeji.view.zs.chat.PrivateChatManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apiserver.ApiServer;

/** A course's detail, learning in it, live classes, favourites, my courses. */
@RunWith(RobolectricTestRunner.class)
public class LearnJobsTest {

    /**
     * Created new for each test by serve() and stopped in stop(); tests read and change its tables
     * through find, table and db, both to seed data and to check what the app sent.
     */
    private ApiServer server;

    @Before
    public void serve() throws Exception {
        server = Jobs.serve();
        // Gives the app a server-issued token before any sign-in, so requests from unsigned
        // screens still carry one; Jobs.signIn overwrites it with the user's own token.
        Setting.getInstance(RuntimeEnvironment.getApplication()).setToken(server.newToken(-1));
        // The app finds a connected Wi-Fi network whenever it checks connectivity.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stop() {
        // The field is static and one test raises it, so it is reset here; otherwise later tests
        // in the same process would inherit that test's lecture length.
        PolyvVideoView.defaultDurationMs = 60000;
        server.stop();
    }

    /** A course's detail screen, as a course list's item opens it, once the server's data is in. */
    private MeetCourseDetailActivity open(long classTypeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetCourseDetailActivity.class);
        intent.putExtra("COURSE_ID", classTypeId);
        MeetCourseDetailActivity detail = Robolectric.buildActivity(MeetCourseDetailActivity.class, intent).setup().get();
        // The screen is returned only after the server's detail response has been parsed into
        // getmCourseDetail; until then its tabs and bar are not filled in.
        Jobs.waitFor(() -> detail.getmCourseDetail() != null);
        return detail;
    }

    private static String tabs(MeetCourseDetailActivity detail) {
        // The adapter's title list goes through List.toString, which gives the "[a, b]" form that
        // the tests compare against.
        return ((BasePagerAdapter) ((ViewPager) detail.findViewById(R.id.view_pager)).getAdapter()).getTitles().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the shown text, as a user taps the row that holds it (scrolling the lists to it). */
    private static void tap(Activity a, String text) {
        // When the text is not on screen yet, scroll nudges every RecyclerView by 100 px and
        // returns false, so the loop keeps idling the looper and scrolling until the row shows or
        // 400 rounds time out.
        Jobs.waitFor(() -> find(a.getWindow().getDecorView(), text) != null || scroll(a.getWindow().getDecorView()));
        View v = find(a.getWindow().getDecorView(), text);
        // The TextView is often not clickable itself; the row or container that holds it carries
        // the listener, so the loop climbs parents until it finds one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Always returns false so that, on the right side of the ||, it only adds the scroll as a side
     * effect and never ends the wait by itself.
     */
    private static boolean scroll(View v) {
        if (v instanceof RecyclerView) {
            v.scrollBy(0, 100);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scroll(((ViewGroup) v).getChildAt(i));
            }
        }
        return false;
    }

    /** The last shown view with this text. */
    private static View find(View v, String text) {
        // isShown skips matches on hidden pages or collapsed views, so text that is only off
        // screen inside a pager does not count.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Children are searched from last to first because later children draw on top; when
            // the same text appears twice, the one drawn over the other is returned.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String bar(long classTypeId) {
        MeetCourseDetailActivity detail = open(classTypeId);
        TextView appointment = detail.findViewById(R.id.tv_appointment);
        // The bar shows either the appointment button or the price, so this returns whichever is
        // visible; each call opens a new detail screen for that course.
        return appointment.isShown() ? appointment.getText().toString() : text(detail, R.id.tv_buy_price);
    }

    private JsonObject study(long lectureId) {
        // A linear scan for user 1's record of that lecture; it returns null until the app has
        // reported progress, which is why tests wait on it.
        for (JsonElement e : server.table("studyRecords")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == 1 && e.getAsJsonObject().get("lectureId").getAsLong() == lectureId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aCoursesDetailShowsItsTabsAndTheBarForTheUsersState() {
        // The end date and stuAuth are changed in the server before the screen opens, because the
        // screen reads them only when it loads.
        server.find("courses", 303).addProperty("endDate", "2027-07-15");
        server.db.getAsJsonObject("courseConfig").addProperty("stuAuth", 0);
        MeetCourseDetailActivity detail = open(303);
        // Without a purchase, the detail tab comes first; once the user is signed in and owns the
        // course, the catalogue tab leads (see below).
        assertEquals("[详情, 目录]", tabs(detail));
        Jobs.waitFor(() -> text(detail, R.id.sb_valid_time).equals("课程有效期至：2027-07-15"));
        assertEquals(View.GONE, detail.findViewById(R.id.li_qa).getVisibility());
        assertEquals("￥ 199.00", bar(303));
        Jobs.signIn(server, 1);
        MeetCourseDetailActivity mine = open(303);
        assertEquals("[目录, 详情]", tabs(mine));
        assertEquals("继续学习", text(mine, R.id.tv_appointment));
        // The bar's items stand in one row; the cover, the tabs and the catalogue's first lines are on screen.
        assertEquals(mine.findViewById(R.id.tv_appointment).getTop(), mine.findViewById(R.id.li_collect).getTop());
        assertEquals(mine.findViewById(R.id.li_qa).getTop(), mine.findViewById(R.id.li_collect).getTop());
        // Each view must have a non-empty visible rectangle and a non-zero height, so a collapsed
        // header or tab strip fails the check.
        for (View v : new View[]{mine.findViewById(R.id.header), mine.findViewById(R.id.tabs), find(mine.getWindow().getDecorView(), "本课程已学1/5")}) {
            assertTrue(v.getGlobalVisibleRect(new Rect()) && v.getHeight() > 0);
        }
        // The other seeded courses put the user in other states, and each state gives its own bar
        // label.
        assertEquals("进入学习", bar(301));
        assertEquals("已过期", bar(307));
        assertEquals("仅限会员购买", bar(306));
    }

    @Test
    public void aRecordedLectureIsPlayedByItsStoragesPlayerAndItsProgressReported() throws Exception {
        Jobs.signIn(server, 1);
        // From the launcher: the start-up chain sets up the CC player's DRM proxy.
        Jobs.launch();
        // With a 2,310,000 ms duration, the 35 minutes idled below come to 2,100,000 / 2,310,000 =
        // 90.91%, the videoLeanPercent expected later.
        PolyvVideoView.defaultDurationMs = 2310000;
        MeetCourseDetailActivity detail = open(303);
        tap(detail, "劳动合同");
        PolyvVideoView polyv = detail.findViewById(R.id.polyv_video_view);
        Jobs.waitFor(polyv::isPlaying);
        assertEquals("blvs303b", polyv.getCurrentVid());
        // Moving the main looper's clock on by 35 minutes advances playback, so the leaving
        // lecture has a progress to report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(35));
        tap(detail, "第二章 合同法");
        tap(detail, "合同的订立");
        // The switch to the next lecture is expected to post a study record for 30312; the
        // assertions below read that record.
        Jobs.waitFor(() -> study(30312) != null);
        // Once the system has handed the shown player its surface, the CC lecture prepares and its picture is laid out.
        TextureView picture = detail.findViewById(R.id.playerSurfaceView);
        Jobs.waitFor(picture::isShown);
        // The surface texture is created with texture name 0, and the view's current size is
        // passed on as the surface size.
        picture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), picture.getWidth(), picture.getHeight());
        Jobs.waitFor(() -> text(detail, R.id.videoDuration).equals("01:00"));
        // The check waits until the picture's measured height equals the layout height set for it,
        // meaning the player has laid out its picture.
        Jobs.waitFor(() -> picture.getHeight() == picture.getLayoutParams().height);
        assertEquals(3, study(30312).get("studyStatus").getAsInt());
        assertEquals("90.91", study(30312).get("videoLeanPercent").getAsString());
        tap(detail, "合同法讲义");
        FileDisplayActivity file = Jobs.next(FileDisplayActivity.class);
        Jobs.waitFor(() -> find(file.getWindow().getDecorView(), "hetongfa.pdf") != null);
    }

    @Test
    public void aFinishedLectureStartsAgainFromItsBeginning() {
        Jobs.signIn(server, 1);
        MeetCourseDetailActivity detail = open(303);
        tap(detail, "法律基础");
        PolyvVideoView polyv = detail.findViewById(R.id.polyv_video_view);
        Jobs.waitFor(polyv::isPlaying);
        // The lecture must start near zero (under one second) rather than resume at its stored end
        // position.
        assertTrue(polyv.getCurrentPosition() < 1000);
    }

    @Test
    public void aLockedLectureStaysLockedAndAnUnsignedProtocolComesFirst() {
        Jobs.signIn(server, 1);
        tap(open(306), "长期股权投资");
        // The locked lecture of course 306 only raises this toast and starts nothing.
        assertEquals("请购买后观看", ShadowToast.getTextOfLatestToast());
        // A protocol with status 1 that covers product 303 is added now, after the course has been
        // seeded, so the next open of course 303 finds it unsigned.
        server.table("protocols").add(server.gson.fromJson("{id: 52, title: '经济法课程学习协议', content: '<p>仅限本人学习</p>', status: 1, useTime: 1, productIds: [303]}", JsonObject.class));
        MeetCourseDetailActivity detail = open(303);
        tap(detail, "劳动合同");
        assertEquals(52L, Jobs.next(ProtocolActivity.class).getIntent().getLongExtra("key_protocolId", 0));
        // Opening the protocol must stop playback from starting, so the player has no video id.
        assertEquals(null, ((PolyvVideoView) detail.findViewById(R.id.polyv_video_view)).getCurrentVid());
    }

    @Test
    public void aLiveLessonOpensTheRoomOfItsProvider() {
        Jobs.signIn(server, 1);
        MeetCourseDetailActivity detail = open(302);
        tap(detail, "营运资金管理");
        Intent[] started = new Intent[1];
        // The intent is inspected without creating the activity, which is why the wait is written
        // out here instead of calling Jobs.next.
        Jobs.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent replay = started[0];
        assertEquals(PlaybackNativeActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("ht-ht-30222-1", replay.getStringExtra("token"));
        tap(detail, "成本管理");
        // LiveSDKWithUI keeps the last room and user in static fields, and the test waits on them
        // to see the room that was entered.
        Jobs.waitFor(() -> LiveSDKWithUI.lastRoomId == 18030223L);
        assertEquals("5001", LiveSDKWithUI.lastUser.getNumber());
    }

    @Test
    public void inTheGenseeRoomTheUserChatsAndAnswersTheRollCall() {
        Jobs.signIn(server, 1);
        tap(open(302), "财务报表分析");
        MutiVideoActivity room = Jobs.next(MutiVideoActivity.class);
        // The room is only usable once the SDK reports the user's own info, so chatting waits on
        // that.
        Jobs.waitFor(() -> room.getRtSdkInstance().getSelfUserInfo() != null);
        tap(room, room.getString(com.talkfun.cloudlive.R.string.chat));
        ((EditText) room.findViewById(com.gensee.demo.R.id.chat_edittext)).setText("老师好");
        room.findViewById(com.gensee.demo.R.id.chat_sendmsg).performClick();
        Jobs.waitFor(() -> find(room.getWindow().getDecorView(), "老师好") != null);
        // The roll call is delivered straight to the room's callback with 30 as its argument, as
        // though the room had sent it.
        room.onRoomRollcall(30);
        Jobs.waitFor(() -> true);
        // The dialog is looked up by its fragment tag after the looper has had a chance to show
        // it.
        RollCallDialog dialog = (RollCallDialog) room.getFragmentManager().findFragmentByTag("rollCallDialog");
        dialog.getDialog().findViewById(R.id.btn_submit).performClick();
        Jobs.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // 聊天 → 问答 → 文档: the doc tab holds its view again
        tap(room, room.getString(R.string.mv_qa));
        tap(room, room.getString(R.string.doc));
        assertEquals(1, ((ViewGroup) room.findViewById(R.id.rl_doc)).getChildCount());
        // the room is lost before the next roll call is answered: the app says so and the call stays open
        room.getRtSdkInstance().release(null);
        room.onRoomRollcall(30);
        Jobs.waitFor(() -> true);
        dialog.getDialog().findViewById(R.id.btn_submit).performClick();
        Jobs.waitFor(() -> "签到失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void inTheGenseeRoomAPrivateMessageGoesToItsSendersConversation() {
        Jobs.signIn(server, 1);
        tap(open(302), "财务报表分析");
        MutiVideoActivity room = Jobs.next(MutiVideoActivity.class);
        Jobs.waitFor(() -> room.getRtSdkInstance().getSelfUserInfo() != null);
        tap(room, room.getString(com.talkfun.cloudlive.R.string.chat));
        com.gensee.entity.ChatMsg msg = new com.gensee.entity.ChatMsg();
        msg.setId("private-1");
        // A chat message of type 2 from sender 7001 is built and passed through the room's own
        // callback.
        msg.setChatMsgType(2);
        msg.setSenderId(7001);
        msg.setSender("王老师");
        msg.setContent("请看第三题");
        room.onChatMessage(msg);
        Jobs.waitFor(() -> true);
        // The message must land in the conversation for sender 7001 and must not appear in the
        // public chat list.
        assertEquals("请看第三题", PrivateChatManager.getIns().getMsgs(7001).get(0).getText());
        assertEquals(null, find(room.getWindow().getDecorView(), "请看第三题"));
    }

    @Test
    public void theUserFavouritesACourseAndFindsItWithTheFavouritePackages() {
        Jobs.signIn(server, 1);
        // The seed's sysConfigService object is copied into the app's local database before any
        // favourites screen opens.
        YunApplation.getMDaoSession().getSysConfigServiceDao().insert(server.gson.fromJson(server.db.get("sysConfigService"), SysConfigService.class));
        MeetCourseDetailActivity detail = open(303);
        tap(detail, "收藏");
        Jobs.waitFor(() -> "已收藏".equals(text(detail, R.id.tv_collect_state)));
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // The option layout stays hidden until editing starts, so removal goes through the row's
        // own cancel button.
        assertFalse(favorites.findViewById(R.id.favorite_option_layout).isShown());
        tap(favorites, "取消收藏");
        // The removal counts only once the server's table is empty.
        Jobs.waitFor(() -> server.table("courseFavourites").size() == 0);
        ((ViewPager) favorites.findViewById(R.id.vp_content)).setCurrentItem(1);
        Jobs.waitFor(() -> find(favorites.getWindow().getDecorView(), "英语四级无忧包") != null);
    }

    @Test
    public void everyFavouritePackageIsReachedPastOneOffSaleAndAfterARemoval() {
        Jobs.signIn(server, 1);
        YunApplation.getMDaoSession().getSysConfigServiceDao().insert(server.gson.fromJson(server.db.get("sysConfigService"), SysConfigService.class));
        // Newest first: one no longer on sale, 包14 to 包1, then the seed's 英语四级无忧包; 12 to a page.
        for (int i = 1; i <= 15; i++) {
            JsonObject p = server.find("coursePackages", 402).deepCopy();
            p.addProperty("id", 500 + i);
            p.addProperty("name", i == 15 ? "停售包" : "包" + i);
            p.addProperty("publishStatus", i == 15 ? "CLASS_STOP_SALE" : "1");
            server.table("coursePackages").add(p);
            server.table("packageFavourites").add(server.gson.fromJson("{userId: 1, packageId: " + (500 + i) + "}", JsonObject.class));
        }
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        ((ViewPager) favorites.findViewById(R.id.vp_content)).setCurrentItem(1);
        View root = favorites.getWindow().getDecorView();
        Jobs.waitFor(() -> find(root, "包14") != null);
        tap(favorites, "取消收藏");
        Jobs.waitFor(() -> server.table("packageFavourites").size() == 15);
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // The wait lasts until OkGo has no call in flight, so the reload after the removal is done
        // before the list is scrolled.
        Jobs.waitFor(() -> calls.runningCallsCount() == 0);
        Jobs.waitFor(() -> find(root, "英语四级无忧包") != null || scroll(root));
        // The favourites fragment's adapter must hold 14 packages once the list is scrolled down
        // to the seed package; with 12 items per page, that package only appears after the second
        // page loads.
        assertEquals(14, favorites.getSupportFragmentManager().getFragments().stream().filter(FavoriteCoursePackageFragment.class::isInstance)
                .map(f -> ((FavoriteCoursePackageFragment) f).getAdapter().getData().size()).findFirst().get().intValue());
    }

    @Test
    public void myCoursesListsWhatTheUserBoughtAndOpensIt() {
        Jobs.signIn(server, 1);
        MyCourseActivity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        Jobs.waitFor(() -> find(mine.getWindow().getDecorView(), "中级财务管理直播班") != null);
        // The list must hold exactly the user's three bought courses.
        assertEquals(3, ((RecyclerView) mine.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        tap(mine, "初级经济法基础");
        assertEquals(303L, Jobs.next(MeetCourseDetailActivity.class).getClassTypeId());
    }
}

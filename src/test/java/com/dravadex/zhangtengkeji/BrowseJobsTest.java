/*
 * Drives the app's browsing screens end to end under Robolectric, against an ApiServer whose JSON
 * tables each test edits before it launches a screen. The static helpers walk the view tree as a
 * user would: texts lists visible text, find locates one text, reveal scrolls every shown list
 * until that text appears, tap clicks the nearest clickable ancestor or sends a touch to a list
 * row, and started reads the next requested activity without opening it. Each test gets a new
 * server in serve and stops it in stop. The static preset category is cleared before each test,
 * because it outlives a single test.
 */
package com.dravadex.zhangtengkeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.zhangtengkeji.net.response.bean.CourseNewBean;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageActivity;
import com.dravadex.zhangtengkeji.view.activity.CourseSearchActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.MsgDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.MyMsgActivity;
import com.dravadex.zhangtengkeji.view.activity.NewsActivity;
import com.dravadex.zhangtengkeji.view.activity.NewsDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.OpenCourseListActivity;
import com.dravadex.zhangtengkeji.view.activity.TeacherListActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.fragment.CourseFragment;
import com.dravadex.zhangtengkeji.view.fragment.HomeModeOneFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.zhangtengkeji.view.fragment.MyMsgFragment;
import com.dravadex.zhangtengkeji.view.fragment.NewsFragment;
import com.dravadex.zhangtengkeji.view.widget.MessageReceiver;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talkfun.cloudlive.activity.LiveNativeActivity;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.ShowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;

/** Home page, teachers, course list and search, open classes, news, messages. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * The backend the app talks to; tests change server.db and its tables before launching the
     * screen that reads them.
     */
    private ApiServer server;

    @Before
    public void serve() throws Exception {
        // The preset category is a static the app keeps for its whole process; each test starts a new one.
        CourseFragment.mCourseTypeBean = null;
        server = Jobs.serve();
    }

    @After
    public void stop() {
        // Stopped after each test, so the next test's serve gets a server of its own.
        server.stop();
    }


    /** The texts shown under a view, in layout order. */
    static List<String> texts(View view) {
        // Depth-first, so a parent's text comes before its children's. Only a TextView's own
        // visibility is checked, so text inside a hidden group is still listed.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps the shown text as a user would: its nearest clickable view, or its row in a list. */
    static void tap(View root, String text) {
        View view = reveal(root, text);
        assertTrue("no " + text, view != null);
        // The climb stops below the decor view, whose parent is not a View. If no ancestor is
        // clickable and none sits in a RecyclerView, the tap does nothing.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                Jobs.waitFor(() -> true);
                return;
            }
            // List rows often have no click listener and react to touch through the list. A down
            // and an up are sent at the row's centre in the list's coordinates; for example, left
            // 0, width 360, top 200 and height 100 give (180, 250).
            if (v.getParent() instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) v.getParent();
                float x = v.getLeft() + v.getWidth() / 2f;
                float y = v.getTop() + v.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up comes 50 ms after the down, so the gesture is a short tap and not a long
                // press.
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
    }

    /** Scrolls the lists under root, as a user looks for the text, until it is shown. */
    static View reveal(View root, String text) {
        // There are at most twenty rounds of 300 pixels each, with every shown list scrolled in
        // each round. A text further down than that is not found, and the method returns null.
        for (int i = 0; i < 20 && find(root, text) == null; i++) {
            scrollLists(root);
            Jobs.waitFor(() -> true);
        }
        return find(root, text);
    }

    private static void scrollLists(View view) {
        // A shown list is scrolled but not searched further, so a list nested inside it stays put.
        // A hidden list falls into the ViewGroup branch, but its children are hidden too.
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, 300);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static View find(View view, String text) {
        // Matches the whole text exactly, with the same visibility rule as texts, and returns the
        // first match in depth-first order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text shown inside the section whose title is given (e.g. its "更多"). */
    static void tapIn(View root, String section, String text) {
        // Climbs from the section title to the nearest ancestor that also holds the text, so the
        // tap lands on that section's own label and not on the same label in another section. The
        // title must be shown, and the text must lie under one of its ancestors.
        View in = find(root, section);
        while (find(in, text) == null) {
            in = (View) in.getParent();
        }
        tap(in, text);
    }

    /** The next screen the app asks for, without opening it. */
    static Intent started(Class<?> type) {
        // The one-element array lets the lambda keep the intent. getNextStartedActivity takes the
        // intent off Robolectric's queue, so each call gets the next request.
        Intent[] next = new Intent[1];
        Jobs.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Works only on lists backed by a BaseQuickAdapter of CourseNewBean; the casts throw for
        // any other list.
        for (Object course : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((CourseNewBean) course).getName());
        }
        return names;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first added fragment of the type, or fails the test if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type);
    }

    /** The home page sections are shown in the server's order, whatever it is. */
    private void assertSectionsInServerOrder(View root) {
        // Each alias, taken in server order, must first appear later in the shown text than the
        // previous alias that was found. Aliases that are not shown are skipped, but at least six
        // must match. For example, positions 3, 10 and 25 pass, while 3, 25 and 10 fail at the
        // third.
        List<String> shown = texts(root);
        int last = -1;
        int seen = 0;
        for (JsonElement section : server.db.getAsJsonObject("homePage").getAsJsonArray("sections")) {
            int at = shown.indexOf(section.getAsJsonObject().get("alias").getAsString());
            if (at >= 0) {
                assertTrue(section + " out of order", at > last);
                last = at;
                seen++;
            }
        }
        assertTrue(seen >= 6);
    }

    /**
     * The home sections: in a grid of courses a title row (a view type of the adapter's own) spans
     * the row and a course takes a column, a section's list is as high as what it holds, and a
     * title's 更多 stands on its row.
     */
    private static void assertSectionsFit(View view) {
        // Only shown lists that have laid out children are measured.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0) {
            RecyclerView list = (RecyclerView) view;
            int bottom = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // getDecoratedBottom includes item decorations, so bottom ends up as the lowest
                // row edge inside the list.
                bottom = Math.max(bottom, list.getLayoutManager().getDecoratedBottom(row));
                // Only vertical grids with two or more columns get the column checks.
                if (list.getLayoutManager() instanceof GridLayoutManager && ((GridLayoutManager) list.getLayoutManager()).getSpanCount() >= 2
                        && ((GridLayoutManager) list.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL) {
                    // View types at or above HEADER_VIEW are the adapter's own special rows, and
                    // they are counted as titles here.
                    boolean title = list.getChildViewHolder(row).getItemViewType() >= BaseQuickAdapter.HEADER_VIEW;
                    if (((GridLayoutManager) list.getLayoutManager()).getSpanCount() == 2) {
                        // With two columns, a title must be wider than half the list and a course
                        // no wider than half. In a list 360 wide, a title of 360 passes (360 >
                        // 180), and a course of 180 gives false, as it should.
                        assertEquals(texts(row).toString(), title, row.getWidth() > list.getWidth() / 2);
                    }
                    // Applies only to course cells; each of these text views that the cell holds
                    // is checked by Jobs.assertWhole.
                    for (int id : new int[] {R.id.tv_title, R.id.item_lib_name, R.id.item_course_name}) {
                        if (!title && row.findViewById(id) != null) {
                            Jobs.assertWhole(row.findViewById(id));
                        }
                    }
                }
            }
            if (view.getId() == R.id.rv_foot || view.getId() == R.id.rv_list) {
                // Only these two lists must wrap their content: height equals the lowest row
                // bottom plus the bottom padding. For example, rows ending at 640 with 16 of
                // padding give 656.
                assertEquals(texts(list).toString(), bottom + list.getPaddingBottom(), list.getHeight());
            }
        }
        if (view.getId() == R.id.item_home_title_more && view.isShown()) {
            // The "more" label's top must be above the bottom of its sibling title name, which
            // puts both on one row.
            assertTrue(view.getTop() < ((View) view.getParent()).findViewById(R.id.item_home_title_name).getBottom());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertSectionsFit(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The feature tiles: four share the screen's width, and their grid is as high as its row. */
    private static void assertFourTilesShown(View root) {
        RecyclerView tiles = root.findViewById(R.id.rv_table);
        // Waits until four tiles are laid out. Each tile's right edge must lie within the root's
        // width, and the grid must be exactly one tile high.
        Jobs.waitFor(() -> tiles.getChildCount() >= 4);
        for (int i = 0; i < 4; i++) {
            assertTrue(tiles.getChildAt(i).getRight() <= root.getWidth());
        }
        assertEquals(tiles.getChildAt(0).getHeight(), tiles.getHeight());
    }

    /** The home page in its three template modes, its sections in the server's order, and where its items lead. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homePageInEachModeShowsTheServersSectionsAndOpensTheirItems() {
        // A navigator tile is added with the fields the app reads to route a tap; the test expects
        // it to open the package list with one package.
        JsonObject tile = new JsonObject();
        tile.addProperty("name", "英语课程包");
        tile.addProperty("pageType", "appHead");
        tile.addProperty("navBarType", 3);
        tile.addProperty("categoryCode", "2");
        server.db.getAsJsonObject("templateStyle").getAsJsonArray("navigators").add(tile);
        // A question and a question bank are added, so their home sections have rows that reveal
        // can find.
        server.table("qaQuestions").add(server.gson.fromJson("{id: 9, userId: 1, questionTitle: '存货怎么盘点', questionDesc: '', imgUrl: [],"
                + " launchTime: '2026-12-16 09:00', scanCount: 0, courseFlag: 0, classifyId: 1, labels: [], topFlag: 0, essenceFlag: 0}", JsonObject.class));
        server.table("tikuBanks").add(server.gson.fromJson("{tikuId: 3, tikuName: '中级会计题库', free: 1, userIds: [], subjects: [11]}", JsonObject.class));
        MainActivity main = Jobs.launch();
        View home = main.getWindow().getDecorView();
        Jobs.waitFor(() -> texts(home).contains("资讯动态"));
        assertSectionsInServerOrder(home);
        assertSectionsFit(home);
        assertFourTilesShown(home);
        tap(home, "2027年初级会计考试报名时间公布");
        // The news row passes its id as the int extra newsId; the default of -1 makes a missing
        // extra fail.
        assertEquals(501, started(NewsDetailActivity.class).getIntExtra("newsId", -1));
        // a package category tile opens the package list on that category
        tap(home, "英语课程包");
        RecyclerView packages = Jobs.next(CoursePackageActivity.class).findViewById(R.id.swipe_target);
        Jobs.waitFor(() -> packages.getAdapter().getItemCount() == 1);
        assertTrue(reveal(home, "存货怎么盘点") != null);
        assertTrue(reveal(home, "中级会计题库") != null);
        tapIn(home, "课程分类", "四六级");
        RecyclerView courses = fragment(main, CourseFragment.class).getView().findViewById(R.id.swipe_target);
        // Tapping a category in the course-category section moves to the Course tab with that
        // category preset, and the names are compared in order.
        Jobs.waitFor(() -> names(courses).equals(Arrays.asList("四六级核心词汇", "英语口语一对一", "大学英语四级直播课")));

        JsonArray sections = server.db.getAsJsonObject("homePage").getAsJsonArray("sections");
        // Swaps inward from index 1 and the last index, so only index 0 keeps its place. With six
        // sections, the order 0,1,2,3,4,5 becomes 0,5,4,3,2,1.
        for (int i = 1, j = sections.size() - 1; i < j; i++, j--) {
            JsonElement swap = sections.get(i);
            sections.set(i, sections.get(j));
            sections.set(j, swap);
        }
        // The new template mode is set before ShowActivity is built, and ShowActivity leads on to
        // a new MainActivity that Jobs.next picks up.
        mode(2);
        Robolectric.buildActivity(ShowActivity.class).setup();
        View two = Jobs.next(MainActivity.class).getWindow().getDecorView();
        Jobs.waitFor(() -> texts(two).contains("资讯动态"));
        assertSectionsInServerOrder(two);
        assertSectionsFit(two);
        assertFourTilesShown(two);
        tap(two, "初级经济法基础");
        assertEquals(303, started(MeetCourseDetailActivity.class).getLongExtra("COURSE_ID", -1));

        mode(3);
        Robolectric.buildActivity(ShowActivity.class).setup();
        View three = Jobs.next(MainActivity.class).getWindow().getDecorView();
        Jobs.waitFor(() -> texts(three).contains("资讯动态"));
        assertSectionsInServerOrder(three);
        assertSectionsFit(three);
        View banner = three.findViewById(R.id.banner);
        // The banner must be taller than a third of its width; for example, 360 wide needs more
        // than 120 high.
        assertTrue(banner.getHeight() + " high", banner.getHeight() > banner.getWidth() / 3);
        tap(three, "新闻资讯");
        started(NewsActivity.class);
        tap(three, "初级会计备考规划");
        // No user is signed in here, so the open class sends the user to login instead of the live
        // room.
        started(LoginActivity.class);
    }

    /** News the school posts after the home page was shown come up on a pull to refresh. */
    @Test
    public void newsPostedLaterShowOnTheHomePageAfterAPullToRefresh() {
        // JsonArray has no clear, so rows are removed one at a time after a copy is kept. The
        // first load then has no news, and the copy is put back before the refresh.
        JsonArray news = server.table("news").deepCopy();
        while (server.table("news").size() > 0) {
            server.table("news").remove(0);
        }
        MainActivity main = Jobs.launch();
        View home = main.getWindow().getDecorView();
        Jobs.waitFor(() -> texts(home).contains("会计课堂"));
        server.table("news").addAll(news);
        ((SmartRefreshLayout) fragment(main, HomeModeOneFragment.class).getView().findViewById(R.id.swipeToLoadLayout)).autoRefresh();
        Jobs.waitFor(() -> texts(home).contains("资讯动态"));
        View item = reveal(home, "2027年初级会计考试报名时间公布");
        assertTrue(item != null && item.isShown());
    }

    /** A school whose service config leaves out the member service still gets its home sections. */
    @Test
    public void homePageShowsItsSectionsWhenTheConfigLeavesOutTheMemberService() {
        // The key is dropped before launch, so the app reads a config without it.
        server.db.getAsJsonObject("sysConfigService").remove("serviceMember");
        View home = Jobs.launch().getWindow().getDecorView();
        Jobs.waitFor(() -> texts(home).contains("资讯动态"));
        assertSectionsInServerOrder(home);
    }

    /** The teacher list opens with its three tabs; the code names no source for its data (README). */
    @Test
    public void teacherListShowsItsThreeTabs() {
        TeacherListActivity teachers = Robolectric.buildActivity(TeacherListActivity.class).setup().get();
        View root = teachers.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(Arrays.asList("名师", "综合", "人气", "好评")));
    }

    /** The Course tab lists the catalogue a page at a time, filtered by type and sorted by price. */
    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void courseTabPagesFiltersAndSortsTheCatalogue() {
        // Eighteen copies of course 303, with new ids, type ids, names and sequences 101 to 118,
        // bring the catalogue to 25 courses: 20 on the first page and 5 on the second.
        for (int n = 1; n <= 18; n++) {
            JsonObject extra = server.find("courses", 303).deepCopy();
            extra.addProperty("id", 1000 + n);
            extra.addProperty("classTypeId", 1000 + n);
            extra.addProperty("name", "经济法习题课" + n);
            extra.addProperty("sequence", 100 + n);
            server.table("courses").add(extra);
        }
        MainActivity main = Jobs.launch();
        tap(main.findViewById(R.id.tab_bottom), "课程");
        View tab = fragment(main, CourseFragment.class).getView();
        RecyclerView list = tab.findViewById(R.id.swipe_target);
        Jobs.waitFor(() -> names(list).size() == 20);
        assertEquals("初级会计实务精讲", names(list).get(0));
        // Each round scrolls up one pixel and then far down, which triggers loading the next page
        // again until it arrives.
        Jobs.waitFor(() -> {
            list.scrollBy(0, -1);
            list.scrollBy(0, 100000);
            return names(list).size() == 25;
        });
        // The copy with the highest sequence, 118, ends the list.
        assertEquals("经济法习题课18", names(list).get(24));

        // Opens the sort panel, picks a class type and price order, and confirms. Only two courses
        // are left, in price order.
        tab.findViewById(R.id.toolbar_sort).performClick();
        Jobs.waitFor(() -> true);
        View filter = tab.findViewById(R.id.course_sort_layout);
        tap(filter, "直播");
        tap(filter, "按价格");
        tap(filter, "确定");
        Jobs.waitFor(() -> names(list).equals(Arrays.asList("大学英语四级直播课", "中级财务管理直播班")));
    }

    /** Searching courses by keyword, the keyword kept in the history for the next search. */
    @Test
    public void courseSearchFindsByKeywordAndKeepsItInHistory() {
        MainActivity main = Jobs.launch();
        tap(main.findViewById(R.id.tab_bottom), "课程");
        fragment(main, CourseFragment.class).getView().findViewById(R.id.toolbar_search_edit).performClick();
        CourseSearchActivity search = Jobs.next(CourseSearchActivity.class);
        EditText box = search.findViewById(R.id.toolbar_search_edit);
        box.setText("会计");
        // The IME search action starts the search just as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.swipe_target);
        Jobs.waitFor(() -> names(results).equals(Arrays.asList("初级会计实务精讲", "中级会计实务冲刺（会员）")));
        search.finish();

        // A new search screen shows the saved keyword as history, which is tapped here.
        CourseSearchActivity again = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        RecyclerView again_results = again.findViewById(R.id.swipe_target);
        tap(again.getWindow().getDecorView(), "会计");
        Jobs.waitFor(() -> names(again_results).size() == 2);
        tap(again_results, "中级会计实务冲刺（会员）");
        // The course id travels as a long extra, so getLongExtra is used; the default of -1 makes
        // a missing extra fail.
        assertEquals(306, started(MeetCourseDetailActivity.class).getLongExtra("COURSE_ID", -1));
    }

    /** In mode three, a live course that is also taught remotely shows its dates alone, with no separator left hanging. */
    @Test
    public void aLiveRemoteCourseShowsJustItsDates() {
        // Marks course 302 as taught remotely before the mode-3 launch.
        server.find("courses", 302).addProperty("remoteFlag", 1);
        mode(3);
        Jobs.launch();
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.toolbar_search_edit);
        box.setText("直播班");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.swipe_target);
        // Waits for a laid-out row as well as the data, because the time view is read from the row
        // itself.
        Jobs.waitFor(() -> names(results).equals(Arrays.asList("中级财务管理直播班")) && results.getChildCount() == 1);
        // The exact dates, with nothing before or after them.
        assertEquals("2026-12-01～2027-03-31", ((TextView) results.findViewById(R.id.item_course_time)).getText().toString());
    }

    /** A signed-in user enters a live open class from home; a members-only one is refused in the list. */
    @Test
    public void openClassesCheckLoginAndPermissionThenOpenTheLiveRoom() {
        Jobs.signIn(server, 1);
        MainActivity main = Jobs.launch();
        View home = main.getWindow().getDecorView();
        Jobs.waitFor(() -> find(home, "初级会计备考规划") != null);
        tap(home, "初级会计备考规划");
        Intent room = started(LiveNativeActivity.class);
        // The live room gets the token the server issued for that class.
        assertEquals("ht-ht-701-1", room.getStringExtra("token"));

        tapIn(home, "免费公开课", "更多");
        Intent list = started(OpenCourseListActivity.class);
        // started only reads the intent, so the list screen is built from it here.
        OpenCourseListActivity open = Robolectric.buildActivity(OpenCourseListActivity.class, list).setup().get();
        View root = open.getWindow().getDecorView();
        RecyclerView rows = open.findViewById(R.id.swipe_target);
        Jobs.waitFor(() -> rows.getAdapter().getItemCount() > 5);
        // Scrolls to the bottom so that rows further down are loaded and laid out.
        rows.scrollBy(0, 100000);
        Jobs.waitFor(() -> find(root, "中级会计新教材解读") != null);
        assertTrue(texts(root).containsAll(Arrays.asList("2026-12-17", "2026-12-10")));
        tap(root, "中级会计新教材解读");
        // A members-only class is refused with a toast, and no screen is started.
        Jobs.waitFor(() -> "该公开课仅限会员观看".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** News by category, and an item's detail (its reading counted). */
    @Test
    public void newsByCategoryAndAnItemsDetail() {
        // A type-2 item with clickCount 7 and a publish time is added, so its list line has known
        // values.
        server.table("news").add(server.gson.fromJson("{id: 509, newsType: '2', newsTitle: '六级写作模板', summary: '', newsPic: '',"
                + " newsContent: '<p>模板</p>', publishTime: '2026-12-16 08:30:00', recommendFlag: 0, clickCount: 7, delFlag: 0}", JsonObject.class));
        MainActivity main = Jobs.launch();
        View home = main.getWindow().getDecorView();
        Jobs.waitFor(() -> texts(home).contains("资讯动态"));
        tapIn(home, "资讯动态", "更多");
        NewsActivity news = Jobs.next(NewsActivity.class);
        View root = news.getWindow().getDecorView();
        Jobs.waitFor(() -> texts(root).contains("备考经验"));
        tap(root, "备考经验");
        NewsFragment tips = null;
        for (Fragment f : news.getSupportFragmentManager().getFragments()) {
            // Picks the fragment whose typeId argument is 2; if several match, the last one wins.
            if (f instanceof NewsFragment && f.getArguments().getInt("typeId") == 2) {
                tips = (NewsFragment) f;
            }
        }
        View tipsView = tips.getView();
        Jobs.waitFor(() -> texts(tipsView).contains("四级听力提分的三个习惯"));
        // The list line shows the time without seconds, then a bullet and the click count.
        assertTrue(texts(tipsView).stream().anyMatch(t -> t.contains("2026-12-16 08:30 • 浏览 7")));
        assertFalse(texts(tipsView).contains("12月英语四六级考试注意事项"));
        tap(tipsView, "四级听力提分的三个习惯");
        View page = Jobs.next(NewsDetailActivity.class).findViewById(R.id.webview);
        // Opening the detail makes the server count item 502's reading, bringing its clickCount to
        // 18.
        Jobs.waitFor(() -> server.find("news", 502).get("clickCount").getAsInt() == 18);
        Jobs.waitFor(() -> html(page) != null);
        assertTrue(html(page).contains("2026-12-12 18:30 • 浏览 18"));
    }

    /** The page last loaded into the system WebView under view (the X5 view holds one). */
    private static String html(View view) {
        if (view instanceof android.webkit.WebView) {
            // Robolectric's shadow keeps the last loadDataWithBaseURL call, or null if none was
            // made.
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = shadowOf((android.webkit.WebView) view).getLastLoadDataWithBaseURL();
            return page == null ? null : page.data;
        }
        // Searches children depth-first and returns the first page found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String page = html(((ViewGroup) view).getChildAt(i));
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    /** The unread dot, reading and deleting messages, and a push bringing the dot back. */
    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void messagesReadAndDeletedAndTheUnreadDot() {
        Jobs.signIn(server, 1);
        MainActivity main = Jobs.launch();
        View tabs = main.findViewById(R.id.tab_bottom);
        View tab = find(tabs, "我的");
        // Climbs from the tab label to the view whose tag is a View array; the third entry of that
        // array is the unread dot.
        while (!(tab.getTag() instanceof View[])) {
            tab = (View) tab.getParent();
        }
        View dot = ((View[]) tab.getTag())[2];
        Jobs.waitFor(() -> dot.getVisibility() == View.VISIBLE);

        tap(tabs, "我的");
        tap(main.getWindow().getDecorView(), "我的消息");
        MyMsgActivity messages = Jobs.next(MyMsgActivity.class);
        View root = messages.getWindow().getDecorView();
        Jobs.waitFor(() -> texts(root).contains("未读(2)"));
        // The second fragment is the unread list.
        MyMsgFragment unread = (MyMsgFragment) messages.getSupportFragmentManager().getFragments().get(1);
        Jobs.waitFor(() -> find(unread.getView(), "课程开课提醒") != null);
        tap(unread.getView(), "课程开课提醒");
        MsgDetailActivity detail = Jobs.next(MsgDetailActivity.class);
        assertEquals("您购买的中级财务管理直播班将于12月18日19:00开课。", texts(detail.findViewById(R.id.msg_detail_content)).get(0));
        // Opening a message marks it read on the server.
        assertEquals("1", server.find("messages", 601).get("readFlag").getAsString());
        View row = find(unread.getView(), "系统维护通知");
        // Climbs from the message title to the row that holds its delete button.
        while (row.findViewById(R.id.tv_delete) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_delete).performClick();
        // After the delete, two messages remain and none of them is unread.
        Jobs.waitFor(() -> texts(root).contains("全部(2)") && texts(root).contains("未读(0)"));
        assertNull(server.find("messages", 603));
        Jobs.waitFor(() -> dot.getVisibility() == View.GONE);

        // A push intent with the push library's action and message extra goes straight to the
        // receiver, and the dot shows again.
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.putExtra("cn.jpush.android.MESSAGE", "新课上线");
        new MessageReceiver().onReceive(main, push);
        Jobs.waitFor(() -> dot.getVisibility() == View.VISIBLE);
    }

    /** The messages are listed again after the phone is turned (the screen is made anew). */
    @Test
    public void messagesAreListedAgainAfterThePhoneIsTurned() {
        Jobs.signIn(server, 1);
        ActivityController<MyMsgActivity> messages = Robolectric.buildActivity(MyMsgActivity.class).setup();
        Jobs.waitFor(() -> texts(messages.get().getWindow().getDecorView()).contains("课程开课提醒"));
        // recreate makes a new activity, so the root is read again afterwards.
        messages.recreate();
        View root = messages.get().getWindow().getDecorView();
        Jobs.waitFor(() -> texts(root).contains("课程开课提醒"));
    }

    private void mode(int mode) {
        // Sets the template mode that the next launch reads.
        server.db.getAsJsonObject("templateStyle").addProperty("indexTemplateStyle", mode);
    }
}

/*
 * Robolectric tests that drive the buying screens (pay page, orders, course packages and their
 * stages, VIP area) against an in-process ApiServer. Each test gets its own server from Jobs.serve
 * and a signed-in user before any activity is built. Tests edit the server's tables to set up a
 * case and read them back to check what the app sent. The static helpers find views by id on
 * either a View or an Activity, hold off until a list has laid out rows, search a view tree for an
 * exact text, and build an activity from an intent.
 */
package com.dravadex.zhangtengkeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageNewBean;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageActivity;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageSearchActivity;
import com.dravadex.zhangtengkeji.view.activity.MyCoursePackageActivity;
import com.dravadex.zhangtengkeji.view.activity.MyOrderActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.MyVipActivity;
import com.dravadex.zhangtengkeji.view.activity.PayActivity;
import com.dravadex.zhangtengkeji.view.activity.PayResultActivity;
import com.dravadex.zhangtengkeji.view.activity.ProtocolActivity;
import com.dravadex.zhangtengkeji.view.activity.VipAreaActivity;
import com.dravadex.zhangtengkeji.view.activity.VipAreaMoreActivity;
import com.dravadex.zhangtengkeji.view.fragment.CoursePackageStageFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

/** Protocols, paying, orders, course packages, VIP. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {

    /**
     * Replaced before every test by serve and stopped after it, so a test may mutate its tables
     * without affecting the next test.
     */
    private ApiServer server;

    @Before
    public void serve() throws Exception {
        // The server has to exist before signIn, which takes it as an argument; user 1 is the
        // default account, and some tests switch to user 2 themselves.
        server = Jobs.serve();
        Jobs.signIn(server, 1);
    }

    @After
    public void stop() {
        // JUnit runs @After even when the test body throws, so every server is stopped.
        server.stop();
    }

    private static View view(Object root, int id) {
        // The root must be a View or an Activity; anything else fails with a ClassCastException in
        // the Activity branch.
        return root instanceof View ? ((View) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
    }

    private static RecyclerView list(Object root, int id) {
        RecyclerView list = (RecyclerView) view(root, id);
        // Checking only for an adapter is not enough: assertions below call getChildAt, which
        // returns null until rows have actually been laid out.
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the argument, or
     * null if none matches; a partial match such as "￥19.9" against "￥19.90" does not count.
     */
    private static View text(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // The instanceof test sits in the loop condition, so a leaf view that is not a ViewGroup
        // skips the loop and yields null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Object root, int id) {
        // Throws if the id is absent (null cast then NullPointerException) or the view is not a
        // TextView.
        return ((TextView) view(root, id)).getText().toString();
    }

    private JsonObject order(long id) {
        return server.find("orders", id);
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setClass fills in the component, so callers can pass an intent holding only extras;
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void readAndAcceptThePackageProtocolFromThePayPage() {
        // The protocol extras (protocol 51, product 401 of type classPackage, a title) are what
        // the later protocol page is expected to show and record.
        PayActivity pay = open(PayActivity.class, new Intent().putExtra("comId", "401").putExtra("packageId", 401)
                .putExtra("key_protocolId", 51L).putExtra("key_productid", 401L).putExtra("key_producttype", "classPackage")
                .putExtra("key_protocol_title", "课程包购买协议"));
        android.widget.ImageView agree = pay.findViewById(R.id.order_img_pay_selector);
        // Captured before the tap so the test can prove the agree box changes its drawn colour,
        // not just its selected flag.
        int unagreed = colour(agree);
        Jobs.tap(agree);
        assertTrue(agree.isSelected());
        assertNotEquals(unagreed, colour(agree));
        Jobs.tap(pay.findViewById(R.id.order_text_pay_protocal));
        // Tapping the protocol link is expected to start ProtocolActivity, which must then show
        // the title passed in the intent.
        ProtocolActivity protocol = Jobs.next(ProtocolActivity.class);
        Jobs.waitFor(() -> text(protocol, R.id.tv_title).equals("课程包购买协议"));
        protocol.findViewById(R.id.bt_agree).performClick();
        // Agreeing finishes the protocol page; exactly one agreement row is then expected on the
        // server.
        Jobs.waitFor(protocol::isFinishing);
        assertEquals(1, server.table("protocolAgreements").size());
    }

    private static int colour(android.widget.ImageView box) {
        // Assumes the box's current drawable state is a GradientDrawable; any other drawable makes
        // the cast fail.
        return ((android.graphics.drawable.GradientDrawable) box.getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void buyingInAPrivateBuildCreatesTheOrderAndHandsItToWeChatUnpaid() {
        // Only the product ids are given here, with no protocol extras, unlike the previous test.
        PayActivity pay = open(PayActivity.class, new Intent().putExtra("comId", "402").putExtra("packageId", 402));
        Jobs.waitFor(() -> pay.findViewById(R.id.li_order_info).getVisibility() == View.VISIBLE);
        assertTrue(text(pay, R.id.order_order_info).contains("英语四级无忧包"));
        // The test relies on the order created by opening the page having id 9004 and the package
        // commodity type.
        JsonObject order = order(9004);
        assertEquals("COMMODITY_PACKAGE", order.get("commdityType").getAsString());
        assertEquals("确认支付", text(pay, R.id.login_enter_btn));
        Jobs.tap(pay.findViewById(R.id.login_enter_btn));
        Jobs.waitFor(() -> true);
        // The pay-type chooser lives in a popup outside the activity's view tree, so its root is
        // reached through the private popup field.
        RecyclerView types = list(popupRoot(pay), R.id.swipe_target);
        assertEquals(2, types.getAdapter().getItemCount());
        // Picks the second of the two pay types; the order must still read unpaid afterwards,
        // since no payment result comes back.
        types.getChildAt(1).performClick();
        Jobs.waitFor(() -> YunApplation.eventHandler != null);
        assertEquals("未支付", order.get("payStatus").getAsString());
    }

    /**
     * Reads the private mPayTypePopup field by reflection; a missing field is rethrown unchecked
     * so the test fails at once.
     */
    private static View popupRoot(PayActivity pay) {
        try {
            java.lang.reflect.Field f = PayActivity.class.getDeclaredField("mPayTypePopup");
            f.setAccessible(true);
            return ((razerdp.basepopup.BasePopupWindow) f.get(pay)).getPopupWindowView();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void myOrdersAreSortedIntoTabsAndAnUnpaidOneOpensThePayPage() {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ViewPager pages = orders.findViewById(R.id.vp_content);
        Jobs.waitFor(() -> pages.getAdapter() != null);
        // The view pager's first page holds the all-orders list, expected to show two orders.
        RecyclerView all = list(pages.getChildAt(0), R.id.swipe_target);
        assertEquals(2, all.getAdapter().getItemCount());
        TextView again = all.getChildAt(1).findViewById(R.id.order_pay_retry);
        // The retry button's text colour must differ from its background fill, or the label would
        // not be readable.
        assertNotEquals(again.getCurrentTextColor(), ((android.graphics.drawable.GradientDrawable) again.getBackground()).getColor().getDefaultColor());
        Jobs.tap(again);
        Intent started = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        // The second order's retry button opens the pay page for order 9001.
        assertEquals(9001, started.getIntExtra("orderId", -1));
    }

    @Test
    public void browseFilterAndSearchCoursePackages() {
        CoursePackageActivity packages = Robolectric.buildActivity(CoursePackageActivity.class).setup().get();
        RecyclerView shown = list(packages, R.id.swipe_target);
        assertEquals(2, shown.getAdapter().getItemCount());
        // The sort panel stays hidden until the toolbar sort button is tapped.
        assertFalse(packages.findViewById(R.id.sort_layout).isShown());
        Jobs.tap(packages.findViewById(R.id.toolbar_sort));
        assertTrue(packages.findViewById(R.id.sort_layout).isShown());
        // 最热: the most bought first
        RecyclerView sorts = packages.findViewById(R.id.recycler_sort);
        Jobs.waitFor(() -> sorts.getChildCount() == 3);
        // Of the three sort options, the second is chosen before confirming.
        sorts.getChildAt(1).findViewById(R.id.item_course_sort_checkbox).performClick();
        Jobs.waitFor(() -> true);
        packages.findViewById(R.id.confirm).performClick();
        // After confirm, the list is re-fetched; the wait ends once the first package is the
        // expected one.
        Jobs.waitFor(() -> "英语四级无忧包".equals(((CoursePackageNewBean) ((BaseQuickAdapter<?, ?>) shown.getAdapter()).getItem(0)).getName()));
        Jobs.tap(packages.findViewById(R.id.toolbar_sort));
        ViewGroup levelA = packages.findViewById(R.id.flowlayoutA);
        Jobs.waitFor(() -> levelA.getChildCount() == 3);
        // The third level-A chip narrows the list to one package.
        Jobs.tap(levelA.getChildAt(2));
        packages.findViewById(R.id.confirm).performClick();
        Jobs.waitFor(() -> shown.getAdapter().getItemCount() == 1);
        Jobs.tap(packages.findViewById(R.id.toolbar_search_edit));
        CoursePackageSearchActivity search = Jobs.next(CoursePackageSearchActivity.class);
        EditText word = search.findViewById(R.id.toolbar_search_edit);
        word.setText("会计");
        // The IME search action triggers the query; the search is expected to find one package and
        // store one history row in the local DAO.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = list(search, R.id.swipe_target);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals(1, YunApplation.getMDaoSession().getSearchPackageHistoryDao().count());
    }

    /** A price is shown to the fen (19.9 yuan reads ￥19.90). */
    @Test
    public void aPackagesPriceIsShownToTheFen() {
        // Set before the activity is built so its first load already carries the new price.
        server.find("coursePackages", 401).addProperty("realPrice", 19.9);
        CoursePackageActivity packages = Robolectric.buildActivity(CoursePackageActivity.class).setup().get();
        RecyclerView shown = list(packages, R.id.swipe_target);
        assertTrue(text(shown, "￥19.90") != null);
    }

    /** A full page that holds a package no longer on sale still lets the next page load. */
    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void aPageWithAPackageOffSaleStillLoadsTheNextPage() {
        // Adds twelve copies of package 402 with ids and comIds 1401 to 1412; only the first is
        // marked off sale.
        for (int n = 1; n <= 12; n++) {
            JsonObject extra = server.find("coursePackages", 402).deepCopy();
            extra.addProperty("id", 1400 + n);
            extra.addProperty("comId", 1400 + n);
            extra.addProperty("name", "练习包" + n);
            extra.addProperty("publishStatus", n == 1 ? "CLASS_STOP_SALE" : "CLASS_ON_SALE");
            server.table("coursePackages").add(extra);
        }
        CoursePackageActivity packages = Robolectric.buildActivity(CoursePackageActivity.class).setup().get();
        RecyclerView shown = list(packages, R.id.swipe_target);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) shown.getAdapter();
        // The first page is expected to hold 11 entries once loaded.
        Jobs.waitFor(() -> adapter.getData().size() == 11);
        Jobs.waitFor(() -> {
            // Scrolling up one pixel before the long scroll down makes each poll produce movement
            // even when the list already sits at the bottom, and the list must then grow to 13.
            shown.scrollBy(0, -1);
            shown.scrollBy(0, 100000);
            return adapter.getData().size() == 13;
        });
    }


    @Test
    public void tappingTheChosenCategoryAgainClosesItsSubcategories() {
        CoursePackageActivity packages = Robolectric.buildActivity(CoursePackageActivity.class).setup().get();
        list(packages, R.id.swipe_target);
        Jobs.tap(packages.findViewById(R.id.toolbar_sort));
        ViewGroup levelA = packages.findViewById(R.id.flowlayoutA);
        Jobs.waitFor(() -> levelA.getChildCount() == 3);
        // Tapping the second level-A chip opens part B; tapping the same chip again must close it.
        Jobs.tap(levelA.getChildAt(1));
        assertTrue(packages.findViewById(R.id.partB).isShown());
        Jobs.tap(levelA.getChildAt(1));
        assertFalse(packages.findViewById(R.id.partB).isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPackagesStagesShowAndBuyingAStageOpensThePayPage() {
        // Signs in as user 2 for this test only.
        Jobs.signIn(server, 2);
        // Makes the first stage of package 401 cost nothing, which the end of the test relies on.
        server.find("coursePackages", 401).getAsJsonArray("stages").get(0).getAsJsonObject().addProperty("realPrice", 0);
        CoursePackageDetailActivity detail = open(CoursePackageDetailActivity.class, new Intent().putExtra("classPackageId", 401));
        Jobs.waitFor(() -> text(detail, R.id.title).equals("初级会计全程通关班"));
        // The stages tab is found by its text inside the sliding tab layout, then the stage
        // fragment is looked up in the fragment manager.
        Jobs.tap(text(detail.findViewById(R.id.slidingtablayout), "阶段课程"));
        RecyclerView stages = (RecyclerView) view(detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CoursePackageStageFragment).findFirst().get().getView(), R.id.recyclerview);
        Jobs.waitFor(() -> stages.getAdapter() != null && stages.getChildCount() > 2);
        // One row of the adapter is not a stage, so two stages make three items.
        assertEquals(2, stages.getAdapter().getItemCount() - 1);
        // Row 2 is the second stage; its pay button must open the pay page with stage 4012 and
        // protocol 51.
        Jobs.tap(stages.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_pay_state));
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(4012, started.getIntExtra("stageId", -1));
        assertEquals(51L, started.getLongExtra("key_protocolId", -1));
        // Tapping row 1's expander lists that stage's courses, growing the adapter to five items.
        Jobs.tap(stages.getLayoutManager().findViewByPosition(1).findViewById(R.id.li_all));
        Jobs.waitFor(() -> stages.getAdapter().getItemCount() == 5);
        View course = stages.getLayoutManager().findViewByPosition(2);
        assertEquals("初级会计实务精讲", text(course, R.id.item_course_name));
        // The course name must be shown in full.
        Jobs.assertWhole(course.findViewById(R.id.item_course_name));
        assertEquals("录播", text(course, R.id.tv_pay_state));
        // Tapping a course row opens course 301.
        Jobs.tap(course);
        assertEquals(301L, shadowOf(detail).getNextStartedActivity().getLongExtra("COURSE_ID", -1));
        // The free stage is taken at once, and its course counts as bought.
        Jobs.tap(stages.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_pay_state));
        Jobs.waitFor(() -> server.table("myPackages").size() == 2);
        MeetCourseDetailActivity bought = open(MeetCourseDetailActivity.class, new Intent().putExtra("COURSE_ID", 303L));
        Jobs.waitFor(() -> bought.getmCourseDetail() != null);
        Jobs.waitFor(() -> bought.findViewById(R.id.tv_appointment).isShown());
    }

    @Test
    public void theCollectButtonTappedWhileThePackageLoadsWaitsForIt() {
        // The package's detail is still on its way when the user taps collect.
        ApiServer.Endpoint detailCall = server.endpoint("coursePackage/classPackageDetail");
        CountDownLatch tapped = new CountDownLatch(1);
        server.route("coursePackage/classPackageDetail", call -> {
            try {
                // The request is held until the collect tap has happened; if the latch is never
                // counted down, await gives up after 20 seconds and the call goes on anyway.
                tapped.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return detailCall.call(call);
        });
        CoursePackageDetailActivity detail = open(CoursePackageDetailActivity.class, new Intent().putExtra("classPackageId", 401));
        // This tap lands while the detail request is still being held.
        detail.findViewById(R.id.toolbar_right).performClick();
        // Releasing the latch lets the held detail response through.
        tapped.countDown();
        Jobs.waitFor(() -> text(detail, R.id.title).equals("初级会计全程通关班"));
        detail.findViewById(R.id.toolbar_right).performClick();
        // The favourites table is expected to reach two rows after the second tap, once the detail
        // has loaded.
        Jobs.waitFor(() -> server.table("packageFavourites").size() == 2);
    }

    @Test
    public void myCoursePackagesListWhatIBoughtAndOpenItsDetail() {
        MyCoursePackageActivity mine = Robolectric.buildActivity(MyCoursePackageActivity.class).setup().get();
        RecyclerView shown = list(mine, R.id.swipe_target);
        assertEquals(1, shown.getAdapter().getItemCount());
        // The item shows learning progress taken from the bought package's learnPercent.
        assertEquals("学习进度：35%", text(shown.getChildAt(0), R.id.item_course_free));
        shown.getChildAt(0).performClick();
        // Clicking the bought package opens detail for package 402.
        assertEquals(402, shadowOf(mine).getNextStartedActivity().getIntExtra("classPackageId", -1));
        // Thirteen packages come a page of twelve at a time.
        for (int i = 0; i < MyCoursePackageActivity.PAGE_SIZE; i++) {
            JsonObject p = server.find("coursePackages", 401).deepCopy();
            p.addProperty("id", 410 + i);
            server.table("coursePackages").add(p);
            // Each copy also gets a myPackages row for user 1 with zero progress, built from
            // lenient JSON text by the server's Gson.
            server.table("myPackages").add(server.gson.fromJson("{userId: 1, packageId: " + (410 + i) + ", learnPercent: '0'}", JsonObject.class));
        }
        MyCoursePackageActivity all = Robolectric.buildActivity(MyCoursePackageActivity.class).setup().get();
        RecyclerView pages = list(all, R.id.swipe_target);
        // The first load stops at one page even though one more package exists.
        assertEquals(MyCoursePackageActivity.PAGE_SIZE, ((BaseQuickAdapter<?, ?>) pages.getAdapter()).getData().size());
        Jobs.waitFor(() -> {
            // Each poll scrolls further until the second page adds the last package.
            pages.scrollBy(0, 300);
            return ((BaseQuickAdapter<?, ?>) pages.getAdapter()).getData().size() == 13;
        });
    }

    @Test
    public void theVipAreaSellsAMembershipThroughThePayPage() {
        // Changed before the area is built so the level list reflects it.
        server.find("vipLevels", 1).addProperty("openWay", 0);
        VipAreaActivity area = Robolectric.buildActivity(VipAreaActivity.class).setup().get();
        RecyclerView levels = list(area, R.id.recyclerview);
        Jobs.waitFor(() -> levels.getChildCount() > 2);
        levels.getChildAt(1).findViewById(R.id.bt_buy).performClick();
        PayActivity pay = Jobs.next(PayActivity.class);
        Jobs.waitFor(() -> pay.findViewById(R.id.li_order_info).getVisibility() == View.VISIBLE);
        assertTrue(text(pay, R.id.order_order_info).contains("黄金会员月卡"));
        // Buying a level creates order 9004, which stays unpaid while the pay page is open.
        assertEquals("未支付", order(9004).get("payStatus").getAsString());
        // A free month completes and makes the user a member of its level.
        server.find("vipLevels", 1).getAsJsonArray("cmld").get(0).getAsJsonObject().addProperty("price", 0);
        VipAreaActivity again = Robolectric.buildActivity(VipAreaActivity.class).setup().get();
        RecyclerView free = list(again, R.id.recyclerview);
        Jobs.waitFor(() -> free.getChildCount() > 2);
        free.getChildAt(1).findViewById(R.id.bt_buy).performClick();
        PayActivity zero = Jobs.next(PayActivity.class);
        Jobs.waitFor(() -> zero.findViewById(R.id.li_order_info).getVisibility() == View.VISIBLE);
        // With nothing to pay, confirming goes straight to the result page; the new order 9005
        // must be paid and the second memberships row must belong to user 1.
        zero.findViewById(R.id.login_enter_btn).performClick();
        Jobs.next(PayResultActivity.class);
        assertEquals("支付成功", order(9005).get("payStatus").getAsString());
        assertEquals(1, server.table("memberships").get(1).getAsJsonObject().get("memberId").getAsInt());
        // The privileges: a tab a level, opened on the member's own (here the third) with the members' courses.
        JsonObject silver = server.find("vipLevels", 2).deepCopy();
        silver.addProperty("id", 3);
        silver.addProperty("vipName", "白银会员");
        server.table("vipLevels").add(silver);
        // Moves the first level to the end of the table, changing the order in which levels are
        // listed.
        server.table("vipLevels").add(server.table("vipLevels").remove(0));
        VipAreaActivity member = Robolectric.buildActivity(VipAreaActivity.class).setup().get();
        RecyclerView mine = list(member, R.id.recyclerview);
        // The enter button is in the last row, so the list is scrolled there until it is laid out
        // and findViewById finds it.
        mine.scrollToPosition(mine.getAdapter().getItemCount() - 1);
        Jobs.waitFor(() -> member.findViewById(R.id.bt_enter) != null);
        member.findViewById(R.id.bt_enter).performClick();
        VipAreaMoreActivity more = Jobs.next(VipAreaMoreActivity.class);
        // The more page must show the level names and the member course title somewhere in its
        // window.
        Jobs.waitFor(() -> BrowseJobsTest.texts(more.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("黄金会员", "钻石会员", "中级会计实务冲刺（会员）")));
    }

    @Test
    public void myVipShowsMyLevelAndItsProgress() {
        // User 2 with becomeMember set is expected to see a level name in the first list row.
        Jobs.signIn(server, 2);
        server.db.getAsJsonObject("memberConfig").addProperty("becomeMember", 1);
        MyVipActivity vip = Robolectric.buildActivity(MyVipActivity.class).setup().get();
        list(vip, R.id.recyclerview);
        Jobs.waitFor(() -> text(vip.findViewById(R.id.recyclerview), R.id.tv_level_name).equals("黄金会员"));
    }
}

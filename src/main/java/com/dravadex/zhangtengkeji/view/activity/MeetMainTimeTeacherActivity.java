/*
 * Shows the teachers that can be booked for one date and start time, taken from the intent extras,
 * in a paged pull-to-refresh list, and lets the user add each teacher to a local booking cart held
 * through the DAO session or remove them from it. initView reads the extras, builds the adapter,
 * wires the listeners and loads page 1 through findTeacherCanMeet, whose results either replace or
 * extend the adapter's data. A tap checks the remaining class-hour quota and starts a fly-to-cart
 * animation; only when the animation ends is the booking saved or removed and MeetChangeEvent and
 * MeetDeleteEvent posted, which this activity also receives to rebuild the cart drawer and redraw
 * the list. isAnimEnd and copyHhb are shared between the tap handler and the animation-end
 * listener, so only one toggle is in flight at a time.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.MeetNumInfo;
import com.dravadex.zhangtengkeji.database.bean.TeacherHourBean;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.MeetDataTeacherBean;
import com.dravadex.zhangtengkeji.net.response.bean.MeetTeacherBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;
import com.dravadex.zhangtengkeji.util.GoodsAnimUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.adapter.MeetTeacherAdapter;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.zhangtengkeji.view.event.MeetChangeEvent;
import com.dravadex.zhangtengkeji.view.event.MeetCommitEvent;
import com.dravadex.zhangtengkeji.view.event.MeetDeleteEvent;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;
import com.dravadex.zhangtengkeji.view.widget.MeetShopCartContentView;
import com.dravadex.zhangtengkeji.view.widget.MeetShopCartHeadView;
import com.dravadex.zhangtengkeji.view.widget.MyCalendarMeetView;
import com.dravadex.zhangtengkeji.view.widget.slidingdrawer.OnDrawerCloseListener;
import com.dravadex.zhangtengkeji.view.widget.slidingdrawer.OnDrawerOpenListener;
import com.dravadex.zhangtengkeji.view.widget.slidingdrawer.OnDrawerScrollListener;
import com.dravadex.zhangtengkeji.view.widget.slidingdrawer.SlidingDrawer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 同一时间老师列表
 */
public class MeetMainTimeTeacherActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnDrawerScrollListener, OnDrawerOpenListener, OnDrawerCloseListener {
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    /**
     * Intent extra keys read in initView; the course id is read with the literal key "COURSE_ID"
     * instead.
     */
    public static final String KEY_TIMEDATE = "KEY_TIMEDATE";
    public static final String KEY_TIMEBEGIN = "KEY_TIMEBEGIN";
    public static final String KEY_TIMEEND = "KEY_TIMEEND";
    public static final String KEY_TIMELENTH = "KEY_TIMELENTH";
    /**
     * These slot values are copied from the extras once in initView and then describe every
     * request and every cart entry this screen creates.
     */
    long classTypeId;
    long timeDate;
    String timeBegin;
    String timeEnd;
    int timeLenth;
    MeetTeacherAdapter adapter;
    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * view_bg is the dim backdrop shown while the cart drawer is open; it is disabled on tap so
     * further taps cannot trigger another close during the animation, and onDrawerClosed enables
     * it again.
     */
    @OnClick({R.id.view_bg, R.id.toolbar_back})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.view_bg:
                view_bg.setEnabled(false);
                drawer.animateClose();
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_main_time_teacher);
        // Binding must come before initView, which uses the bound views straight away.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(MeetMainTimeTeacherActivity.this);
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below run only
        // while the activity exists.
        EventBus.getDefault().register(this);
        Bundle bd = getIntent().getExtras();
        classTypeId = BundleUtil.getLongFormBundle(bd, "COURSE_ID");
        timeDate = BundleUtil.getLongFormBundle(bd, KEY_TIMEDATE);
        timeBegin = BundleUtil.getStringFormBundle(bd, KEY_TIMEBEGIN);
        timeEnd = BundleUtil.getStringFormBundle(bd, KEY_TIMEEND);
        timeLenth = BundleUtil.getIntFormBundle(bd, KEY_TIMELENTH);

        // The title joins the DateUtil-formatted date and the start-time text with one space,
        // matching the date string sent to the server.
        TextViewUtils.setText(mTitle, DateUtil.getYearMonthDay(timeDate) + " " + timeBegin);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);

        // The adapter starts empty and is filled by findTeacherCanMeet; initTimeTeacherInfo hands
        // it the DAO session and the slot.
        adapter = new MeetTeacherAdapter(mCtx, new ArrayList<MeetTeacherBean>(), MyCalendarMeetView.TYPE_BUYED_TIMES, classTypeId);
        adapter.initTimeTeacherInfo(mDaoSession, timeDate, timeBegin);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        recyclerView.setAdapter(adapter);
        // 添加分隔线
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mCtx)
                .color(mCtx.getResources().getColor(R.color.gray_five))
                .margin(((int) getResources().getDimension(R.dimen.home_space)), (int) getResources().getDimension(R.dimen.home_space))
                .size(1).build());
        setListener();

        // The first load is a refresh, so the adapter's data is replaced rather than appended.
        page = 1;
        findTeacherCanMeet(true, page);
    }

    protected void setListener() {
        adapter.setListener(new MeetTeacherAdapter.OnTimeTeacherMeetListener() {
            @Override
            public void onMeetAction(View view, MeetTeacherBean mtb) {
                // The quota comes from the locally stored meet info: total class hours and planned
                // lessons.
                MeetNumInfo info = SqlUtil.getMeetInfo(mDaoSession);
                int meet_totalClassHour = info.getTotalClassHour();
                int meet_lessonPlan = info.getLessonPlan();
                TeacherHourBean thb = new TeacherHourBean();
                thb.setId(mtb.getId());
                thb.setTeacherId(mtb.getTeacherId());
                thb.setHeadpicUrl(mtb.getHeadpicUrl());
                thb.setTeachername(mtb.getName());
                thb.setTimeDate(timeDate);
                thb.setTimeBegin(timeBegin);
                thb.setTimeEnd(timeEnd);
                thb.setTimeLenth(timeLenth);
                // Only a teacher not yet in the cart is checked against the quota, and only when
                // the total is above 0. Example: total 10, lessonPlan 6, usedNum 4 gives remainNum
                // 0, so the toast shows and nothing is animated or saved.
                if (!SqlUtil.isContainInTeacherHourBeans(mDaoSession, thb)) {
                    if (meet_totalClassHour > 0) {
                        long usedNum = SqlUtil.getLocalMeetHourNum(mDaoSession);
                        int remainNum = (int) (meet_totalClassHour - meet_lessonPlan - usedNum);
                        if (remainNum <= 0) {
                            ToastUtil.showToast(mCtx, R.string.meet_hour_out);
                            return;
                        }
                    }
                }

                // While an animation runs, further taps are ignored until endAnimListener sets
                // isAnimEnd back to true; copyHhb carries this tap's bean to that listener.
                if (isAnimEnd) {
                    isAnimEnd = false;
                    copyHhb = thb;
                    // A calendar view sets the shared listener too, so it is set again for each tap.
                    GoodsAnimUtil.setOnEndAnimListener(endAnimListener);
                    // A teacher already in the cart animates with no target view, while a new one
                    // flies toward the cart handle's buy view.
                    if (SqlUtil.isContainInTeacherHourBeans(mDaoSession, copyHhb)) {
                        GoodsAnimUtil.setAnim((Activity) mCtx, view, null);
                    } else {
                        GoodsAnimUtil.setAnim((Activity) mCtx, view, handle.getBuyView());
                    }
                }
            }
        });
        GoodsAnimUtil.setOnEndAnimListener(endAnimListener);//设置置动画执行完毕监听
        // 刷新/加载
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // 购物车
        drawer.setOnDrawerScrollListener(this);
        drawer.setOnDrawerOpenListener(this);
        drawer.setOnDrawerCloseListener(this);
    }

    /**
     * Runs after each item animation: saves or removes copyHhb, then posts the change and delete
     * events, which this activity receives to reset the cart views and redraw the list, and
     * finally allows the next tap.
     */
    GoodsAnimUtil.OnEndAnimListener endAnimListener = new GoodsAnimUtil.OnEndAnimListener() {
        @Override
        public void onEndAnim() {
            // 正式保存数据
            SqlUtil.saveOrRemoveTeacherHourBean(mCtx, mDaoSession, copyHhb);
            EventBus.getDefault().post(new MeetChangeEvent());
            EventBus.getDefault().post(new MeetDeleteEvent());
            isAnimEnd = true;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Checked first so unregister is only called for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        // The cart views are rebuilt on each resume so changes made on other screens appear here.
        resetShoppingCart();

        super.onResume();
    }

    /**
     * Cart changes from anywhere, including this screen's own animation listener, rebuild the
     * drawer's head and content on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetChangeEvent(MeetChangeEvent event) {
        resetShoppingCart();
    }

    /**
     * The whole list is redrawn so each row reflects the current cart contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetDeleteEvent(MeetDeleteEvent event) {
        adapter.notifyDataSetChanged();
    }

    /**
     * A committed booking closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetCommitEvent(MeetCommitEvent event) {
        finish();
    }

    @BindView(R.id.drawer)
    SlidingDrawer drawer;
    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.handle)
    MeetShopCartHeadView handle;
    @BindView(R.id.content)
    MeetShopCartContentView content;

    /**
     * The head view gets the course id and network manager as well as the DAO session; the content
     * view reads only the DAO session.
     */
    private void resetShoppingCart() {
        handle.initMeetInfo(this, classTypeId, mNetManager, mDaoSession);
        content.initMeetInfo(mDaoSession);
    }

    @Override
    public void onScrollStarted() {
    }

    @Override
    public void onScrollEnded() {
    }

    @Override
    public void onDrawerOpened() {
        // The backdrop is visible only while the drawer is open.
        view_bg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDrawerClosed() {
        view_bg.setVisibility(View.GONE);
        view_bg.setEnabled(true);
    }

    @BindView(R.id.my_course_empty)
    EmptyHintView empty;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * page holds the last page loaded successfully; it changes only in a successful response, so a
     * failed load-more asks for the same next page again.
     */
    int page = 1;
    TeacherHourBean copyHhb;
    boolean isAnimEnd = true;

    /**
     * Requests one page of bookable teachers for this slot; isRefresh chooses between replacing
     * and appending the list and which spinner to stop.
     */
    protected void findTeacherCanMeet(final boolean isRefresh, final int pageno) {
        JsonObject detailParams = BasicBean.newInstance(mCtx);
        detailParams.addProperty("token", Setting.getInstance(mCtx).getToken());
        detailParams.addProperty("classTypeId", classTypeId);
        detailParams.addProperty("queryType", 1);
        detailParams.addProperty("pageNo", pageno);
        detailParams.addProperty("stuId", Setting.getInstance(mCtx).getStuId());
        detailParams.addProperty("timeBegin", timeBegin);
        detailParams.addProperty("timeDateStr", DateUtil.getYearMonthDay(timeDate));
        mNetManager.getApiDataFirstNet("course/findTeacherCanMeet", detailParams).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> s) {
                YunduoApiResult<MeetDataTeacherBean> apiResult = JsonUtil.json2Bean(s.body(),
                        new TypeToken<YunduoApiResult<MeetDataTeacherBean>>() {
                        });
                // The spinner is stopped before the flag is checked, so it stops on a server error
                // as well as on success.
                hideSwipeLoad(isRefresh);
                if (apiResult.getFlag() == 0) {
                    page = pageno;
                    MeetDataTeacherBean mb = apiResult.getData();
                    // Load-more stays enabled only while pages remain: page 2 of 3 enables it,
                    // page 3 of 3 disables it.
                    if (mb.getPageNo() < mb.getTotalPage()) {
                        swipeToLoadLayout.setLoadMoreEnabled(true);
                    } else {
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }
                    List<MeetTeacherBean> list = mb.getTeachers();
                    if (isRefresh) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                } else {
                    noticeError(apiResult.getMsg());
                }
                // The empty hint is updated after both outcomes, based on whatever the adapter
                // holds now.
                initEmpty();
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                hideSwipeLoad(isRefresh);
            }
        });
    }

    private void initEmpty() {
        if (adapter.getItemCount() > 0) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one loaded; page advances only once that response
        // succeeds.
        findTeacherCanMeet(false, page + 1);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 and replaces the list.
        findTeacherCanMeet(true, 1);
    }

    private void hideSwipeLoad(final boolean isRefresh) {
        // Stops only the indicator matching the request type, since refresh and load-more use
        // separate states.
        if (isRefresh) {
            swipeToLoadLayout.setRefreshing(false);
        } else {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

}

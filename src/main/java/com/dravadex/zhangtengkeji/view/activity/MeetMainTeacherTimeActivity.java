/*
 * Shows one teacher's profile above a booking calendar of that teacher's bookable hours, with a
 * sliding cart drawer in one of the two modes. onCreate binds the views, then initView reads the
 * launch extras: mode, class type id, head picture, name and a serialized MeetTeacherBean.
 * fillTeacherInfo fills the profile and starts the hours request, and the reply is filtered and
 * grouped by date into canMeetMap, which is handed to MyCalendarMeetView. EventBus events refresh
 * the calendar, rebuild the cart or close the screen. The drawer callbacks show and hide a dimming
 * background that closes the drawer when tapped.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.database.bean.TeacherHourBean;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.MeetTeacherBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.activity.presenter.MeetMainTeacherTimePresenter;
import com.dravadex.zhangtengkeji.view.event.MeetChangeEvent;
import com.dravadex.zhangtengkeji.view.event.MeetCommitEvent;
import com.dravadex.zhangtengkeji.view.event.MeetDeleteEvent;
import com.dravadex.zhangtengkeji.view.event.RegisterLoginEvent;
import com.dravadex.zhangtengkeji.view.imagetransform.GlideCircleTransform;
import com.dravadex.zhangtengkeji.view.widget.MeetShopCartContentView;
import com.dravadex.zhangtengkeji.view.widget.MeetShopCartHeadView;
import com.dravadex.zhangtengkeji.view.widget.MyCalendarMeetView;
import com.dravadex.zhangtengkeji.view.widget.slidingdrawer.OnDrawerCloseListener;
import com.dravadex.zhangtengkeji.view.widget.slidingdrawer.OnDrawerOpenListener;
import com.dravadex.zhangtengkeji.view.widget.slidingdrawer.OnDrawerScrollListener;
import com.dravadex.zhangtengkeji.view.widget.slidingdrawer.SlidingDrawer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetMainTeacherTimeActivity extends BaseActivity implements OnDrawerScrollListener, OnDrawerOpenListener, OnDrawerCloseListener {
    /**
     * Extras key for the serializable MeetTeacherBean; initView casts the value stored under it,
     * and fillTeacherInfo reads every profile field and the request's teacher id from that bean.
     */
    public static final String KEY_MEETTEACHER = "KEY_MEETTEACHER";

    /**
     * Returns the injected session; initView hands it to the calendar view through this getter.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public NetManager getmNetManager() {
        return mNetManager;
    }

    /**
     * Filled by the members injector through createComponent. initView passes it to the presenter
     * and the calendar, so injection has to happen before initView runs.
     */
    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;

    /**
     * Built in initView from the injected net manager and session together with this activity.
     */
    MeetMainTeacherTimePresenter presenter;

    @BindView(R.id.toolbar_left)
    Button mBack;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.mycalendarmeetview)
    MyCalendarMeetView mycalendarmeetview;

    @BindView(R.id.img_teacher_icon)
    ImageView img_teacher_icon;

    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;

    @BindView(R.id.tv_teacher_score)
    TextView tv_teacher_score;

    @BindView(R.id.tv_teacher_finishedmeetlesson)
    TextView tv_teacher_finishedmeetlesson;

    @BindView(R.id.tv_teacher_canmeetcount)
    TextView tv_teacher_canmeetcount;

    @BindView(R.id.tv_teacher_desc)
    TextView tv_teacher_desc;

    @BindView(R.id.img_desc_icon)
    ImageView img_desc_icon;

    @BindView(R.id.drawer)
    SlidingDrawer drawer;

    @BindView(R.id.view_bg)
    View view_bg;

    @BindView(R.id.scrollview)
    ScrollView scrollview;

    @BindView(R.id.handle)
    MeetShopCartHeadView handle;

    @BindView(R.id.content)
    MeetShopCartContentView content;

    /**
     * Profile shown at the top of the screen; its teacher id is also the parameter of the hours
     * request.
     */
    MeetTeacherBean mTeacherBean;

    /**
     * Mode from the 'key_type' extra, defaulting to TYPE_NOBUY_TEACHER_TIME. Only
     * TYPE_BUYED_TEACHER_TIME shows the drawer and lets resetShoppingCart load the cart.
     */
    int mType;

    /**
     * Class type id from the 'KEY_CLASSTYPEID' extra, passed to the calendar view and to the cart
     * head view.
     */
    long classTypeId;

    /**
     * Bookable hours per day, keyed by 'yyyy-MM-dd' strings and ordered by parsed date rather than
     * by text. For example, '2020-9-30' sorts before '2020-10-01', although text order would put
     * it after.
     */
    Map<String, List<TeacherHourBean>> canMeetMap = new TreeMap<>(new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            //按照传入Map的字符串建进行对比
            int i = 0;
            // If either key fails to parse, compare returns 0. The TreeMap then treats the two
            // keys as one entry, and a later put replaces the earlier list.
            try {
                // A new formatter is built on every comparison, so no SimpleDateFormat instance is
                // shared between calls.
                final DateFormat FORMATOR_YMD = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = FORMATOR_YMD.parse(o1);
                Date date2 = FORMATOR_YMD.parse(o2);
                i = Long.compare(date1.getTime(), date2.getTime());
            } catch (Exception e) {
            }
            return i;
        }
    });


    /**
     * One handler serves the three clickable views wired by the view binding: the dimming
     * background, the description row and the back button.
     */
    @OnClick({R.id.toolbar_left,R.id.li_jiatou,R.id.view_bg})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.view_bg:
                // Disabling the background ignores further taps while the close animation runs;
                // onDrawerClosed enables it again.
                view_bg.setEnabled(false);
                drawer.animateClose();
                break;
            case R.id.li_jiatou:
                // Toggles the teacher description and swaps the arrow icon to match its new
                // visibility.
                if (tv_teacher_desc.getVisibility() == View.GONE) {
                    tv_teacher_desc.setVisibility(View.VISIBLE);
                    img_desc_icon.setImageResource(R.mipmap.xigrig_up);
                } else {
                    tv_teacher_desc.setVisibility(View.GONE);
                    img_desc_icon.setImageResource(R.mipmap.xigrig_down);
                }
                break;
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_main_teacher_time);
        // Views have to be bound before initView, because initView and fillTeacherInfo read the
        // bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Asks the application component to inject mDaoSession and mNetManager into this activity.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Registers with EventBus, which onDestroy undoes. Then it reads the extras, prepares the
     * calendar, fills the profile (this also starts the hours request) and attaches the drawer
     * listeners last.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        presenter = new MeetMainTeacherTimePresenter(mNetManager, mDaoSession, this);

        // setBounds is needed because setCompoundDrawables draws with the drawable's current
        // bounds, not its intrinsic size.
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        Bundle bd = getIntent().getExtras();
        mType = BundleUtil.getIntFormBundle(bd, "key_type", MyCalendarMeetView.TYPE_NOBUY_TEACHER_TIME);
        classTypeId = BundleUtil.getLongFormBundle(bd, "KEY_CLASSTYPEID");
        String headpicUrl = BundleUtil.getStringFormBundle(bd, "KEY_HEADPICURL");
        String teacherName = BundleUtil.getStringFormBundle(bd, "KEY_TEACHER_NAME");
        mycalendarmeetview.initTeacherInfo(headpicUrl, teacherName);
        mycalendarmeetview.setDaoSession(getDaoSession());
        mycalendarmeetview.setBuyCommitView(handle.getBuyView());

        mTeacherBean = (MeetTeacherBean) bd.getSerializable(KEY_MEETTEACHER);
        fillTeacherInfo();

        drawer.setOnDrawerScrollListener(this);
        drawer.setOnDrawerOpenListener(this);
        drawer.setOnDrawerCloseListener(this);
    }


    /**
     * Applies the mode's layout, sets the calendar type, fills the profile views and starts the
     * hours request. A type other than the two cases leaves the layout's own visibilities and
     * margins untouched.
     */
    private void fillTeacherInfo() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scrollview.getLayoutParams();
        switch (mType) {
            case MyCalendarMeetView.TYPE_NOBUY_TEACHER_TIME:
                drawer.setVisibility(View.GONE);
                view_bg.setVisibility(View.GONE);
                lp.setMargins(0, 0, 0, 0);
                break;
            case MyCalendarMeetView.TYPE_BUYED_TEACHER_TIME:
                drawer.setVisibility(View.VISIBLE);
                view_bg.setVisibility(View.GONE);
                // In buyed mode the scroll view gets a bottom margin equal to the handle height,
                // so the collapsed drawer handle sits below the scrolling content instead of over
                // it.
                int sliding_handle_height = (int) getResources().getDimension(R.dimen.sliding_handle_height);
                lp.setMargins(0, 0, 0, sliding_handle_height);
                break;
        }
        mycalendarmeetview.setType(mType, classTypeId);

        TextViewUtils.setText(tv_teacher_name, mTeacherBean.getName());
        GlideApp.with(mCtx)
                .load(CommonUtil.getImageUrl(mTeacherBean.getHeadpicUrl()))
                .placeholder(R.mipmap.head_big)
                .error(R.mipmap.head_big)
                .transform(new GlideCircleTransform())
                .into(img_teacher_icon);
        // Concatenating with an empty string turns the score into text.
        TextViewUtils.setText(tv_teacher_score, "" + mTeacherBean.getScore());
        // The labels read 'lessons taken:' and 'bookable hours:' in front of the counts.
        TextViewUtils.setText(tv_teacher_finishedmeetlesson, "上课次数：" + mTeacherBean.getFinishedMeetLesson());
        TextViewUtils.setText(tv_teacher_canmeetcount, "可约课时：" + mTeacherBean.getCanMeetCount());
        String teaDesc = mTeacherBean.getResume();
        // An empty resume is replaced with a fixed placeholder sentence, so the description row is
        // not left blank.
        if (CheckUtil.isEmpty(teaDesc)) {
            teaDesc = "这位老师比较懒，什么都没有留下^_^";
        }
        TextViewUtils.setText(tv_teacher_desc, teaDesc);

        findMeetHourByTacherId();

    }

    /**
     * Posts the token and teacher id to 'course/findMeetHourByTacherId'. On flag 0 it rebuilds
     * canMeetMap from 'date_teacherHour', an object whose members map a date string to an array of
     * hour records. Any other flag shows the server message through noticeError.
     */
    protected void findMeetHourByTacherId() {
        JsonObject detailParams = BasicBean.newInstance(mCtx);
        detailParams.addProperty("token", Setting.getInstance(mCtx).getToken());
        detailParams.addProperty("teacherId", mTeacherBean.getTeacherId());

        getmNetManager().getApiDataFirstNet("course/findMeetHourByTacherId", detailParams).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<JsonObject> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                });
                if (apiResult.getFlag() == 0) {
                    JsonObject js = apiResult.getData();
                    if(js.has("date_teacherHour")) {
                        // Cleared only when the key is present, so a reply without it leaves the
                        // previous hours and the calendar as they were.
                        canMeetMap.clear();
                        JsonObject jdata = js.getAsJsonObject("date_teacherHour");
                        Set<Map.Entry<String, JsonElement>> jset = jdata.entrySet();
                        Iterator<Map.Entry<String, JsonElement>> it = jset.iterator();
                        // Each date's array is parsed into TeacherHourBean objects and filtered,
                        // and a date stays in the map only if at least one hour survives. Example:
                        // a date with hours of status 0, 2 and 1 keeps two hours; a date whose
                        // hours all have status 2 is left out.
                        while (it.hasNext()) {
                            Map.Entry<String, JsonElement> tempEntry = it.next();
                            String k = tempEntry.getKey();
                            JsonArray jaValue = tempEntry.getValue().getAsJsonArray();
                            List<TeacherHourBean> tempList = JsonUtil.json2List(jaValue.toString(), new TypeToken<List<TeacherHourBean>>() {
                            });
                            List<TeacherHourBean> tempList2 = new ArrayList<>();
                            if(CheckUtil.isNotEmpty(tempList)) {
                                for(TeacherHourBean tb:tempList) {
                                    // only hours with status 0 or 1 can still be booked
                                    if(tb.getStatus().intValue() == 0 || tb.getStatus().intValue() == 1) {
                                        tempList2.add(tb);
                                    }
                                }

                            }
                            if(CheckUtil.isNotEmpty(tempList2)) {
                                canMeetMap.put(k, tempList2);
                            }

                        }
                        // The calendar receives the same map instance that later replies clear and
                        // refill.
                        mycalendarmeetview.setCanMeetMap(canMeetMap);
                    }
                } else {
                    noticeError(apiResult.getMsg());
                }
            }
        });
    }

    /**
     * A register/login event closes the screen only in no-buy mode; buyed mode ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        if (mType == MyCalendarMeetView.TYPE_NOBUY_TEACHER_TIME) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips unregister when registration never took place, for example if initView
        // did not run.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after onCreate. In no-buy mode it does
        // nothing.
        resetShoppingCart();
        super.onResume();
    }

    /**
     * A deleted booking refreshes the calendar's time content only; the cart is not rebuilt here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetDeleteEvent(MeetDeleteEvent event) {
        mycalendarmeetview.refreshTimeContent();
    }

    /**
     * A committed booking closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetCommitEvent(MeetCommitEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetChangeEvent(MeetChangeEvent event) {
        // Rebuilds the cart the same way onResume does, again only in buyed mode.
        resetShoppingCart();
    }

    /**
     * Reloads the drawer handle and content from the session. In no-buy mode the drawer is hidden
     * and nothing is loaded.
     */
    private void resetShoppingCart() {
        if (mType == MyCalendarMeetView.TYPE_BUYED_TEACHER_TIME) {
            handle.initMeetInfo(this, classTypeId, mNetManager, mDaoSession);
            content.initMeetInfo(mDaoSession);
        }
    }


    /**
     * Both scroll callbacks are required by OnDrawerScrollListener and do nothing here.
     */
    @Override
    public void onScrollStarted() {

    }

    @Override
    public void onScrollEnded() {

    }

    @Override
    public void onDrawerOpened() {
        // Shows the dimming background behind the open drawer; tapping it closes the drawer
        // through viewClick.
        view_bg.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDrawerClosed() {
        // Hides the background and enables it again, undoing the disable from a tap, so the next
        // opening can also be closed by tapping.
        view_bg.setVisibility(View.GONE);
        view_bg.setEnabled(true);
    }
}

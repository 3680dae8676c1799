/*
 * Renders a month calendar and a grid of lesson-time buttons for the selected day, and handles
 * taps according to a booking mode. The host supplies state through setters: setDaoSession loads
 * the booking settings, setType picks the mode, initTeacherInfo and setBuyCommitView give slot
 * data and the animation target, and setCanMeetMap gives free slots keyed by yyyy-MM-dd. Picking a
 * day runs fillDataByDateTime, which cuts the configured daily interval into rows with getTime and
 * getCCB and styles each button with initSBTView. In the paid teacher-time mode a tap animates the
 * button, and only when the animation ends is the slot saved or removed.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.necer.ncalendar.calendar.MonthCalendar;
import com.necer.ncalendar.listener.OnMonthCalendarChangedListener;
import com.nex3z.flowlayout.FlowLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.MeetFunctionSetBean;
import com.dravadex.zhangtengkeji.database.bean.MeetNumInfo;
import com.dravadex.zhangtengkeji.database.bean.TeacherHourBean;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.response.bean.CalendarTimeContentBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;
import com.dravadex.zhangtengkeji.util.GoodsAnimUtil;
import com.dravadex.zhangtengkeji.util.ScreenUtils;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.MeetMainTimeTeacherActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.event.MeetChangeEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class MyCalendarMeetView extends LinearLayout {

    @BindView(R.id.monthcalendar)
    MonthCalendar monthcalendar;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_time_title)
    TextView tv_time_title;

    @BindView(R.id.li_time_content)
    LinearLayout li_time_content;

    @BindView(R.id.li_hint_empty)
    LinearLayout li_hint_empty;

    @BindView(R.id.li_times)
    LinearLayout li_times;

    Context mCtx;

    /**
     * Day whose slots are shown; getTime and findHourInMeetMap both format it as the yyyy-MM-dd
     * key, so it must be set before any grid is built.
     */
    Date selectDate;

    DateTime selectDateTime;

    DaoSession mDaoSession;

    /**
     * First row of the booking settings table: column3 holds the daily "HH:mm-HH:mm" interval and
     * column1 the lesson length in minutes. While null, initTimeContent shows only the empty hint.
     */
    MeetFunctionSetBean setBean;
    //父课程类型
    long classTypeId;
    //可约时间列表
    Map<String, List<TeacherHourBean>> canMeetMap;

    /**
     * View the button animates toward when a slot is added; a null target is passed instead when a
     * slot is removed.
     */
    View moveToView;

    //约课类型
    public static final String KEY_TYPE = "key_type";
    public static final int TYPE_NOBUY_TEACHER_TIME = 1000;//未购买时的老师空闲时间
    public static final int TYPE_BUYED_TEACHER_TIME = 1001;//已购买时的老师空闲时间
    public static final int TYPE_BUYED_TIMES = 1002;//已购买时的空闲约课时间

    /**
     * One of the TYPE_ constants; chooses what a slot tap does in initTimeContent. Any other value
     * makes taps by logged-in users do nothing.
     */
    int mType;

    /**
     * Button size in pixels, computed once in initView and applied to every slot button.
     */
    int sbtWith = 0;
    int sbtHeight = 0;

    DateFormat FORMATOR_YMD = new SimpleDateFormat("yyyy-MM-dd");
    Date nowDate = DateUtil.getNow();

    /**
     * The slot, button and label of the tap whose animation is running, kept so endAnimListener
     * can save it and repaint the same button.
     */
    TeacherHourBean copyHhb;
    SuperButton copySbt;
    String copyStr;

    /**
     * Copied onto each TeacherHourBean in initSBTView so a saved slot carries the teacher's
     * picture and name.
     */
    String headpicUrl;
    String teacherName;

    public void setBuyCommitView(View buyCommitView) {
        this.moveToView = buyCommitView;
    }

    public void initTeacherInfo(String headpicUrl, String teacherName) {
        this.headpicUrl = headpicUrl;
        this.teacherName = teacherName;
    }

    /**
     * Only the first stored settings row is used; if the table is empty, setBean stays as it was
     * and no slots can be shown.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.mDaoSession = daoSession;
        //读取约课功能设置
        List<MeetFunctionSetBean> list = mDaoSession.getMeetFunctionSetBeanDao().loadAll();
        if (CheckUtil.isNotEmpty(list)) {
            setBean = list.get(0);
        }
    }

    public void setType(int type, long classTypeId) {
        this.mType = type;
        this.classTypeId = classTypeId;
    }

    public MyCalendarMeetView(Context context) {
        this(context, null);
    }

    public MyCalendarMeetView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCalendarMeetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stores the map, limits the calendar to days from today on, then jumps to a month that has
     * free slots.
     */
    public void setCanMeetMap(Map<String, List<TeacherHourBean>> canMeetMap) {
        this.canMeetMap = canMeetMap;
        monthcalendar.setCanMeetMap(canMeetMap);//设置可选取的日期
        monthcalendar.setDateInterval(FORMATOR_YMD.format(nowDate), "2030-12-30");

        findValidFirstDate(null);
    }

    private void initView(Context context) {

        mCtx = context;

        int home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        // Five buttons per row with six gaps of home_space: a 1080 px screen with a 12 px space
        // gives (1080 - 72) / 5 = 201 px per button.
        sbtWith = (ScreenUtils.getScreenWidth(mCtx) - (home_space * 6)) / 5;

        sbtHeight = CommonUtil.dip2px(mCtx, 30);

        View rootView = View.inflate(context, R.layout.view_mycalendar_meet, this);
        ButterKnife.bind(this, rootView);

        //不默认选中日期
        monthcalendar.setDefaultSelect(false);

        monthcalendar.setDateInterval(FORMATOR_YMD.format(nowDate), "2030-12-30");

        // A day tap updates the header and rebuilds the slot grid; a month swipe updates the
        // header and tries to select a day with free slots in the new month.
        monthcalendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
            @Override
            public void onMonthCalendarChanged(DateTime dateTime) {
                initHintTitle(dateTime);
                fillDataByDateTime(dateTime);
            }

            @Override
            public void onMonthCalendarPagerChanged(DateTime dateTime) {

                initHintTitle(dateTime);

                findValidFirstDate(dateTime.toDate());

            }
        });

        // Registers this view's end-of-animation callback so taps can drive endAnimListener.
        GoodsAnimUtil.setOnEndAnimListener(endAnimListener);

        // setBean is still null here, so this call only shows the empty hint until the settings
        // and a date are supplied.
        initTimeContent();

    }

    /**
     * Picks the first key, in the map's iteration order, that falls in the month of curDate (today
     * if null) and selects it on the calendar. Keys that fail to parse are skipped; if no key
     * matches, the empty hint is shown.
     */
    private void findValidFirstDate(Date curDate) {
        if (CheckUtil.isEmpty(curDate)) {
            curDate = nowDate;
        }
        if (CheckUtil.isNotEmpty(canMeetMap)) {
            Set<String> keySet = canMeetMap.keySet();
            for (String dateStr : keySet) {
                try {
                    Date d = FORMATOR_YMD.parse(dateStr);
                    if (DateUtil.isSameMonth(curDate, d)) {
                        monthcalendar.setDate(dateStr);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        hasData(false);

    }


    /**
     * Runs after the tap animation: toggles the stored selection for the slot, posts
     * MeetChangeEvent so other listeners can refresh, then repaints the tapped button with its new
     * state.
     */
    GoodsAnimUtil.OnEndAnimListener endAnimListener = new GoodsAnimUtil.OnEndAnimListener() {
        @Override
        public void onEndAnim() {
            SqlUtil.saveOrRemoveTeacherHourBean(mCtx, mDaoSession, copyHhb);
            EventBus.getDefault().post(new MeetChangeEvent());

            initSBTView(copySbt, copyStr, copyHhb);

            // Reopens taps; while false, further slot taps in the paid mode are ignored so copyHhb
            // cannot be overwritten mid-animation.
            isAnimEnd = true;

        }
    };


    boolean isAnimEnd = true;

    /**
     * Shared no-op callback put in place when this view leaves the window, so a finishing
     * animation does not touch this detached view.
     */
    private static final GoodsAnimUtil.OnEndAnimListener NO_END_ANIM = new GoodsAnimUtil.OnEndAnimListener() {
        @Override
        public void onEndAnim() {
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GoodsAnimUtil.setOnEndAnimListener(NO_END_ANIM);
        // Resets the guard so a fresh attachment is not left blocking taps from an interrupted
        // animation.
        isAnimEnd = true;
    }

    /**
     * Rebuilds the grid for the day already chosen; relies on a prior day selection, because
     * selectDateTime starts null.
     */
    public void refreshTimeContent() {
        fillDataByDateTime(selectDateTime);
    }

    private void fillDataByDateTime(DateTime dateTime) {
        selectDateTime = dateTime;

        Date date = dateTime.toDate();
        selectDate = date;
        initTimeContent();
    }


    private void initHintTitle(DateTime dateTime) {
        Date date = dateTime.toDate();

        DateFormat FORMATORYMDHM = new SimpleDateFormat("yyyy-MM");
        tv_date.setText(FORMATORYMDHM.format(date));
    }

    @OnClick({R.id.img_calendar_pre, R.id.img_calendar_next})
    protected void viewClick(View view) {
        switch (view.getId()) {
            case R.id.img_calendar_pre:
                monthcalendar.toLastPager();
                break;
            case R.id.img_calendar_next:
                monthcalendar.toNextPager();
                break;
        }

    }

    /**
     * Toggles between the slot list and the empty-state hint; exactly one of them is visible after
     * each call.
     */
    private void hasData(boolean hasData) {
        if (hasData) {
            li_time_content.setVisibility(View.VISIBLE);
            li_hint_empty.setVisibility(View.GONE);
        } else {
            li_time_content.setVisibility(View.GONE);
            li_hint_empty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds one row per morning, afternoon or evening block and one button per lesson step in it.
     * It stops with the empty hint if settings are missing or getTime yields nothing.
     */
    private void initTimeContent() {
        if (CheckUtil.isEmpty(setBean)) {
            hasData(false);
            return;
        }

        String timeInterval = setBean.getColumn3();
        String stepTimeStr = setBean.getColumn1();

        List<CalendarTimeContentBean> ccbList = getTime(timeInterval, stepTimeStr);
        if (CheckUtil.isEmpty(ccbList)) {
            hasData(false);
            return;
        }

        tv_time_title.setText("*以下为可约课时，单课时时长：" + stepTimeStr + "分钟");
        hasData(true);

        // Clears the previous day's rows so rebuilding does not append duplicates.
        if (li_times.getChildCount() > 0) {
            li_times.removeAllViews();
        }

        // Quota figures are captured once per rebuild and read by every click listener below.
        MeetNumInfo meetNumInfo = SqlUtil.getMeetInfo(mDaoSession);
        final int meet_totalClassHour = meetNumInfo.getTotalClassHour();
        final int meet_lessonPlan = meetNumInfo.getLessonPlan();

        for (CalendarTimeContentBean ccb : ccbList) {
            View itemView = View.inflate(mCtx, R.layout.item_meet_main_time_item, null);
            TextView tv_time_name = (TextView) itemView.findViewById(R.id.tv_time_name);
            FlowLayout item_flowlayout = (FlowLayout) itemView.findViewById(R.id.item_flowlayout);
            tv_time_name.setText(ccb.getTitle());

            // Buttons per row: a block from 08:30 to 13:30 with a 60-minute step gives 5 buttons,
            // starting at 08:30, 09:30 up to 12:30. getCCB already trims the end to a whole number
            // of steps.
            long count = (ccb.getEndDate().getTime() - ccb.getBeginDate().getTime()) / ccb.getStepTime();
            for (int i = 0; i < count; i++) {
                final SuperButton sbt = (SuperButton) View.inflate(mCtx, R.layout.item_meet_main_time_bt, null);
                sbt.setWidth(sbtWith);

                long beg = ccb.getBeginDate().getTime() + (i * ccb.getStepTime());

                Calendar cr = Calendar.getInstance();
                cr.setTimeInMillis(beg);
                final Date begDateTemp = cr.getTime();
                final String str = DateUtil.getHourMinute(beg);

                // Null when the teacher has no slot starting at this label on the selected day;
                // initSBTView then disables the button.
                final TeacherHourBean thb = findHourInMeetMap(begDateTemp, str);

                initSBTView(sbt, str, thb);

                item_flowlayout.addView(sbt);

                sbt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A user id of -1 is taken as not logged in and sends the user to the
                        // login screen, whatever the mode.
                        if (Setting.getInstance(mCtx).getUserId() == -1) {
                            mCtx.startActivity(new Intent(mCtx, LoginActivity.class));
                        } else {
                            switch (mType) {
                                case TYPE_NOBUY_TEACHER_TIME:
                                    ToastUtil.showToast(mCtx, R.string.meet_no_buy_tomeet);
                                    break;
                                // The quota check runs only for slots not yet chosen, so removing
                                // a chosen slot is never blocked.
                                case TYPE_BUYED_TEACHER_TIME:
                                    //课时数超出“约课总课时”
                                    if (!SqlUtil.isContainInTeacherHourBeans(mDaoSession, thb)) {
                                        if (meet_totalClassHour > 0) {
                                            long usedNum = SqlUtil.getLocalMeetHourNum(mDaoSession);
                                            // Remaining hours are total minus planned minus
                                            // locally chosen: 10 total, 6 planned and 4 chosen
                                            // gives 0, so the toast shows and the slot is not
                                            // added.
                                            int remainNum = (int) (meet_totalClassHour - meet_lessonPlan - usedNum);
                                            if (remainNum <= 0) {
                                                ToastUtil.showToast(mCtx,R.string.meet_hour_out);
                                                break;
                                            }
                                        }
                                    }

                                    // The listener is registered again on each tap because
                                    // onDetachedFromWindow may have swapped it for the no-op.
                                    if (isAnimEnd) {
                                        isAnimEnd = false;
                                        copyStr = str;
                                        copyHhb = thb;
                                        copySbt = sbt;
                                        GoodsAnimUtil.setOnEndAnimListener(endAnimListener);

                                        // A slot already chosen animates with a null target
                                        // (removal); otherwise it flies to moveToView (addition).
                                        // The toggle itself happens in endAnimListener.
                                        if (SqlUtil.isContainInTeacherHourBeans(mDaoSession, thb)) {//已选中--回退的动画效果
                                            GoodsAnimUtil.setAnim((Activity) mCtx, sbt, null);
                                        } else {//未选中--添加动画效果
                                            GoodsAnimUtil.setAnim((Activity) mCtx, sbt, moveToView);
                                        }

                                    }
                                    break;
                                // Opens the teacher list for this time with the slot's date,
                                // begin, end and length; this relies on thb being non-null, which
                                // holds because buttons without a slot are disabled.
                                case TYPE_BUYED_TIMES:
                                    Intent nextIntent = new Intent(mCtx, MeetMainTimeTeacherActivity.class);
                                    nextIntent.putExtra("COURSE_ID", classTypeId);
                                    nextIntent.putExtra("KEY_TIMEDATE", thb.getTimeDate());
                                    nextIntent.putExtra("KEY_TIMEBEGIN", thb.getTimeBegin());
                                    nextIntent.putExtra("KEY_TIMEEND", thb.getTimeEnd());
                                    nextIntent.putExtra("KEY_TIMELENTH", thb.getTimeLenth());
                                    mCtx.startActivity(nextIntent);
                                    break;
                            }

                        }

                    }
                });
            }

            li_times.addView(itemView);
        }

    }


    /**
     * Sets label, colours and enabled state from the slot: no slot, booked on the server, or taken
     * by anyone is grey and disabled; a locally chosen slot is filled blue; a free unchosen slot
     * is outlined blue. "有课" or "已约" replaces the time for server-booked or own bookings.
     */
    private void initSBTView(SuperButton sbt, String str, TeacherHourBean thb) {
        int color_gray_five = mCtx.getResources().getColor(R.color.gray_five);
        int color_blue = mCtx.getResources().getColor(R.color.blue);
        int color_white = mCtx.getResources().getColor(R.color.white);

        int strokeColor = color_blue, textColor = color_blue, solidColor = color_white;

        if (CheckUtil.isEmpty(thb)) {//没有老师空闲的时间块
            strokeColor = color_gray_five;
            textColor = color_gray_five;
            solidColor = color_white;
            sbt.setEnabled(false);
        } else {
            // Writes into the shared map's bean, so later saves through SqlUtil include this
            // teacher info.
            thb.setHeadpicUrl(headpicUrl);
            thb.setTeachername(teacherName);

            if (thb.getStatus() == 0) {//表示没有别人约课的时间块或已约课的块
                if (SqlUtil.isServerMeeted(mDaoSession, thb)) {//已约课
                    strokeColor = color_gray_five;
                    textColor = color_gray_five;
                    solidColor = color_white;
                    str = "有课";
                    sbt.setEnabled(false);
                } else {//未约课

                    if (SqlUtil.isContainInTeacherHourBeans(mDaoSession, thb)) {//已选中--选中后的时间块
                        strokeColor = color_blue;
                        textColor = color_white;
                        solidColor = color_blue;
                    } else {//未选中--还没选的时间块
                        strokeColor = color_blue;
                        textColor = color_blue;
                        solidColor = color_white;
                    }
                    sbt.setEnabled(true);
                }

            } else if (thb.getStatus() == 1) {//表示有人约课
                if (thb.getStuId() == Setting.getInstance(mCtx).getStuId()) {//是自己约的课
                    strokeColor = color_gray_five;
                    textColor = color_gray_five;
                    solidColor = color_white;
                    str = "已约";
                    sbt.setEnabled(false);
                } else {//别人约了课
                    strokeColor = color_gray_five;
                    textColor = color_gray_five;
                    solidColor = color_white;
                    sbt.setEnabled(false);
                }
            }
        }

        sbt.setText(str);
        sbt.setTextColor(textColor);
        sbt.setShapeStrokeColor(strokeColor)
                .setShapeSolidColor(solidColor)
                .setShapeSizeHeight(sbtHeight)
                .setUseShape();
    }

    /**
     * Matches by comparing each bean's timeBegin, ignoring case, with the label from
     * DateUtil.getHourMinute; the first match in the day's list wins. The key is the selected day,
     * not begDateTem.
     */
    private TeacherHourBean findHourInMeetMap(Date begDateTem, String conStr) {
        if (CheckUtil.isEmpty(canMeetMap)) {
            return null;
        }

        List<TeacherHourBean> listTemp = canMeetMap.get(FORMATOR_YMD.format(selectDate));
        if (CheckUtil.isEmpty(listTemp)) {
            return null;
        }

        for (TeacherHourBean bean : listTemp) {
            if (bean.getTimeBegin().equalsIgnoreCase(conStr)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Turns the daily interval into up to three blocks split at the afternoon start and end. Any
     * parse or format failure, such as a missing "-" or a non-numeric step, returns an empty list.
     */
    private List<CalendarTimeContentBean> getTime(String timeInterval, String stepTimeStr) {
        List<CalendarTimeContentBean> tempList = new ArrayList<>();

        try {
            String[] areaStr = timeInterval.split("-");
            // Step in milliseconds: a "45" setting gives 45 * 60 * 1000 = 2,700,000.
            long stepTime = Long.parseLong(stepTimeStr) * 1000 * 60;
            DateFormat FORMATOR_HM = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String areaBeginStr = FORMATOR_YMD.format(selectDate) + " " + areaStr[0] + ":00";
            String areaEndStr = FORMATOR_YMD.format(selectDate) + " " + areaStr[1] + ":00";

            String pmb = "13:00:00";
            String pme = "19:00:00";

            // With 60-minute lessons starting on a half hour, the split points move by 30 minutes
            // so blocks stay aligned to whole steps.
            if (Integer.parseInt(stepTimeStr) == 60 && areaStr[0].split(":")[1].equalsIgnoreCase("30")) {
                pmb = "13:30:00";
                pme = "19:30:00";
            }

            String PMBeginStr = FORMATOR_YMD.format(selectDate) + " " + pmb;
            String PMEndStr = FORMATOR_YMD.format(selectDate) + " " + pme;

            //可约时间段的开始和结束时间
            Date arearBeginDate = FORMATOR_HM.parse(areaBeginStr);
            Date arearEndDate = FORMATOR_HM.parse(areaEndStr);
            //下午开始和结束的时间
            Date PMBeginDate = FORMATOR_HM.parse(PMBeginStr);
            // The interval's begin and end are compared with the afternoon bounds; an interval
            // lying entirely inside one period gives one block, one crossing a bound is cut there
            // into two or three.
            Date PMEndDate = FORMATOR_HM.parse(PMEndStr);

            //按时间段落在上午、下午、晚上的情况分组
            if (arearBeginDate.getTime() < PMBeginDate.getTime() &&
                    arearEndDate.getTime() <= PMBeginDate.getTime()) {//上午-开始结束时间都在下午开始之前
                CalendarTimeContentBean ccb = getCCB("上午", arearBeginDate.getTime(), arearEndDate.getTime(), stepTime);
                tempList.add(ccb);
            } else if (arearBeginDate.getTime() >= PMBeginDate.getTime() &&
                    arearEndDate.getTime() <= PMEndDate.getTime()) {//下午-开始结束时间在下午开始和晚上开始之间
                CalendarTimeContentBean ccb = getCCB("下午", arearBeginDate.getTime(), arearEndDate.getTime(), stepTime);
                tempList.add(ccb);
            } else if (arearBeginDate.getTime() >= PMEndDate.getTime()) {//晚上-开始时间在下午结束之后
                CalendarTimeContentBean ccb = getCCB("晚上", arearBeginDate.getTime(), arearEndDate.getTime(), stepTime);
                tempList.add(ccb);
            } else if (arearBeginDate.getTime() < PMBeginDate.getTime() &&
                    arearEndDate.getTime() > PMBeginDate.getTime() &&
                    arearEndDate.getTime() <= PMEndDate.getTime()) {//上午+下午
                CalendarTimeContentBean ccb = getCCB("上午", arearBeginDate.getTime(), PMBeginDate.getTime(), stepTime);
                tempList.add(ccb);

                ccb = getCCB("下午", PMBeginDate.getTime(), arearEndDate.getTime(), stepTime);
                tempList.add(ccb);
            } else if (arearBeginDate.getTime() >= PMBeginDate.getTime() &&
                    arearEndDate.getTime() > PMEndDate.getTime()) {//下午+晚上
                CalendarTimeContentBean ccb = getCCB("下午", arearBeginDate.getTime(), PMEndDate.getTime(), stepTime);
                tempList.add(ccb);

                ccb = getCCB("晚上", PMEndDate.getTime(), arearEndDate.getTime(), stepTime);
                tempList.add(ccb);
            } else if (arearBeginDate.getTime() < PMBeginDate.getTime() &&
                    arearEndDate.getTime() > PMEndDate.getTime()) {//上午+下午+晚上
                // Example: "08:30-21:00" with 60-minute steps uses 13:30 and 19:30, giving
                // 08:30–13:30, 13:30–19:30 and 19:30–21:00.
                CalendarTimeContentBean ccb = getCCB("上午", arearBeginDate.getTime(), PMBeginDate.getTime(), stepTime);
                tempList.add(ccb);

                ccb = getCCB("下午", PMBeginDate.getTime(), PMEndDate.getTime(), stepTime);
                tempList.add(ccb);

                ccb = getCCB("晚上", PMEndDate.getTime(), arearEndDate.getTime(), stepTime);
                tempList.add(ccb);
            }

        } catch (Exception e) {
            // A failure partway through discards any blocks already added rather than returning a
            // partial list.
            tempList = new ArrayList<>();
        }

        return tempList;
    }

    /**
     * Builds one block and trims its end down to a whole number of steps: 09:00 to 11:50 with
     * 60-minute steps leaves 50 minutes over, so the end becomes 11:00 and two buttons result.
     */
    private CalendarTimeContentBean getCCB(String title, long beginTime, long endTime, long stepTime) {
        CalendarTimeContentBean bean = new CalendarTimeContentBean();
        bean.setTitle(title);
        bean.setStepTime(stepTime);
        bean.setBeginDate(getDateByTimeInMillis(beginTime));

        long endTimeTemp;
        long chu = (endTime - beginTime) % stepTime;
        if (chu != 0) {
            long count = (endTime - beginTime) / stepTime;
            endTimeTemp = beginTime + (count * stepTime);
        } else {
            endTimeTemp = endTime;
        }
        bean.setEndDate(getDateByTimeInMillis(endTimeTemp));
        return bean;
    }

    /**
     * Clearing milliseconds keeps block bounds on whole seconds so step arithmetic in
     * initTimeContent divides evenly.
     */
    private Date getDateByTimeInMillis(long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

}

/*
 * Shows one tab of a course's sessions (live, face-to-face or record list) as sectioned rows, and
 * builds a hint describing the current or next session for the host activity. setData may arrive
 * before the view exists: it always stores the list and message, and initView replays them once
 * the views are bound. When there is data, setData sorts entries into today, tomorrow and
 * yesterday buckets by day status. initDatas then flattens the buckets into the adapter list with
 * header, divider and placeholder flags. When there is no data, or the server message is not
 * success, an EmptyHintView replaces the list. The scroll methods forward to the inner ScrollView
 * so an outer scrolling container can ask whether it may scroll and hand over fling distance.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.LiveFace;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.DateUtil;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.adapter.MeetLiveAdapter;
import com.dravadex.zhangtengkeji.view.bean.CourseLiveFaceHintBean;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MeetLiveFragment extends ScrollBaseFragment {

    /**
     * Host used to build the adapter; set by newInstance, or taken from getActivity() in initView
     * when it is still null.
     */
    MeetCourseDetailActivity activity;

    /**
     * 为Fragment传递参数
     *
     * @return Fragment
     */
    public static MeetLiveFragment newInstance(MeetCourseDetailActivity activity, int type) {
        MeetLiveFragment f = new MeetLiveFragment();
        // The tab type is also kept in the arguments Bundle so it survives recreation; the activity
        // is taken from the host in initView when the field is unset.
        f.activity = activity;
        f.tabType = type;
        Bundle args = new Bundle();
        args.putInt("tabType", type);
        f.setArguments(args);
        return f;
    }

    @BindView(R.id.tv_hint_msg)
    EmptyHintView tv_hint_msg;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.scrollview)
    ScrollView mScrollView;
    MeetLiveAdapter mAdapter;

    /**
     * Flattened adapter rows, rebuilt from scratch on every setData call that finds data.
     */
    List<LiveFace> datas;
    public static final int TAB_LIVE = 1000, TAB_FACE = 1001, TAB_RECORDLIST = 1002;
    /**
     * Defaults to TAB_LIVE; initView replaces it with the value from the arguments Bundle.
     */
    int tabType = 1000;
    /**
     * The last list passed to setData, which may be null; getCurrentLiveFace reads it as well as
     * the adapter path.
     */
    List<LiveFace> live = new ArrayList<>();
    String liveFaceMsg;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_course_live);
        ButterKnife.bind(this, mContentView);

        // The arguments value wins over the field so the tab survives recreation; if the key is
        // missing, the current value is kept as the default.
        if (getArguments() != null) {
            tabType = getArguments().getInt("tabType", tabType);
        }
        if (activity == null && getActivity() instanceof MeetCourseDetailActivity) {
            activity = (MeetCourseDetailActivity) getActivity();
        }

        mAdapter = new MeetLiveAdapter(activity);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        // Replays whatever setData stored before the views existed; with the initial empty list
        // and null message, this shows the tab's empty hint.
        setData(live, liveFaceMsg);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * @param direction
     *         direction negative to check scrolling up, positive to check scrolling down.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false while the ScrollView is unbound, so the parent handles the scroll itself.
        return mScrollView != null && mScrollView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (mScrollView != null) {
            // Only the distance y is used; duration is ignored and the ScrollView animates at its
            // own pace.
            mScrollView.smoothScrollBy(0, y);
        }
    }


    /**
     * 获取当前正在上课
     */
    public CourseLiveFaceHintBean getCurrentLiveFace() {
        CourseLiveFaceHintBean ch = null;
        // An empty or null list gives null; every other path returns a bean with showHint set to
        // true.
        if (CheckUtil.isEmpty(live)) {
            return null;
        }
        Date nowDate = DateUtil.getNow();

        ch = new CourseLiveFaceHintBean();
        ch.setShowHint(true);
        switch (tabType) {
            case TAB_LIVE:
            case TAB_RECORDLIST:
                //时间判断；选出当前直播
                LiveFace currentLiveFace = CommonUtil.getRecentLive(nowDate, live);
                if (CheckUtil.isEmpty(currentLiveFace)) {
                    ch.setLiveStateHint("暂无直播");
                    break;
                }
                ch.setLiveFace(currentLiveFace);

                // Any parse failure is swallowed, and the bean is returned with the live face set
                // but with no state hint or time.
                try {
                    // Lesson date and start or end time are joined with a space and parsed with
                    // FORMATOR_HM, so both fields must match that pattern together.
                    String beginStr = currentLiveFace.getLessonDate() + " " + currentLiveFace.getLessonTimeStart();
                    String endStr = currentLiveFace.getLessonDate() + " " + currentLiveFace.getLessonTimeEnd();
                    Date beginDate = DateUtil.FORMATOR_HM.parse(beginStr);
                    Date endDate = DateUtil.FORMATOR_HM.parse(endStr);
                    // On the same day, a now between begin and end inclusive means live; any other
                    // time that day, before the start or after the end, takes the else branch.
                    if (DateUtil.isSameDay(nowDate, beginDate)) {
                        if (beginDate.getTime() <= nowDate.getTime() && nowDate.getTime() <= endDate.getTime()) {
                            //直播中
                            ch.setLiveStateHint("正在直播");
                            ch.setLiveTime(currentLiveFace.getLessonName());

                        }
                        //直播的还在后面
                        else {
                            ch.setLiveStateHint("即将开始");
                            ch.setLiveTime(currentLiveFace.getLessonName());
                        }

                    } else {
                        //下次直播是将来某一天的，当前没有直播
                        Date lDate = DateUtil.FORMATOR_YMD.parse(currentLiveFace.getLessonDate());
                        // The next session's date is reformatted as yyyy/MM/dd for the text. The
                        // live face is cleared because no session is running today.
                        SimpleDateFormat FORMATORYMDHM = new SimpleDateFormat("yyyy/MM/dd");

                        ch.setLiveStateHint("暂无直播");
                        ch.setLiveTime("下次直播：" + FORMATORYMDHM.format(lDate) + "  " + currentLiveFace.getLessonTimeStart() + "-" + currentLiveFace.getLessonTimeEnd());
                        ch.setLiveFace(null);
                    }


                } catch (Exception e) {
                }
                break;
            case TAB_FACE:
                // For face-to-face only a state hint is set; the bean carries no live face and no
                // time text.
                currentLiveFace = CommonUtil.getCurrentFace(nowDate, live);
                if (CheckUtil.isEmpty(currentLiveFace)) {
                    ch.setLiveStateHint("暂无面授");
                    break;
                } else {
                    ch.setLiveStateHint("正在面授");
                }

                break;
        }

        return ch;
    }

    public void setData(List<LiveFace> ds, String liveFaceMsg) {
        this.live = ds;
        this.liveFaceMsg = liveFaceMsg;
        if (CheckUtil.isEmpty(recyclerView)) {
            return;
        }

        // A non-empty server message is shown instead of the list only when the list is empty and
        // the message is not "成功" (compared ignoring case).
        if (CheckUtil.isEmpty(ds) && CheckUtil.isNotEmpty(liveFaceMsg) && !"成功".equalsIgnoreCase(liveFaceMsg)) {
            tv_hint_msg.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tv_hint_msg.setHintContent(liveFaceMsg);

            return;
        }


        List<LiveFace> today = new ArrayList<>();
        List<LiveFace> tommorow = new ArrayList<>();
        List<LiveFace> yestoday = new ArrayList<>();
        if (CheckUtil.isNotEmpty(live)) {

            for (int i = 0; i < live.size(); i++) {
                // Each entry needs a non-null day status; entries whose status is none of the
                // three values are dropped from the display.
                if (live.get(i).getDayStatus().equals("today")) {
                    today.add(live.get(i));
                } else if (live.get(i).getDayStatus().equals("tommorow")) {
                    tommorow.add(live.get(i));
                } else if (live.get(i).getDayStatus().equals("yestoday")) {
                    yestoday.add(live.get(i));
                }
            }
        }
        // With all buckets empty, the hint text depends on the tab; a tabType outside the three
        // constants leaves the previous hint text in place.
        if (CheckUtil.isEmpty(today) && CheckUtil.isEmpty(tommorow) && CheckUtil.isEmpty(yestoday)) {
            tv_hint_msg.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            switch (tabType) {
                case TAB_LIVE:
                    tv_hint_msg.setHintContent(R.string.live_is_empty_hint);
                    break;
                case TAB_FACE:
                    tv_hint_msg.setHintContent(R.string.face_is_empty_hint);
                    break;
                case TAB_RECORDLIST:
                    tv_hint_msg.setHintContent(R.string.recordlist_is_empty_hint);
                    break;
            }
        } else {
            tv_hint_msg.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Sections are added in a fixed order: today, then future (tommorow), then history
            // (yestoday). Each section contributes at least one row, so the adapter always gets
            // three headers.
            datas = new ArrayList<>();

            //今天
            initDatas(today, R.string.today_course);

            //明天
            initDatas(tommorow, R.string.future_course);

            //昨天
            initDatas(yestoday, R.string.history_course);


            mAdapter.setTabType(tabType);
            mAdapter.setNewData(datas);


        }
    }

    /**
     * Marks the LiveFace objects themselves, so the same instances held in live are changed.
     * Example: a three-item bucket gives the header on item 0 and dividers true, true, false. An
     * empty bucket adds a single placeholder row flagged empty that still carries the header.
     */
    private void initDatas(List<LiveFace> today, int titleId) {
        if (CheckUtil.isNotEmpty(today)) {
            for (int i
                    = 0; i < today.size(); i++) {
                LiveFace lf = today.get(i);
                if (i == 0) {
                    lf.setMeetHeadTitleId(titleId);
                }
                if (i < today.size() - 1) {
                    lf.setMeetShowDivider(true);
                } else {
                    lf.setMeetShowDivider(false);
                }
                lf.setMeetIsEmpty(false);
                datas.add(lf);
            }
        } else {
            LiveFace lf = new LiveFace();
            lf.setMeetHeadTitleId(titleId);
            lf.setMeetShowDivider(false);
            lf.setMeetIsEmpty(true);
            datas.add(lf);
        }
    }
}

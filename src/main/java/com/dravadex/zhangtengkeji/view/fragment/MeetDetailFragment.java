/*
 * Shows a course's detail page: an HTML description in an X5WebView or an empty hint, the name, a
 * buyer and class-hour line, a price line, a validity label and an optional member-discount list.
 * Data comes in through setData, which stores the CourseBean and calls fillData. fillData does
 * nothing until the views are bound and a course is stored, so the fillData call in initView draws
 * data that was set before the view existed. onResume redraws from the stored course. The member
 * list's collapsed state lives in the owning MeetCourseDetailActivity, so it survives each rebuild
 * of the adapter.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.adapter.MeetMemberAdapter;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;
import com.dravadex.zhangtengkeji.view.widget.qbsdk.X5WebView;
import com.zrq.spanbuilder.Spans;

public class MeetDetailFragment extends ScrollBaseFragment {
    @BindView(R.id.scrollview)
    ScrollView               mScrollView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.li_member)
    LinearLayout li_member;
    @BindView(R.id.course_detail_describe)
    X5WebView mDescribe;
    @BindView(R.id.tv_more_member)
    TextView   tv_more_member;
    @BindView(R.id.tv_desc_buy_info)
    TextView tv_desc_buy_info;
    @BindView(R.id.tv_desc_price)
    TextView tv_desc_price;
    @BindView(R.id.sb_valid_time)
    SuperButton sb_valid_time;
    @BindView(R.id.empty_view)
    EmptyHintView emptyHintView;
    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false while mScrollView is unbound; otherwise it defers to the ScrollView, where
        // a negative direction asks about scrolling up and a positive one about scrolling down.
        return mScrollView != null && mScrollView.canScrollVertically(direction);
    }

    /**
     * Stores the owning activity on the new fragment; fillData later uses it for colours, the
     * list's layout manager and the fold state.
     */
    public static MeetDetailFragment newInstance(MeetCourseDetailActivity activity) {
        MeetDetailFragment fragment = new MeetDetailFragment();
        fragment.activity = activity;
        return fragment;
    }

    MeetCourseDetailActivity activity;
    /**
     * Last course given to setData; while it is null, fillData and onResume do nothing.
     */
    CourseBean courseDetail;
    MeetMemberAdapter  memberAdapter;

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {

    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (mScrollView != null) {
            // Passes the leftover fling distance y to the ScrollView as a smooth scroll; duration
            // is not used.
            mScrollView.smoothScrollBy(0, y);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_course_detail);
        ButterKnife.bind(this, mContentView);
            // Every link the description navigates to is loaded in this same view, and returning
            // true marks the navigation as handled here rather than passed on to another app.
            mDescribe.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    webView.loadUrl(url);
                    return true;
                }
            });

        // These settings fit the HTML to the view width in a single column with no zoom, a default
        // font size of 25, images loaded automatically and JavaScript turned on.
        mDescribe.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mDescribe.getSettings().setSupportZoom(false);
        mDescribe.getSettings().setDisplayZoomControls(false);
        mDescribe.getSettings().setUseWideViewPort(true);
        mDescribe.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mDescribe. getSettings().setLoadWithOverviewMode(true);
        mDescribe.getSettings().setDefaultFontSize(25);
        mDescribe.getSettings().setLoadsImagesAutomatically(true);
        mDescribe.getSettings().setJavaScriptEnabled(true);
        // Draws a course that setData stored before this view existed.
        fillData();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the stored course each time the fragment resumes, which also rebuilds the
        // member adapter.
        if (CheckUtil.isNotEmpty(courseDetail)) {
            setData(courseDetail);
        }
    }


    public void setData(CourseBean cb) {
        // Empty input is ignored and the previous course is kept; otherwise the course is stored
        // and drawn at once if the views are ready.
        if (CheckUtil.isEmpty(cb)) {
            return;
        }
        courseDetail = cb;
        fillData();
    }

    private void fillData() {
        // mDescribe serves as the check for all bound views: if it is unbound, nothing is touched.
        if (CheckUtil.isEmpty(mDescribe) || CheckUtil.isEmpty(courseDetail)) {
            return;
        }
        // With no description, the hint view is shown with a fixed message. Otherwise the hint is
        // hidden and the HTML string is loaded with a fixed base URL, UTF-8 and no history URL.
        if (TextUtils.isEmpty(courseDetail.getDetailDesc())){
            emptyHintView.setVisibility(View.VISIBLE);
            emptyHintView.setHintContent("此课程暂时没有课程介绍");
        }else{
            emptyHintView.setVisibility(View.GONE);
            // A NullPointerException from the load is caught and printed so the rest of the page
            // still fills.
            try {
                mDescribe.loadDataWithBaseURL("www.baidu.com", courseDetail.getDetailDesc(), "text/html", "utf-8",null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        TextViewUtils.setText(tvName,courseDetail.getName());
        // The buyer count shown adds the base number to the real buy count; for example, a base of
        // 20 and 5 buys give 25.
        int buynum=courseDetail.getBaseNum()+courseDetail.getBuyNum();
        StringBuffer buySb=new StringBuffer();
        buySb.append("购买人数："+buynum);
        // Meet courses append a class-hour part, where a total of 0 prints a fixed unlimited
        // label. When getBuyFlag() is 1, the remaining hours are the total minus lessonPlan, for
        // example 10 − 3 = 7; otherwise the total itself is shown.
        if (courseDetail.isMeet()) {
            if (courseDetail.getBuyFlag() == 1) {
                buySb.append( "     剩余课时数：");
                if (courseDetail.getMeet_totalClassHour() == 0) {
                    buySb.append("不限数量");
                } else {
                    buySb.append(courseDetail.getMeet_totalClassHour() - courseDetail.getMeet_lessonPlan());
                }
            } else {
                buySb.append(  "     课时数：");
                if (courseDetail.getMeet_totalClassHour() == 0) {
                    buySb.append( "不限数量");
                } else {
                    buySb.append(courseDetail.getMeet_totalClassHour());
                }
            }
        }  else {
            // Other courses show the total only when it is positive, the course is not mixed and
            // the video flag is 1.
            if (courseDetail.getMeet_totalClassHour() > 0 && !courseDetail.isMix() &&
                    courseDetail.getVideoFlag() == 1) {
                buySb.append( "     课时数：" + courseDetail.getMeet_totalClassHour());
            }
        }
        tv_desc_buy_info.setText(buySb.toString());
        courseDetail.getcurrentVipPrice();
        // The price span is filled only when a real price exists: the real price in red at size
        // 20, three spaces, then the original price, if there is one, in gray at size 16 with a
        // strike-through line. Without a real price the span stays empty.
        Spans.Builder builder = Spans.builder();
        if(CheckUtil.isNotEmpty(courseDetail.getRealPrice())){
            builder.text(
                    "￥"+ CommonUtil.covertYuanToString(courseDetail.getRealPrice()),20,
                    activity.getResources().getColor(R.color.red));
            builder.text("   ");
            if(CheckUtil.isNotEmpty(courseDetail.getOriginalPrice())){
                builder.text(
                        "￥"+ CommonUtil.covertYuanToString(courseDetail.getOriginalPrice()),16,
                        activity.getResources().getColor(R.color.gray_four)).deleteLine();
            }
        }
        Spans sp= builder.build();
        tv_desc_price.setText(sp);
        // The price line is hidden whenever getBuyFlag() is 1.
        tv_desc_price.setVisibility(courseDetail.getBuyFlag()==1?View.GONE:View.VISIBLE);
        String timeValid ;
        // When getIs_vali_day() is 1, getYxq() is shown under a day-count label. Otherwise it is
        // shown as an end date, except that one fixed sentinel value is replaced by an
        // unlimited-days label.
        if (courseDetail.getBuyFlag() == 1) {
            if (courseDetail.getIs_vali_day() == 1) {
                timeValid = "课程有效天数：" + courseDetail.getYxq();
            } else {
                if ("无限期".equals(courseDetail.getYxq())) {
                    timeValid = "课程有效期至："  + "不限天数";
                } else {
                    timeValid = "课程有效期至：" + courseDetail.getYxq();
                }
            }
        } else {
            if (courseDetail.getIs_vali_day() == 1) {
                timeValid = "课程有效天数：" + courseDetail.getYxq();

            } else {
                if ("无限期".equals(courseDetail.getYxq())) {
                    timeValid = "课程有效期至："  + "不限天数";
                } else {
                    timeValid = "课程有效期至：" + courseDetail.getYxq();
                }
            }
        }
        sb_valid_time.setText(timeValid);
        // If the course has member discounts, the section is shown and a new adapter is made on
        // every fill. initFold runs before setAdapter, so the adapter has its fold state before it
        // is attached.
        if (CheckUtil.isNotEmpty(courseDetail.getClassTypeMemberDiscounts())) {
            li_member.setVisibility(View.VISIBLE);
            recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerview.setLayoutManager(new LinearLayoutManager(activity));
            memberAdapter=new MeetMemberAdapter(activity,courseDetail);
            initFold();
            recyclerview.setAdapter(memberAdapter);
        } else {
            li_member.setVisibility(View.GONE);
        }

    }
    /**
     * Pushes the activity's only-show-one-item flag into the adapter and sets the toggle label to
     * match: an expand label while collapsed and a collapse label while expanded.
     */
    private void initFold() {
        memberAdapter.initUnCollapsed(activity.isOnlyShowOneItem());
        if (activity.isOnlyShowOneItem()) {
            tv_more_member.setText("查看更多");
        } else {
            tv_more_member.setText("收起更多");
        }
    }
    @OnClick({
            R.id.tv_more_member})
    protected void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_member:
                // The flag is flipped in the activity rather than here and then reapplied, so the
                // choice persists when fillData rebuilds the adapter.
                activity.changeOnlyShowOneItem();
                initFold();
                break;

        }
    }
}

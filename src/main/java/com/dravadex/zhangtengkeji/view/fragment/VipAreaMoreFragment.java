/*
 * Shows VIP courses in a two-column grid with pull-to-refresh, and takes its data from the host
 * activity. initView reads the first system config row to decide whether VIP pricing is shown,
 * builds the adapter and wires course clicks to the detail page. Course lists come in through
 * initData. fillData draws them, or an empty hint, only once isPrepared is set, and it also stops
 * the refresh spinner. A pull-to-refresh calls the activity's getData, which is expected to call
 * initData again.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.SysConfigService;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBeanSection;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.VipAreaMoreActivity;
import com.dravadex.zhangtengkeji.view.adapter.HomeCourseAdapter;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

public class VipAreaMoreFragment extends BaseFragment {
    @BindView(R.id.my_course_empty)
    EmptyHintView emptyView;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    VipAreaMoreActivity activity;
    HomeCourseAdapter mHomeCourseAdapter;
    List<CourseBean> vipCourses;
    /**
     * True once initData has been called, even if the list it received was empty.
     */
    boolean initData = false;

    /**
     * The activity reference is set here, or taken from the host in initView after a recreation.
     * initView and the refresh listener both depend on it.
     */
    public static VipAreaMoreFragment newInstance(VipAreaMoreActivity activity) {
        VipAreaMoreFragment fragment = new VipAreaMoreFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_viparea_more);
        ButterKnife.bind(this, mContentView);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // With no config rows VIP display stays on. With rows, it is on only when serviceMember
        // equals 1, so a null or 0 turns it off.
        boolean showVip = true;
        if (activity == null) {
            activity = (VipAreaMoreActivity) getActivity();
        }
        List<SysConfigService> syslist = activity.mDaoSession.getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(syslist)) {
            if (syslist.get(0).getServiceMember() != null && syslist.get(0).getServiceMember() == 1) {
                showVip = true;
            } else {
                showVip = false;
            }
        }

        // The adapter starts with an empty list and is filled later by fillData.
        mHomeCourseAdapter = new HomeCourseAdapter(getActivity(), showVip, R.layout.item_home_course, R.layout.item_home_title, new ArrayList<CourseBeanSection>());
        mHomeCourseAdapter.setShowCurrentPrice(true);
        recyclerView.setAdapter(mHomeCourseAdapter);
        mHomeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBeanSection cs = (CourseBeanSection) adapter.getItem(position);
                // Header sections are not clickable. A course item opens its detail page with the
                // course id under the key "COURSE_ID".
                if (!cs.isHeader) {
                    CourseBean cb = cs.t;
                    Intent intent = new Intent(getActivity(), MeetCourseDetailActivity.class);
                    intent.putExtra("COURSE_ID", cb.getId());
                    getActivity().startActivity(intent);
                }
            }
        });
        fillData();
    }

    /** Courses handed in before the page was prepared are drawn now. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (initData) {
            fillData();
        }
    }

    @Override
    protected void setListener() {
        // Only pull-to-refresh is used; loading more at the bottom is turned off.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh result returns through initData, which ends in refreshComplete.
                activity.getData();
            }
        });
    }

    public void refreshComplete() {
        // Guarded because fillData, and so this method, may run before the layout fields are
        // bound.
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.setRefreshing(false);
        }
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


    public boolean isInitData() {
        return initData;
    }

    /**
     * Data may arrive before or after the views exist. It is stored first, and fillData runs from
     * here, from initView and once the page is prepared.
     */
    public void initData(List<CourseBean> vipCourses) {
        this.initData = true;
        this.vipCourses = vipCourses;
        fillData();
    }

    public void fillData() {
        if (isPrepared) {
            // The spinner is stopped on both the data branch and the empty branch.
            refreshComplete();
            if (CheckUtil.isNotEmpty(vipCourses)) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                List<CourseBeanSection> list = new ArrayList<>();
                for (int i = 0; i < vipCourses.size(); i++) {
                    // Each course is wrapped as a section item with a 1-based index, so three
                    // courses get 1, 2 and 3.
                    list.add(new CourseBeanSection(vipCourses.get(i), i + 1, true));
                }
                mHomeCourseAdapter.setNewData(list);
            } else {
                // A null or empty list hides the grid and shows a fixed hint message.
                recyclerView.setVisibility(View.GONE);
                showEmptyHintView();
            }
        }
    }

    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        SpecialTextUnit content = new SpecialTextUnit("还没有添加会员课程,请耐心等待.");
        simplifySpanBuild.append(content);
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows a paged list of teachers for the course held by the owning MeetCourseDetailActivity,
 * fetched from the "course/queryNotBuyMeetCourseTeachers" endpoint. The first time the fragment
 * becomes visible it requests page 1. After that only load-more asks for the next page, and each
 * successful response is appended to the adapter. The page counter, the load-more switch and the
 * empty hint change only inside the response callback, so they follow the last answer from the
 * server. Pull-to-refresh is switched off, and the scroll hooks let the parent scrolling container
 * pass scrolling over to the list.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.MeetDataTeacherBean;
import com.dravadex.zhangtengkeji.net.response.bean.MeetTeacherBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.adapter.MeetTeacherAdapter;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;
import com.dravadex.zhangtengkeji.view.widget.MyCalendarMeetView;

import java.util.ArrayList;
import java.util.List;

public class MeetTeachersFragment extends ScrollBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Set only through newInstance, not from fragment arguments. initView and every request read
     * it, so it must be set before the view is built.
     */
    MeetCourseDetailActivity activity;
    MeetTeacherAdapter adapter;
    @BindView(R.id.my_course_empty)
    EmptyHintView empty;

    /**
     * Number of the last page that came back with flag 0; load-more asks for page + 1.
     */
    int page=1;
    public static MeetTeachersFragment newInstance(MeetCourseDetailActivity activity) {
        MeetTeachersFragment fragment = new MeetTeachersFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_tearchers);
        ButterKnife.bind(this, mContentView);
        swipeToLoadLayout.setRefreshEnabled(false); //不能下拉刷新
        // The adapter starts empty and is filled only by addData in the response callback.
        adapter = new MeetTeacherAdapter(activity, new ArrayList<>(), MyCalendarMeetView.TYPE_NOBUY_TEACHER_TIME, activity.getClassTypeId());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(context.getResources().getColor(R.color.gray_five))
                .margin((int)getResources().getDimension(R.dimen.home_space),(int)getResources().getDimension(R.dimen.home_space))
                .size(1)
                .build());  //设置分割线

    }

    @Override
    protected void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        // Only the first visibility triggers a load; later visibility changes leave the list as it
        // is.
        if (isFirstUserVisible) {
            page=1;
            queryNotBuyMeetCourseTeachers(page);
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * 查询未购买大会课程老师列表
     */
    protected void queryNotBuyMeetCourseTeachers(final int pageno) {
        JsonObject detailParams = BasicBean.newInstance(activity);
        detailParams.addProperty("token", Setting.getInstance(activity).getToken());
        detailParams.addProperty("classTypeId", activity.getClassTypeId());
        detailParams.addProperty("queryType", 2);       //2查询未购老师
        detailParams.addProperty("pageNo", pageno);
        // The request goes through the activity's network manager, and the callbacks below run
        // when either the response or an error arrives.
        activity.getMNetManager().getApiDataFirstNet("course/queryNotBuyMeetCourseTeachers", detailParams)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiResult<MeetDataTeacherBean> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<MeetDataTeacherBean>>() {});
                // Stops only the load-more spinner, the only one this fragment can start because
                // refresh is disabled.
                hideSwipeLoad(false);

                if (apiResult.getFlag() == 0) {
                    // The page advances only on success, so a failed load-more asks for the same
                    // next page again.
                    page=pageno;
                    MeetDataTeacherBean mb=apiResult.getData();
                    // Load-more stays on while pages remain. For example, pageNo 2 with totalPage
                    // 3 enables it, and pageNo 3 with totalPage 3 disables it.
                    if(mb.getPageNo() <mb.getTotalPage()) {
                        swipeToLoadLayout.setLoadMoreEnabled(true);
                    }
                     else{
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }
                    List<MeetTeacherBean> list=mb.getTeachers();
                    // Results are appended and never replace the list, since every request after
                    // the first asks for a later page.
                    adapter.addData(list);

                }else{
                   notice(apiResult.getMsg());
                }
                // Runs after both branches, so an error flag on the first page, with the adapter
                // still empty, shows the empty hint.
                initEmpty();
            }

            @Override
            protected void onHandleError(Throwable e) {
                // Keeps the base subscriber's error handling, then stops the spinner; page and
                // adapter stay unchanged.
                super.onHandleError(e);
                hideSwipeLoad(false);
            }
        });

    }

    private void initEmpty(){
        // Shows the empty hint exactly when the adapter holds no items.
        if(adapter.getItemCount()>0){
            empty.setVisibility(View.GONE);
        }else{
            empty.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false before the list is bound, so the parent keeps the scroll.
        return null != recyclerView && recyclerView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {

        if(null != recyclerView) {
            // Passes the remaining fling distance y to the list as a smooth vertical scroll.
            recyclerView.smoothScrollBy(0, y);
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last successful one; page itself does not change until the
        // response arrives.
        queryNotBuyMeetCourseTeachers(page+1);
    }

    @Override
    public void onRefresh() {
        //不能下拉
    }

    /**
     * 隐藏刷新或加载
     *
     * @param isRefresh 是刷新还是加载
     */
    private void hideSwipeLoad(boolean isRefresh) {
        // Every call in this fragment passes false, so only the loading-more state is cleared.
        if (isRefresh) {
            swipeToLoadLayout.setRefreshing(false);
        } else {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}

/*
 * Loads the teachers a student can book, page by page, from the course/findTeacherCanMeet endpoint
 * into a MeetTeacherAdapter list. Pull-to-refresh asks for page 1 and replaces the list; load-more
 * asks for the stored page plus one and appends. The stored page only changes after a response
 * with flag 0. Load-more is enabled only while the server's pageNo is below totalPage. The
 * activity field must be set through newInstance before initView, since both the adapter and the
 * request read its class type id.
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
import com.dravadex.zhangtengkeji.view.activity.MeetMainActivity;
import com.dravadex.zhangtengkeji.view.adapter.MeetTeacherAdapter;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;
import com.dravadex.zhangtengkeji.view.widget.MyCalendarMeetView;

import java.util.ArrayList;
import java.util.List;

public class MeetMainTeachersFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Only newInstance sets this; initView and every request dereference it, so it must be
     * non-null by then.
     */
    MeetMainActivity activity;


    @BindView(R.id.my_course_empty)
    EmptyHintView empty;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    MeetTeacherAdapter adapter;

    /**
     * 为Fragment传递参数
     *
     * @return Fragment
     */
    public static MeetMainTeachersFragment newInstance(MeetMainActivity activity) {
        MeetMainTeachersFragment f = new MeetMainTeachersFragment();
        f.activity = activity;
        return f;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_tearchers);
        ButterKnife.bind(this, mContentView);

        // The adapter starts with an empty list and is filled only by findTeacherCanMeet
        // responses.
        adapter = new MeetTeacherAdapter(activity, new ArrayList<MeetTeacherBean>(), MyCalendarMeetView.TYPE_BUYED_TEACHER_TIME, activity.getClassTypeId());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Adds a divider of size 1 between rows, inset by home_space on both sides.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(context.getResources().getColor(R.color.gray_five))
                .margin((int) getResources().getDimension(R.dimen.home_space), (int) getResources().getDimension(R.dimen.home_space)).size(1).build());

    }

    @Override
    protected void setListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * The last page loaded with success; a failed load-more leaves it alone, so the next attempt
     * asks for the same page again.
     */
    int page = 1;
    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        // Only the first time the fragment is shown triggers a load; later visits keep the current
        // list.
        if (isFirstUserVisible) {
            page = 1;
            findTeacherCanMeet(true, page);
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }


    /**
     * isRefresh chooses replace versus append and which spinner to stop; pageno is stored into
     * page only on a success flag.
     */
    protected void findTeacherCanMeet(final boolean isRefresh, final int  pageno) {
        JsonObject detailParams = BasicBean.newInstance(activity);
        detailParams.addProperty("token", Setting.getInstance(activity).getToken());
        detailParams.addProperty("classTypeId", activity.getClassTypeId());
        detailParams.addProperty("queryType", 2);
        detailParams.addProperty("pageNo", pageno);
        detailParams.addProperty("stuId", Setting.getInstance(getActivity()).getStuId());


        activity.getmNetManager().getApiDataFirstNet("course/findTeacherCanMeet", detailParams)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<MeetDataTeacherBean> apiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<MeetDataTeacherBean>>() {
                        });
                        // The spinner is stopped before the flag is checked, so it ends on both
                        // success and failure responses.
                        hideSwipeLoad(isRefresh);
                        if (apiResult.getFlag() == 0) {
                            page = pageno;
                            MeetDataTeacherBean mb = apiResult.getData();

                            // Example: pageNo 2 of totalPage 3 keeps load-more on; pageNo 3 of 3
                            // turns it off.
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
                            notice(apiResult.getMsg());
                        }
                        // Runs after both flag branches, so a failed refresh on an empty adapter
                        // still shows the empty view.
                        initEmpty();
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        // On a transport error only the spinner is stopped; page, the list and the
                        // empty view stay as they were.
                        super.onHandleError(e);
                        hideSwipeLoad(isRefresh);
                    }
                });
    }



    /**
     * Decides from the adapter's item count, so it reflects the accumulated pages, not just the
     * last response.
     */
    private void initEmpty() {
        if(adapter.getItemCount()>0){
            empty.setVisibility(View.GONE);
        }else {
            empty.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onLoadMore() {
        // Asks for the next page, while page itself only advances once the response succeeds.
        findTeacherCanMeet(false,page+1);
    }

    @Override
    public void onRefresh() {
        page=1;
        findTeacherCanMeet(true,page);
    }

    /**
     * Refresh and load-more use separate indicators, so the flag decides which one to stop.
     */
    private void hideSwipeLoad(boolean isRefresh){
        if(isRefresh){
            swipeToLoadLayout.setRefreshing(false);
        }else{
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}

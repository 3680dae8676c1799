/*
 * Shows the current user's answers from "qa/findMyAnswers" in a list with pull-to-refresh and
 * load-more, 12 per page. initView binds the views, registers for events and loads page 1. Refresh
 * reloads page 1 and load-more asks for the next page; the response either replaces or extends the
 * adapter data, depending on isLoadMore. Events with flags 1, 2 or 3 mark the list stale, and the
 * next time the fragment becomes visible it reloads page 1. After each filled response and each
 * such reload, the owning MyQaActivity is asked to update its counts.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.bean.MyAnswerBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.MyQaActivity;
import com.dravadex.zhangtengkeji.view.adapter.MyAnswerAdapter;
import com.dravadex.zhangtengkeji.view.event.BaseEvent;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAnswerFragment extends BaseFragment {
    /**
     * Set through setActivity, which must happen before initView, because the adapter, the layout
     * manager and the requests all use it.
     */
    private MyQaActivity activity;

    private MyAnswerAdapter circleAdapter;

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;


    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    /**
     * Set in initView; fillQaData ignores responses until it is true.
     */
    boolean initViewed = false;


    /**
     * Decides between the next page and page 1 when a request is made, and between append and
     * replace when its response is filled.
     */
    private boolean isLoadMore;
    /**
     * Set by a matching event and cleared by the reload in onUserVisible.
     */
    private boolean canRefresh;

    private EventBus mEventBus;


    public void setActivity(MyQaActivity activity) {
        this.activity = activity;

    }

    public boolean isInitViewed() {
        return initViewed;
    }

    private int page = 1;
    private int pageSize = 12;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_myqa);
        ButterKnife.bind(this, mContentView);

        mEventBus = EventBus.getDefault();
        // This registration is paired with the unregister in onDestroy.
        mEventBus.register(this);
        initViewed = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Starts with null data; the first response fills it through setNewData.
        circleAdapter = new MyAnswerAdapter(activity, null);
        recyclerView.setAdapter(circleAdapter);
        getMyQaData();
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                getMyQaData();
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                getMyQaData();
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {

    }

    public void getMyQaData() {

        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("userId", Setting.getInstance(activity).getUserId());
        // The requested page is the next one for load-more and 1 for everything else. The page
        // is changed only once the response arrives.
        final int requestPage;
        if (isLoadMore) {
            requestPage = page + 1;
        } else {
            requestPage = 1;
        }
        params.addProperty("page", requestPage);
        params.addProperty("pageSize", pageSize);
        String url = "qa/findMyAnswers";
        activity.mNetManager.getApiData(url,params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                // page is set to the page that actually came back, so a failed load-more leaves it
                // unchanged and the next load-more retries that page.
                page = requestPage;
                MyAnswerBean myAnswerBean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<MyAnswerBean>() {
                });
                fillQaData(myAnswerBean);
            }
        });
    }

    private void fillQaData(MyAnswerBean myAnswerBean) {
        if (isInitViewed()) {
            // Load-more appends to the current list. Refresh and the first load replace it, which
            // also drops any pages loaded earlier.
            if (isLoadMore) {
                circleAdapter.addData(myAnswerBean.getData());
            } else {
                circleAdapter.setNewData(myAnswerBean.getData());
            }
            if (circleAdapter.getItemCount() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                showEmptyHintView();
            }

            // Both spinners are stopped, whichever one started the request.
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
            if (null != activity) {
                activity.queryMyQaCount();
            }
        }
    }

    @Override
    public void onUserVisible() {
        // Reloads once per stale mark. Page 1 is requested and the count is refreshed right away,
        // and the count is refreshed again once the response is filled.
        if (canRefresh) {
            canRefresh = false;
            isLoadMore = false;
            getMyQaData();
            if (null != activity) {
                activity.queryMyQaCount();
            }
        }
    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * 暂无回答
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("暂无回答"));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshEvent(BaseEvent event) {
        // Any other flag is ignored, and several matching events before the fragment becomes
        // visible still lead to a single reload.
        if (event.getFlag() == 3 || event.getFlag() == 2 || event.getFlag() == 1) {
            canRefresh = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registration took place, which is not the case when initView never
        // ran.
        if (null != mEventBus && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }
}

/*
 * Lists the user's own questions, twelve per page, with pull-to-refresh and load-more through
 * SwipeToLoadLayout. getMyQaData picks the page from isLoadMore and sends the request through the
 * activity's network manager. On success it commits the page and passes the reply to fillQaData,
 * which appends or replaces rows, shows the list or the empty hint, stops both indicators and asks
 * the activity to recount. From initView until onDestroy the fragment listens on the default
 * EventBus; events flagged 1, 2 or 3 only set canRefresh, and the reload waits until the fragment
 * is next shown. setActivity must be called before initView, because requests go through the
 * activity.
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
import com.dravadex.zhangtengkeji.net.response.bean.QaListBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.MyQaActivity;
import com.dravadex.zhangtengkeji.view.adapter.MyQuestionAdapter;
import com.dravadex.zhangtengkeji.view.event.BaseEvent;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyQuestionFragment extends BaseFragment {
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    private MyQaActivity activity;
    private MyQuestionAdapter circleAdapter;
    private EventBus mEventBus;
    /**
     * Set by each trigger before getMyQaData runs. fillQaData reads it again when the reply
     * arrives, to choose between append and replace.
     */
    private boolean isLoadMore;
    /**
     * Raised by a matching event and consumed by the next onUserVisible.
     */
    private boolean canRefresh;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    boolean initViewed = false;

    /**
     * The last page loaded successfully; it changes only in the success callback.
     */
    private int page = 1;
    private int pageSize = 12;

    public void setActivity(MyQaActivity activity) {
        this.activity = activity;
    }

    public boolean isInitViewed() {
        return initViewed;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_myqa);
        ButterKnife.bind(this, mContentView);
        mEventBus = EventBus.getDefault();
        // Registered here, not at creation. onDestroy unregisters only if this registration
        // happened.
        mEventBus.register(this);
        initViewed = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        // Starts with no rows; the first reply from getMyQaData fills it.
        circleAdapter = new MyQuestionAdapter(activity, null);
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

    public void getMyQaData() {
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("userId", Setting.getInstance(activity).getUserId());
        // The requested page is worked out here and kept only once the request succeeds. For
        // example, page 1 asks for 2 on load-more, and any refresh asks for 1.
        final int requestPage;
        if (isLoadMore) {
            requestPage = page + 1;
        } else {
            requestPage = 1;
        }
        params.addProperty("page", requestPage);
        params.addProperty("pageSize", pageSize);
        String url = "qa/queryMyQA";
        activity.mNetManager.getApiData(url, params)
                .subscribe(
                        new YunduoProgressSubscriber<Response<String>>(this) {
                            @Override
                            protected void onHandleSuccess(Response<String> stringResponse) {
                                QaListBean qaListBean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<QaListBean>() {});
                                page = requestPage;
                                fillQaData(qaListBean);
                            }
                        });
    }

    private void fillQaData(QaListBean qaListBean) {
        if (isInitViewed()) {
            // Appends for load-more, and replaces for a refresh or the first load.
            if (isLoadMore) {
                circleAdapter.addData(qaListBean.getData());
            } else {
                circleAdapter.setNewData(qaListBean.getData());
            }
            if (circleAdapter.getItemCount() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                showEmptyHintView();
            }
            // Both indicators are stopped, whichever action ran.
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
            // The activity's count is refreshed after every reply that is applied.
            if (activity != null) {
                activity.queryMyQaCount();
            }
        }
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {

    }

    @Override
    public void onUserVisible() {
        // The flag is cleared first, so one event leads to a single reload, and that reload always
        // starts from page 1.
        if (canRefresh) {
            canRefresh = false;
            isLoadMore = false;
            getMyQaData();
            if (activity != null) {
                activity.queryMyQaCount();
            }
        }
    }

    @Override
    public void onUserInvisible() {

    }

    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        SpecialTextUnit notice = new SpecialTextUnit("暂无提问");
        simplifySpanBuild.append(notice);
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshEvent(BaseEvent event) {
        // Other flags are ignored. A matching event only marks the list as stale.
        if (event.getFlag() == 3 || event.getFlag() == 2 || event.getFlag() == 1) {
            canRefresh = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }
}

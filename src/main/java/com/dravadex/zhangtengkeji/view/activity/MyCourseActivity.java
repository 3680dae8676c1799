/*
 * Shows the courses the user has bought, in pages of PAGE_SIZE items. onCreate binds the views and
 * calls initView, which sets up the toolbar, list, dividers and pull listeners and then loads the
 * first page. load() sends the stored user, student, token and school ids together with the page
 * number through the injected NetManager. Its success callback stops the spinner, then replaces or
 * appends adapter data, switches between the list and the empty hint, and enables load-more only
 * after a full page. mNextRequestPage is the state shared between calls.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.adapter.MyCourseAdapter;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

/**
 * 我购买的课程列表 (user/queryMyCourse), paged like the bought course packages, on the same layout.
 */
public class MyCourseActivity extends BaseActivity {
    /**
     * This is the page length sent to the server, and a reply with fewer items is treated as the
     * last page.
     */
    public static final int PAGE_SIZE = 12;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    /**
     * These fields are filled through MyCourseActivity_MembersInjector; load() uses mNetManager,
     * so injection must be done before initView makes the first request.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    /**
     * This is the page number the next request sends: a refresh resets it to 1, and each reply
     * with flag 0 moves it up by one.
     */
    private int mNextRequestPage = 1;
    private MyCourseAdapter mAdapter;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_package);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        mTitle.setText(R.string.my_course);
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and the first successful refresh gives it its list
        // through setNewData.
        mAdapter = new MyCourseAdapter(null);
        // The adapter also serves as paint, visibility and margin provider, so it decides how each
        // divider is drawn.
        recyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mCtx)
                .paintProvider(mAdapter)
                .visibilityProvider(mAdapter)
                .marginProvider(mAdapter)
                .build());
        recyclerview.setAdapter(mAdapter);
        // Pulling down reloads from page 1, and pulling up asks for the next page.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(true);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                load(false);
            }
        });
        // The first page is requested directly, with no pull gesture, but its reply still calls
        // finishRefresh.
        load(true);
    }

    private void load(final boolean isRefresh) {
        // Only a refresh resets the counter; load-more keeps the current page number.
        if (isRefresh) {
            mNextRequestPage = 1;
        }
        JsonObject params = BasicBean.newInstance(mCtx);
        params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        params.addProperty("stuId", Setting.getInstance(mCtx).getStuId());
        params.addProperty("token", Setting.getInstance(mCtx).getToken());
        params.addProperty("schoolId", Setting.getInstance(mCtx).getSchoolId());
        params.addProperty("pageSize", PAGE_SIZE);
        params.addProperty("page", mNextRequestPage);
        mNetManager.getApiDataFirstNet("user/queryMyCourse", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                // The spinner is stopped before the body is checked, so it also stops when the
                // server reports an error.
                if (isRefresh) {
                    swipeToLoadLayout.finishRefresh();
                } else {
                    swipeToLoadLayout.finishLoadMore();
                }
                YunduoApiListResult<CourseBean> response = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<CourseBean>>() {
                });
                // A non-zero flag shows the server message and returns before the counter moves,
                // so the next pull-up asks for the same page again.
                if (response.getFlag() != 0) {
                    noticeError(response.getMsg());
                    return;
                }
                List<CourseBean> data = response.getData();
                // Example: a refresh sends page 1 and sets the counter to 2, and a pull-up then
                // sends 2 and moves it to 3.
                mNextRequestPage++;
                if (isRefresh) {
                    // setNewData replaces the list, so rows from an earlier refresh are dropped.
                    mAdapter.setNewData(data);
                    if (CheckUtil.isEmpty(data)) {
                        showEmptyHintView();
                        recyclerview.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    }
                } else if (CheckUtil.isNotEmpty(data)) {
                    // A load-more page that comes back empty adds nothing, yet the counter has
                    // already moved past it.
                    mAdapter.addData(data);
                }
                // Load-more stays on only after a full page: 12 items keeps it enabled, while 7,
                // an empty list or null turns it off until a refresh returns 12 or more.
                swipeToLoadLayout.setEnableLoadMore(data != null && data.size() >= PAGE_SIZE);
            }
        });
    }

    /**
     * Shows the empty hint, linking to the course list.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        // The span builder joins three parts in order, giving one sentence in which the word for
        // course is coloured green.
        simplifySpanBuild.append(new SpecialTextUnit("亲，您还没有购买课程，不如去"))
                .append(new SpecialTextUnit("课程").setTextColor(getResources().getColor(R.color.green)))
                .append("看看吧.");
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
        // The hint's listener opens CourseActivity; this method runs on every empty refresh, so
        // addClickListener is called each time.
        emptyView.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mCtx, CourseActivity.class));
            }
        });
    }
}

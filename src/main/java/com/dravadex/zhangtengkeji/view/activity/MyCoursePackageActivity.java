/*
 * Shows a paged list of the course packages the signed-in user has bought, fetched from
 * "coursePackage/queryMyClassPackage". onCreate binds the views, shows a progress dialog and calls
 * initView, which sets up the adapter and listeners and then loads page 1 through refresh. refresh
 * and loadMore send the same request built from the stored user settings, wrap each returned bean
 * in a CoursePackageBeanSection and pass the list to setData. setData owns the paging state: it
 * advances mNextRequestPage and turns load-more on or off depending on whether a full page came
 * back. Tapping a row opens the package detail, and tapping a child view inside a row opens the
 * protocol screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBean;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBeanSection;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.adapter.HomeCourseFooterAdapter;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我购买的课程包列表
 */

public class MyCoursePackageActivity extends BaseActivity {
    /**
     * Sent as pageSize with every request. setData also uses it as the threshold: a page shorter
     * than this means there are no further pages.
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
     * Filled by createComponent through the application's component. mNetManager must be set
     * before the refresh in initView runs, because both requests go through it.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    /**
     * Page number sent with the next request. refresh resets it to 1, and setData increments it
     * after each successful response.
     */
    private int mNextRequestPage = 1;
    /**
     * Created in initView. It holds CoursePackageBeanSection items, and each item's t field
     * carries the bean.
     */
    HomeCourseFooterAdapter mAdapter;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_package);
        ButterKnife.bind(this);
        // Dismissed in onComplete of the refresh request, so it stays up until the first load
        // ends.
        getIProgressDialog().show();
        initView();
    }

    @Override
    protected void createComponent() {
        // Assigns the @Inject fields mDaoSession and mNetManager on this instance.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        mTitle.setText(R.string.my_coursepackage);
        // setCompoundDrawables uses the drawable's own bounds, so they are set first from its
        // minimum size; without them the icon would not show.
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HomeCourseFooterAdapter(this, R.layout.item_home_footer_course, R.layout.item_home_title, new ArrayList<>());
        mAdapter.setVisAgreement(true);
        mAdapter.setType(1002);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each adapter item is a section wrapper, so the bean is read from its t field.
                CoursePackageBeanSection cs = (CoursePackageBeanSection) adapter.getItem(position);
                CoursePackageBean cpb = cs.t;
                Intent intent = new Intent(mCtx, CoursePackageDetailActivity.class);
                intent.putExtra("classPackageId", cpb.getId());
                mCtx.startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CoursePackageBeanSection cs = (CoursePackageBeanSection) adapter.getItem(position);
                CoursePackageBean cb = cs.t;
                Intent nextIntent = new Intent(mCtx,ProtocolActivity.class);
                nextIntent.putExtra("key_protocolId",cb.getProtocolId());
                // The id is cast to long for this extra. The protocol screen receives the protocol
                // id, the product id and the fixed type "classPackage".
                nextIntent.putExtra("key_productid",(long)cb.getId());
                nextIntent.putExtra("key_producttype", "classPackage");
                mCtx.startActivity(nextIntent);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // Initial load of page 1, so that opening the screen fills the list without a pull
        // gesture.
        refresh();
    }


    private void refresh() {
        // Resets paging before the request is built, so a pull-to-refresh always asks for the
        // first page and replaces the list.
        mNextRequestPage = 1;
        mAdapter.setEnableLoadMore(false);
        JsonObject params = BasicBean.newInstance(mCtx);
        params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        params.addProperty("stuId", Setting.getInstance(mCtx).getStuId());
        params.addProperty("token", Setting.getInstance(mCtx).getToken());
        params.addProperty("schoolId", Setting.getInstance(mCtx).getSchoolId());
        params.addProperty("pageSize", PAGE_SIZE);
        params.addProperty("page", mNextRequestPage);
        mNetManager.getApiDataFirstNet("coursePackage/queryMyClassPackage", params).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                // Stops the refresh indicator before parsing, so it ends whether or not the server
                // reports success.
                swipeToLoadLayout.finishRefresh();
                YunduoApiListResult<CoursePackageBean> response = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<CoursePackageBean>>() {
                });
                // A flag of 0 means success. Any other flag shows the server's message and leaves
                // the current list untouched.
                if (response.getFlag() == 0) {
                    List<CoursePackageBean> data = response.getData();
                    List<CoursePackageBeanSection> footerlist = new ArrayList<>();
                    for (CoursePackageBean cb : data) {
                        footerlist.add(new CoursePackageBeanSection(cb));
                    }
                    // An empty first page hides the list and shows the hint. setData still runs
                    // with the empty list, so the adapter is cleared and load-more is switched
                    // off.
                    if (CheckUtil.isNotEmpty(footerlist)) {
                        emptyView.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    } else {
                        showEmptyHintView();
                        recyclerview.setVisibility(View.GONE);
                    }
                    setData(true, footerlist);
                } else {
                    noticeError(response.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the dialog opened in onCreate once the refresh request completes.
                getIProgressDialog().dismiss();
            }
        });
    }


    /**
     * Requests the page held in mNextRequestPage without resetting it. Results are appended, and
     * the empty-hint view is never changed here.
     */
    private void loadMore() {
        JsonObject params = BasicBean.newInstance(mCtx);
        params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        params.addProperty("stuId", Setting.getInstance(mCtx).getStuId());
        params.addProperty("token", Setting.getInstance(mCtx).getToken());
        params.addProperty("schoolId", Setting.getInstance(mCtx).getSchoolId());
        params.addProperty("pageSize", PAGE_SIZE);
        params.addProperty("page", mNextRequestPage);
        mNetManager.getApiDataFirstNet("coursePackage/queryMyClassPackage", params).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                // Ends the load-more indicator first, whatever flag the response carries.
                swipeToLoadLayout.finishLoadMore();
                YunduoApiListResult<CoursePackageBean> response = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<CoursePackageBean>>() {
                });
                if (response.getFlag() == 0) {
                    List<CoursePackageBean> data = response.getData();
                    List<CoursePackageBeanSection> footerlist = new ArrayList<>();
                    for (CoursePackageBean cb : data) {
                        footerlist.add(new CoursePackageBeanSection(cb));
                    }
                    // Appends rather than replaces. An empty page adds nothing but still disables
                    // further loading through setData.
                    setData(false, footerlist);
                } else {
                    noticeError(response.getMsg());
                }
            }

        });

    }

    /**
     * Shows the empty hint, linking to the course package list.
     */
    private void showEmptyHintView() {
        // Builds a spannable hint in three parts with only the middle part coloured green. A click
        // on the hint view opens CoursePackageActivity.
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("亲，您还没有购买课程包，不如去"))
                .append(new SpecialTextUnit("课程包").setTextColor(getResources().getColor(R.color.green)))
                .append("看看吧.");
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
        emptyView.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, CoursePackageActivity.class);
                mCtx.startActivity(intent);
            }
        });

    }

    /**
     * Set data.
     *
     * @param isRefresh whether the data replaces the current list
     * @param data      the data
     */
    private void setData(boolean isRefresh, List data) {
        // Runs for both refresh and load-more. After refresh sets the page to 1, a successful
        // response moves it to 2, so the next loadMore asks for page 2.
        mNextRequestPage++;
        // A null list counts as zero items, so it falls into the "no more pages" branch below.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            // Empty pages are skipped instead of being passed to addData.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Example: refresh returns 12 items, so load-more is enabled and the page becomes 2.
        // loadMore then gets 5 items; since 5 is less than 12, load-more is disabled and the page
        // becomes 3.
        if (size < PAGE_SIZE) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }
}

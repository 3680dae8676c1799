/*
 * Shows a paged, pull-to-refresh list of course packages, filtered by a CoursePackageTypeFragment
 * placed in the sort layout. initView builds the request parameters from the fragment and picks a
 * list adapter by theme mode. It then calls refresh for page 1 and getTypeList to feed categories
 * to the fragment. refresh and loadMore both post to the same endpoint with the page counter
 * written into mParams. Each success keeps only packages on sale and lets setData replace or
 * append rows and advance the page, and onConfirm swaps in the fragment's new filters and
 * refreshes.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.dravadex.zhangtengkeji.database.bean.MenuBarBean;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.MenuBarBeanDao;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.CategoryResponse;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.response.bean.CategoryBean;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageNewBean;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.BundleUtil;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.view.adapter.CoursePackageAdapter;
import com.dravadex.zhangtengkeji.view.adapter.CoursePackageAdapterModeOne;
import com.dravadex.zhangtengkeji.view.adapter.CoursePackageAdapterModeThree;
import com.dravadex.zhangtengkeji.view.adapter.CoursePackageAdapterModeTwo;
import com.dravadex.zhangtengkeji.view.fragment.BaseCourseTypeFragment;
import com.dravadex.zhangtengkeji.view.fragment.CoursePackageTypeFragment;
import com.dravadex.zhangtengkeji.view.typeEnum.PublishStatusEnum;
import com.dravadex.zhangtengkeji.view.typeEnum.ThemeModeEnum;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 课程套餐 页面
 */
public class CoursePackageActivity extends BaseActivity implements BaseCourseTypeFragment.OnParamsListener {
    /**
     * Used both as the key of the intent extra read in initView and as the request parameter name.
     */
    public static final String KEY_CATEGORYCODE = "categoryCode";

    /**
     * Filter fragment added in initView; it supplies the first parameter set and reports confirmed
     * filters through onConfirm.
     */
    private CoursePackageTypeFragment mFrament;

    @BindView(R.id.toolbar_sort)
    CheckBox mSortBox;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.sort_layout)
    FrameLayout mSortLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @Inject
    DaoSession mDaoSession;
    /**
     * Its concrete type depends on the theme mode chosen in initView.
     */
    BaseQuickAdapter mListAdapter;
    String categoryCode;
    @Inject
    NetManager mNetManager;

    /**
     * Next page to request: refresh resets it to 1 and each successful response moves it on by one
     * in setData, so after the first page loads it is 2.
     */
    private int mNextRequestPage = 1;
    public final static int REQUEST_CODE = 1000;
    public final static int RESULT_CODE = 1001;
    private static final int POSITION_DEFAULT = -1;
    public static final int PAGE_SIZE = 12;
    /**
     * Shared request body; getNetParams writes page and pageSize into this same object before
     * every request.
     */
    JsonObject mParams;

    @OnClick(R.id.toolbar_left)
    void back() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_package);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        // Shown before the first load; the refresh callbacks dismiss it on completion or error.
        getIProgressDialog().show();
        mTitle.setText(R.string.coursepackage);
        // Category code from the launching intent; when it is empty, no category filter is added
        // below.
        categoryCode = BundleUtil.getStringFormBundle(getIntent().getExtras(), KEY_CATEGORYCODE);
        mFrament = CoursePackageTypeFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.sort_layout, mFrament).commit();        //设置筛选分类fragment
        // mParams starts as the fragment's parameters, on the category the screen was opened with.
        // onConfirm later replaces it with the chosen filters.
        mParams = mFrament.genAddParams();
        if (CheckUtil.isNotEmpty(categoryCode)) {
            mParams.addProperty(KEY_CATEGORYCODE, categoryCode);
        }
        mFrament.setOnParamsListener(this);

        // The first appHead menu entry, by ascending sequence, whose page code is 7 renames the
        // title; without such an entry the string resource stays.
        List<MenuBarBean> headers = mDaoSession.getMenuBarBeanDao().queryBuilder().where(MenuBarBeanDao.Properties.PageType.eq("appHead")).orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        if (CheckUtil.isNotEmpty(headers)) {
            for (MenuBarBean h : headers) {
                if (h.getPageCode() == 7) {
                    TextViewUtils.setText(mTitle, h.getName());
                    break;
                }
            }
        }
        Drawable drawable = getResources().getDrawable(R.mipmap.fanhui);
        // setCompoundDrawables draws nothing without bounds, so they are set here to the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);

        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // 处理模式
        int code = CommonUtil.querryMode();
        if (code == ThemeModeEnum.MODE_ONE.getModeCode()) {
            mListAdapter = new CoursePackageAdapterModeOne();
        } else if (code == ThemeModeEnum.MODE_TWO.getModeCode()) {
            mListAdapter = new CoursePackageAdapterModeTwo();
        } else if (code == ThemeModeEnum.MODE_THREE.getModeCode()) {
            mListAdapter = new CoursePackageAdapterModeThree();
        }else {
            mListAdapter = new CoursePackageAdapter();
        }
        recyclerview.setAdapter(mListAdapter);
        // Pull-to-refresh reloads page 1 with the current filters.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are CoursePackageNewBean items; the detail screen gets the package id as
                // classPackageId.
                CoursePackageNewBean coursePackageNewBean = (CoursePackageNewBean) adapter.getItem(position);
                Intent intent = new Intent(mCtx, CoursePackageDetailActivity.class);
                intent.putExtra("classPackageId", coursePackageNewBean.getId());
                mCtx.startActivity(intent);
            }
        });
        // Pulling past the end fetches the next page through loadMore.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // refresh relies on mParams and mListAdapter set above, so it must come after them.
        refresh();

        getTypeList();
    }

    @OnClick(R.id.toolbar_sort)
    void filter() {
        // Toggles the filter panel; a GONE panel counts as hidden and so also becomes VISIBLE.
        int layoutHide = mSortLayout.getVisibility();
        if (layoutHide == View.VISIBLE) {
            mSortLayout.setVisibility(View.INVISIBLE);
        } else {
            mSortLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.sort_layout)
    void sortCancel() {
        mSortLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onConfirm(JsonObject params) {
        getIProgressDialog().show();
        mParams = params;
        refresh();
        mSortLayout.setVisibility(View.INVISIBLE);
        mSortBox.setSelected(mFrament.isSelected);
    }

    @OnClick(R.id.toolbar_search_edit)
    void toSearch() {
        Intent intent = new Intent(mCtx, CoursePackageSearchActivity.class);
        // The search screen receives the current title text, which may be the menu name set in
        // initView.
        intent.putExtra("title", mTitle.getText().toString());
        mCtx.startActivity(intent);
    }

    private void refresh() {
        // The page resets to 1 before getNetParams, so the new request starts at the first page.
        // The adapter's own load-more is switched off because paging is driven by the refresh
        // layout.
        mNextRequestPage = 1;
        mListAdapter.setEnableLoadMore(false);
        JsonObject params = getNetParams();
        mNetManager.getApiDataFirstNet("coursePackage/queryClassPackageNew", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                swipeToLoadLayout.finishRefresh();
                YunduoApiListResult<CoursePackageNewBean> response = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<CoursePackageNewBean>>() {
                });
                // Flag 0 means success; any other flag shows the server message and leaves the
                // list as it was.
                if (response.getFlag() == 0) {
                    List<CoursePackageNewBean> dataList = response.getData();
                    int rawSize = dataList == null ? 0 : dataList.size();
                    // Filtering happens before setData counts items, so load-more is set again
                    // afterwards from the unfiltered page size.
                    dataList = removeUnValidData(dataList);
                    // Example: 12 packages arrive and 3 are not on sale, so setData gets 9 and
                    // turns load-more off; rawSize 12 then turns it back on so the next page can
                    // still be fetched.
                    setData(true, dataList);
                    swipeToLoadLayout.setEnableLoadMore(rawSize >= PAGE_SIZE);
                    // When nothing on sale remains, the empty hint replaces the list.
                    if (CheckUtil.isNotEmpty(dataList)) {
                        emptyView.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    } else {
                        showEmptyHintView();
                        recyclerview.setVisibility(View.GONE);
                    }
                } else {
                    noticeError(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure both the refresh indicator and the dialog are closed, and the list
                // keeps its old rows.
                swipeToLoadLayout.finishRefresh();
                getIProgressDialog().dismiss();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getIProgressDialog().dismiss();
            }
        });
    }


    private void loadMore() {
        // Uses the page number advanced by the last successful load; a failed load leaves it
        // unchanged, so the same page is requested again next time.
        JsonObject params = getNetParams();
        mNetManager.getApiDataFirstNet("coursePackage/queryClassPackageNew", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                swipeToLoadLayout.finishLoadMore();
                YunduoApiListResult<CoursePackageNewBean> response = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<CoursePackageNewBean>>() {
                });
                if (response.getFlag() == 0) {
                    List<CoursePackageNewBean> dataList = response.getData();
                    int rawSize = dataList == null ? 0 : dataList.size();
                    dataList = removeUnValidData(dataList);
                    // Appends the filtered rows; a page that is entirely filtered out adds nothing
                    // but still advances the page counter.
                    setData(false, dataList);
                    swipeToLoadLayout.setEnableLoadMore(rawSize >= PAGE_SIZE);
                } else {
                    noticeError(response.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the load-more indicator is stopped; the page counter stays as it was.
                swipeToLoadLayout.finishLoadMore();
            }
        });
    }

    private void setData(boolean isRefresh, List data) {
        // Called only from success handlers, so the counter advances once per received page.
        mNextRequestPage++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces all rows with this page.
            mListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mListAdapter.addData(data);
            }
        }
        // Fewer than PAGE_SIZE rows is read as the last page: 5 rows disable load-more, while 12
        // keep it on.
        if (size < PAGE_SIZE) {
            //全部加载结束
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            //本次加载了一页
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    @NonNull
    private JsonObject getNetParams() {
        mFrament.genAddParams();
        if (mParams != null) {
            // addProperty replaces earlier page and pageSize values, so the same object can be
            // reused for every request.
            mParams.addProperty("page", mNextRequestPage);
            mParams.addProperty("pageSize", PAGE_SIZE);
        }
        return mParams;
    }

    /**
     * Returns a new list holding only packages whose publish status maps to CLASS_ON_SALE, in
     * server order; null or empty input gives an empty list, never null.
     */
    private ArrayList<CoursePackageNewBean> removeUnValidData(List<CoursePackageNewBean> data) {
        ArrayList<CoursePackageNewBean> resultData = new ArrayList<>();
        if (CheckUtil.isNotEmpty(data)) {
            for (CoursePackageNewBean cb : data) {
                PublishStatusEnum pe = PublishStatusEnum.getTypeEnumByName(cb.getPublishStatus());
                if (pe == PublishStatusEnum.CLASS_ON_SALE) {
                    resultData.add(cb);
                }
            }
        }
        return resultData;
    }

    /**
     * 展示空数据提示
     */
    private void showEmptyHintView() {
        // Builds the hint text as a span and makes the empty view visible; the caller hides the
        // list itself.
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("此类别下无课程包."));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 加载课程包类型
     */
    private void getTypeList() {
        // Category request carrying the token and school id from the settings of the application
        // context.
        JsonObject params = BasicBean.newInstance(mCtx);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        mNetManager.getApiDataFirstNet("coursePackage/queryCategory", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> responses) {
                        CategoryResponse response = JsonUtil.json2Bean(responses.body(), new TypeToken<CategoryResponse>() {
                        });
                        // A null parse result is ignored, and an empty category list leaves the
                        // fragment's data unchanged.
                        if (response != null) {
                            if (response.getFlag() == 0) {
                                List<CategoryBean> data = response.getData();
                                if (CheckUtil.isNotEmpty(data)) {
                                    //设置数据
                                    mFrament.setDatas(data);
                                }
                            } else {
                                noticeError(response.getMsg());
                            }
                        }
                    }
                });
    }


}

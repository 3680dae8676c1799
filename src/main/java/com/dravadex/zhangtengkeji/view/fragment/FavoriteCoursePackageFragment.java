/*
 * Lists the user's favorited course packages with pull-to-refresh and paged loading, and lets each
 * one be unfavorited. onFirstUserVisible builds the adapter and its listeners, then refresh asks
 * coursePackage/queryMyCollClassPackage for page 1, while loadMore asks for mNextRequestPage. Both
 * drop packages that are not on sale before handing rows to setData, which replaces or appends
 * adapter data, advances mNextRequestPage and switches load-more on the swipe layout. Unfavoriting
 * posts the package id to coursePackage/delCollClassPackage, removes the row and reloads from page
 * 1. An empty result shows a hint that links to the course package screen.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBean;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBeanSection;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageActivity;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.FavoriteActivity;
import com.dravadex.zhangtengkeji.view.adapter.HomeCourseFooterAdapter;
import com.dravadex.zhangtengkeji.view.typeEnum.PublishStatusEnum;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every request in this class goes through mNetManager, and the only place shown that sets it is
 * newInstance, so instances should be created there.
 */
public class FavoriteCoursePackageFragment extends FavoriteBaseFragment {

    /**
     * Rows of the latest first page: refresh clears and refills this list and then passes it to
     * setNewData.
     */
    ArrayList<CoursePackageBeanSection> mDatas = new ArrayList<>();
    ArrayList<CoursePackageBeanSection> mDataSave = new ArrayList<>();
    RecyclerView mList;
    HomeCourseFooterAdapter adapter;
    SmartRefreshLayout swipeToLoadLayout;
    NetManager mNetManager;
    DaoSession mDaoSession;
    EmptyHintView emptyView;

    /**
     * Assigns the collaborators straight onto fields, not into the argument Bundle.
     */
    public static FavoriteCoursePackageFragment newInstance(FavoriteActivity activity, Mode mode, NetManager mNetManager, DaoSession mDaoSession, CallBack callBack) {
        FavoriteCoursePackageFragment fragment = new FavoriteCoursePackageFragment();
        fragment.activity = activity;
        fragment.mode = mode;
        fragment.mNetManager = mNetManager;
        fragment.mDaoSession = mDaoSession;
        fragment.callBack = callBack;
        return fragment;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void choseAll() {

    }

    @Override
    public void deleteAll() {

    }

    @Override
    public void option() {

    }


    private void setChose(boolean isChose) {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).t.setChose(isChose);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only looks up the views here; the adapter is not built until onFirstUserVisible.
     */
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_favorite);
        mList = (RecyclerView) mContentView.findViewById(R.id.swipe_target);
        emptyView = (EmptyHintView) mContentView.findViewById(R.id.my_favorite_empty);
        swipeToLoadLayout = (SmartRefreshLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
    }

    /**
     * refresh and loadMore both use the adapter built in onFirstUserVisible, so these gestures
     * rely on that method having already run.
     */
    protected void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    public void onFirstUserVisible(boolean isFirstUserVisible) {
        final Context context = getActivity();
        // The adapter starts with an empty list; refresh fills it once the first reply arrives.
        adapter = new HomeCourseFooterAdapter(context, R.layout.item_home_footer_course, R.layout.item_home_title, new ArrayList<>());
        adapter.setType(1003);
        mList.setAdapter(adapter);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The dialog shown here is dismissed in refresh's onComplete.
        getIProgressDialog().show();
        refresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoursePackageBeanSection cb = (CoursePackageBeanSection) adapter.getItem(position);
                CoursePackageBean cpb = cb.t;
                Intent intent = new Intent(context, CoursePackageDetailActivity.class);
                // The detail screen receives the package id under the key classPackageId.
                intent.putExtra("classPackageId", cpb.getId());
                context.startActivity(intent);
            }
        });
        adapter.setViewClickListener(new HomeCourseFooterAdapter.FavorClickListener() {
            @Override
            public void onClick(int position) {
                // position is the adapter index of the row whose favorite control was tapped.
                cancelFavorite(position);
            }
        });
    }


    private void refresh() {
        // Paging restarts here; setData bumps the counter to 2 when the reply arrives, so the
        // first loadMore asks for page 2.
        mNextRequestPage = 1;
        // Turns off the adapter's own load-more so that paging runs only through
        // swipeToLoadLayout's listener.
        adapter.setEnableLoadMore(false);
        JsonObject params = BasicBean.newInstance(getActivity());
        params.addProperty("token", Setting.getInstance(getActivity()).getToken());
        params.addProperty("stuId", Setting.getInstance(getActivity()).getStuId());
        params.addProperty("userId", Setting.getInstance(getActivity()).getUserId());
        params.addProperty("token", Setting.getInstance(getActivity()).getToken());
        params.addProperty("schoolId", Setting.getInstance(getActivity()).getSchoolId());
        // Must match the PAGE_SIZE in setData, which takes a shorter page to mean the last page.
        params.addProperty("pageSize", PAGE_SIZE);
        params.addProperty("page", mNextRequestPage);
        mNetManager.getApiDataFirstNet("coursePackage/queryMyCollClassPackage", params)
                .subscribe(new BaseSubscriber<Response<String>>() {


                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        // Stops the refresh spinner before parsing, so it also stops when the
                        // server answers with a non-zero flag.
                        swipeToLoadLayout.finishRefresh();
                        YunduoApiListResult<CoursePackageBean> courseResponse = JsonUtil.json2Bean(stringResponse.body(), new com.google.gson.reflect.TypeToken<YunduoApiListResult<CoursePackageBean>>() {
                        });
                        if (courseResponse.getFlag() == 0) {
                            // A refresh replaces everything, so rows from earlier pages are
                            // dropped.
                            mDatas.clear();
                            List<CoursePackageBean> coursePackage = courseResponse.getData();
                            // setData gets the count after filtering, so load-more is set again
                            // afterwards from the unfiltered page size.
                            for (CoursePackageBean cb : removeUnValidData(coursePackage)) {
                                cb.setChose(false);
                                mDatas.add(new CoursePackageBeanSection(cb));
                            }
                            // When no on-sale package is left, the empty hint appears and the
                            // activity's option controls are set INVISIBLE; otherwise the hint is
                            // hidden and the controls are shown.
                            if (mDatas.size() == 0) {
                                showEmptyHintView();
                                activity.initOptionViewible(View.INVISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                activity.initOptionViewible(View.VISIBLE);
                            }
                            setData(true, mDatas);
                            // Example: a full page of PAGE_SIZE packages with two off sale leaves
                            // PAGE_SIZE−2 rows, so setData turns load-more off; this line turns it
                            // back on because the server sent a full page.
                            swipeToLoadLayout.setEnableLoadMore(coursePackage != null && coursePackage.size() >= PAGE_SIZE);
                        } else {
                            // setData is skipped here, so mNextRequestPage stays at 1.
                            noticeError(courseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getIProgressDialog().dismiss();
                    }
                });

    }

    private void loadMore() {

        JsonObject params = BasicBean.newInstance(getActivity());
        params.addProperty("token", Setting.getInstance(getActivity()).getToken());
        params.addProperty("stuId", Setting.getInstance(getActivity()).getStuId());
        params.addProperty("userId", Setting.getInstance(getActivity()).getUserId());
        params.addProperty("token", Setting.getInstance(getActivity()).getToken());
        params.addProperty("schoolId", Setting.getInstance(getActivity()).getSchoolId());
        params.addProperty("pageSize", PAGE_SIZE);
        // Asks for the page that setData last advanced to. A failed or non-zero reply leaves the
        // counter unchanged, so the next pull asks for the same page again.
        params.addProperty("page", mNextRequestPage);
        mNetManager.getApiDataFirstNet("coursePackage/queryMyCollClassPackage", params)
                .subscribe(new BaseSubscriber<Response<String>>() {


                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        // The load-more spinner is stopped before parsing, whatever the flag turns
                        // out to be.
                        swipeToLoadLayout.finishLoadMore();
                        YunduoApiListResult<CoursePackageBean> courseResponse = JsonUtil.json2Bean(stringResponse.body(), new com.google.gson.reflect.TypeToken<YunduoApiListResult<CoursePackageBean>>() {
                        });
                        if (courseResponse.getFlag() == 0) {
                            // Only the new rows are collected; setData appends them after the ones
                            // already shown.
                            ArrayList<CoursePackageBeanSection> data = new ArrayList<>();
                            List<CoursePackageBean> coursePackage = courseResponse.getData();
                            for (CoursePackageBean cb : removeUnValidData(coursePackage)) {

                                cb.setChose(false);
                                data.add(new CoursePackageBeanSection(cb));
                            }
                            setData(false, data);
                            swipeToLoadLayout.setEnableLoadMore(coursePackage != null && coursePackage.size() >= PAGE_SIZE);
                        } else {
                            noticeError(courseResponse.getMsg());
                        }
                    }
                });
    }


    private void setData(boolean isRefresh, List data) {
        // Advanced on every successful reply, even an empty one: 2 after refresh, 3 after the
        // first loadMore.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                // An empty page appends nothing but still advances the page counter above.
                adapter.addData(data);
            }
        }
        // Example: 3 rows with PAGE_SIZE above 3 turns load-more off, while a full page turns it
        // on; both callers then set it again from the unfiltered page size.
        if (size < PAGE_SIZE) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Returns a new list and never null: when CheckUtil.isNotEmpty rejects the input, the result
     * is empty, so callers can loop over it without a null check.
     */
    private ArrayList<CoursePackageBean> removeUnValidData(List<CoursePackageBean> data) {
        ArrayList<CoursePackageBean> resultData = new ArrayList<>();
        if (CheckUtil.isNotEmpty(data)) {
            for (CoursePackageBean cb : data) {
                //移除已经下架的课程包
                PublishStatusEnum pe = PublishStatusEnum.getTypeEnumByName(cb.getPublishStatus());
                // Only packages whose publish status resolves to CLASS_ON_SALE are kept; any other
                // status is dropped.
                if (pe == PublishStatusEnum.CLASS_ON_SALE) {
                    resultData.add(cb);
                }
            }
        }
        return resultData;
    }

    private void showEmptyHintView() {
        // Builds the hint text with the course package phrase coloured green, and the hint's click
        // listener opens that screen.
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("您还没有收藏课程包，不如去"))
                .append(new SpecialTextUnit("课程包").setTextColor(getResources().getColor(R.color.green)))
                .append("看看吧.");
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
        emptyView.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity,CoursePackageActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    private void cancelFavorite(int position) {
        // position indexes the adapter's current data, which is the list the user sees.
        CoursePackageBeanSection cs = adapter.getData().get(position);
        int id = cs.t.getId();
        JsonArray jsonArray = new JsonArray();
        // The server takes the id inside a one-element JSON array under cpId.
        jsonArray.add(id);
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance(activity).getToken());
        params.addProperty("userId", Setting.getInstance(activity).getUserId());
        params.add("cpId", jsonArray);
        // NO_CACHE makes the delete request go out every time.
        mNetManager.getApiData("coursePackage/delCollClassPackage", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(FavoriteCoursePackageFragment.this) {

                    protected void onHandleSuccess(Response<String> response) {
                        JsonObject js = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                        });
                        // A flag of 0 means success, and noticeError is used here to show the
                        // success text as well.
                        if (js.get("flag").getAsInt() == 0) {
                            noticeError("取消收藏成功");
                            // Removes the row locally for instant feedback, then refresh reloads
                            // page 1 and resets paging.
                            adapter.remove(position);
                            refresh();
                            List<CoursePackageBeanSection> data=adapter.getData();
                            // Checks the local data right after the removal; refresh's reply later
                            // re-runs the same empty check against server data.
                            if(data.size()==0){
                                showEmptyHintView();
                                activity.initOptionViewible(View.INVISIBLE);
                            }else{
                                emptyView.setVisibility(View.GONE);
                                activity.initOptionViewible(View.VISIBLE);
                            }
                        } else {
                            // On a non-zero flag the server's msg text is shown and the row stays.
                            noticeError(js.get("msg").getAsString());
                        }
                    }
                });
    }
}

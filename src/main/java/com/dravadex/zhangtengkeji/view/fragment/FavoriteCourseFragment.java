/*
 * Shows the signed-in user's favorite courses in a paged pull-to-refresh list, loading 12 items
 * per request from "user/queryMyCollection". The adapter is built on first visibility, which then
 * calls refresh for page 1; pulling up calls loadMore for the next page, and both pass their
 * result to setData, which advances mNextRequestPage and turns load-more on or off. Tapping a row
 * opens the course detail screen, while the row's cancel button unfavorites the course and reloads
 * from page 1. When the list is empty, a hint is shown that jumps to the course list, and the host
 * activity's option view is hidden.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.response.bean.FavoriteBean;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.FavoriteActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.zhangtengkeji.view.event.ToCourseListEvent;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteCourseFragment extends FavoriteBaseFragment {

    RecyclerView mList;
    EmptyHintView emptyView;
    SmartRefreshLayout swipeToLoadLayout;
    FavoriteCourseAdapter adapter;
    /**
     * Holds the items of the latest page-1 load; refresh clears and refills it, and appended pages
     * are handed to the adapter only.
     */
    ArrayList<FavoriteBean> mDatas = new ArrayList<>();
    ArrayList<FavoriteBean> mDataSave = new ArrayList<>();

    NetManager mNetManager;
    DaoSession mDaoSession;

    /**
     * Wires the host activity, mode, network manager, DAO session and callback straight into
     * fields, so the fragment only works when built through this factory.
     */
    public static FavoriteCourseFragment newInstance(FavoriteActivity activity, Mode mode, NetManager netManager, DaoSession daoSession, CallBack callBack) {
        FavoriteCourseFragment favoriteCourseFragment = new FavoriteCourseFragment();
        favoriteCourseFragment.activity = activity;
        favoriteCourseFragment.mode = mode;
        favoriteCourseFragment.mNetManager = netManager;
        favoriteCourseFragment.mDaoSession = daoSession;
        favoriteCourseFragment.callBack = callBack;
        return favoriteCourseFragment;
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

    /**
     * Sets the chosen flag on every loaded item and redraws all rows so the check state shows at
     * once.
     */
    private void setChose(boolean chose) {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setChose(chose);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looks up the list, the empty hint and the refresh layout; later steps all use these
        // three references.
        setContentView(R.layout.fragment_favorite);
        mList= (RecyclerView) mContentView.findViewById(R.id.swipe_target);
        emptyView= (EmptyHintView) mContentView.findViewById(R.id.my_favorite_empty);
        swipeToLoadLayout= (SmartRefreshLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    protected void setListener() {
        // Pull-up loads the next page and pull-down reloads from the first page; each handler ends
        // its own spinner when its response arrives.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }


    @Override
    public void onFirstUserVisible(boolean VisibleToUser) {
        Context context = getActivity();
        // The adapter is created here, so refresh, loadMore and cancelFavorite, which all use it,
        // depend on this method having run first.
        adapter = new FavoriteCourseAdapter(R.layout.item_favorite_course);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FavoriteBean fb= (FavoriteBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(),MeetCourseDetailActivity.class);
                // The detail screen gets the item's class type id, not its collection id (comId),
                // under the "COURSE_ID" key.
                intent.putExtra("COURSE_ID",fb.getClassTypeId());
                activity.startActivity(intent);
            }
        });
        // Child clicks come only from the cancel view that convert registers with
        // addOnClickListener, so every child click means "unfavorite this row".
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                cancelFavorite(position);
            }
        });
        mList.setAdapter(adapter);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(context.getResources().getColor(R.color.gray_five))
                .size(1)
                .build());
        // The dialog shown here is dismissed in refresh's onComplete, so it covers the first load
        // until the request stream ends.
        getIProgressDialog().show();
        refresh();
    }

    private void refresh() {
        // Page numbering restarts at 1; setData bumps it to 2 after the response, so the next
        // loadMore asks for page 2.
        mNextRequestPage = 1;
        // This turns off the adapter's own load-more, while paging is driven by the refresh
        // layout, whose load-more setData enables or disables.
        adapter.setEnableLoadMore(false);
        JsonObject object = BasicBean.newInstance(getActivity());
        object.addProperty("token", Setting.getInstance(getActivity()).getToken());
        object.addProperty("userId", Setting.getInstance(getActivity()).getUserId());
        object.addProperty("pageSize", 12);
        object.addProperty("page", mNextRequestPage);
        mNetManager.getApiDataFirstNet("user/queryMyCollection", object).
                subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<FavoriteBean> courseResponse = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<FavoriteBean>>() {
                        });
                        swipeToLoadLayout.finishRefresh();
                        // A flag of 0 means success; any other flag only shows the server message
                        // and leaves the current list as it is.
                        if (courseResponse.getFlag() == 0) {
                            mDatas.clear();
                            mDatas.addAll(courseResponse.getData());
                            // Chosen flags are reset so newly loaded items never start out
                            // checked.
                            for (int i = 0; i < mDatas.size(); i++) {
                                mDatas.get(i).setChose(false);
                            }
                            if (mDatas.size() == 0) {
                                showEmptyHintView();
                                // The activity's option view is shown only when there is at least
                                // one favorite to act on.
                                activity.initOptionViewible(View.INVISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                activity.initOptionViewible(View.VISIBLE);
                            }
                            setData(true, mDatas);
                        } else {
                            noticeError(courseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // onComplete is overridden only here, so pull-to-refresh also calls
                        // dismiss even when the dialog was not shown.
                        getIProgressDialog().dismiss();
                    }
                });
    }

    private void loadMore() {
        JsonObject object = BasicBean.newInstance(getActivity());
        object.addProperty("token", Setting.getInstance(getActivity()).getToken());
        object.addProperty("userId", Setting.getInstance(getActivity()).getUserId());
        object.addProperty("pageSize", 12);
        // Uses the page that the last setData advanced to, e.g. page 3 after one refresh and one
        // successful load-more.
        object.addProperty("page", mNextRequestPage);
        mNetManager.getApiDataFirstNet("user/queryMyCollection", object)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<FavoriteBean> courseResponse = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<FavoriteBean>>() {
                        });
                        // The load-more spinner is stopped before the flag is checked, so it also
                        // stops on a server error.
                        swipeToLoadLayout.finishLoadMore();
                        if (courseResponse.getFlag() == 0) {
                            List<FavoriteBean> datas = courseResponse.getData();
                            setData(false, datas);
                        } else {
                            noticeError(courseResponse.getMsg());
                            // Marks the adapter's load-more as failed; mNextRequestPage is not
                            // advanced, so the next pull asks for the same page again.
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        // The hint reads as one sentence, with the word for "courses" in green as the link target.
        simplifySpanBuild.append(new SpecialTextUnit("亲，您还没有收藏课程，不如去"))
                .append(new SpecialTextUnit("课程").setTextColor(getResources().getColor(R.color.green)))
                .append("看看吧.");
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
        // Clicking the hint posts a ToCourseListEvent for whoever handles course-list navigation,
        // then closes the favorites activity.
        emptyView.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ToCourseListEvent());
                activity.finish();
            }
        });
    }

    /**
     * @param refresh true：刷新  false:加载更多
     */
    private void setData(boolean refresh, List data) {
        // The page counter advances after every response, even an empty one: a refresh that
        // returns 12 items leaves it at 2.
        mNextRequestPage++;
        // A null list counts as 0 items, so a null page turns load-more off just like an empty
        // one.
        final int size = data == null ? 0 : data.size();
        if (refresh) {
            // A refresh replaces the adapter's whole list, while a load-more appends, and only
            // when the page has items.
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // A short page means the server has no more, e.g. 7 items disables load-more. A full 12
        // keeps it enabled, and the next request may return 0 items, which then disables it.
        if (size < 12) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }


    /**
     * 取消收藏
     */
    private void cancelFavorite(int position) {
        // position is the adapter index from the child click, so it names the row the user tapped
        // at that moment.
        FavoriteBean favoriteBean = adapter.getData().get(position);
        Integer comId = favoriteBean.getComId();
        JsonArray jsonArray = new JsonArray();
        // The API takes an array of collection ids; a single comId is wrapped as a one-element
        // array.
        jsonArray.add(comId);
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance(activity).getToken());
        object.addProperty("userId", Setting.getInstance(activity).getUserId());
        object.add("comId", jsonArray);
        // NO_CACHE makes the unfavorite always hit the network, and the progress subscriber shows
        // a dialog tied to this fragment while it runs.
        mNetManager.getApiData("course/unCollectionCourse", object, CacheMode.NO_CACHE).
                subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        JsonObject jsonObject = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                        });
                        if (jsonObject.get("flag").getAsInt() == 0) {
                            // noticeError is used here only as a toast-style message, and on
                            // success it shows the "deleted" text.
                            noticeError("删除成功");
                            // The row is removed locally first so the list updates at once.
                            // refresh then reloads page 1 asynchronously, so the empty check below
                            // sees the list after removal, not the reloaded one.
                            adapter.remove(position);
                            refresh();
                            List<FavoriteBean> data = adapter.getData();
                            if (data.size() == 0) {
                                showEmptyHintView();
                                activity.initOptionViewible(View.INVISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                activity.initOptionViewible(View.VISIBLE);
                            }
                        } else {
                            noticeError(jsonObject.get("msg").getAsString());
                        }
                    }
                });
    }


    /**
     * Binds each FavoriteBean into item_favorite_course, reusing the course-item view ids for the
     * favorite's fields.
     */
    public class FavoriteCourseAdapter extends BaseQuickAdapter<FavoriteBean, BaseViewHolder> {

        public FavoriteCourseAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, FavoriteBean courseCourse) {
            SuperButton type=helper.getView(R.id.item_course_type);
            TextView name=helper.getView(R.id.item_course_name);
            ImageView image=helper.getView(R.id.item_course_image);
            TextView people=helper.getView(R.id.item_course_people);
            TextView count=helper.getView(R.id.item_course_count);
            TextView cancel=helper.getView(R.id.item_course_free);
            FrameLayout layout=helper.getView(R.id.item_course_check_layout);
            CheckBox choseButton=helper.getView(R.id.item_course_check);
            // Registering the cancel view here routes its clicks to the fragment's child-click
            // listener, which calls cancelFavorite.
            helper.addOnClickListener(R.id.item_course_free);
            String typename = courseCourse.getTypeName();
            type.setText(typename);
            name.setText(courseCourse.getName());
            // Shows how many users collected the course as a plain integer; "%d" needs
            // getCollectCount to return an integer type.
            people.setText(String.format("%d",courseCourse.getCollectCount()));
            // The count view is hidden but keeps its space, so the row layout does not shift.
            count.setVisibility(View.INVISIBLE);
            cancel.setText("取消收藏");
            cancel.setTextColor(CommonUtil.getColor(R.color.gray_four));
            // Loads the cover tied to this fragment's lifecycle and shows the default image both
            // while loading and when loading fails.
            GlideApp.with(FavoriteCourseFragment.this).load(courseCourse.getCover()).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(image);
        }
    }

}

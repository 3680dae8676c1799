/*
 * Shows one category of news as a paged list. Building the view and each pull-to-refresh call
 * refresh, which restarts at page 1 and replaces the list, while scrolling near the end calls
 * loadMore, which fetches the next page and appends it. Both send the same news/queryNewsList
 * request, built by getNetParams from the shared page counter, and setData advances that counter
 * and tells the adapter whether more pages may follow. Tapping a row opens the detail screen; on
 * return, the tapped item's click count is raised locally and its row redrawn.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.NewsActivity;
import com.dravadex.zhangtengkeji.view.activity.NewsDetailActivity;
import com.dravadex.zhangtengkeji.view.adapter.NewsAdapter;
import com.dravadex.zhangtengkeji.view.bean.NewsBean;

import java.util.List;

public class NewsFragment extends BaseFragment {
    /**
     * Argument key for the category id; an id of 0 means no category filter is sent.
     */
    private static final String ID = "typeId";
    /**
     * Used both as the argument key for the title and as the extra key passed to
     * NewsDetailActivity.
     */
    public static final String TITLE = "title";
    /**
     * Items requested per page; a response shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 12;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    View emptyView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private NewsAdapter mAdapter;
    private int mId;
    private String mTitle;
    /**
     * Item and adapter position of the last tapped row, kept so onActivityResult can update that
     * row.
     */
    private NewsBean mClickitem;
    private int mClickPostion;
    /**
     * Page number the next request asks for; refresh sets it to 1 and each successful setData adds
     * 1, so after page 1 arrives it holds 2.
     */
    private int mNextRequestPage = 0;
    /**
     * Taken from the host NewsActivity in initView, not created here.
     */
    NetManager mNetManager;
    public static final int REQUEST_CODE = 2001;

    /**
     * initView reads both values back from the arguments, so the fragment must be created through
     * this factory.
     */
    public static NewsFragment newsInstance(int id, String title) {
        NewsFragment f = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ID, id);
        bundle.putString(TITLE, title);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_news);
        ButterKnife.bind(this, mContentView);
        // The host must be a NewsActivity whose mNetManager is already set, since every request
        // here goes through it.
        NewsActivity activity = (NewsActivity) getActivity();
        mNetManager = activity.mNetManager;
        Bundle bundle = getArguments();
        mId = bundle.getInt(ID, 0);
        mTitle = bundle.getString(TITLE);
        mAdapter = new NewsAdapter(null);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(mAdapter);
        // The layout's own load-more gesture is turned off; paging is driven by the adapter's
        // load-more listener registered in setListener.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        refresh();
    }

    @SuppressLint("CheckResult")
    private void loadMore() {
        JsonObject params = getNetParams();
        mNetManager.getApiDataFirstNet("news/queryNewsList", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<NewsBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<NewsBean>>() {
                });
                int flag = result.getFlag();
                if (flag == 0) {
                    List<NewsBean> data = result.getData();
                    setData(false, data);
                } else {
                    noticeError(result.getMsg());
                    mAdapter.loadMoreFail();
                }
            }
        });
    }


    @SuppressLint("CheckResult")
    private void refresh() {
        // Paging restarts at page 1, and adapter load-more is switched off while the list is being
        // replaced.
        mNextRequestPage = 1;
        mAdapter.setEnableLoadMore(false);
        JsonObject params = getNetParams();
        mNetManager.getApiDataFirstNet("news/queryNewsList", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<NewsBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<NewsBean>>() {
                });
                int flag = result.getFlag();
                if (flag == 0) {
                    List<NewsBean> data = result.getData();
                    setData(true, data);
                } else {
                    noticeError(result.getMsg());
                    mAdapter.setEnableLoadMore(false);
                }
                // Stops the pull-to-refresh spinner whether the flag was 0 or not.
                swipeToLoadLayout.setRefreshing(false);
            }

        });
    }

    @NonNull
    private JsonObject getNetParams() {
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("page", mNextRequestPage);
        params.addProperty("pageSize", PAGE_SIZE);
        if(mId!=0){//默认加载全部
            params.addProperty("newsType",String.valueOf(mId));
        }
        return params;
    }


    /**
     * Shared by refresh (isRefresh true, replace the list) and loadMore (false, append); a null
     * list counts as size 0.
     */
    public void setData(boolean isRefresh, List data) {
        // Advanced on every successful response, even an empty one.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // Only a refresh toggles the empty view; an empty appended page leaves the current
            // list showing.
            emptyView.setVisibility(CheckUtil.isEmpty(data) ? View.VISIBLE : View.GONE);
            recyclerview.setVisibility(CheckUtil.isEmpty(data) ? View.INVISIBLE : View.VISIBLE);
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Example: 12 items means more may follow, so loading completes normally; 5 or 0 items
        // ends paging, and isRefresh is passed so a short first page hides the end-of-list footer.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void setListener() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerview);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before launching so the result can be matched back to this row.
                mClickitem = (NewsBean) adapter.getItem(position);
                mClickPostion = position;
                if (mClickitem != null) {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("newsId",mClickitem.getId());
                    intent.putExtra(TITLE, mTitle);
                    // The detail screen gets the news id and this tab's title; the request code
                    // routes its return to onActivityResult.
                    startActivityForResult(intent, REQUEST_CODE);
                }

            }
        });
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (mAdapter != null && mClickitem != null) {
                // The count is raised by one for any result code, including a cancelled return,
                // and the row is redrawn with the item as payload instead of reloading from the
                // server.
                int count = mClickitem.getClickCount() + 1;
                mClickitem.setClickCount(count);
                mAdapter.notifyItemChanged(mClickPostion, mClickitem);
            }
        }
    }
}

/*
 * Shows one category of the user's messages as a paged list, fetched from the server twenty at a
 * time. initView builds the list and requests the first page. Pull-to-refresh, a tap on the empty
 * hint and, for types 0 and 1, becoming visible again all reset mPage to 1 and reload; load-more
 * raises mPage and appends. getOnlineData sends the page and type, and setData replaces or appends
 * the rows, decides from the reply size whether another page may exist, and switches between the
 * list and the empty hint. Requests and item actions go through the owning MyMsgActivity.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.bean.MsgBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.MsgDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.MyMsgActivity;
import com.dravadex.zhangtengkeji.view.adapter.MyMsgAdapter;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import java.util.List;

/**
 * @describe 消息列表
 */
public class MyMsgFragment extends BaseFragment {

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;

    //消息列表UI
    MyMsgAdapter mOrderAdapter;

    /**
     * Set once the views are bound in initView. Until then setData does nothing, so an early reply
     * cannot touch unbound views.
     */
    boolean initViewed = false;

    //所属Activity
    MyMsgActivity activity;

    /**
     * Tapping the empty hint restarts from the first page as a refresh, so setData replaces the
     * list instead of appending to it.
     */
    @OnClick(R.id.my_favorite_empty)
    void refresh() {
        mPage = 1;
        getOnlineData(type, true);
    }

    /**
     * Page number sent with each request, starting at 1. onLoadMore raises it before the request,
     * and a load-more the server rejects lowers it again.
     */
    private int mPage = 1;
    /**
     * Rows asked for per page. A reply shorter than this is treated as the last page.
     */
    private int mPageSize = 20;

    /**
     * Sent to the server as searchType, and -1 until newInstance or the saved arguments supply it.
     * Types 0 and 1 reload whenever the fragment is shown again; for type 2, an opened message is
     * dropped from the list.
     */
    private int type = -1;
    private void loadMore(){
        getOnlineData(type, false);
    }

    /**
     * Stops the pull-to-refresh animation, but only while the layout is still bound.
     */
    public void refreshComplete(){
        if(CheckUtil.isNotEmpty(swipeToLoadLayout)){
            swipeToLoadLayout.finishRefresh();
        }
    }

    public void loadMoreComplete(){
        if(CheckUtil.isNotEmpty(swipeToLoadLayout)){
            swipeToLoadLayout.finishLoadMore();
        }
    }

    /**
     * The activity and type are held in fields, and type also in the arguments, so initView can
     * take both back after a recreation; the layout manager and the requests use the activity.
     */
    public static MyMsgFragment newInstance(MyMsgActivity activity, int type) {
        MyMsgFragment fragment = new MyMsgFragment();
        fragment.activity = activity;
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isInitViewed() {
        return initViewed;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (activity == null) {
            activity = (MyMsgActivity) getActivity();
        }
        // The stored argument wins over the field; the field's value is used only as the default
        // when the key is absent.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        setContentView(R.layout.fragment_mymsg);
        // Views must be bound before any view field is used below, and initViewed is set right
        // after so that setData may act.
        ButterKnife.bind(this, mContentView);
        initViewed = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        mOrderAdapter = new MyMsgAdapter();
        recyclerView.setAdapter(mOrderAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(context.getResources().getColor(R.color.gray_five))
                .margin(CommonUtil.dip2px(context, 16),0)
                .size(1)
                .build());
        // The first page is requested before the listeners are attached. Its reply arrives later
        // and goes through setData as a refresh.
        getOnlineData(type,true);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and getOnlineData steps it back if the
                // server rejects the load-more.
                mPage++;
                loadMore();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                refresh();
            }
        });

    }

    @Override
    protected void setListener() {

        mOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The braces on the delete case scope its msg, so the content case can declare its
                // own.
                switch (view.getId()){
                    case R.id.tv_delete:{
                        MsgBean.DataBean msg = (MsgBean.DataBean)adapter.getItem(i);
                        long msgId = msg.getId();
                        // The row is removed locally right after the activity is asked to delete
                        // it, without waiting for any reply.
                        activity.deleteMsg(msgId);
                        mOrderAdapter.remove(i);



                    }
                    break;
                    case R.id.content:
                        MsgBean.DataBean msg = (MsgBean.DataBean)adapter.getItem(i);

                        activity.readMsg(msg.getId());
                        // Only type 2 drops an opened message from the list at once.
                        if (type==2){
                            mOrderAdapter.remove(i);
                        }
                        Intent intent = new Intent(activity, MsgDetailActivity.class);
                        // The detail screen receives the whole message, serialized to JSON under
                        // KEY_MYMSG.
                        intent.putExtra("KEY_MYMSG", JsonUtil.bean2Json(msg));
                        activity.startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {

    }

    @Override
    public void onUserVisible() {
        // Types 0 and 1 reload the first page every time the fragment becomes visible again; other
        // types keep their current list.
        if (type==0||type==1){
            refresh();
        }
    }

    @Override
    public void onUserInvisible() {

    }

    //消息列表无结果提示
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        SpecialTextUnit notice = new SpecialTextUnit("您还没有消息信息!");
        simplifySpanBuild.append(notice);
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }
    /**
     * The type parameter shadows the field, and every caller passes the field. Each call builds a
     * fresh request from the user's token and id, the current mPage and mPageSize, and skips the
     * cache.
     */
    private void getOnlineData(int type, boolean isRefresh) {
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token",Setting.getInstance(activity).getToken());
        params.addProperty("userId",Setting.getInstance(activity).getUserId());
        params.addProperty("page",mPage);
        params.addProperty("pageSize",mPageSize);
        params.addProperty("searchType",type);
        activity.mNetManager.getApiData("user/getStudentMessage", params, CacheMode.NO_CACHE)
                .subscribe(
                        new YunduoProgressSubscriber<Response<String>>(this) {
                            @Override
                            protected void onHandleSuccess(Response<String> stringResponse) {
                                MsgBean msgResponse = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<MsgBean>() {});
                                // A flag of 0 is handled as success. Any other flag ends the
                                // running animation and shows the server's message.
                                if (msgResponse.getFlag() == 0) {
                                    setData(isRefresh,msgResponse.getData());
                                } else {
                                    if (isRefresh) {
                                        refreshComplete();
                                    } else {
                                        // Undoes the increment made in onLoadMore. From page 2, a
                                        // rejected request for page 3 leaves mPage at 2, so the
                                        // next load-more asks for page 3 again.
                                        mPage--;
                                        loadMoreComplete();
                                    }
                                    noticeError(msgResponse.getMsg());
                                }
                            }
                        });
    }

    /**
     * Replaces the rows on refresh and appends them on load-more. A null list counts as zero rows.
     */
    public void setData(boolean isRefresh,List<MsgBean.DataBean> msgList){
        if (isInitViewed()) {
            int size = msgList == null? 0 : msgList.size();
            if (isRefresh) {
                refreshComplete();
                mOrderAdapter.setNewData(msgList);
            } else {
                loadMoreComplete();
                // An empty load-more reply adds nothing.
                if (size > 0){
                    swipeToLoadLayout.setEnableLoadMore(true);
                    mOrderAdapter.addData(msgList);
                }
            }


            // With a page size of 20, a reply of 13 rows turns load-more off and a reply of 20
            // turns it on, so the user can only ask past a full page.
            if (size < mPageSize) {
                swipeToLoadLayout.setEnableLoadMore(false);
            } else {
                swipeToLoadLayout.setEnableLoadMore(true);
            }
            // Visibility follows the adapter's total rather than this reply, so an empty load-more
            // keeps the earlier rows on screen.
            if (mOrderAdapter.getItemCount() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                showEmptyHintView();
            }
        }
    }
}

/*
 * Shows a list of orders handed in by the owning MyOrderActivity; the fragment loads nothing
 * itself. initData stores the list and calls refreshData, which fills the adapter only after
 * initView has bound the views. initView calls refreshData itself, so a list passed in before the
 * view exists is shown once the view is built. In both cases, either the list or an empty hint is
 * made visible, depending on the adapter's count.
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

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.OrderBean;
import com.dravadex.zhangtengkeji.view.activity.MyOrderActivity;
import com.dravadex.zhangtengkeji.view.adapter.MyOrderAdapter;
import com.dravadex.zhangtengkeji.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import java.util.ArrayList;

/**
 * @describe 订单列表
 */
public class MyOrderFragment extends BaseFragment {
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    //订单列表UI
    MyOrderAdapter mOrderAdapter;

    /**
     * Guards refreshData, so data handed in before initView is only stored.
     */
    boolean initViewed = false;

    //所属Activity
    MyOrderActivity activity;

    //订单列表数据
    ArrayList<OrderBean> orders;

    /**
     * Sets only the field, with no arguments bundle. The activity is used for the layout manager
     * and for the divider builder.
     */
    public static MyOrderFragment newInstance(MyOrderActivity activity) {
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.activity = activity;
        return fragment;
    }

    public boolean isInitViewed() {
        return initViewed;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_myorder);
        ButterKnife.bind(this, mContentView);
        initViewed = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        mOrderAdapter = new MyOrderAdapter(context);
        recyclerView.setAdapter(mOrderAdapter);
        // The adapter decides each divider's paint, visibility and margin.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .paintProvider(mOrderAdapter)
                .visibilityProvider(mOrderAdapter)
                .marginProvider(mOrderAdapter)
                .build());
        refreshData();
    }

    @Override
    protected void setListener() {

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

    public void initData(ArrayList<OrderBean> orders){
        // The list is kept as given. refreshData runs now if the views exist, and otherwise runs
        // later from initView.
        this.orders = orders;
        refreshData();
    }

    //填充UI
    private void refreshData() {
        if (isInitViewed()) {
            mOrderAdapter.setData(orders);
            // The visible view is chosen from the adapter's count after setData, so it reflects
            // this list.
            if (mOrderAdapter.getItemCount() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                showEmptyHintView();
            }
        }
    }

    //订单列表无结果提示
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        SpecialTextUnit notice = new SpecialTextUnit("您还没有下单哦!");
        simplifySpanBuild.append(notice);
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }
}

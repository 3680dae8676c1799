/*
 * Shows an order detail screen. onCreate sets the layout, binds the views, sets the toolbar title,
 * then reads the order id passed as the "data" string extra before setting up the views. A
 * DaoSession is injected through the application component in createComponent, and the toolbar
 * back button finishes the activity.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;

import javax.inject.Inject;

public class OrderDetailActivity extends BaseActivity {

    @Inject
    DaoSession      mDaoSession;
    @BindView(R.id.order_detail_pay)
    Button          pay;
    @BindView(R.id.title)
    TextView        title;
    @BindView(R.id.order_detail_cost)
    TextView        cost;
    @BindView(R.id.order_detail_info)
    TextView        info;
    @BindView(R.id.order_detail_num)
    TextView        num;

    @OnClick(R.id.order_detail_pay)
    void pay() {

    }
    @OnClick(R.id.toolbar_back)
    void back(){finish();}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come before the title call below, which uses the bound TextView.
        ButterKnife.bind(this);

        title.setText(R.string.order_detail);

        initData();

        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        String orderId = intent.getStringExtra("data");
        
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {

    }
}

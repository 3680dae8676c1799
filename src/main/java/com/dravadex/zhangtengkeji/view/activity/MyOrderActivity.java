/*
 * Shows the signed-in user's orders in three tabs: all orders, orders paid successfully, and the
 * rest. Every onResume posts the saved token, school id and user id to the order query endpoint.
 * On a zero flag the returned list goes to initList, which splits it into the three lists, builds
 * one MyOrderFragment per list on the first load, and hands the refreshed lists to those same
 * fragments on later loads. Tab titles carry the three counts, and a non-zero flag shows the
 * server message through noticeError.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.response.bean.OrderBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.fragment.MyOrderFragment;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl_2;
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;

    /**
     * Fragments in tab order all, finished, unfinished; initList reaches them by positions 0, 1
     * and 2, so the order must not change.
     */
    ArrayList<Fragment> tabFragments=new ArrayList<>();
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Reused on every refresh: initList clears and refills these same list objects instead of
     * creating new ones.
     */
    private ArrayList<OrderBean> mAllData=new ArrayList<>();
    private ArrayList<OrderBean> mFinishedData=new ArrayList<>();
    private ArrayList<OrderBean> mUnFinishedData=new ArrayList<>();
    @Inject
    ImageLoader mImageLoader;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitle.setText(R.string.my_order);
    }


    @Override
    protected void onResume() {
        // Fetching here reloads the orders each time the activity resumes, not only when it is
        // first created.
        getOnlineData();
        super.onResume();
    }

    private void initList(List<OrderBean> data) {
        // Clearing first keeps repeated refreshes from piling up duplicate orders.
        mAllData.clear();
        mFinishedData.clear();
        mUnFinishedData.clear();
        mAllData.addAll(data);
        // An order counts as finished only if its pay status equals the success literal exactly;
        // any other status goes to unfinished. Example: 5 orders with 2 successful give titles
        // formatted with 5, 2 and 3.
        for (int i = 0; i <data.size() ; i++) {
            if(data.get(i).getPayStatus().equals("支付成功")){
                mFinishedData.add(data.get(i));
            }else{
                mUnFinishedData.add(data.get(i));
            }
        }
        String[] title = {
                getString(R.string.all,mAllData.size()),
                getString(R.string.finished,mFinishedData.size()),
                getString(R.string.unfinished,mUnFinishedData.size()),
        };
        // No adapter yet means this is the first load; later loads reuse the three fragments
        // instead of building a new adapter.
        if(CheckUtil.isEmpty(mVpContent.getAdapter())){
            tabFragments.clear();
            MyOrderFragment fragment = MyOrderFragment.newInstance(this);
            fragment.initData(mAllData);
            tabFragments.add(fragment);
            fragment=MyOrderFragment.newInstance(this);
            fragment.initData(mFinishedData);
            tabFragments.add(fragment);
            fragment=MyOrderFragment.newInstance(this);
            fragment.initData(mUnFinishedData);
            tabFragments.add(fragment);
            mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        }else{
            ((MyOrderFragment)tabFragments.get(0)).initData(mAllData);
            ((MyOrderFragment)tabFragments.get(1)).initData(mFinishedData);
            ((MyOrderFragment)tabFragments.get(2)).initData(mUnFinishedData);
        }

        // Re-bound on every refresh so the tab titles pick up the new counts.
        tl_2.setViewPager(mVpContent, title);
        tl_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }



    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    private void getOnlineData(){
        // Request body is the basic parameters plus the stored token, school id and user id.
        final JsonObject params=BasicBean.newInstance(this);
        params.addProperty("token",Setting.getInstance(MyOrderActivity.this).getToken());
        params.addProperty("schoolId",Setting.getInstance(MyOrderActivity.this).getSchoolId());
        params.addProperty("userId",Setting.getInstance(MyOrderActivity.this).getUserId());
        mNetManager.<String>getApiData("order/queryMyOrder",params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this){
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<OrderBean> orderResponse =JsonUtil.json2Bean(stringResponse.body(),new TypeToken<YunduoApiListResult<OrderBean>>(){});

                        // Flag 0 means success; otherwise the message is shown and the tabs keep
                        // their previous data.
                        if(orderResponse.getFlag()==0){
                            initList(orderResponse.getData());
                        }else{
                            noticeError(orderResponse.getMsg());
                        }


                    }
                });
    }


}

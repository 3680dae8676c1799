/*
 * Shows the user's notifications in three tabs, all, unread and read, each a MyMsgFragment in a
 * ViewPager under a sliding tab strip whose titles carry message counts. onCreate builds the tabs
 * and then requests the counts from "user/getStudentReadSum". setMsgCount stores the counts,
 * rebuilds the titles and posts an EventBus event to show or hide an unread dot. deleteMsg and
 * readMsg send the matching request for one message id and, on success, fetch the counts again so
 * the titles stay current.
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
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.MsgCountBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.event.EventGoneDotEvent;
import com.dravadex.zhangtengkeji.view.event.EventShowDotEvent;
import com.dravadex.zhangtengkeji.view.fragment.MyMsgFragment;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的-通知
 */
public class MyMsgActivity extends BaseActivity {
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @BindView(R.id.title)
    TextView mTitle;

    @Inject
    ImageLoader mImageLoader;
    @Inject
    DaoSession mDaoSession;
    @Inject
    public NetManager mNetManager;

    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;

    /**
     * Counts shown in the tab titles; zero until the first count response arrives.
     */
    private int mAllDataSize;
    private int mUnReadDataSize;
    private int mReadDataSize;

    /**
     * Updated by the tab listener and by the first automatic jump in setMsgCount.
     */
    int selectTabPosition = 0;

    ArrayList<Fragment> tabFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msg);
        ButterKnife.bind(this);
        // Allows one automatic jump to the unread tab, taken by the first count response that
        // reports unread messages.
        canSelect = true;
        initView();
        // ①初始化ViewPager
        initTab();

        // ②请求统计
        getMessageCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTab(){
        // ①初始化适配器
        tabFragments.add(MyMsgFragment.newInstance(this,0));
        // Fragments are added in the order of the titles in notifyTitleAndData, so position 1 is
        // the unread tab with argument 2 and position 2 the read tab with argument 1.
        tabFragments.add(MyMsgFragment.newInstance(this,2));
        tabFragments.add(MyMsgFragment.newInstance(this,1));
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(),tabFragments));

        //此方法需要在ViewPager.setAdapter方法之后调用
        notifyTitleAndData();

        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTabPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
                selectTabPosition = position;
            }
        });
        // Tab 0, all messages, is shown until counts arrive.
        slidingtablayout.setCurrentTab(selectTabPosition);
    }

    private void initView(){
        mTitle.setText(R.string.my_msg);
    }

    /**
     * 获取消息数量统计
     */
    public void getMessageCount() {
        // The request body starts from BasicBean's common fields, then adds the token and user id.
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        mNetManager.getApiData("user/getStudentReadSum", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<MsgCountBean> msgResponse = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiResult<MsgCountBean>>() {
                                });

                        // A flag of 0 means success; any other flag shows the server's message and
                        // leaves the counts unchanged.
                        if (msgResponse.getFlag() == 0) {
                            setMsgCount(msgResponse.getData());
                        } else {
                            noticeError(msgResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * True until the first jump to the unread tab, so later refreshes after a read or delete leave
     * the user on their current tab.
     */
    private boolean canSelect;
    /**
     * For example, total 5, unread 2 and read 3 put those counts in the titles, move to tab 1 if
     * canSelect is still true and post EventShowDotEvent(0, 2). An unread count of 0 posts
     * EventGoneDotEvent(0) instead.
     */
    private void setMsgCount(MsgCountBean msgResponse) {
        mAllDataSize = msgResponse.getTotal();
        mUnReadDataSize = msgResponse.getUnRead();
        mReadDataSize = msgResponse.getRead();
        notifyTitleAndData();
        if(mUnReadDataSize <= 0)
            EventBus.getDefault().post(new EventGoneDotEvent(0));
        else {
            if(canSelect){
                selectTabPosition = 1;
                slidingtablayout.setCurrentTab(selectTabPosition);
                canSelect = false;
            }
            EventBus.getDefault().post(new EventShowDotEvent(0,mUnReadDataSize));
        }
    }

    private void notifyTitleAndData() {
        // Each title is a formatted string resource filled with its count.
        String[] title = {getString(R.string.all, mAllDataSize),
                getString(R.string.unread, mUnReadDataSize),
                getString(R.string.read, mReadDataSize)};
        // Rebinding the pager with the new titles is how the counts in the tab labels get
        // refreshed.
        slidingtablayout.setViewPager(mVpContent, title);
        slidingtablayout.notifyDataSetChanged();
    }

    public void deleteMsg(long id) {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("id", id);
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        // CacheMode.NO_CACHE makes okgo skip its cache, so each delete goes to the server.
        mNetManager.getApiData("user/delMessage", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult jsonObject = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult>() {
                        });
                        if (jsonObject.getFlag() == 0) {
                            // Fetching the counts again updates the tab titles and the unread dot
                            // after the deletion.
                            getMessageCount();
                        } else {
                            noticeError(jsonObject.getMsg());
                        }
                    }
                });
    }

    /**
     * Marks one message read on the server; success triggers the same count refresh as deleteMsg.
     */
    public void readMsg(long id) {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("id", id);
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        mNetManager.getApiData("user/readMessage", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult jsonObject = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult>() {
                        });
                        if (jsonObject.getFlag() == 0) {
                            getMessageCount();
                        } else {
                            noticeError(jsonObject.getMsg());
                        }
                    }
                });
    }
}

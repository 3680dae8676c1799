/*
 * Shows news split into category tabs. The title comes from the "homeTabTitle" intent extra.
 * onCreate requests "news/queryNewsType", and a reply with flag 0 goes to initTabs. initTabs puts
 * an "All" category with id 0 first, creates one NewsFragment per category and binds the fragments
 * and titles to the sliding tab layout and view pager. The tab bar and spacer stay hidden when
 * there is only one page.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.bean.NewsTypeBean;
import com.dravadex.zhangtengkeji.view.fragment.NewsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 *时时新闻
 */
public class NewsActivity extends BaseActivity {

    @BindView(R.id.space)
    View mSpace;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @Inject
    public NetManager mNetManager;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Rebuilt from scratch each time initTabs runs.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Inject
    DaoSession mDaoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        // Also passed to every NewsFragment when the tabs are built.
        String title=getIntent().getStringExtra("homeTabTitle");
        mTitle.setText(title);
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0,0,back.getMinimumWidth(),back.getMinimumHeight());
        mBack.setCompoundDrawables(back,null,null,null);

        getTitleTypes();

    }

    /**
     * Fills mNetManager, which getTitleTypes needs.
     */
    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    /**
     * 获取标题类型
     */
    private void getTitleTypes() {

        // Uses the application context and the extended basic fields plus the saved token.
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("token",Setting.getInstance(YunApplation.context).getToken());
        mNetManager.getApiDataFirstNet("news/queryNewsType", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {

                        // A non-zero flag shows the server message and leaves the pager empty.
                        YunduoApiListResult<NewsTypeBean> listResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<NewsTypeBean>>() {
                        });
                        int flag = listResult.getFlag();
                        if(flag == 0){
                            List<NewsTypeBean> datas=listResult.getData();
                            initTabs(datas);
                        }else {
                            noticeError(listResult.getMsg());
                        }
                    }
                });

    }

    private void initTabs(List<NewsTypeBean> datas) {
        // Clearing first keeps fragments from piling up if this runs again.
        mFragments.clear();
        ArrayList<String> titleList = new ArrayList<>();
        // Inserts into the reply's own list. Id 0 stands for all categories, and titles follow
        // list order.
        datas.add(0,new NewsTypeBean(0,"全部"));
        for (NewsTypeBean nt : datas) {
            titleList.add(nt.getName());
            //按分类实例化NewsFragment并传入分类id和标题
            NewsFragment newsFragment = NewsFragment.newsInstance(nt.getId(), mTitle.getText().toString());
            mFragments.add(newsFragment);
        }
        // Titles and fragments are built in the same order, so tab i shows fragment i.
        String[] titles = titleList.toArray(new String[0]);

        // The activity is passed in as the owner of the fragments.
        slidingtablayout.setViewPager(mViewpager,titles,this,mFragments);
        // Starts the tab indicator on the first tab, "All".
        slidingtablayout.onPageSelected(0);
        // Zero categories from the server give one page, so the tabs are hidden. One category
        // gives two pages, so the tabs show.
        slidingtablayout.setVisibility(mFragments.size()<=1?View.GONE:View.VISIBLE);
        mSpace.setVisibility(mFragments.size()<=1?View.GONE:View.VISIBLE);


    }



}

/*
 * Shows the user's questions and answers in two tabs whose titles carry counts. onCreate builds a
 * pager with a MyQuestionFragment and a MyAnswerFragment, each given this activity, and sets
 * titles with zero counts. queryMyQaCount then asks the server for both totals and, on a zero
 * flag, stores them through the setters and redraws the titles. queryMyQaCount is public, so code
 * holding the activity can refresh the counts again.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.fragment.MyAnswerFragment;
import com.dravadex.zhangtengkeji.view.fragment.MyQuestionFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class MyQaActivity extends BaseActivity {

    @Inject
    DaoSession mDaoSession;
    @Inject
    public NetManager mNetManager;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Last selected or reselected tab; it starts at 0, so the question tab is shown on creation.
     */
    int selectTabPosition;
    ArrayList<Fragment> tabFragments=new ArrayList<>();


    /**
     * Both counts start at 0, so the titles show zero until the count request succeeds.
     */
    private int questionCount=0;
    private int ansCount=0;

    /**
     * Only stores the value; notifyTitleAndData must run afterwards for the title to change.
     */
    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setAnsCount(int ansCount) {
        this.ansCount = ansCount;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qa);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    private void initTab(){
        MyQuestionFragment qaFragment =new MyQuestionFragment();
        qaFragment.setActivity(this);
        tabFragments.add(qaFragment);
        MyAnswerFragment ansFragment =new MyAnswerFragment();
        ansFragment.setActivity(this);
        tabFragments.add(ansFragment);
        // The adapter must be set before notifyTitleAndData, because setViewPager gives one title
        // to each pager page.
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        notifyTitleAndData();
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTabPosition=position;
            }

            @Override
            public void onTabReselect(int position) {
                selectTabPosition=position;
            }
        });

        // On creation this is always 0, since the listener above fires only after user taps.
        slidingtablayout.setCurrentTab(selectTabPosition);
    }

    private void initView() {
        mTitle.setText(R.string.my_qa);
        initTab();
        // Runs after initTab, so the counts update tabs that already exist.
        queryMyQaCount();


    }

    public void queryMyQaCount(){
        final JsonObject params= BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(MyQaActivity.this).getToken());
        params.addProperty("userId", Setting.getInstance(MyQaActivity.this).getUserId());
        // NO_CACHE makes the counts come from the server each time.
        mNetManager.<String>getApiData("qa/queryMyQuestionAnswerCount",params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this){
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(stringResponse.body());
                            // On a non-zero flag, or a body that fails to parse, nothing changes
                            // and the previous counts stay.
                            if (jsonObject.getInt( "flag")== 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                if (data != null) {
                                    setQuestionCount(data.getInt("totalMyQuestion"));
                                    setAnsCount(data.getInt("totalMyAnswer"));
                                    notifyTitleAndData();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Rebuilds the titles from the stored counts; for example 3 questions and 7 answers give
     * titles formatted with 3 and 7.
     */
    private void notifyTitleAndData(){
        String[] title = {
                getString(R.string.my_question,questionCount),
                getString(R.string.my_answer,ansCount),
        };
        slidingtablayout.setViewPager(mVpContent, title);
        slidingtablayout.notifyDataSetChanged();
    }



}

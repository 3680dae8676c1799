/*
 * Shows one course package, picked by an int Intent extra, in a two-tab pager with a header, and
 * lets the user collect, uncollect or buy it. onCreate registers with EventBus, reads the id, sets
 * isRefreshData and builds both tab fragments. onResume fetches the package detail only while
 * isRefreshData is set; onCreate and every CourseStateChangeEvent set it, and each fetch clears
 * it. A successful fetch stores the result in coursePackageBean and pushes it into both fragments
 * and the header views, and the collect and buy handlers then read and update that bean.
 * Zero-price purchases post an order directly and refetch, while priced ones open PayActivity.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.Common;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBean;
import com.dravadex.zhangtengkeji.net.response.bean.ProtocalBean;
import com.dravadex.zhangtengkeji.net.response.bean.StageAndClassTypesBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.StringUtils;
import com.dravadex.zhangtengkeji.util.TextViewUtils;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.event.CourseStateChangeEvent;
import com.dravadex.zhangtengkeji.view.fragment.CoursePackageDetailFragment;
import com.dravadex.zhangtengkeji.view.fragment.CoursePackageStageFragment;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursePackageDetailActivity extends BaseActivity  {

    /**
     * Intent extra key for the package id. getIntExtra turns a missing extra into 0, and that 0 is
     * then sent as classPackageId.
     */
    public static final String KEY_CLASSPACKAGEID = "classPackageId";
    /**
     * Index 0 must be the detail fragment and index 1 the stage fragment, because initInfo casts
     * by these positions. initTab adds them in that order.
     */
    ArrayList<Fragment> tabFragments=new ArrayList<>();
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @OnClick(R.id.toolbar_left)
    void back(){
        finish();
    }

    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vp_content;
    @BindView(R.id.toolbar_right)
    Button mMenu;

    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;
    //班型pid
    int classPackageId;

    @BindView(R.id.item_course_free)
    TextView free;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.course_detail_status)
    TextView courseDetailStatus;
    @BindView(R.id.course_detail_start)
    TextView courseDetailStart;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
    /**
     * Consumed by refreshData. Several events that arrive while the screen is hidden cause a
     * single refetch at the next onResume, not one request per event.
     */
    boolean isRefreshData=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_package_detail);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * Null until the first detail fetch succeeds. The collect and purchase callbacks change its
     * hasColl and hasBuy values in place, so the header can reflect a result without another
     * request.
     */
    CoursePackageBean coursePackageBean;

    private void initView() {
        // Registration happens once per creation. onDestroy checks isRegistered before
        // unregistering, so a second unregister cannot happen.
        EventBus.getDefault().register(this);
        classPackageId=getIntent().getIntExtra(KEY_CLASSPACKAGEID,0);

        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its own minimum size first.
        Drawable back=getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0,0,back.getMinimumWidth(),back.getMinimumHeight());
        mBack.setCompoundDrawables(back,null,null,null);


        // Makes the first onResume after creation load the data.
        isRefreshData=true;
        initTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseStateChangeEvent(CourseStateChangeEvent event){
        // Only marks the data stale. The request itself waits for refreshData in onResume.
        isRefreshData=true;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initTab() {
        // Titles pair by index with tabFragments, so both arrays must keep the same length and
        // order.
        String[] title=new String[]{"详情","阶段课程"};

        tabFragments.add(CoursePackageDetailFragment.newInstance(this));
        tabFragments.add(CoursePackageStageFragment.newInstance(this));

        vp_content.setAdapter(new BasePagerAdapter(getSupportFragmentManager(),tabFragments));

        // The tab strip takes its page count from the adapter set on the line above, so the
        // adapter must be attached first.
        slidingtablayout.setViewPager(vp_content, title);
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onResume() {
        // The fetch is started before super.onResume. Its result arrives later through the
        // subscriber callback.
        refreshData();
        super.onResume();
    }

    /**
     * The flag is cleared right after the request starts, before any reply. If that request fails,
     * nothing reloads until something sets the flag again.
     */
    public void refreshData(){
        if (isRefreshData){
            getOnlineData();
            isRefreshData=false;
        }
    }


    /**
     * Only the value 1 counts as collected. It reads coursePackageBean, so it needs a loaded bean.
     */
    private boolean isHasColl(){
        return coursePackageBean.getHasColl() == 1;
    }
    @OnClick(R.id.toolbar_right)
    void clickMenu(){
        // A userId of -1 is treated as signed out, so the user is sent to LoginActivity. Otherwise
        // the toggle runs only once a bean has been loaded.
        if (Setting.getInstance(this).getUserId()==-1) {
            Intent intent=new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else if (CheckUtil.isNotEmpty(coursePackageBean)) {
            if (isHasColl()) {
                delCollClassPackage();
            } else {
                collClassPackage();
            }
        }
    }

    /**
     * 取消收藏班型
     */
    private void delCollClassPackage() {
        // This endpoint takes cpId as a JSON array holding the single package id. collClassPackage
        // sends cpId as a plain number.
        JsonArray ids=new JsonArray();
        ids.add(classPackageId);
        JsonObject params= BasicBean.newInstance(this);
        params.addProperty("token",Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());

        params.add("cpId", ids);

        mNetManager.getApiDataFirstNet("coursePackage/delCollClassPackage", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this){
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        JsonObject js= JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                        });
                        // A flag of 0 means success. The local hasColl is set to 0 and the icon is
                        // redrawn without refetching. Any other flag shows the server's msg.
                        // noticeError is used for both the success text and the error text.
                        if (js.get("flag").getAsInt()==0){
                            noticeError("取消收藏成功");
                            coursePackageBean.setHasColl(0);
                            initCollectView(isHasColl());
                        }else{
                            noticeError(js.get("msg").getAsString());
                        }
                    }
                });


    }
    /**
     * 收藏班型
     */
    private void collClassPackage() {
        JsonObject params= BasicBean.newInstance(this);
        params.addProperty("token",Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        params.addProperty("cpId",classPackageId);
        mNetManager.postApiDataNoCache("coursePackage/collClassPackage", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this){
            @Override
            protected void onHandleSuccess(Response<String> response) {
                JsonObject js= JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                });
                // Mirrors the uncollect reply handling, but sets hasColl to 1 on success, so the
                // filled icon appears at once.
                if (js.get("flag").getAsInt()==0){
                    noticeError("收藏成功");
                    coursePackageBean.setHasColl(1);
                    initCollectView(isHasColl());
                }else{
                    noticeError(js.get("msg").getAsString());
                }

            }
        });

    }

    void getOnlineData(){
        // The request carries the package id plus userId, stuId, token and schoolId from Setting.
        JsonObject params= BasicBean.newInstance(mCtx);

        params.addProperty("classPackageId",classPackageId);
        params.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        params.addProperty("stuId", Setting.getInstance(mCtx).getStuId());
        params.addProperty("token",Setting.getInstance(mCtx).getToken());
        params.addProperty("schoolId",Setting.getInstance(mCtx).getSchoolId());
        mNetManager.getApiDataFirstNet("coursePackage/classPackageDetail", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this){
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<CoursePackageBean> yunduoApiResult=JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<CoursePackageBean>>() {});
                if (yunduoApiResult.getFlag()==0){
                    CoursePackageBean cb=yunduoApiResult.getData();
                    // A delFlag of 1 shows detailDesc as a toast and closes the screen. It returns
                    // before initInfo runs, so no view or bean is touched.
                    if (CheckUtil.isNotEmpty(cb)&&cb.getDelFlag()==1){
                        ToastUtil.showStringToast(mCtx,cb.getDetailDesc());
                        finish();
                        return;
                    }
                    initInfo(cb);
                }else{
                    noticeError(yunduoApiResult.getMsg());
                }
            }
        });




    }

    private void initInfo(CoursePackageBean cb) {
        this.coursePackageBean=cb;
        // These casts depend on the order that initTab adds the fragments.
        CoursePackageDetailFragment cd= (CoursePackageDetailFragment) tabFragments.get(0);
        CoursePackageStageFragment cf= (CoursePackageStageFragment) tabFragments.get(1);
        cf.initData(cb);
        cd.initData(cb);
        initCollectView(isHasColl());

        GlideApp.with(this)
                .load(cb.getCover())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imgCover);
        mTitle.setText(cb.getName());
        String courseContent;
        // For a bought package (hasBuy 1), the price label is hidden and the status shows stage
        // and course counts. The start label becomes red text with no background. It shows
        // todayLessonInfo if present, otherwise the learning percent; for example, a percent of 40
        // ends in "40%".
        if (cb.getHasBuy()==1){
            free.setVisibility(View.GONE);

            courseContent="阶段 "+cb.getStageCount()+" | "+"课程 "+cb.getClassTypeCount();
            courseDetailStatus.setText(courseContent);

            courseDetailStart.setTextColor(getResources().getColor(R.color.red));
            courseDetailStart.setBackground(null);
            if (CheckUtil.isEmpty(cb.getTodayLessonInfo())){
                courseDetailStart.setText("学习进度： "+cb.getClassPackageLearnPercent()+"%");

            }else {
                courseDetailStart.setText(cb.getTodayLessonInfo());
            }
        }else{
            free.setVisibility(View.VISIBLE);

            String buyhint;
            // The label shows currentVipPrice, but buy() decides between the free order and
            // payment by realPrice. A value of 0 shows a blue free label; any other value is
            // formatted by covertYuanToString and shown in red.
            double currentVipPrice=cb.getcurrentVipPrice();
            if (currentVipPrice==0){
                free.setText("免费");
                free.setTextColor(CommonUtil.getColor(R.color.blue));
                buyhint="加入学习";
            }else{
                free.setText("￥"+ CommonUtil.covertYuanToString(currentVipPrice));
                free.setTextColor(CommonUtil.getColor(R.color.red));
                buyhint="购买";
            }

            String numBuy=StringUtils.getStringByKey(this, R.string.buy_num,cb.getTotalCount());
            TextViewUtils.setText(courseDetailStatus,numBuy);
            // A VIP-only package is disabled and greyed only for a signed-in (userId > 0) non-VIP
            // user. A signed-out user gets an enabled button, and tapping it leads to login
            // through buyCoursePackage.
            if (cb.getOnlyVipFlag()==1&&cb.getUserIsVip()==0&&Setting.getInstance(mCtx).getUserId()>0){
                courseDetailStart.setEnabled(false);
                courseDetailStart.setBackgroundResource(R.color.gray_four);
                courseDetailStart.setText("仅限会员购买");
            }else{
                TextViewUtils.setText(courseDetailStart,buyhint);
                courseDetailStart.setEnabled(true);
                courseDetailStart.setBackgroundResource(R.drawable.red_button_style);
            }
            // White text applies to both unbought cases, set after the background so both styles
            // share it.
            courseDetailStart.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void initCollectView(boolean isHasColl) {
        Drawable menu;
        // Picks the filled icon when collected and the empty icon otherwise. Each fetch and each
        // collect reply calls this again to keep the icon in step with hasColl.
        if (isHasColl) {
            menu=getResources().getDrawable(R.mipmap.pitchon_white);
        }else{
            menu=getResources().getDrawable(R.mipmap.unchecked_white);
        }
        // enlarge the icon to 1.5x its intrinsic size
        menu.setBounds(0,0,(int) (menu.getMinimumWidth()*1.5),(int) (menu.getMinimumHeight()*1.5));
        // The icon goes in the right compound slot of the toolbar button. The margin line below
        // assumes the button sits in a FrameLayout.
        mMenu.setCompoundDrawables(null,null,menu,null);
        ((FrameLayout.LayoutParams) mMenu.getLayoutParams()).setMargins(0,0,40,0);
    }

    /**
     * Only the start label is bound here, so the switch has a single case.
     */
    @OnClick({R.id.course_detail_start})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.course_detail_start:
                buyCoursePackage();
                break;
        }
    }

    /**
     * Buys a single stage of the package. It needs coursePackageBean loaded, since it reads comId,
     * id and the protocol settings. A stage realPrice of 0 calls buyZero with the package and
     * stage ids; otherwise PayActivity gets both ids.
     */
    public void  buyStageAndClassTypes(StageAndClassTypesBean bean){
        if (Setting.getInstance(this).getUserId()==-1){
            startActivity(new Intent(this, LoginActivity.class));
        }else{
            if (bean.getRealPrice()==0){
                buyZero(coursePackageBean.getComId(),coursePackageBean.getId(),bean.getId());
            }else{
                final Intent intent=new Intent(CoursePackageDetailActivity.this,PayActivity.class);
                intent.putExtra("comId",""+coursePackageBean.getComId());
                intent.putExtra(Common.PAY_KEY_PACKAGEID,coursePackageBean.getId());
                intent.putExtra(Common.PAY_KEY_STAGEID,bean.getId());
                ProtocalBean pb=coursePackageBean.getCourseProtocolConfig();
                // Protocol extras are added only when protocolId is positive and a protocol config
                // object is present. Otherwise PayActivity gets just comId and the ids.
                if (coursePackageBean.getProtocolId()>0&&CheckUtil.isNotEmpty(pb)){
                    intent.putExtra("key_protocolId",coursePackageBean.getProtocolId());
                    intent.putExtra("key_productid",coursePackageBean.getId());
                    intent.putExtra("key_producttype", "classPackage");
                    intent.putExtra("key_protocol_title", pb.getTitle());
                }
                startActivity(intent);
            }
        }
    }


    /**
     * Acts only on a loaded, unbought package (hasBuy 0). For a bought package the start label
     * shows progress, and tapping it does nothing.
     */
    private void buyCoursePackage() {
        if (Setting.getInstance(this).getUserId()==-1){
            startActivity(new Intent(this, LoginActivity.class));
        }else{
            if (CheckUtil.isNotEmpty(coursePackageBean)&&coursePackageBean.getHasBuy()==0){
                buy();
            }
        }
    }

    private void buy() {
        // realPrice, not currentVipPrice, picks the path. A realPrice of 0 calls buyZero(comId,
        // id, 0); the stage id of 0 is then left out of the request.
        if (coursePackageBean.getRealPrice()==0){
            buyZero(coursePackageBean.getComId(),coursePackageBean.getId(),0);
        }else{
            final Intent intent=new Intent(CoursePackageDetailActivity.this,PayActivity.class);
            intent.putExtra("comId",""+coursePackageBean.getComId());
            intent.putExtra(Common.PAY_KEY_PACKAGEID,coursePackageBean.getId());
            ProtocalBean pb=coursePackageBean.getCourseProtocolConfig();
            if (coursePackageBean.getProtocolId()>0&&CheckUtil.isNotEmpty(pb)){
                intent.putExtra("key_protocolId",coursePackageBean.getProtocolId());
                intent.putExtra("key_productid",coursePackageBean.getId());
                intent.putExtra("key_producttype", "classPackage");
                intent.putExtra("key_protocol_title", pb.getTitle());
            }
            startActivity(intent);
        }
    }

    /**
     * 请求0元
     */
    public void buyZero(final int comId, int packageId, int stageId) {
        // Ids of 0 or less are left out of the request, so 0 means "not given". For example,
        // buyZero(5, 12, 0) sends packageId 12 and no stageId.
        JsonObject detailParams=BasicBean.newInstance(this);
        detailParams.addProperty("token",Setting.getInstance(this).getToken());
        detailParams.addProperty("comId",comId);
        detailParams.addProperty("userId",Setting.getInstance(this).getUserId());
        if (packageId>0){
            detailParams.addProperty("packageId",packageId);
        }
        if (stageId>0){
            detailParams.addProperty("stageId",stageId);
        }
        mNetManager.getApiData("payOrder/makeOrderZero", detailParams, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this){

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        JsonObject jsonObject=JsonUtil.json2Bean(stringResponse.body(), new TypeToken<JsonObject>() {});
                        if (jsonObject.get("flag").getAsInt()==0){
                            noticeError("加入成功");
                            // hasBuy is set locally, then getOnlineData is called directly. This
                            // skips the isRefreshData gate so the header redraws with the bought
                            // layout.
                            coursePackageBean.setHasBuy(1);
                            getOnlineData();
                        }else{
                            noticeError(jsonObject.get("msg").getAsString());
                        }

                    }
                });
    }

}

/*
 * Lists open courses grouped under pinned section headers, with pull-to-refresh and paged loading.
 * Startup and every CourseStateChangeEvent go through getConfig, which fetches whether open
 * classes need login into mOpenFlag and then calls refresh. refresh resets paging and loads page
 * 1, while loadMore fetches the next page as the list scrolls. Each reply's key-to-courses map is
 * flattened by convertData into header and course rows. preKey is carried between pages so that a
 * group split across pages gets one header. setData then advances mNextRequestPage and tells the
 * adapter whether more pages remain. Tapping a course first checks login; toLiveOrReplay then
 * picks live or replay, and liveCanPlay asks the server for permission before CourseLiveManager
 * plays it.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.data.CourseLiveManager;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiResult;
import com.dravadex.zhangtengkeji.net.response.bean.CheckLivePermissionBean;
import com.dravadex.zhangtengkeji.net.response.bean.OpenCourseBean;
import com.dravadex.zhangtengkeji.net.subsciber.BaseSubscriber;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.adapter.OpenCourseAdapter;
import com.dravadex.zhangtengkeji.view.bean.PinnedHeaderEntity;
import com.dravadex.zhangtengkeji.view.event.CourseStateChangeEvent;
import com.dravadex.zhangtengkeji.view.typeEnum.LiveCompanyTypeEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenCourseListActivity extends BaseActivity {

    @BindView(R.id.toolbar_left)
    Button mBack;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @Inject
    DaoSession mDaoSession;

    @BindView(R.id.my_favorite_empty)
    View emptyView;

    OpenCourseAdapter adapter;
    @Inject
    NetManager mNetManager;
    /**
     * Page size sent to the server; setData also uses it as the threshold, so a reply with fewer
     * rows than this ends paging.
     */
    private static final int PAGE_SIZE = 12;
    /**
     * Page number for the next request. refresh sets it to 1 and each setData adds one, so after
     * the first page loads the next loadMore asks for page 2.
     */
    private int mNextRequestPage = 0;
    /**
     * Group key of the last header emitted by convertData. The value preyKey is a marker for no
     * group yet; it is restored on each refresh so a non-empty first page starts with a header.
     */
    private String preKey = "preyKey";
    /**
     * Setting value fetched in getConfig; when it is 1, a logged-out user tapping a course is sent
     * to LoginActivity instead.
     */
    private int mOpenFlag;

    @OnClick(R.id.toolbar_left)
    void back(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_course_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        YunApplation app = (YunApplation) getApplication();
        app.getAppComponent().inject(this);
    }

    private void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("homeTabTitle");
        mTitle.setText(title);
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Rows of item type 1 are the section headers that stay pinned at the top while scrolling.
        recyclerview.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).create());
        // The adapter starts with no data; rows arrive through setData.
        adapter = new OpenCourseAdapter(null);
        recyclerview.setAdapter(adapter);
        // Paging is driven by the adapter's own load-more listener, so the layout's swipe-up load
        // is turned off and the layout only handles pull-to-refresh.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        setListener();
        // The first load goes through getConfig so mOpenFlag is known before any course can be
        // tapped; getConfig then calls refresh.
        getConfig();
    }

    private void setListener() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PinnedHeaderEntity item = (PinnedHeaderEntity) adapter.getData().get(position);
                // Only type-2 rows carry an OpenCourseBean, so taps on type-1 header rows do
                // nothing. A user id of -1 means no one is logged in.
                if (item.getItemType() == 2) {
                    OpenCourseBean bean = (OpenCourseBean) item.getData();
                    if (mOpenFlag == 1 && Setting.getInstance(YunApplation.context).getUserId() == -1) {
                        startActivity(new Intent(mCtx, LoginActivity.class));
                    } else {
                        toLiveOrReplay(bean);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the progress dialog, which refresh cancels once the course list arrives, and reads the
     * OPENCLASS_SETTING_NEEDLOGIN status. Here the reply's top-level flag is the setting value
     * itself, not a success code, and it is stored before the list is loaded.
     */
    private void getConfig() {
        getIProgressDialog().show();
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        Setting setting = Setting.getInstance(mCtx);
        params.addProperty("token", setting.getToken());
        params.addProperty("code", "OPENCLASS_SETTING_NEEDLOGIN");
        mNetManager.getApiDataFirstNet("company/getStatusByFunctionCode",
                params)
                .subscribe(new BaseSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        TypeToken<JsonObject> typeToken = new TypeToken<JsonObject>() {
                        };
                        JsonObject jsonObject = JsonUtil.json2Bean(stringResponse.body(), typeToken);
                        mOpenFlag = jsonObject.get("flag").getAsInt();
                        refresh();
                    }
                });
    }

    /**
     * Restarts the list from page 1. preKey is reset so headers are rebuilt, and load-more stays
     * disabled until setData decides whether another page exists. setData(true, ...) replaces the
     * whole list, and the spinner is stopped whether the reply's flag reports success or not.
     */
    private void refresh() {
        preKey = "preyKey";
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);
        JsonObject params = getNetParams();
        mNetManager.getApiDataFirstNet("course/getOpenClass",
                params)
                .subscribe(new BaseSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        getIProgressDialog().cancel();
                        TypeToken<YunduoApiResult<LinkedHashMap<String, ArrayList<OpenCourseBean>>>> typeToken = new TypeToken<YunduoApiResult<LinkedHashMap<String, ArrayList<OpenCourseBean>>>>() {
                        };
                        YunduoApiResult<LinkedHashMap<String, ArrayList<OpenCourseBean>>> apiResult = JsonUtil.json2Bean(response.body(), typeToken);
                        int flag = apiResult.getFlag();
                        if (flag == 0) {
                            List<PinnedHeaderEntity<OpenCourseBean>> data = convertData(apiResult.getData());
                            // The empty view replaces the list when the reply has no groups;
                            // setData still runs so the paging state is updated.
                            if (CheckUtil.isEmpty(data)) {
                                showEmptyHintView();
                            } else {
                                showCourseView();
                            }
                            setData(true, data);

                        } else {
                            noticeError(apiResult.getMsg());
                            adapter.setEnableLoadMore(false);
                        }
                        swipeToLoadLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Fetches the page in mNextRequestPage and appends it through setData(false, ...); on an error
     * flag, loadMoreFail marks the load as failed in the adapter.
     */
    private void loadMore() {
        JsonObject params = getNetParams();
        mNetManager.getApiDataFirstNet("course/getOpenClass",
                params)
                .subscribe(new BaseSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        TypeToken<YunduoApiResult<LinkedHashMap<String, ArrayList<OpenCourseBean>>>> typeToken = new TypeToken<YunduoApiResult<LinkedHashMap<String, ArrayList<OpenCourseBean>>>>() {
                        };
                        YunduoApiResult<LinkedHashMap<String, ArrayList<OpenCourseBean>>> apiResult = JsonUtil.json2Bean(response.body(), typeToken);
                        int flag = apiResult.getFlag();
                        if (flag == 0) {
                            List<PinnedHeaderEntity<OpenCourseBean>> data = convertData(apiResult.getData());
                            setData(false, data);
                        }else {
                            noticeError(apiResult.getMsg());
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    public void showEmptyHintView() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.INVISIBLE);
    }

    public void showCourseView() {
        emptyView.setVisibility(View.INVISIBLE);
        recyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * Flattens the map into rows, keeping the server's key order since it is a LinkedHashMap. A
     * type-1 header row is added whenever the group changes, then one type-2 row per course tagged
     * with its full key. The group is the text before the first underscore, and a key without one
     * keeps the previous group. With keys A_1, A_2 and B_1, the rows are header A, the A_1
     * courses, the A_2 courses, header B, then the B_1 courses. If the next page starts with B_2,
     * no new header is added because preKey is already B.
     */
    private ArrayList<PinnedHeaderEntity<OpenCourseBean>> convertData(LinkedHashMap<String, ArrayList<OpenCourseBean>> maps) {
        ArrayList<PinnedHeaderEntity<OpenCourseBean>> data = new ArrayList<>();
        // On a refresh the group starts unknown; on later pages it continues from the last group
        // of the previous page.
        String addKey = "preyKey".equals(preKey) ? null : preKey;
        if (CheckUtil.isNotEmpty(maps)) {
            for (String key : maps.keySet()) {
                if (key.contains("_")) {
                    String[] split = key.split("_");
                    addKey = split[0];
                }
                if (!preKey.equals(addKey)) {
                    preKey = addKey;
                    data.add(new PinnedHeaderEntity(null, 1, addKey));
                }
                ArrayList<OpenCourseBean> beans = maps.get(key);
                for (OpenCourseBean o : beans) {
                    data.add(new PinnedHeaderEntity(o, 2, key));
                }
            }
        }
        return data;
    }


    /**
     * Request body for both refresh and loadMore. userId is sent only when a user is logged in,
     * and page is read from mNextRequestPage at call time.
     */
    private JsonObject getNetParams() {
        JsonObject params = BasicBean.newInstance(mCtx);
        Setting setting=Setting.getInstance(mCtx);
        params.addProperty("token", setting.getToken());
        params.addProperty("schoolId", setting.getSchoolId());
        long userId = Setting.getInstance(YunApplation.context).getUserId();
        if (userId != -1) {
            params.addProperty("userId", userId);
        }
        params.addProperty("page", mNextRequestPage);
        params.addProperty("pageSize", PAGE_SIZE);
        return params;
    }

    public void setData(boolean isRefresh, List data) {
        // The page advances even when the reply was empty.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // Header rows count toward size, so a page of 11 courses in one group makes 12 rows,
        // counts as full and calls loadMoreComplete to allow another page.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Chooses replay or live from the course status. -1 shows a not-started message and stops.
     * Status 0 takes the replay path: Live_Company_TYPE_BJY, LIVE_COMPANY_TYPE_BLVS and
     * LIVE_COMPANY_TYPE_ZS need hasReplay == 1, otherwise a no-playback message is shown and
     * nothing plays. LIVE_COMPANY_TYPE_HT and LIVE_COMPANY_TYPE_TKY always replay, and other
     * providers keep back false. Any other status goes on with back false.
     */
    private void toLiveOrReplay(OpenCourseBean liveFace) {
        int status = liveFace.getStatus();
        boolean back = false;
        if (status == -1) {
            noticeError(getString(R.string.class_no_begin));   //"class is not start"
        } else {
            if (status == 0) {
                LiveCompanyTypeEnum companyTypeEnum = LiveCompanyTypeEnum.getTypeEnumByName(liveFace.getLiveServiceProvider());
                if (companyTypeEnum == LiveCompanyTypeEnum.Live_Company_TYPE_BJY || companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BLVS
                        || companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_ZS) {
                    if (liveFace.isHasReplay() == 1) {
                        back = true;
                    } else {
                        noticeError(getString(R.string.no_playback)); //无回播
                        return;
                    }
                } else if (companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_HT || companyTypeEnum == LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_TKY) {
                    back = true;
                }
            }

            if (liveFace != null) {
                liveCanPlay(liveFace, back);
            }
        }
    }

    /**
     * Asks the server whether this user may play the course. The room sent as url depends on
     * liveCompanyType: zs, ht and bjy send liveroomNo, gh sends liveroomIdGh, and any other type
     * sends no url. NO_CACHE makes each tap a fresh network check. Both the reply's flag and the
     * inner permission flag must be 0 before CourseLiveManager plays the course with the chosen
     * back value; otherwise the matching message or reason is shown.
     */
    private void liveCanPlay(final OpenCourseBean live, final boolean back) {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        Setting setting=Setting.getInstance(YunApplation.context);
        params.addProperty("token", setting.getToken());

        if (live.getLiveCompanyType().equals("zs")) {
            params.addProperty("url", live.getLiveroomNo());
        } else if (live.getLiveCompanyType().equals("gh")) {
            params.addProperty("url", live.getLiveroomIdGh());
        } else if (live.getLiveCompanyType().equals("ht")) {
            params.addProperty("url", live.getLiveroomNo());
        } else if (live.getLiveCompanyType().equals("bjy")) {
            params.addProperty("url", live.getLiveroomNo());
        }

        params.addProperty("lessonId", live.getId());
        params.addProperty("status", live.getPlayStatus());
        long userId = setting.getUserId();
        if (userId != -1) {
            params.addProperty("userId", userId);
        }

        mNetManager.getApiData("course/checkOpenCoursePermission",
                params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        TypeToken<YunduoApiResult<CheckLivePermissionBean>> typeToken = new TypeToken<YunduoApiResult<CheckLivePermissionBean>>() {
                        };
                        YunduoApiResult<CheckLivePermissionBean> apiResult = JsonUtil.json2Bean(stringResponse.body(), typeToken);
                        if (apiResult.getFlag() == 0) {
                            CheckLivePermissionBean cb = apiResult.getData();
                            if (cb.getFlag() == 0) {
                                CourseLiveManager.newInstance(mCtx, mDaoSession).live(live, back, cb);
                            } else {
                                noticeError(cb.getReason());
                            }
                        } else {
                            noticeError(apiResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Registration happens in onStart but removal only in onDestroy, so course state events still
     * reach this screen while it is stopped in the background. The isRegistered check keeps a
     * second onStart from registering twice.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because it touches the UI; any course state change reloads the
     * setting and then the whole list from page 1, through the same chain as startup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseStateChangeEvent(CourseStateChangeEvent event) {
        getConfig();
    }

}

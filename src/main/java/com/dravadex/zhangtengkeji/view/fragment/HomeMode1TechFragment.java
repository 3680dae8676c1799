/*
 * Shows one module's courses in a two-column grid on the home screen. newsInstance stores the
 * module id and second-level item in the arguments, and initView inflates and binds the views
 * before init reads them back, builds the adapter and fetches the list from
 * company/queryCourseItem once. Tapping a course opens its detail screen. Tapping the title's more
 * link either switches MainActivity to the course tab, after posting CourseListChangedEvent, or
 * starts CourseActivity when the stored footer menu has no course entry.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.MenuBarBean;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.MenuBarBeanDao;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.YunduoApiListResult;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseModuleListBean;
import com.dravadex.zhangtengkeji.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.ToastUtil;
import com.dravadex.zhangtengkeji.view.activity.CourseActivity;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode1TechAdapter;
import com.dravadex.zhangtengkeji.view.event.CourseListChangedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeMode1TechFragment extends BaseFragment {
    NetManager mNetManager;
    private MainActivity mainActivity;
    private HomeMode1TechAdapter mAdapter;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    private DaoSession mDaoSession;
    //课程tab项
    private CourseModuleListBean.ItemsBean itemListBean;
    int moduleId;

    /***
     * @param moduleId     课程模块id
     * @param datas        课程项二级目录id
     */
    public static HomeMode1TechFragment newsInstance(int moduleId, CourseModuleListBean.ItemsBean datas, ArrayList<CourseBean> coursesBeans) {
        // The values go into the argument Bundle, which init reads back later.
        HomeMode1TechFragment f = new HomeMode1TechFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("moduleId", moduleId);
        bundle.putSerializable("CourseItemListBean", datas);
        bundle.putParcelableArrayList("coursesBeans", coursesBeans);
        f.setArguments(bundle);
        return f;
    }


    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.home_mode1_fragment_tech);
        ButterKnife.bind(this, mContentView);
        init();
    }
    private void init(){
        // The host activity has to be a MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity) getActivity();
        //获取网络请求框架
        mNetManager = mainActivity.getMNetManager();
        //获取数据库框架
        mDaoSession = YunApplation.getMDaoSession();
        Bundle bundle = getArguments();
        // Assumes the fragment came from newsInstance; without arguments, getArguments returns
        // null and this line throws.
        moduleId = bundle.getInt("moduleId");
        itemListBean = (CourseModuleListBean.ItemsBean) bundle.getSerializable("CourseItemListBean");
        //课程Adapter布局
        mAdapter = new HomeMode1TechAdapter(getContext(), null);
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview.setAdapter(mAdapter);
        // Only one request is made; no further pages are fetched.
        loadMore(itemListBean);
    }
    private void loadMore(CourseModuleListBean.ItemsBean itemListBean) {
        JsonObject params = getNetParams(itemListBean);
        mNetManager.getApiData("company/queryCourseItem", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<CourseBean> listResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<CourseBean>>() {
                        });
                        // A null parse result is ignored silently, while a non-zero flag shows the
                        // server's msg as a toast.
                        if (listResult != null) {
                            if (listResult.getFlag() == 0) {
                                List<CourseBean> data = listResult.getData();
                                setData(data);
                            } else {
                                ToastUtil.showStringToast(YunApplation.context, listResult.getMsg());
                            }
                        }
                    }
                });
    }
    private JsonObject getNetParams(CourseModuleListBean.ItemsBean itemListBean) {
        // Starts from BasicBean's shared parameters and adds the login and filter fields.
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        //拼接网络成功调用的参数
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        params.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        params.addProperty("moduleId", moduleId);
        // itemSecondId is only sent for a present item whose id is not -1. Example: an item with
        // id 5 adds itemSecondId 5, while a null item or id -1 filters by moduleId alone.
        if (!CheckUtil.isNotEmpty(itemListBean) || -1 == itemListBean.getId()) {
        } else {
            params.addProperty("itemSecondId", itemListBean.getId());
        }
        return params;
    }

    /**
     * Replaces the whole list rather than appending to it.
     */
    public void setData(List<CourseBean> data) {
        mAdapter.setNewData(data);
    }
    @Override
    protected void setListener() {
        //课程点击监听，跳转到详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean cs = (CourseBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), MeetCourseDetailActivity.class);
                // The detail screen gets the course's class type id under COURSE_ID.
                intent.putExtra("COURSE_ID", cs.getClassTypeId());
                getActivity().startActivity(intent);
            }
        });
        //标题更多监听，跳转到课程界面
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the title's more view reacts; other child clicks are ignored.
                if (view.getId() == R.id.item_home_title_more) {
                    //请空之前
                    CourseFragment.mCourseTypeBean = null;
                    jumpCourseListPart();
                }
            }
        });
    }

    public void jumpCourseListPart() {
        //获取底部导航栏选项
        if (hasCourseTab()) {
            // The event is posted before the tab switch, so its listeners run before or while the
            // course tab is selected.
            EventBus.getDefault().post(new CourseListChangedEvent());
            mainActivity.selectTab(mainActivity.getTabPosition(R.string.course));
        } else {
            // Without a course tab in the footer, a separate CourseActivity is opened instead.
            mainActivity.startActivity(new Intent(mainActivity, CourseActivity.class));
        }
    }
    public boolean hasCourseTab() {
        boolean result = false;
        // Reads the stored footer entries (page type appFoot) in Sequence order. The result is
        // true if any entry has a page code of 2, so the order does not change the answer.
        List<MenuBarBean> foots = mDaoSession.getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("appFoot"))
                .orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        for (MenuBarBean m : foots) {
            if (m.getPageCode() == 2) {
                result = true;
            }
        }
        return result;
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
}

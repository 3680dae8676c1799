/*
 * Builds one theme mode of the home screen as a single vertical RecyclerView whose HomeBaseAdapter
 * carries every section (banner, tab grid, course lists, packages, news, Q&A, question libraries,
 * open courses, subject tags) as footer views. A refresh starts from visibility callbacks or a
 * pull: doRefresh(true) only triggers the pull-to-refresh animation, whose listener calls
 * doRefresh(false), which clears all footers and asks mHomePresenter for online data. The
 * overridden show hooks then each append their section with addFooterView, so the order in which
 * they run is the order on screen. Section views and their inner adapters are kept in fields and
 * refilled with setNewData on later refreshes, while click listeners are bound again on every
 * call.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.config.GlideApp;
import com.dravadex.zhangtengkeji.database.bean.MenuBarBean;
import com.dravadex.zhangtengkeji.database.bean.SysConfigService;
import com.dravadex.zhangtengkeji.database.dao.MenuBarBeanDao;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBeanSection;
import com.dravadex.zhangtengkeji.net.response.bean.CourseItemListBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseModuleListBean;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBean;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBeanSection;
import com.dravadex.zhangtengkeji.net.response.bean.CycleBean;
import com.dravadex.zhangtengkeji.net.response.bean.HomeTeacherBeanSection;
import com.dravadex.zhangtengkeji.net.response.bean.MainPageBean;
import com.dravadex.zhangtengkeji.net.response.bean.NewsListBean;
import com.dravadex.zhangtengkeji.net.response.bean.OpenCourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.QuestionsBean;
import com.dravadex.zhangtengkeji.net.response.bean.TeacherBean;
import com.dravadex.zhangtengkeji.net.response.bean.TikuListBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.JsonUtil;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageActivity;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.activity.NewsActivity;
import com.dravadex.zhangtengkeji.view.activity.OpenCourseListActivity;
import com.dravadex.zhangtengkeji.view.activity.QaListActivity;
import com.dravadex.zhangtengkeji.view.activity.TeacherListActivity;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeBaseAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeCourseMode1Adapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeCoursePkgMode1Adapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode1NewsAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode1OpenCourseAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode1QaAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode1QuestionLibAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode1TableAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode1TechAdapter;
import com.dravadex.zhangtengkeji.view.bean.CourseTypeBean;
import com.dravadex.zhangtengkeji.view.bean.HomeTopTabBean;
import com.dravadex.zhangtengkeji.view.typeEnum.ThemeModeEnum;
import com.dravadex.zhangtengkeji.view.widget.ContentViewPager;
import com.dravadex.zhangtengkeji.view.widget.pageRecyclerView.PageIndicatorView;
import com.dravadex.zhangtengkeji.view.widget.pageRecyclerView.PageRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeModeOneFragment extends HomeBaseFragment {

    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;


    private Banner banner;
    private TagFlowLayout flow_layout;
    private LinearLayout table_page;
    private View mBannerView;
    /**
     * Read once from the fragment arguments; chooses between the vertical multi-column layout and
     * the horizontal single-line layout of the top tab grid.
     */
    private boolean isWrap;
    /**
     * Private copy of the banner data, used by the banner click listener to map a clicked position
     * back to its CycleBean.
     */
    private List<CycleBean> saveUrls = new ArrayList<>();

    public MainActivity mMainActivity;
    /**
     * Set by refresh() and consumed by onUserVisible(), so a requested refresh is deferred until
     * the fragment is next shown to the user.
     */
    boolean isNeedRefresh;
    private RecyclerView rv_news, rv_pkg_foot;
    private RecyclerView rv_teacher;
    private View footerLibView;
    private RecyclerView rv_lib;
    private TextView tv_lib_title;


    private View footerTeacherView;
    /**
     * Adapter of the main list. It shows no items of its own; every section is a footer view, and
     * doRefresh(false) removes them all before a reload.
     */
    private HomeBaseAdapter baseAdapter;
    private View openCourseView;
    private TextView tv_open_title;
    private RecyclerView rv_open;
    private View subjectView;
    private TextView tv_subject_title;
    private TextView tv_subject_more;
    private TextView tv_open_more;
    private TextView item_teacher_title;
    private TextView item_teacher_more;
    private View footerTeacherPage;
    private View footerNewsView;
    private TextView item_news_title;
    private TextView item_news_more;
    private View footerQaView;
    private RecyclerView rv_qa;
    private TextView item_qa_more;
    private TextView item_qa_title;
    private View footerCoursePkgView;
    private TextView item_lib_more;
    /**
     * Inner adapters are created on the first call of their show method and reused afterwards, so
     * later refreshes only swap their data.
     */
    HomeMode1NewsAdapter footNewsAdapter;
    HomeMode1OpenCourseAdapter footOpenAdapter;
    HomeMode1QaAdapter footQaAdapter;
    HomeCoursePkgMode1Adapter footPkgAdapter;
    HomeMode1TableAdapter footTableAdapter;
    HomeMode1QuestionLibAdapter footQuestionAdapter;


    public static HomeModeOneFragment newInstance() {

        HomeModeOneFragment fragment = new HomeModeOneFragment();
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mCourseList and swipeToLoadLayout are used right after super.initView, so the layout
        // that holds them is set before that call.
        setContentView(R.layout.fragment_mode1_homepage);
        super.initView(savedInstanceState);

        isWrap = getArguments().getBoolean("isWrap");
        mMainActivity = (MainActivity) getActivity();

        mCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The banner header is inflated detached (null parent) and only becomes visible once
        // setTopDatas adds it as a footer.
        mBannerView = View.inflate(getActivity(), R.layout.view_home_mode1_header, null);
        banner = (Banner) mBannerView.findViewById(R.id.banner);
        //设置指示器位置
        banner.setIndicatorGravity(7);


        table_page = (LinearLayout) View.inflate(getActivity(), R.layout.view_home_rv_header_page, null);


        //adapter
        baseAdapter = new HomeBaseAdapter(getActivity(), null);
        mCourseList.setAdapter(baseAdapter);


        //初始化底部view
        footerTeacherView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_teacher = (RecyclerView) footerTeacherView.findViewById(R.id.rv_foot);
        rv_teacher.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_teacher.setLayoutManager(new GridLayoutManager(getContext(), 2));


        // Reuses the same layout as the teacher footer, but as a separate inflated instance
        // holding a vertical list of course packages.
        footerCoursePkgView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_pkg_foot = (RecyclerView) footerCoursePkgView.findViewById(R.id.rv_foot);
        rv_pkg_foot.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_pkg_foot.setLayoutManager(new LinearLayoutManager(getContext()));


        footerTeacherPage = View.inflate(context, R.layout.view_home_mode1_header_page, null);
        item_teacher_title = (TextView) footerTeacherPage.findViewById(R.id.item_home_title_name);
        item_teacher_more = (TextView) footerTeacherPage.findViewById(R.id.item_home_title_more);


        footerNewsView = View.inflate(getActivity(), R.layout.view_home_mode1_footer, null);
        rv_news = (RecyclerView) footerNewsView.findViewById(R.id.rv_foot);
        item_news_title = (TextView) footerNewsView.findViewById(R.id.item_home_title_name);
        item_news_more = (TextView) footerNewsView.findViewById(R.id.item_home_title_more);

        rv_news.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_news.setLayoutManager(new LinearLayoutManager(getContext()));


        footerQaView = View.inflate(getActivity(), R.layout.view_home_mode1_footer, null);
        rv_qa = (RecyclerView) footerQaView.findViewById(R.id.rv_foot);
        item_qa_more = (TextView) footerQaView.findViewById(R.id.item_home_title_more);
        item_qa_title = (TextView) footerQaView.findViewById(R.id.item_home_title_name);
        rv_qa.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_qa.setLayoutManager(new LinearLayoutManager(getContext()));


        // Question-library tiles are laid out four per row in a vertical grid.
        footerLibView = View.inflate(getActivity(), R.layout.view_home_mode1_footer, null);
        rv_lib = (RecyclerView) footerLibView.findViewById(R.id.rv_foot);
        tv_lib_title = (TextView) footerLibView.findViewById(R.id.item_home_title_name);
        item_lib_more = (TextView) footerLibView.findViewById(R.id.item_home_title_more);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL,
                false);
        rv_lib.setLayoutManager(gridLayoutManager);


        // Open courses use a one-row grid scrolling horizontally, so they form a single sideways
        // strip.
        openCourseView = View.inflate(getActivity(), R.layout.view_home_mode1_footer, null);
        rv_open = (RecyclerView) openCourseView.findViewById(R.id.rv_foot);
        tv_open_title = (TextView) openCourseView.findViewById(R.id.item_home_title_name);
        tv_open_more = (TextView) openCourseView.findViewById(R.id.item_home_title_more);
        GridLayoutManager openGrid = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL,
                false);
        rv_open.setLayoutManager(openGrid);


        subjectView = View.inflate(getActivity(), R.layout.view_home_mode1_folwlayout, null);
        tv_subject_title = (TextView) subjectView.findViewById(R.id.item_home_title_name);
        tv_subject_more = (TextView) subjectView.findViewById(R.id.item_home_title_more);
        flow_layout = (TagFlowLayout) subjectView.findViewById(R.id.flow_layout);


        // A user pull calls doRefresh(false) directly, which clears the sections and reloads;
        // programmatic refreshes reach this same path through autoRefresh().
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                doRefresh(false);
            }
        });


    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        if (isFirstUserVisible) {
            doRefresh(true);
        }
    }

    @Override
    public void onUserVisible() {
        if (CheckUtil.isNotEmpty(banner)) {
            banner.startAutoPlay();
        }
        if (isNeedRefresh) {
            // isNeedRefresh is true here, so this takes the autoRefresh path rather than reloading
            // immediately; the flag is cleared afterwards so the refresh happens once per request.
            doRefresh(isNeedRefresh);
            isNeedRefresh = false;
        }
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        onUserInvisible();
    }

    @Override
    public void onUserInvisible() {
        // Ends a pull-to-refresh still in progress so the indicator does not stay spinning after
        // the fragment is hidden.
        refreshComplete();
        if (CheckUtil.isNotEmpty(banner)) {
            banner.stopAutoPlay();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    protected void refresh(boolean isAutoRefresh) {
        isNeedRefresh = isAutoRefresh;

    }

    /**
     * With true, only the refresh animation is started and the layout's listener makes the real
     * call with false. With false, all footer sections are removed first so the sections rebuilt
     * by the following show calls do not stack on top of the previous ones.
     */
    private void doRefresh(boolean isAutoRefresh) {
        if (isAutoRefresh) {
            swipeToLoadLayout.autoRefresh();
        } else {
            baseAdapter.removeAllFooterView();
            mCourseList.removeAllViews();

            mHomePresenter.getOnlineData();
        }
    }

    @Override
    public void refreshComplete() {
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.finishRefresh();
        }
    }


    @Override
    protected void showTable(SysConfigService ss) {
        List<MenuBarBean> headers = mDaoSession.getMenuBarBeanDao().queryBuilder().where(MenuBarBeanDao.Properties.PageType.eq("appHead")).orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        // An empty or missing query result is replaced by an empty list, so the presenter always
        // receives a list even when no rows are stored.
        if (CheckUtil.isEmpty(headers)) {
            headers = new ArrayList<>();
        }
        List<HomeTopTabBean> homeTopTabBeans = mHomePresenter.convertTabList(headers, ss, ThemeModeEnum.MODE_ONE);
        checkTabShow(homeTopTabBeans);

    }

    @Override
    protected void prepare() {

    }


    @Override
    protected void showTypeCourseView(String name, MainPageBean data, SysConfigService ss, String type) {

        RecyclerView footerCourseView = new RecyclerView(getActivity());
        footerCourseView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        footerCourseView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        List<CourseBeanSection> list = mHomePresenter.getSectionListByType(data, ss, type, name);
        if (CheckUtil.isNotEmpty(list)) {
            boolean showVip = false;
            // Only the type "vipCourse" turns on the VIP display in the course adapter.
            if (type.equals("vipCourse")) {
                showVip = true;
            }
            baseAdapter.addFooterView(footerCourseView);
            HomeCourseMode1Adapter mHomeCourseAdapter = new HomeCourseMode1Adapter(getActivity(), showVip, list);
            footerCourseView.setAdapter(mHomeCourseAdapter);
            mHomeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseBeanSection cs = (CourseBeanSection) adapter.getItem(position);
                    jumpToCourseDetail(cs);
                }
            });
            // A child click counts only when it comes from the "more" title view; the section at
            // that position is handed on to jumpToCourseMore.
            mHomeCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.item_home_title_more) {
                        CourseBeanSection cs = mHomeCourseAdapter.getItem(position);
                        jumpToCourseMore(cs);
                    }
                }
            });
        }


    }


    /**
     * Called from showTable; with no tabs the page is hidden and never added as a footer, while
     * any tabs trigger the grid setup, which also attaches it.
     */
    public void checkTabShow(List<HomeTopTabBean> tabLists) {
        if (CheckUtil.isNotEmpty(tabLists)) {
            table_page.setVisibility(View.VISIBLE);
            initPageRecyclerView(tabLists);
        } else {
            table_page.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showCoursePackageSection(String s, ArrayList<CoursePackageBean> recomClassPackage) {
        if (CheckUtil.isNotEmpty(recomClassPackage)) {
            rv_pkg_foot.setVisibility(View.VISIBLE);
            List<CoursePackageBeanSection> footerlist = new ArrayList<>();
            footerlist.add(new CoursePackageBeanSection(true, s));
            for (CoursePackageBean cb : recomClassPackage) {
                footerlist.add(new CoursePackageBeanSection(cb));
            }
            // Uses the single footerCoursePkgView instance, so the package section appears at most
            // once per refresh as long as doRefresh(false) cleared the footers before.
            baseAdapter.addFooterView(footerCoursePkgView);

            if (footPkgAdapter == null) {
                footPkgAdapter = new HomeCoursePkgMode1Adapter(getActivity(), footerlist);
                rv_pkg_foot.setAdapter(footPkgAdapter);
            } else {
                footPkgAdapter.setNewData(footerlist);
            }


            // Listeners are bound again on every call, including when the adapter already exists;
            // the "more" title opens the full package list.
            footPkgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.item_home_title_more) {
                        startActivity(new Intent(context, CoursePackageActivity.class));
                    }
                }
            });
            footPkgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CoursePackageBeanSection cs = (CoursePackageBeanSection) adapter.getItem(position);

                    jumpToPkgDetail(cs);
                }
            });

        } else {
            // When there are no packages only the inner list is hidden; the footer itself is not
            // added in this case.
            rv_pkg_foot.setVisibility(View.GONE);
        }
    }


    @Override
    protected void showTechnologyFrontierSection(String name, CourseModuleListBean moduleListBean) {
        List<CourseModuleListBean.ItemsBean> list = moduleListBean.getItems();
        ArrayList<CourseBean> coursesBeans = moduleListBean.getCourses();
        if (moduleListBean.getDisplayClassification() == 0) {
            View techHeadView = View.inflate(getActivity(), R.layout.fragment_mode1_technology_course, null);
            baseAdapter.addFooterView(techHeadView);
            RecyclerView rv_list = (RecyclerView) techHeadView.findViewById(R.id.rv_list);
            TextView title = (TextView) techHeadView.findViewById(R.id.item_home_title_name);
            TextView more = (TextView) techHeadView.findViewById(R.id.item_home_title_more);
            title.setText(name);

            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A header-type CourseBeanSection carrying only the section name is built here
                    // so jumpToCourseMore can be used without a real course item.
                    jumpToCourseMore(new CourseBeanSection(true, name));
                }
            });
            rv_list.setVisibility(View.VISIBLE);
            initTabs(rv_list, coursesBeans);
        } else if (moduleListBean.getDisplayClassification() == 1 && list.size() <= 0) {
            View techHeadView = View.inflate(getActivity(), R.layout.fragment_mode1_technology_course, null);
            baseAdapter.addFooterView(techHeadView);
            RecyclerView rv_list = (RecyclerView) techHeadView.findViewById(R.id.rv_list);
            TextView title = (TextView) techHeadView.findViewById(R.id.item_home_title_name);
            TextView more = (TextView) techHeadView.findViewById(R.id.item_home_title_more);
            title.setText(name);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseTypeBean bean = genCourseTypeBean(moduleListBean.getItemOneId());
                    jumpToSubjectMore(bean);
                }
            });
            rv_list.setVisibility(View.VISIBLE);
            initTabs(rv_list, coursesBeans);
        } else {
            // Each call inflates a new view and a new pager, so several modules of this kind each
            // get their own tab strip and pager.
            View techHeadView = View.inflate(getActivity(), R.layout.fragment_mode1_technology, null);
            baseAdapter.addFooterView(techHeadView);
            SlidingTabLayout slidingtablayout = (SlidingTabLayout) techHeadView.findViewById(R.id.slidingtablayout);
            LinearLayout ll_content = techHeadView.findViewById(R.id.ll_content);
            ContentViewPager viewpager = new ContentViewPager(getContext());
            // The pager gets an id from its hash code because a pager driven by a fragment adapter
            // needs a view id to host its fragments, and views created in code have none.
            viewpager.setId(viewpager.hashCode());
            viewpager.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // If ll_content already holds more than one child, the one at index 1 is removed
            // before the pager is appended.
            if (ll_content.getChildCount() > 1) {
                ll_content.removeViewAt(1);
            }
            ll_content.addView(viewpager);
            TextView title = (TextView) techHeadView.findViewById(R.id.item_home_title_name);
            TextView more = (TextView) techHeadView.findViewById(R.id.item_home_title_more);
            title.setText(name);
            // When there is at least one sub-item, a synthetic first tab with id -1 and a fixed
            // label is inserted in front of them; with no sub-items, no tabs are built.
            if (list.size() >= 1) {
                CourseModuleListBean.ItemsBean courseItemListBean = new CourseModuleListBean.ItemsBean();
                courseItemListBean.setItemName("\u5168\u90e8");
                courseItemListBean.setId(-1);
                list.add(0, courseItemListBean);
            }
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseTypeBean bean = genCourseTypeBean(moduleListBean.getItemOneId());
                    jumpToSubjectMore(bean);
                }
            });
            initTabs(list, moduleListBean.getModuleId(), slidingtablayout, viewpager);
        }


    }

    /**
     * Creates one HomeMode1TechFragment per sub-item, each given the module id and its own item,
     * and binds them to the pager with titles in the same order, so tab i always matches fragment
     * i. The child fragment manager is used because these fragments live inside this fragment; an
     * empty or null list leaves the pager without an adapter.
     */
    private void initTabs(List<CourseModuleListBean.ItemsBean> datas, int moduleId, SlidingTabLayout slidingtablayout, ContentViewPager viewpager) {
        if (CheckUtil.isNotEmpty(datas)) {
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            ArrayList<String> titleList = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                titleList.add(datas.get(i).getItemName());
                HomeMode1TechFragment techFragment = new HomeMode1TechFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("moduleId", moduleId);
                bundle.putSerializable("CourseItemListBean", datas.get(i));
                techFragment.setArguments(bundle);
                fragmentList.add(techFragment);

            }
            String[] titles = titleList.toArray(new String[]{});
            viewpager.setAdapter(new BasePagerAdapter(getChildFragmentManager(), fragmentList));
            slidingtablayout.setViewPager(viewpager, titles);
            // Starts on the first tab, which is the synthetic id -1 tab whenever one was inserted.
            slidingtablayout.setCurrentTab(0);
        }
    }

    /**
     * Shows the module's courses in a two-column grid; tapping a course opens its detail screen
     * with the course's class type id passed as "COURSE_ID".
     */
    private void initTabs(RecyclerView rv_list, ArrayList<CourseBean> coursesBeans) {
        HomeMode1TechAdapter mAdapter = new HomeMode1TechAdapter(getContext(), coursesBeans);
        rv_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean cs = (CourseBean) adapter.getItem(position);

                Intent intent = new Intent(getActivity(), MeetCourseDetailActivity.class);
                intent.putExtra("COURSE_ID", cs.getClassTypeId());
                startActivity(intent);
            }
        });

    }

    /**
     * Builds a paged teacher carousel in footerTeacherPage with a fixed title. Each teacher is
     * wrapped with a running number starting at 1, so three teachers get 1, 2 and 3. The avatar
     * always loads the same built-in image and every rating bar is set to 3, whatever the teacher
     * data holds.
     */
    private void showTeachersSection(ArrayList<TeacherBean> teachers) {
        if (CheckUtil.isNotEmpty(teachers)) {
            footerTeacherView.setVisibility(View.VISIBLE);
            PageRecyclerView rv_top_tab = footerTeacherPage.findViewById(R.id.rv_top_tab);
            PageIndicatorView piv_top_indicator = footerTeacherPage.findViewById(R.id.piv_top_indicator);
            item_teacher_title.setText("\u540d\u5e08");
            item_teacher_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, TeacherListActivity.class));

                }
            });
            baseAdapter.addFooterView(footerTeacherPage);
            List<HomeTeacherBeanSection> footerlist = new ArrayList<>();


            int i = 1;
            for (TeacherBean cb : teachers) {
                footerlist.add(new HomeTeacherBeanSection(cb, i));
                i++;
            }
            // Dot size, indicator, page size and page margin are passed to PageRecyclerView as
            // given; their units and layout effect depend on that widget.
            piv_top_indicator.setDotSize(15);
            rv_top_tab.setIndicator(piv_top_indicator, 2);
            rv_top_tab.setPageSize(1, 3);
            rv_top_tab.setPageMargin(30);
            //adapter
            PageRecyclerView.PageAdapter myAdapter = rv_top_tab.new PageAdapter(footerlist, new PageRecyclerView.CallBack() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                    View view = View.inflate(context, R.layout.item_home_mode1_footer_teacher, null);//RecycleView子Item布局
                    return new TeacherHolder(view);
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    // Reads from the same footerlist captured when the adapter was built, so
                    // positions match the list passed to the page adapter.
                    HomeTeacherBeanSection data = footerlist.get(position);

                    TeacherBean cb = data.t;
                    ((TeacherHolder) holder).item_teacher_name.setText(cb.getName());

                    GlideApp
                            .with(context)
                            .load(R.mipmap.head_big)
                            .error(R.mipmap.head_big)
                            .placeholder(R.mipmap.head_big)
                            .into(((TeacherHolder) holder).img_icon);
                    ((TeacherHolder) holder).ratingBar5.setRating(3);

                }

                @Override
                public void onItemClickListener(View view, int position) {

                }

                @Override
                public void onItemLongClickListener(View view, int position) {

                }
            });
            rv_top_tab.setAdapter(myAdapter);

        } else {
            footerTeacherView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void showNewsSection(String name, ArrayList<NewsListBean> newsListBeans) {
        if (CheckUtil.isNotEmpty(newsListBeans)) {
            footerNewsView.setVisibility(View.VISIBLE);
            item_news_title.setText(name);
            item_news_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, NewsActivity.class));
                }
            });
            baseAdapter.addFooterView(footerNewsView);
            // The adapter is created once and refilled on later refreshes; the footer view is the
            // same instance each time.
            if (footNewsAdapter == null) {
                footNewsAdapter = new HomeMode1NewsAdapter(getActivity(), newsListBeans);
                rv_news.setAdapter(footNewsAdapter);
            } else {
                footNewsAdapter.setNewData(newsListBeans);

            }


            footNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    NewsListBean mClickitem = (NewsListBean) adapter.getItem(position);
                    jumpToNewsDetail(mClickitem);
                }
            });
        } else {
            footerNewsView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showQaSection(String name, ArrayList<QuestionsBean> questionsBeans) {
        if (CheckUtil.isNotEmpty(questionsBeans)) {
            footerQaView.setVisibility(View.VISIBLE);
            item_qa_title.setText(name);
            item_qa_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QaListActivity.class);
                    startActivity(intent);
                }
            });
            baseAdapter.addFooterView(footerQaView);
            if (footQaAdapter == null) {
                footQaAdapter = new HomeMode1QaAdapter(getActivity(), questionsBeans);
                rv_qa.setAdapter(footQaAdapter);

            } else {
                footQaAdapter.setNewData(questionsBeans);
            }

            // The listener is set again on each call so that it reads from the questionsBeans
            // passed in this call, the same list that was just given to the adapter.
            if (CheckUtil.isNotEmpty(footQaAdapter)) {
                footQaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        QuestionsBean bean = questionsBeans.get(position);
                        // A course flag of 1 passes 2 to jumpToQaDetail; any other value passes 3.
                        if (bean.getCourseFlag() == 1) {
                            jumpToQaDetail(2, bean);
                        } else {
                            jumpToQaDetail(3, bean);
                        }
                    }
                });
            }

        } else {
            footerQaView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showTiKuSection(String s, ArrayList<TikuListBean> tikuListBeans) {
        if (CheckUtil.isNotEmpty(tikuListBeans)) {
            footerLibView.setVisibility(View.VISIBLE);
            tv_lib_title.setVisibility(View.VISIBLE);
            tv_lib_title.setText(s);
            item_lib_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToTikuListMore();
                }
            });
            baseAdapter.addFooterView(footerLibView);
            if (footQuestionAdapter == null) {
                footQuestionAdapter = new HomeMode1QuestionLibAdapter(getActivity(), tikuListBeans);
                rv_lib.setAdapter(footQuestionAdapter);
            } else {
                footQuestionAdapter.setNewData(tikuListBeans);
            }


        } else {
            footerLibView.setVisibility(View.GONE);
        }
        // This binding runs after the if/else, so whenever an adapter exists from this or an
        // earlier call, its click listener reads positions from the list passed in this call.
        if (CheckUtil.isNotEmpty(footQuestionAdapter)) {
            footQuestionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    jumpToTikuList(tikuListBeans.get(position));
                }
            });
        }
    }

    @Override
    protected void showOpenCourseSection(String s, ArrayList<OpenCourseBean> openCourseBeans) {

        if (CheckUtil.isNotEmpty(openCourseBeans)) {
            // The outer check already rejects empty lists, so in practice only the true branch
            // runs here.
            if (openCourseBeans.size() > 0) {
                openCourseView.setVisibility(View.VISIBLE);
                tv_open_title.setVisibility(View.VISIBLE);
                tv_open_title.setText(s);
                tv_open_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, OpenCourseListActivity.class);
                        intent.putExtra("homeTabTitle", s);
                        startActivity(intent);
                    }
                });
                openCourseView.setPadding(0, 0, 0, 50);
                baseAdapter.addFooterView(openCourseView);
                if (footOpenAdapter == null) {
                    footOpenAdapter = new HomeMode1OpenCourseAdapter(getActivity(), openCourseBeans);
                    rv_open.setAdapter(footOpenAdapter);

                } else {
                    footOpenAdapter.setNewData(openCourseBeans);
                }
            } else {
                openCourseView.setVisibility(View.GONE);
            }

        } else {
            openCourseView.setVisibility(View.GONE);
        }
        // As in the library section, the listener is rebound whenever an adapter exists and reads
        // items from the list passed in this call.
        if (CheckUtil.isNotEmpty(footOpenAdapter)) {
            footOpenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    jumpToOpenCourse(openCourseBeans.get(position));
                }
            });
        }

    }

    @Override
    protected void showSubjectSection(String s, ArrayList<CourseItemListBean> courseItemListBeans) {

        if (CheckUtil.isNotEmpty(courseItemListBeans)) {
            subjectView.setVisibility(View.VISIBLE);
            tv_subject_title.setVisibility(View.VISIBLE);

            tv_subject_title.setText(s);
            tv_subject_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToSubjectMore(null);
                }
            });

            List<String> list = new ArrayList<>();
            for (CourseItemListBean bean : courseItemListBeans) {
                list.add(bean.getItemName());
            }
            baseAdapter.addFooterView(subjectView);
            TagAdapter<String> tagAdapter = new TagAdapter<String>(list) {

                @Override
                public View getView(FlowLayout parent, int position, String bean) {
                    LinearLayout root = (LinearLayout) View.inflate(context, R.layout.item_subject_mode1_tag, null);
                    TextView textView = (TextView) root.findViewById(R.id.tv_tag);

                    // Names longer than 35 characters are cut to their first 32 plus "...", so a
                    // 40-character name shows as 35 characters; names of 35 or fewer are shown
                    // whole.
                    textView.setText(bean.length() > 35 ? bean.substring(0, 32) + "..." : bean);

                    return root;
                }
            };
            flow_layout.setAdapter(tagAdapter);
            flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    jumpToSubject(courseItemListBeans.get(position));
                    // Returning true marks the tag click as handled.
                    return true;
                }
            });


        } else {
            subjectView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTopDatas(final ArrayList<CycleBean> urls) {
        if (CheckUtil.isEmpty(urls)) {
            banner.setVisibility(View.GONE);
        } else {

            banner.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(mBannerView);

            // The banner keeps the original list for display, while clicks look up the separate
            // copy in saveUrls by the same position.
            saveUrls = deepCopyList(urls);

            /***
             * 设置宽高比例为：1.94:1
             */
            setLayoutParams(banner);


            banner.setImages(urls)
                    .setBannerStyle(1)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // Each image is stretched to fill the banner, and a default image is
                            // shown while loading and when loading fails.
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            GlideApp
                                    .with(context)
                                    .load(((CycleBean) path).getPicUrl())
                                    .error(R.mipmap.img_default)
                                    .placeholder(R.mipmap.img_default)
                                    .into(imageView);
                        }
                    }).start();

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    CycleBean cb = saveUrls.get(position);
                    mHomePresenter.selectBannerJump(cb);
                }
            });
            banner.start();
        }
    }

    /**
     * Sets the banner height to 0.515 times the screen width in pixels, rounded; a 1080-pixel-wide
     * screen gives 556.2, so 556. The banner must already have layout parameters, which it takes
     * from the header layout it was inflated into.
     */
    private void setLayoutParams(View banner) {
        Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int mWidth = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        // 获得banner的layout参数
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.height = (int) Math.round(mWidth * 0.515);
        // 将高设置给banner
        banner.setLayoutParams(lp);
    }

    /**
     * Copies the list by writing it to JSON and reading it back as CycleBean objects, so the
     * result holds new objects rather than the caller's. If either step throws, the exception is
     * dropped and null is returned.
     */
    public static List deepCopyList(List src) {
        List<CycleBean> dest = null;
        try {
            String js = JsonUtil.list2Json(src);

            dest = JsonUtil.json2List(js, new TypeToken<List<CycleBean>>() {
            });
        } catch (Exception e) {

        }
        return dest;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Lays out the top tab grid. With isWrap it is a vertical grid of moreSpanCount columns,
     * centred with wrapped size once there are at least that many tabs. Otherwise it is a
     * horizontal grid of oneSpanCount rows, centred only when the tab count equals moreSpanCount.
     */
    private void initPageRecyclerView(List<HomeTopTabBean> dataList) {
        RecyclerView headRv = (RecyclerView) table_page.findViewById(R.id.rv_table);

        GridLayoutManager gridLayoutManager;
        if (isWrap) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            gridLayoutManager = new GridLayoutManager(getActivity(),
                    moreSpanCount, LinearLayoutManager.VERTICAL, false);

            if (dataList.size() >= moreSpanCount) {
                table_page.setGravity(Gravity.CENTER);
                headRv.setLayoutParams(layoutParams);
            }


        } else {
            if (dataList.size() == moreSpanCount) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                table_page.setGravity(Gravity.CENTER);
                headRv.setLayoutParams(layoutParams);
                gridLayoutManager = new GridLayoutManager(getActivity(),
                        oneSpanCount, LinearLayoutManager.HORIZONTAL, false);

            } else {
                gridLayoutManager = new GridLayoutManager(getActivity(),
                        oneSpanCount, LinearLayoutManager.HORIZONTAL, false);
            }

        }


        headRv.setLayoutManager(gridLayoutManager);


        baseAdapter.addFooterView(table_page);
        if (footTableAdapter == null) {
            footTableAdapter = new HomeMode1TableAdapter(getActivity(), dataList);
            // The single-line mode is set only when the adapter is first created, as the inverse
            // of isWrap; later refreshes keep it, since isWrap does not change after initView.
            footTableAdapter.setSingleLine(isWrap ? false : true);
            headRv.setAdapter(footTableAdapter);

        } else {
            footTableAdapter.setNewData(dataList);
        }
        // The listener is rebound on every call so that clicks map into the dataList of this call,
        // the same list that was just given to the adapter.
        footTableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mHomePresenter.checkTabItemClick(dataList.get(position));
            }
        });


    }


    /**
     * Holds the avatar, name and rating views of one teacher card, looked up once when the holder
     * is created from the teacher item layout.
     */
    class TeacherHolder extends RecyclerView.ViewHolder {
        RoundedImageView img_icon;
        TextView item_teacher_name;
        SimpleRatingBar ratingBar5;

        public TeacherHolder(View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img_icon);
            item_teacher_name = itemView.findViewById(R.id.item_teacher_name);
            ratingBar5 = (SimpleRatingBar) itemView.findViewById(R.id.ratingBar5);


        }
    }


}

/*
 * Builds a scrolling home page in which every content section is a footer view added to one
 * HomeBaseAdapter, so sections appear in the order their show methods are called. initView
 * inflates each section's view once and keeps it in a field. Each show method fills that view's
 * inner list with a new adapter, wires its clicks to the inherited jump helpers, and for most
 * sections either appends the view or hides it when the data is empty. A refresh, whether pulled
 * or started by visibility, asks mHomePresenter for online data and first removes all footers, so
 * the reused views can be appended again. refresh() only records a request, which onUserVisible
 * carries out the next time the page is shown.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.MenuBarBean;
import com.dravadex.zhangtengkeji.database.bean.SysConfigService;
import com.dravadex.zhangtengkeji.database.dao.MenuBarBeanDao;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBeanSection;
import com.dravadex.zhangtengkeji.net.response.bean.CourseItemListBean;
import com.dravadex.zhangtengkeji.net.response.bean.CourseModuleListBean;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBean;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBeanSection;
import com.dravadex.zhangtengkeji.net.response.bean.HomeTeacherBeanSection;
import com.dravadex.zhangtengkeji.net.response.bean.MainPageBean;
import com.dravadex.zhangtengkeji.net.response.bean.NewsListBean;
import com.dravadex.zhangtengkeji.net.response.bean.OpenCourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.QuestionsBean;
import com.dravadex.zhangtengkeji.net.response.bean.TeacherBean;
import com.dravadex.zhangtengkeji.net.response.bean.TikuListBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.util.SqlUtil;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageActivity;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.TeacherListActivity;
import com.dravadex.zhangtengkeji.view.adapter.HomeBaseAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeCourseMode3Adapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode2NewsAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode2TableAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode3CoursePkgAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode3OpenCourseAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode3QaAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode3QuestionLibAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode3TeacherAdapter;
import com.dravadex.zhangtengkeji.view.bean.HomeTopTabBean;
import com.dravadex.zhangtengkeji.view.typeEnum.ThemeModeEnum;
import com.dravadex.zhangtengkeji.view.widget.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeModeTwoFragment extends HomeBaseFragment {
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    private TagFlowLayout flow_layout;
    /**
     * Pending refresh request: set by refresh() and consumed, then cleared, by onUserVisible.
     */
    boolean isNeedRefresh;
    /**
     * Adapter of mCourseList; it is given no data items here, and every home section reaches it
     * through addFooterView.
     */
    private HomeBaseAdapter baseAdapter;
    /**
     * Section views are inflated once in initView and reused across refreshes; the teacher,
     * question-library and open-course lists scroll sideways in a single row.
     */
    private View teachersView;
    private View qaView;
    private View newsView;
    private View questionLibView;
    private View openCourseView;
    private View coursePkgView;

    private RecyclerView rv_news;
    private TextView tv_news_title;
    private RecyclerView rv_teacher;
    private TextView tv_teacher_title;
    private RecyclerView rv_qa;
    private TextView tv_qa_title;
    private RecyclerView rv_lib;
    private TextView tv_lib_title;
    private RecyclerView rv_open;
    private TextView tv_open_title;
    private RecyclerView rv_coursePkg;
    /**
     * Container of the tab grid; its inner rv_table is filled by initPageRecyclerView.
     */
    private LinearLayout table_page;
    private TextView tv_subject_title;
    /**
     * Host activity, cast in initView; a host of any other type makes that cast throw
     * ClassCastException. It is also used to inflate the subject tags.
     */
    public MainActivity mMainActivity;
    private View subjectView;
    /**
     * Selects the tab grid layout: true gives a vertical grid with moreSpanCount columns, false
     * gives a horizontal grid with oneSpanCount rows.
     */
    private boolean isWrap;

    /**
     * Attaches the arguments before the fragment is used, so getArguments() in initView returns
     * this Bundle rather than null.
     */
    public static HomeModeTwoFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("course", content);
        HomeModeTwoFragment homeFFragment = new HomeModeTwoFragment();
        homeFFragment.setArguments(args);
        return homeFFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mode3_homepage);
        super.initView(savedInstanceState);
        // Bundle.getBoolean returns false for an absent key, so without an "isWrap" entry the
        // horizontal tab layout is used.
        isWrap = getArguments().getBoolean("isWrap");
        mMainActivity = (MainActivity) getActivity();
        // The school id from Setting is narrowed to int for the lookup. The title text is
        // replaced, and turned black, only when a non-empty name comes back; otherwise the
        // inherited title is left as it was.
        String titleName = SqlUtil.getCompanyIdentification(mDaoSession, (int) Setting.getInstance(getActivity()).getSchoolId());
        if (CheckUtil.isNotEmpty(titleName)) {
            mTitle.setTextColor(Color.BLACK);
            mTitle.setText(titleName);
        }
        mCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mCourseList.setLayoutManager(manager);
        // Starts with no items; sections arrive later as footer views.
        baseAdapter = new HomeBaseAdapter(getActivity(), null);
        mCourseList.setAdapter(baseAdapter);
        // Section views are inflated without a parent because the adapter attaches them when
        // addFooterView is called.
        table_page = (LinearLayout) View.inflate(getActivity(), R.layout.view_home_rv_header_page, null);
        table_page.setBackgroundColor(Color.WHITE );
        coursePkgView = View.inflate(getActivity(), R.layout.view_home_mode3_footers, null);
        rv_coursePkg = (RecyclerView) coursePkgView.findViewById(R.id.rv_foot);
        rv_coursePkg.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_coursePkg.setLayoutManager(new LinearLayoutManager(getContext()));
        teachersView = View.inflate(getActivity(), R.layout.view_home_mode3_footers, null);
        rv_teacher = (RecyclerView) teachersView.findViewById(R.id.rv_foot);
        tv_teacher_title = (TextView) teachersView.findViewById(R.id.tv_title);
        // A horizontal GridLayoutManager with span count 1 lays its items out in one row that
        // scrolls sideways. The library and open-course lists below use the same setup.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        rv_teacher.setLayoutManager(gridLayoutManager);
        qaView = View.inflate(getActivity(), R.layout.view_home_mode3_footers, null);
        tv_qa_title = (TextView) qaView.findViewById(R.id.tv_title);
        rv_qa = (RecyclerView) qaView.findViewById(R.id.rv_foot);
        rv_qa.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_qa.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsView = View.inflate(getActivity(), R.layout.view_home_mode3_footers, null);
        rv_news = (RecyclerView) newsView.findViewById(R.id.rv_foot);
        tv_news_title = (TextView) newsView.findViewById(R.id.tv_title);
        rv_news.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_news.setLayoutManager(new LinearLayoutManager(getActivity()));
        questionLibView = View.inflate(getActivity(), R.layout.view_home_mode3_footers, null);
        rv_lib = (RecyclerView) questionLibView.findViewById(R.id.rv_foot);
        tv_lib_title = (TextView) questionLibView.findViewById(R.id.tv_title);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        rv_lib.setLayoutManager(gridLayoutManager1);
        openCourseView = View.inflate(getActivity(), R.layout.view_home_mode3_footers, null);
        rv_open = (RecyclerView) openCourseView.findViewById(R.id.rv_foot);
        tv_open_title = (TextView) openCourseView.findViewById(R.id.tv_title);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        rv_open.setLayoutManager(gridLayoutManager2);
        // Subjects use a different layout, whose TagFlowLayout wraps tags onto new lines instead
        // of using a RecyclerView.
        subjectView = View.inflate(getActivity(), R.layout.view_home_mode3_folwlayout, null);
        tv_subject_title = (TextView) subjectView.findViewById(R.id.tv_title);
        flow_layout = (TagFlowLayout) subjectView.findViewById(R.id.flow_layout);
        // A pull-to-refresh goes straight to the loading branch of doRefresh.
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
        // The first time the page becomes visible, it starts an animated refresh.
        if (isFirstUserVisible)
            doRefresh(true);
    }

    @Override
    public void onUserVisible() {
        // This branch runs only when the flag is true, so it always takes the autoRefresh path.
        // The flag is cleared afterwards so the next visibility change does not repeat the
        // refresh.
        if (isNeedRefresh) {
            doRefresh(isNeedRefresh);
            isNeedRefresh = false;
        }
    }

    @Override
    public void onFirstUserInvisible() {
        // Treats the first hiding like any later one, so a running refresh indicator is stopped.
        super.onFirstUserInvisible();
        onUserInvisible();
    }

    @Override
    public void onUserInvisible() {
        // Only the refresh indicator is finished here; nothing in this method stops the data
        // request.
        refreshComplete();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void refresh(boolean isAutoRefresh) {
        // Loads nothing itself. It records the request for onUserVisible, so a refresh asked for
        // while the page is hidden runs when the page is next shown.
        isNeedRefresh = isAutoRefresh;
    }

    private void doRefresh(boolean isAutoRefresh) {
        // With true, it only starts SmartRefreshLayout's refresh animation; that animation calls
        // the OnRefreshListener set in initView, which comes back here with false. With false, it
        // asks the presenter for fresh data and removes every footer section, so the reused
        // section views can be added again when the new data is shown.
        if (isAutoRefresh) {
            swipeToLoadLayout.autoRefresh();
        } else {
        mHomePresenter.getOnlineData();
        baseAdapter.removeAllFooterView();
        mCourseList.removeAllViews();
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
        // Reads the locally stored menu entries whose PageType is "appHead", in ascending Sequence
        // order. The presenter then merges them with ss into MODE_TWO tabs.
        List<MenuBarBean> headers = mDaoSession.getMenuBarBeanDao().queryBuilder().where(MenuBarBeanDao.Properties.PageType.eq("appHead")).orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        if (CheckUtil.isEmpty(headers)) {
            // An empty query result is replaced by a new empty list, so convertTabList is always
            // handed a list.
            headers = new ArrayList<>();
        }
        List<HomeTopTabBean> homeTopTabBeans = mHomePresenter.convertTabList(headers, ss,ThemeModeEnum.MODE_TWO);
        checkTabShow(homeTopTabBeans);
    }

    @Override
    protected void prepare() {

    }

    private void checkTabShow(List<HomeTopTabBean> tabLists) {
        // The tab grid is appended as a footer only when there is at least one tab; with no tabs
        // the view is hidden and not added.
        if (CheckUtil.isNotEmpty(tabLists)) {
            table_page.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(table_page);
            initPageRecyclerView(tabLists);

        } else table_page.setVisibility(View.GONE);
    }

    @Override
    protected void showCoursePackageSection(String name, ArrayList<CoursePackageBean> coursePackage) {
        if (CheckUtil.isEmpty(coursePackage)) {
            coursePkgView.setVisibility(View.GONE);
        } else {
            coursePkgView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(coursePkgView);
            List<CoursePackageBeanSection> footerlist = new ArrayList<>();
            footerlist.add(new CoursePackageBeanSection(true, name));
            for (CoursePackageBean cb : coursePackage) {
                footerlist.add(new CoursePackageBeanSection(cb));
            }
            HomeMode3CoursePkgAdapter footAdapter = new HomeMode3CoursePkgAdapter(getActivity(), footerlist);
            rv_coursePkg.setAdapter(footAdapter);
            // Tapping the "more" child of the header opens the full package list; other child ids
            // fall through the switch and do nothing.
            footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.item_home_title_more:
                            startActivity(new Intent(context, CoursePackageActivity.class));
                            break;
                    }
                }
            });
            // An item click passes the section entry at the clicked position to jumpToPkgDetail.
            footAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CoursePackageBeanSection cs = (CoursePackageBeanSection) adapter.getItem(position);
                    jumpToPkgDetail(cs);
                }
            });
        }
    }

    private void showTeachersSection(ArrayList<TeacherBean> teachers) {
        // This section has no empty check: the view is always appended and given a fixed title.
        // Teachers are numbered from 1 in list order, then two non-header entries with fixed text
        // are appended, so three teachers give five items.
        baseAdapter.addFooterView(teachersView);
        tv_teacher_title.setVisibility(View.VISIBLE);
        tv_teacher_title.setText("名师");
        int i = 1;
        List<HomeTeacherBeanSection> footerlist = new ArrayList<>();
        for (TeacherBean cb : teachers) {
            footerlist.add(new HomeTeacherBeanSection(cb, i));
            i++;
        }
        footerlist.add(new HomeTeacherBeanSection(false, "xxxx"));
        footerlist.add(new HomeTeacherBeanSection(false, "xxxx"));
        HomeMode3TeacherAdapter footAdapter = new HomeMode3TeacherAdapter(getActivity(), footerlist);
        rv_teacher.setAdapter(footAdapter);
        footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_home_title_more:
                        // Only the header's "more" child reacts; it opens the full teacher list.
                        startActivity(new Intent(context, TeacherListActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    protected void showQaSection(String name, ArrayList<QuestionsBean> questionsBeans) {
        if (CheckUtil.isEmpty(questionsBeans)) {
            qaView.setVisibility(View.GONE);
        } else {
            qaView.setVisibility(View.VISIBLE);
            tv_qa_title.setVisibility(View.VISIBLE);
            tv_qa_title.setText(name);
            baseAdapter.addFooterView(qaView);
            HomeMode3QaAdapter footAdapter = new HomeMode3QaAdapter(getActivity(), questionsBeans);
            rv_qa.setAdapter(footAdapter);
            // Clicks come from child views. The position indexes questionsBeans, the same list the
            // adapter was built from.
            footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    QuestionsBean bean = questionsBeans.get(position);
                    // The course flag chooses the detail mode: flag 1 passes 2 to jumpToQaDetail,
                    // and any other value passes 3.
                    if (bean.getCourseFlag() == 1) {
                        jumpToQaDetail(2, bean);
                    } else {
                        jumpToQaDetail(3, bean);
                    }
                }
            });
        }
    }

    @Override
    protected void showNewsSection(String name, ArrayList<NewsListBean> newsListBeans) {
        if (CheckUtil.isEmpty(newsListBeans)) {
            newsView.setVisibility(View.GONE);
        } else {
            newsView.setVisibility(View.VISIBLE);
            // Styles the list as a card through setTitle_RvListBg and gives the section a 10 dp
            // top gap, converted to pixels, before appending it.
            setTitle_RvListBg(tv_news_title, name, rv_news);
            int h = DensityUtil.dip2px(getContext(), 10);
            newsView.setPadding(0, h, 0, 0);
            baseAdapter.addFooterView(newsView);
            HomeMode2NewsAdapter footAdapter = new HomeMode2NewsAdapter(getActivity(), newsListBeans);
            rv_news.setAdapter(footAdapter);
            footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked entry is read back from the adapter rather than from
                    // newsListBeans.
                    NewsListBean mClickitem = (NewsListBean) adapter.getItem(position);
                    jumpToNewsDetail(mClickitem);
                }
            });
        }
    }

    private void setTitle_RvListBg(TextView textView, String title, RecyclerView rv) {
        // Shows the title and turns the list into a raised card. The list gets a drawable
        // background and full-width params with 10 dp side margins converted to pixels, while the
        // top and bottom margins are 15 raw pixels. On API 21 and later it also gets a
        // translationZ of 2 px; setTranslationZ exists only from Lollipop on.
        textView.setVisibility(View.VISIBLE);
        textView.setText(title);
        rv.setBackground(getResources().getDrawable(R.drawable.shape_home_mode3_course_bg));
        LinearLayout.LayoutParams linearInit = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int width = DensityUtil.dip2px(getContext(), 10);
        linearInit.setMargins(width, 15, width, 15);
        rv.setLayoutParams(linearInit);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rv.setTranslationZ(2);
        }
    }


    @Override
    protected void showTiKuSection(String title, ArrayList<TikuListBean> tikuListBeans) {
        if (CheckUtil.isEmpty(tikuListBeans)) {
            questionLibView.setVisibility(View.GONE);
        } else {
            DensityUtil.dip2px(getContext(), 10);
            questionLibView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(questionLibView);
            tv_lib_title.setVisibility(View.VISIBLE);
            tv_lib_title.setText(title);
            HomeMode3QuestionLibAdapter footAdapter = new HomeMode3QuestionLibAdapter(getActivity(), tikuListBeans);
            rv_lib.setAdapter(footAdapter);
            footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    jumpToTikuList(tikuListBeans.get(position));
                }
            });
        }
    }

    @Override
    protected void showOpenCourseSection(String title, ArrayList<OpenCourseBean> openCourseBeans) {
        if (CheckUtil.isEmpty(openCourseBeans)) {
            openCourseView.setVisibility(View.GONE);
        } else {
            openCourseView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(openCourseView);
            tv_open_title.setVisibility(View.VISIBLE);
            tv_open_title.setText(title);
            HomeMode3OpenCourseAdapter footAdapter = new HomeMode3OpenCourseAdapter(getActivity(), openCourseBeans);
            rv_open.setAdapter(footAdapter);
            footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    jumpToOpenCourse(openCourseBeans.get(position));
                }
            });
        }
    }

    @Override
    protected void showSubjectSection(String title, ArrayList<CourseItemListBean> courseItemListBeans) {
        if (CheckUtil.isEmpty(courseItemListBeans)) {
            subjectView.setVisibility(View.GONE);
        } else {
            subjectView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(subjectView);
            tv_subject_title.setVisibility(View.VISIBLE);
            tv_subject_title.setText(title);

            List<String> list = new ArrayList<>();
            for (CourseItemListBean bean : courseItemListBeans) {
                list.add(bean.getItemName());
            }
            flow_layout.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String bean) {
                    LinearLayout root = (LinearLayout) LayoutInflater.from(mMainActivity).inflate(R.layout.item_subject_mode3_tag, parent, false);
                    TextView textView = (TextView) root.findViewById(R.id.tv_tag);
                    // Labels longer than 35 characters are cut to their first 32 plus "...". A
                    // 40-character name therefore shows as 35 characters, and a 35-character name
                    // is kept whole. Lengths count UTF-16 chars.
                    textView.setText(bean.length()>35?bean.substring(0,32)+"...":bean);
                    return root;
                }
            });
            flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    jumpToSubject(courseItemListBeans.get(position));
                    return true;
                }
            });
        }

    }

    //科技前沿
    @Override
    protected void showTechnologyFrontierSection(String name, CourseModuleListBean courseItemList) {
        // Wraps the module's courses in a new MainPageBean with only the course list set. It then
        // reuses the generic course section with no SysConfigService and type "course".
        MainPageBean mainPageBean = new MainPageBean();
        mainPageBean.setCourse(courseItemList.getCourses());
        showTypeCourseView(name, mainPageBean, null, "course");
    }

    @Override
    protected void showTypeCourseView(String name, MainPageBean data, SysConfigService ss, String type) {
        RecyclerView footerCourseView = new RecyclerView(getActivity());
            footerCourseView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            footerCourseView.setLayoutManager(new LinearLayoutManager(getContext()));
        baseAdapter.addFooterView(footerCourseView);
        List<CourseBeanSection> list = mHomePresenter.getSectionListByType(data, ss, type, name);
        boolean showVip = false;
        // Only the exact type "vipCourse" turns on the VIP display; a null type would throw
        // NullPointerException here.
        if (type.equals("vipCourse")) {
            showVip = true;
        }
        HomeCourseMode3Adapter mHomeCourseAdapter = new HomeCourseMode3Adapter(getActivity(), showVip, list);
        footerCourseView.setAdapter(mHomeCourseAdapter);
        mHomeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBeanSection cs = (CourseBeanSection) adapter.getItem(position);
                jumpToCourseDetail(cs);
            }
        });
    }

    private void initPageRecyclerView(final List<HomeTopTabBean> dataList) {
        // Fills the tab grid, which lives inside table_page, so it must run after table_page was
        // added as a footer in checkTabShow.
        RecyclerView headRv = (RecyclerView) table_page.findViewById(R.id.rv_table);
        GridLayoutManager gridLayoutManager;
        if (isWrap) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // In wrap mode the grid has moreSpanCount columns. With at least that many tabs, the
            // container centres its content and the list wraps its own size; with fewer tabs, the
            // list's params are left unchanged.
            gridLayoutManager = new GridLayoutManager(getActivity(), moreSpanCount, GridLayoutManager.VERTICAL, false);
            if (dataList.size() >= moreSpanCount) {
                table_page.setGravity(Gravity.CENTER);
                headRv.setLayoutParams(layoutParams);
            }
        } else
            gridLayoutManager = new GridLayoutManager(getActivity(), oneSpanCount, GridLayoutManager.HORIZONTAL, false);
        headRv.setLayoutManager(gridLayoutManager);
        // The adapter is built once and reused. Later refreshes only swap in the new list, while
        // the single-line flag and headRv's adapter stay as they were first set.
        if (footTableAdapter == null) {
            footTableAdapter = new HomeMode2TableAdapter(getActivity(), dataList);
            footTableAdapter.setSingleLine(isWrap ? false : true);
            headRv.setAdapter(footTableAdapter);
        } else {
            footTableAdapter.setNewData(dataList);
        }
        // The listener is set again on every call because it reads from dataList, so a position
        // always refers to the newest tab list.
        footTableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mHomePresenter.checkTabItemClick(dataList.get(position));
            }
        });
    }

    /**
     * Kept across refreshes so the tab adapter can be reused. It stays null until the first
     * non-empty tab list arrives.
     */
    HomeMode2TableAdapter footTableAdapter;
}

/*
 * Builds a home screen as one vertical RecyclerView whose adapter holds no items, so all of its
 * content is a stack of footer views: a banner header that also holds the top-tab grid, and one
 * block per content section. Data arrives through the overridden show* callbacks, and each
 * callback that has data appends its block with addFooterView, so blocks appear in the order the
 * callbacks are invoked. Refreshing is driven by the SmartRefreshLayout: the first time the page
 * becomes visible an automatic refresh starts, and its listener requests online data and clears
 * the existing footers. Most section views are inflated once in initView and reused on every
 * reload, while course sections get a fresh RecyclerView on each call. Item and tag clicks are
 * passed to the inherited jump* navigation helpers or to the presenter.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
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
import com.dravadex.zhangtengkeji.view.activity.TeacherListActivity;
import com.dravadex.zhangtengkeji.view.adapter.HomeBaseAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeCourseMode2Adapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode2CoursePkgAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode2NewsAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode2OpenAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode2QaAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode2TableAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode2TeacherAdapter;
import com.dravadex.zhangtengkeji.view.adapter.HomeMode3TikuTableAdapter;
import com.dravadex.zhangtengkeji.view.bean.CourseTypeBean;
import com.dravadex.zhangtengkeji.view.bean.HomeTopTabBean;
import com.dravadex.zhangtengkeji.view.typeEnum.ThemeModeEnum;
import com.dravadex.zhangtengkeji.view.widget.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on mHomePresenter, mDaoSession, context and the jump* helpers provided by
 * HomeBaseFragment.
 */
public class HomeModeThreeFragment extends HomeBaseFragment {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    /**
     * Set by refresh() and consumed once by onUserVisible, so a refresh requested while the page
     * is hidden runs the next time it is shown.
     */
    boolean isNeedRefresh;

    /**
     * Host activity, cast in initView; the subject tag adapter inflates with it, so this fragment
     * must be attached to a MainActivity or the cast throws ClassCastException.
     */
    public MainActivity mMainActivity;

    /**
     * Copy of the last banner list passed to setTopDatas; banner clicks index into it by position,
     * so it must hold the same entries in the same order as the images given to the banner.
     */
    private List<CycleBean> saveUrls = new ArrayList<>();

    //WRAPPER_PAGE Header Part
    private LinearLayout li_page;

    /**
     * Header view holding the banner, view_alpha and the tab container li_page; it is added to the
     * list only when banner data exists.
     */
    private View mHeadView, view_alpha;
    private Banner banner;

    //Adapter
    private HomeBaseAdapter baseAdapter;

    //FooterView
    private View footerTeacherView, footerPkgView, footerQaView, footerNewsView, footerLibView, footerOpenView, footerSubjectView;
    /**
     * Lists inside the footer blocks; rv_lib uses a three-column grid and the others use a
     * vertical linear layout.
     */
    private RecyclerView rv_teacher, rv_coursePkg, rv_qa, rv_news, rv_lib, rv_open;
    private TextView item_teacher_title, item_qa_title, tv_lib_title, tv_lib_more, item_news_title, item_open_title,
            item_subject_title;
    private TagFlowLayout flow_layout;

    public static HomeModeThreeFragment newInstance() {
        HomeModeThreeFragment fragment = new HomeModeThreeFragment();
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is set before super.initView because the bound fields mCourseList and
        // swipeToLoadLayout are first used right after that call.
        setContentView(R.layout.fragment_mode2_homepage);
        super.initView(savedInstanceState);

        mMainActivity = (MainActivity) getActivity();

        mCourseList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mCourseList.setLayoutManager(new LinearLayoutManager(getContext()));

        //HeadView
        mHeadView = View.inflate(getActivity(), R.layout.view_home_mode2_header, null);

        li_page = (LinearLayout) mHeadView.findViewById(R.id.li_page);

        //Banner
        banner = (Banner) mHeadView.findViewById(R.id.banner);
        view_alpha = (View) mHeadView.findViewById(R.id.view_alpha);

        // Built with null data, so the main list shows only header and footer views; every section
        // is attached later through addFooterView.
        baseAdapter = new HomeBaseAdapter(getActivity(), null);
        mCourseList.setAdapter(baseAdapter);

        //Teacher
        footerTeacherView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_teacher = (RecyclerView) footerTeacherView.findViewById(R.id.rv_foot);
        item_teacher_title = (TextView) footerTeacherView.findViewById(R.id.item_home_title_name);
        rv_teacher.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        rv_teacher.setLayoutManager(new LinearLayoutManager(getContext()));

        //CoursePkg
        footerPkgView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_coursePkg = (RecyclerView) footerPkgView.findViewById(R.id.rv_foot);
        rv_coursePkg.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        rv_coursePkg.setLayoutManager(new LinearLayoutManager(getContext()));

        //QA
        footerQaView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_qa = (RecyclerView) footerQaView.findViewById(R.id.rv_foot);
        item_qa_title = (TextView) footerQaView.findViewById(R.id.item_home_title_name);
        rv_qa.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        rv_qa.setLayoutManager(new LinearLayoutManager(getContext()));

        //News
        footerNewsView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_news = (RecyclerView) footerNewsView.findViewById(R.id.rv_foot);
        item_news_title = (TextView) footerNewsView.findViewById(R.id.item_home_title_name);
        rv_news.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        rv_news.setLayoutManager(new LinearLayoutManager(getContext()));

        //Tiku
        footerLibView = View.inflate(getActivity(), R.layout.view_home_mode3_lib_footer, null);
        rv_lib = (RecyclerView) footerLibView.findViewById(R.id.rv_foot);
        tv_lib_title = (TextView) footerLibView.findViewById(R.id.item_home_title_name);
        tv_lib_more = (TextView) footerLibView.findViewById(R.id.item_home_title_more);
        // The question-bank block uses its own footer layout, which has a "more" label, and lays
        // its items out in three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        rv_lib.setLayoutManager(gridLayoutManager);

        //Open Course
        footerOpenView = View.inflate(getActivity(), R.layout.view_home_mode2_footer, null);
        rv_open = (RecyclerView) footerOpenView.findViewById(R.id.rv_foot);
        item_open_title = (TextView) footerOpenView.findViewById(R.id.item_home_title_name);
        rv_open.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        rv_open.setLayoutManager(new LinearLayoutManager(getContext()));

        //Subject
        footerSubjectView = View.inflate(getActivity(), R.layout.view_home_mode3_folwlayout, null);
        // The subject block shows its items as tags in a flow layout instead of a RecyclerView.
        item_subject_title = (TextView) footerSubjectView.findViewById(R.id.tv_title);
        flow_layout = (TagFlowLayout) footerSubjectView.findViewById(R.id.flow_layout);


        // Both a manual pull and autoRefresh() end up here; passing false makes doRefresh load
        // data instead of starting another animated refresh.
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
        // Loads only on the first appearance; later appearances go through onUserVisible.
        if (isFirstUserVisible) {
            doRefresh(true);
        }
    }


    @Override
    public void onUserVisible() {
        // Resumes the banner cycling that onUserInvisible stopped.
        if (CheckUtil.isNotEmpty(banner)) {
            banner.startAutoPlay();
        }
        // The flag is true at this point, so the deferred refresh takes the animated autoRefresh
        // path; it is then cleared so it runs only once.
        if (isNeedRefresh) {
            doRefresh(isNeedRefresh);
            isNeedRefresh = false;
        }
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        // Sends the first hide through the same cleanup as later hides: any running refresh
        // animation is finished and banner autoplay stops.
        onUserInvisible();
    }

    @Override
    public void onUserInvisible() {
        refreshComplete();

        if (CheckUtil.isNotEmpty(banner)) {
            banner.stopAutoPlay();
        }
    }

    @Override
    protected void refresh(boolean isAutoRefresh) {
        // Only records the request; nothing loads until onUserVisible sees the flag.
        isNeedRefresh = isAutoRefresh;
    }

    /**
     * Works in two stages: true only starts the layout's refresh, whose listener calls back here
     * with false; false issues the data request, then removes all footer views and child views so
     * the incoming sections rebuild the page from an empty list.
     */
    private void doRefresh(boolean isAutoRefresh) {
        if (isAutoRefresh) {
            swipeToLoadLayout.autoRefresh();
        } else {
            // The request is issued before the footers are cleared; section callbacks that arrive
            // after this method returns append to the emptied list.
            mHomePresenter.getOnlineData();
            baseAdapter.removeAllFooterView();
            mCourseList.removeAllViews();
        }
    }


    @Override
    public void refreshComplete() {
        // Also called from onUserInvisible, so a hidden page does not keep its refresh header
        // spinning.
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    @Override
    protected void showTable(SysConfigService ss) {
        // Reads the top-tab menu entries whose page type is "appHead" from the local database,
        // sorted by ascending Sequence.
        List<MenuBarBean> headers = mDaoSession.getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("appHead"))
                .orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        // A missing or empty result is replaced with an empty list, so convertTabList is never
        // handed null.
        if (CheckUtil.isEmpty(headers)) {
            headers = new ArrayList<>();
        }
        // Converts the stored entries and ss into tab beans for MODE_THREE.
        List<HomeTopTabBean> homeTopTabBeans = mHomePresenter.convertTabList(headers, ss, ThemeModeEnum.MODE_THREE);


        this.checkTabShow(homeTopTabBeans);
    }

    @Override
    protected void prepare() {
        //Do Nothing
    }

    public void checkTabShow(List<HomeTopTabBean> tabLists) {
        // An empty tab list hides the whole tab container; otherwise the grid inside it is
        // rebuilt.
        if (CheckUtil.isNotEmpty(tabLists)) {
            li_page.setVisibility(View.VISIBLE);
            initPageRecyclerView(tabLists);
        } else {
            li_page.setVisibility(View.GONE);
        }
    }


    /**
     * Course Pkg Section
     *
     * @param name section title
     * @param coursePackage course packages
     */
    @Override
    protected void showCoursePackageSection(String name, ArrayList<CoursePackageBean> coursePackage) {

        // With no packages the block is hidden and not added to the list.
        if (CheckUtil.isEmpty(coursePackage)) {
            footerPkgView.setVisibility(View.GONE);
        } else {
            footerPkgView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerPkgView);

            // The first entry is a header section carrying the title, followed by one entry per
            // package; for example, two packages give three entries, with the packages at
            // positions 1 and 2.
            List<CoursePackageBeanSection> footerlist = new ArrayList<>();
            footerlist.add(new CoursePackageBeanSection(true, name));
            for (CoursePackageBean cb : coursePackage) {
                footerlist.add(new CoursePackageBeanSection(cb));
            }

            HomeMode2CoursePkgAdapter footAdapter = new HomeMode2CoursePkgAdapter(getActivity(), footerlist);
            rv_coursePkg.setAdapter(footAdapter);

            footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the "more" view opens the full package list.
                    if (view.getId() == R.id.item_home_title_more) {
                        startActivity(new Intent(context, CoursePackageActivity.class));
                    }
                }
            });

            footAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Position indexes the section list built above, which holds the header entry
                    // at position 0.
                    CoursePackageBeanSection cs = (CoursePackageBeanSection) adapter.getItem(position);
                    jumpToPkgDetail(cs);
                }
            });
        }

    }

    /**
     * Teachers Section
     *
     * @param teachers
     */
    private void showTeachersSection(ArrayList<TeacherBean> teachers) {
        //Show FooterView
        setTitle_RvListBg(item_teacher_title, "名师", rv_teacher);
        // Appended without an emptiness check, and the title is fixed instead of passed in.
        baseAdapter.addFooterView(footerTeacherView);

        List<HomeTeacherBeanSection> footerlist = new ArrayList<>();
        // Teachers are numbered from 1 in list order; the third teacher gets 3.
        int i = 1;
        for (TeacherBean cb : teachers) {
            footerlist.add(new HomeTeacherBeanSection(cb, i++));
        }

        HomeMode2TeacherAdapter footAdapter = new HomeMode2TeacherAdapter(getActivity(), footerlist);
        rv_teacher.setAdapter(footAdapter);

        footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The "more" view opens the full teacher list.
                if (view.getId() == R.id.item_home_title_more) {
                    startActivity(new Intent(context, TeacherListActivity.class));
                }
            }
        });
    }

    @Override
    protected void showQaSection(String name, final ArrayList<QuestionsBean> questionsBeans) {

        // With no questions the block is hidden and not added.
        if (CheckUtil.isEmpty(questionsBeans)) {
            footerQaView.setVisibility(View.GONE);
        } else {
            //Show FooterView
            footerQaView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerQaView);

            // Shows the title and applies the card background and margins to the list.
            setTitle_RvListBg(item_qa_title, name, rv_qa);

            HomeMode2QaAdapter footAdapter = new HomeMode2QaAdapter(getActivity(), questionsBeans);
            footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // Position indexes questionsBeans directly; the adapter is built from this
                    // same list.
                    QuestionsBean bean = questionsBeans.get(position);
                    // A courseFlag of 1 opens the detail with mode 2; any other value, including
                    // 0, opens it with mode 3.
                    if (bean.getCourseFlag() == 1) {
                        jumpToQaDetail(2, bean);
                    } else {
                        jumpToQaDetail(3, bean);
                    }
                }
            });
            rv_qa.setAdapter(footAdapter);
        }
    }


    /**
     * Makes the block title visible with the given text, gives the list the mode-three card
     * background, and replaces its layout params with full width, wrap-content height and a 10 dp
     * margin on the left, right and bottom, with none on top. A new params object replaces the
     * existing one, so any params from the layout file are dropped.
     */
    private void setTitle_RvListBg(TextView textView, String title, RecyclerView rv) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(title);
        rv.setBackground(getResources().getDrawable(R.drawable.shape_home_mode3_course_bg));

        LinearLayout.LayoutParams linearInit = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The same 10 dp, converted to pixels by DensityUtil, is used for all three margins.
        int width = DensityUtil.dip2px(getContext(), 10.0F);
        linearInit.setMargins(width, 0, width, width);
        rv.setLayoutParams(linearInit);
    }

    @Override
    protected void showNewsSection(String name, ArrayList<NewsListBean> newsListBeans) {
        // With no news the block is hidden and not added.
        if (CheckUtil.isEmpty(newsListBeans)) {
            footerNewsView.setVisibility(View.GONE);
        } else {
            footerNewsView.setVisibility(View.VISIBLE);
            // Titles and styles the block before it is appended to the list.
            setTitle_RvListBg(item_news_title, name, rv_news);

            baseAdapter.addFooterView(footerNewsView);

            HomeMode2NewsAdapter footAdapter = new HomeMode2NewsAdapter(getActivity(), newsListBeans);
            footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    NewsListBean mClickitem = (NewsListBean) adapter.getItem(position);
                    jumpToNewsDetail(mClickitem);
                }
            });
            rv_news.setAdapter(footAdapter);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void showTiKuSection(String s, final ArrayList<TikuListBean> tikuListBeans) {
        if (CheckUtil.isEmpty(tikuListBeans)) {
            footerLibView.setVisibility(View.GONE);
        } else {
            footerLibView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerLibView);
            // The title is set directly rather than through setTitle_RvListBg, so this block keeps
            // its layout's own background and margins.
            tv_lib_title.setText(s);
            // The "more" label from the question-bank footer layout is always hidden here.
            tv_lib_more.setVisibility(View.GONE);

            HomeMode3TikuTableAdapter footAdapter = new HomeMode3TikuTableAdapter(getContext(), tikuListBeans);
            footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Position indexes tikuListBeans, the same list handed to the adapter.
                    jumpToTikuList(tikuListBeans.get(position));
                }
            });
            rv_lib.setAdapter(footAdapter);
        }
    }


    @Override
    protected void showOpenCourseSection(String s, final ArrayList<OpenCourseBean> openCourseBeans) {

        // With no open courses the block is hidden and not added.
        if (CheckUtil.isEmpty(openCourseBeans)) {
            footerOpenView.setVisibility(View.GONE);
        } else {
            footerOpenView.setVisibility(View.VISIBLE);
            // Titles and styles the list before the block is appended.
            setTitle_RvListBg(item_open_title, s, rv_open);

            baseAdapter.addFooterView(footerOpenView);
            HomeMode2OpenAdapter footAdapter = new HomeMode2OpenAdapter(getActivity(), openCourseBeans);
            rv_open.setAdapter(footAdapter);

            footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Position indexes openCourseBeans, the list the adapter was built from.
                    jumpToOpenCourse(openCourseBeans.get(position));
                }
            });
        }
    }

    @Override
    protected void showSubjectSection(String s, final ArrayList<CourseItemListBean> courseItemListBeans) {

        // With no subject items the block is hidden and not added.
        if (CheckUtil.isEmpty(courseItemListBeans)) {
            footerSubjectView.setVisibility(View.GONE);
        } else {
            footerSubjectView.setVisibility(View.VISIBLE);
            baseAdapter.addFooterView(footerSubjectView);

            // Builds one label per bean in list order, so a tag's position equals its bean's index
            // in courseItemListBeans, which the click handler depends on.
            List<String> list = new ArrayList<>();
            for (CourseItemListBean bean : courseItemListBeans) {
                list.add(bean.getItemName());
            }
            flow_layout.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String bean) {

                    // Inflated against the flow layout without attaching, so the tag gets the
                    // parent's layout params and the flow layout adds it itself.
                    LinearLayout root = (LinearLayout) LayoutInflater.from(mMainActivity).inflate(R.layout.item_subject_mode3_tag, parent, false);
                    // Names longer than 35 characters keep their first 32 plus "...", 35
                    // characters in all; a 40-character name becomes 32 + 3, while a name of
                    // exactly 35 is shown whole.
                    TextView textView = (TextView) root.findViewById(R.id.tv_tag);
                    // Long names are shortened with an ellipsis
                    textView.setText(bean.length() > 35 ? bean.substring(0, 32) + "..." : bean);
                    return root;
                }
            });

            flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    jumpToSubject(courseItemListBeans.get(position));
                    // Returning true marks the tag click as handled.
                    return true;
                }
            });
        }
    }


    /**
     * Wraps the module's courses in a new MainPageBean and renders them as a "course" section with
     * no SysConfigService; passing the module's itemOneId makes the "more" link open that subject
     * instead of the generic course list.
     */
    @Override
    protected void showTechnologyFrontierSection(String name, CourseModuleListBean courseItemList) {
        //最前沿
        MainPageBean mainPageBean = new MainPageBean();
        mainPageBean.setCourse(courseItemList.getCourses());
        showTypeCourseView(name, mainPageBean, null, "course", courseItemList.getItemOneId());
    }


    @Override
    protected void showTypeCourseView(String name, MainPageBean data, SysConfigService ss, String type) {
        // -1 means there is no subject id, so the "more" link goes to jumpToCourseMore.
        showTypeCourseView(name, data, ss, type, -1);
    }


    /**
     * Unlike the fixed blocks, each call creates and appends a new RecyclerView, so every course
     * section takes its own footer; doRefresh removes them before the next load.
     */
    protected void showTypeCourseView(String name, MainPageBean data, SysConfigService ss, String type, final int itemOneId) {
        RecyclerView footerCourseView = new RecyclerView(getActivity());
        footerCourseView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        footerCourseView.setLayoutManager(new LinearLayoutManager(getContext()));

        baseAdapter.addFooterView(footerCourseView);

        // The presenter turns the page data into section rows for this type and title.
        List<CourseBeanSection> list = mHomePresenter.getSectionListByType(data, ss, type, name);

        //VIP Course Icon
        boolean showVip = false;
        // Only the "vipCourse" type shows the VIP icon; type must not be null, or equals throws.
        if (type.equals("vipCourse")) {
            showVip = true;
        }

        final HomeCourseMode2Adapter mHomeCourseAdapter = new HomeCourseMode2Adapter(getActivity(), showVip, list);
        footerCourseView.setAdapter(mHomeCourseAdapter);

        mHomeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBeanSection cs = (CourseBeanSection) adapter.getItem(position);
                jumpToCourseDetail(cs);
            }
        });

        mHomeCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_home_title_more) {
                    // With a subject id, "more" opens that subject through a CourseTypeBean;
                    // otherwise the clicked section row is passed to jumpToCourseMore.
                    if (itemOneId != -1) {
                        CourseTypeBean bean = genCourseTypeBean(itemOneId);
                        jumpToSubjectMore(bean);
                    } else {
                        CourseBeanSection cs = mHomeCourseAdapter.getItem(position);
                        jumpToCourseMore(cs);
                    }
                }
            }
        });
    }

    /**
     * Initialize the grid layout instructions
     *
     * @param dataList layout grid data
     */
    private void initPageRecyclerView(final List<HomeTopTabBean> dataList) {
        // A new four-column grid is created on each call and swapped into li_page, so repeated tab
        // loads replace the grid instead of stacking grids.
        RecyclerView headRv = new RecyclerView(getContext());
        LinearLayout.LayoutParams linearInit = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headRv.setLayoutParams(linearInit);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        headRv.setLayoutManager(gridLayoutManager);

        //Replace pager content
        if (li_page.getChildCount() > 0) {
            li_page.removeAllViews();
        }
        li_page.addView(headRv);

        HomeMode2TableAdapter footAdapter = new HomeMode2TableAdapter(getActivity(), dataList);
        footAdapter.setSingleLine(false);
        footAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked tab is read from dataList by position and handed to the presenter.
                mHomePresenter.checkTabItemClick(dataList.get(position));
            }
        });
        headRv.setAdapter(footAdapter);
    }

    /**
     * Header banner
     * @param urls banner data
     */
    @Override
    public void setTopDatas(ArrayList<CycleBean> urls) {
        // Without banner images only view_alpha is hidden; the header view is not added, so the
        // tab container li_page inside it does not appear either.
        if(CheckUtil.isEmpty(urls)){
            view_alpha.setVisibility(View.GONE);
        }else {
            view_alpha.setVisibility(View.VISIBLE);
            // The header is added as a footer, so its place on the page depends on when
            // setTopDatas is called relative to the section callbacks.
            baseAdapter.addFooterView(mHeadView);

            // Clicks read from this JSON round-trip copy rather than from urls, so later changes
            // to the caller's list do not shift click targets.
            saveUrls = deepCopyList(urls);
            this.banner.setImages(urls)
                    .setBannerStyle(0)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // Images are stretched to fill the banner, and the default image shows
                            // while loading and on error.
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            // Each banner item is the CycleBean itself, so path is cast back and
                            // its picture URL is loaded.
                            GlideApp.with(context).load(((CycleBean) path).getPicUrl()).error(R.mipmap.img_default).placeholder(R.mipmap.img_default).into(imageView);
                        }
                    }).start();
            this.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The position from the banner indexes the copy saved above.
                    CycleBean cb = saveUrls.get(position);
                    mHomePresenter.selectBannerJump(cb);
                }
            });
            this.banner.start();
        }
    }

    /**
     * Sets a view's height to 51.5% of the screen width, rounded; on a 1080-pixel-wide screen that
     * is 1080 × 0.515 = 556.2, stored as 556. Only the height changes, and the view must already
     * have layout params.
     */
    private void setLayoutParams(View banner) {
        Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int mWidth = dm.widthPixels;
        int mHeight = dm.heightPixels;

        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.height = (int) Math.round(mWidth * 0.515);
        banner.setLayoutParams(lp);
    }

    /**
     * Copies a list by serializing it to JSON and parsing it back as List<CycleBean>, so the
     * result holds CycleBean elements whatever the source held. If serializing or parsing throws,
     * the stack trace is printed and null is returned.
     */
    public static List deepCopyList(List src) {
        List dest = null;
        try {
            String js = JsonUtil.list2Json(src);
            dest = JsonUtil.json2List(js, new TypeToken<List<CycleBean>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dest;
    }
}

/*
 * Shows the course list screen: a title taken from the "homeTabTitle" argument, a RecyclerView
 * whose adapter depends on the theme mode, a refresh/load-more layout that delegates to the
 * injected CoursePresenter, and a sort overlay that hosts a CourseTypeFragment. The filter
 * fragment builds the request parameters, either through genAddParams or by calling back
 * onConfirm, and the fragment stores them in the presenter's mParams before each refresh. EventBus
 * events for a changed course list or school reset the filter and run onConfirm again.
 * mCoursePresenter has to be injected before initView reaches its default adapter branch, which
 * reads mDaoSession from it.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.bean.CourseList;
import com.dravadex.zhangtengkeji.net.response.bean.CourseNewBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.CommonUtil;
import com.dravadex.zhangtengkeji.view.activity.CourseActivity;
import com.dravadex.zhangtengkeji.view.activity.CourseSearchActivity;
import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.MeetCourseDetailActivity;
import com.dravadex.zhangtengkeji.view.adapter.CourseListAdapter;
import com.dravadex.zhangtengkeji.view.adapter.CourseListAdapterModeOne;
import com.dravadex.zhangtengkeji.view.adapter.CourseListAdapterModeThree;
import com.dravadex.zhangtengkeji.view.adapter.CourseListAdapterModeTwo;
import com.dravadex.zhangtengkeji.view.bean.CourseTypeBean;
import com.dravadex.zhangtengkeji.view.event.CourseListChangedEvent;
import com.dravadex.zhangtengkeji.view.event.HomeSchoolChangEvent;
import com.dravadex.zhangtengkeji.view.fragment.component.CourseComponent;
import com.dravadex.zhangtengkeji.view.fragment.module.CourseModule;
import com.dravadex.zhangtengkeji.view.fragment.presenter.CoursePresenter;
import com.dravadex.zhangtengkeji.view.typeEnum.ThemeModeEnum;
import com.dravadex.zhangtengkeji.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : <课程Fragment>
 */
public class CourseFragment extends BaseFragment implements BaseCourseTypeFragment.OnParamsListener {
    /**
     * Injected only by onCreateComponent, and only when the host is MainActivity or
     * CourseActivity; under any other host it stays null. The fragment writes its mParams and
     * triggers refresh and loadMore on it.
     */
    @Inject
    CoursePresenter mCoursePresenter;
    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;
    @BindView(R.id.course_sort_layout)
    FrameLayout mSortLayout;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.toolbar_sort)
    CheckBox mSortBox;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    /**
     * Public, and its concrete class depends on the theme mode. The item click handler reads its
     * data as a list of CourseNewBean.
     */
    public BaseQuickAdapter mCourseListAdapter;
    @BindView(R.id.toolbar_search_edit)
    TextView mSearchEdit;
    @BindView(R.id.toolbar_back)
    Button mBack;

    /**
     * Gives outside code access to the toolbar back button, which initView makes invisible.
     */
    public Button getMBack() {
        return mBack;
    }

    @BindView(R.id.title)
    TextView title;
    private CourseComponent mCourseComponent;
    private CourseTypeFragment mTypeFragment;
    private String mTitleContent;

    public static CourseTypeBean mCourseTypeBean = null;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course);
        ButterKnife.bind(this, mContentView);
        // Expects the Bundle set by newInstance; if the fragment has no arguments, getArguments()
        // returns null and this call throws.
        mTitleContent = getArguments().getString("homeTabTitle");
        // A null or empty title falls back to the R.string.course resource.
        if (CheckUtil.isNotEmpty(mTitleContent)) {
            title.setText(mTitleContent);
        } else {
            title.setText(R.string.course);
        }
        // INVISIBLE rather than GONE, so the button still takes its space in the toolbar layout.
        mBack.setVisibility(View.INVISIBLE);
        // The mode code picks the adapter. For example, a mode equal to MODE_TWO's code gets
        // CourseListAdapterModeTwo, and any code matching none of the three gets CourseListAdapter
        // with the presenter's DAO session.
        int mode = CommonUtil.querryMode();

        if (mode == ThemeModeEnum.MODE_ONE.getModeCode()) {
            mCourseListAdapter = new CourseListAdapterModeOne();
        } else if (mode == ThemeModeEnum.MODE_TWO.getModeCode()) {
            mCourseListAdapter = new CourseListAdapterModeTwo();
        } else if (mode == ThemeModeEnum.MODE_THREE.getModeCode()) {
            mCourseListAdapter = new CourseListAdapterModeThree();
        } else {
            mCourseListAdapter = new CourseListAdapter(mCoursePresenter.mDaoSession);
        }
        mCourseList.setAdapter(mCourseListAdapter);
        mCourseList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The filter fragment lives in this fragment's child fragment manager, inside this fragment's
        // sort overlay, and is reused when the view is recreated. onFirstUserVisible and the event
        // handlers read mTypeFragment, so this must run before them.
        FragmentManager fragmentManager = getChildFragmentManager();
        // After the view is recreated, the child manager may already hold a restored
        // CourseTypeFragment in the overlay container. Reusing it keeps the user's filter
        // selection and avoids adding a second one on top.
        if (fragmentManager.findFragmentById(R.id.course_sort_layout) instanceof CourseTypeFragment) {
            mTypeFragment = (CourseTypeFragment) fragmentManager.findFragmentById(R.id.course_sort_layout);
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            mTypeFragment = CourseTypeFragment.newInstance();
            transaction.add(R.id.course_sort_layout, mTypeFragment);
            transaction.commit();
        }
        // Set on both paths because a reused fragment does not point at this instance until this
        // call; onConfirm is the callback it receives.
        mTypeFragment.setOnParamsListener(this);
    }

    /**
     * The only shown way to supply the title argument that initView reads.
     */
    public static CourseFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("homeTabTitle", content);
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setListener() {
        mCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The data is cast to CourseNewBean without a check, and an empty list or a null
                // item at the tapped position opens nothing. Otherwise the item's class type id is
                // passed as "COURSE_ID" to MeetCourseDetailActivity.
                List<CourseNewBean> courseList = adapter.getData();
                if (CheckUtil.isNotEmpty(courseList)) {
                    CourseNewBean cb = courseList.get(position);
                    if (!CheckUtil.isEmpty(cb)) {
                        Intent intent = new Intent(context, MeetCourseDetailActivity.class);
                        intent.putExtra("COURSE_ID", cb.getClassTypeId());
                        context.startActivity(intent);
                    }
                }
            }
        });
        // Paging and pull-to-refresh both go through the presenter, which uses whatever mParams
        // was last assigned.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mCoursePresenter.loadMore();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCoursePresenter.refresh();
            }
        });
    }


    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        // Before the first load, the presenter takes the filter's current parameters, and the sort
        // box's selected state mirrors the filter's isSelected flag. The type list is then
        // requested and the course list refreshed.
        mCoursePresenter.mParams = mTypeFragment.genAddParams();
        mSortBox.setSelected(mTypeFragment.isSelected);
        mCoursePresenter.getCourseTypeData();
        mCoursePresenter.refresh();

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    protected void onCreateComponent() {
        super.onCreateComponent();
        // Only these two hosts expose a component that can be extended with a CourseModule; under
        // any other host nothing is injected.
        if (getActivity() instanceof MainActivity) {
            mCourseComponent = ((MainActivity) getActivity()).getComponent().plus(new CourseModule(this));
            mCourseComponent.inject(this);
        } else if (getActivity() instanceof CourseActivity) {
            mCourseComponent = ((CourseActivity) getActivity()).getComponent().plus(new CourseModule(this));
            mCourseComponent.inject(this);
        }

    }

    @OnClick(R.id.toolbar_sort)
    void filter() {
        // Each tap on the sort box flips the overlay between VISIBLE and INVISIBLE.
        int visibility = mSortLayout.getVisibility();
        if (visibility == View.VISIBLE)
            mSortLayout.setVisibility(View.INVISIBLE);
        else
            mSortLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fires for clicks on the overlay frame that its child views do not consume, so tapping
     * outside the filter closes it.
     */
    @OnClick(R.id.course_sort_layout)
    void sortCancel() {
        mSortLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Called by the filter fragment and by both event handlers. It shows the progress dialog,
     * replaces the presenter's parameters, reloads from the first page, closes the overlay and
     * updates the sort box to reflect the filter state.
     */
    @Override
    public void onConfirm(JsonObject params) {
        getIProgressDialog().show();
        mCoursePresenter.mParams = params;
        mCoursePresenter.refresh();
        mSortLayout.setVisibility(View.INVISIBLE);
        mSortBox.setSelected(mTypeFragment.isSelected);
    }

    @OnClick(R.id.toolbar_search_edit)
    void startSearch() {
        Intent intent = new Intent(getContext(), CourseSearchActivity.class);
        // The search screen gets the same title this screen shows, which may be null when no tab
        // title was given.
        intent.putExtra("title", mTitleContent);
        startActivity(intent);
    }

    /**
     * Builds the hint from a single span unit and hides the list without removing its layout
     * space. showCourseView reverses both visibility changes.
     */
    public void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        SpecialTextUnit dot = new SpecialTextUnit("\u6682\u65e0\u8bfe\u7a0b.");
        simplifySpanBuild.append(dot);
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
        mCourseList.setVisibility(View.INVISIBLE);
    }

    public void showCourseView() {
        emptyView.setVisibility(View.INVISIBLE);
        mCourseList.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards the course type list into the filter fragment, which must already exist, so this
     * depends on initView having run.
     */
    public void setTypeDatas(ArrayList<CourseList> data) {
        mTypeFragment.setData(data);
    }


    /**
     * Runs on the main thread because it touches views. It clears the filter selection, reloads
     * its data, then goes through onConfirm with the fresh parameters, so the list is fully
     * refreshed behind a progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void courseListChanged(CourseListChangedEvent event) {
        mTypeFragment.resetId();
        mTypeFragment.reloadData();
        onConfirm(mTypeFragment.genAddParams());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void courseSchoolChanged(HomeSchoolChangEvent event) {
        mTypeFragment.resetId();
        mTypeFragment.reloadData();
        onConfirm(mTypeFragment.genAddParams());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard prevents a second registration, which EventBus rejects.
        // Registration lasts from onCreate to onDestroy, longer than the view.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded registration in onCreate.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

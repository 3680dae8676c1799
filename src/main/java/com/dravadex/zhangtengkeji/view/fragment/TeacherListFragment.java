/*
 * Shows a two-column grid of items inside a pull-to-refresh layout, with pull-up loading turned
 * off. A pull-down does not load anything here; it asks the hosting TeacherListActivity to fetch
 * data through getData. refreshComplete stops the spinner once that work is done. setListener
 * relies on the views that initView binds, so the layout must be set and bound before listeners
 * are attached.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.activity.TeacherListActivity;
import com.dravadex.zhangtengkeji.view.adapter.HomeCourseAdapter;

import java.util.List;

public class TeacherListFragment extends BaseFragment {
    boolean initData=false;
    TeacherListActivity activity;
    @BindView(R.id.my_favorite_empty)
    View emptyView;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout  swipeToLoadLayout;
    HomeCourseAdapter mHomeCourseAdapter;
    /**
     * Keeps the hosting activity so that a pull-to-refresh can ask it for new data. Create the
     * fragment through this method; when the system recreates the fragment, onRefresh uses the
     * activity it is attached to.
     */
    public static TeacherListFragment newInstance(TeacherListActivity activity){
        TeacherListFragment fragment=new TeacherListFragment();
        fragment.activity=activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_viparea_more);
        // Binding must follow setContentView so the ids resolve against the inflated root view.
        ButterKnife.bind(this,mContentView);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Span count 2 puts two items side by side in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    protected void setListener() {
        // Only the pull-down refresh gesture stays active; no load-more callback can fire.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Falls back to the attached activity when the field is null, such as after the
                // system recreated the fragment without going through newInstance.
                if (activity == null && getActivity() instanceof TeacherListActivity) {
                    activity = (TeacherListActivity) getActivity();
                }
                // Fetching is left to the activity; this fragment only forwards the gesture.
                activity.getData();
            }
        });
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
    /**
     * Hides the refresh spinner once the data request has been handled.
     */
    public void refreshComplete(){
        // Guards against calling before the layout is bound or after it is cleared by unbind.
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)){
            swipeToLoadLayout.setRefreshing(false);
        }
    }
    public boolean isInitData(){
        return initData;
    }
    public void initData(List<CourseBean> vipCourses){

    }
}

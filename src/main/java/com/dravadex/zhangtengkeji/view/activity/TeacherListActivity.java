/*
 * Screen with a toolbar title and three tabs, each holding its own TeacherListFragment inside a
 * NoScrollViewPager driven by a SlidingTabLayout. onCreate sets the layout and binds the views.
 * initView then gives the back button its icon, sets the title, builds the tabs and calls getData.
 * NetManager and DaoSession are injected from the application component in createComponent.
 * ButterKnife binding goes through TeacherListActivity_ViewBinding, which sets the four view
 * fields and wires the back button to back().
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.fragment.TeacherListFragment;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class TeacherListActivity extends BaseActivity{

    @BindView(R.id.toolbar_left)
    Button mBack;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;

    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;

    @Inject
    NetManager mNetManager;

    @Inject
    public DaoSession mDaoSession;

    /**
     * Backing list for the pager adapter; initTab appends three fragments, and the order they are
     * added in is the tab order.
     */
    ArrayList<Fragment> tabFragments =  new ArrayList<>();

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_list);
        // Views must be bound before initView, which dereferences mBack, mTitle and both tab
        // widgets.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication())
                .getAppComponent()
                .inject(this);
    }

    private void initView(){
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        // The title comes from a string resource rather than from launch extras.
        mTitle.setText(R.string.teacherarea);
        initTab();
        getData();
    }

    private void initTab() {

        // Tab labels in position order; setViewPager pairs these titles with the pager's pages by
        // index, so their count must match the three fragments added below.
        String[] title = {"综合","人气","好评"};

        // Three separate instances are created, one per tab, each built with this activity.
        TeacherListFragment fragment1 = TeacherListFragment.newInstance(this);
        TeacherListFragment fragment2 = TeacherListFragment.newInstance(this);
        TeacherListFragment fragment3 = TeacherListFragment.newInstance(this);
        tabFragments.add(fragment1);
        tabFragments.add(fragment2);
        tabFragments.add(fragment3);

        // All three fragments are already in the list when the adapter is set, so the pager starts
        // with three pages.
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        // setViewPager comes after setAdapter because the tab layout reads the pager's pages when
        // it is attached.
        slidingtablayout.setViewPager(mVpContent, title);
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    public void getData(){

    }
}

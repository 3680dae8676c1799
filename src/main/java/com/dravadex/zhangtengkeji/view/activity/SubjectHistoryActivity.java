/*
 * Shows the user's practice history for one subject as three tabbed SubjectHistoryFragment pages:
 * chapter, the EXERCISE_TYPE_15 type, and papers. onCreate binds the views, reads mSubjectId and
 * mTikuId from the intent in initToolBar, and then builds the pager. onResume builds the pager
 * again. The fragments are created once and reused, while the adapter and tab titles are set anew
 * on each build, and currentPosition brings back the last chosen tab.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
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
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.fragment.SubjectHistoryFragment;
import com.dravadex.zhangtengkeji.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.zhangtengkeji.view.widget.ViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class SubjectHistoryActivity extends SubjectBaseActivity {

    /**
     * Set by SubjectHistoryActivity_MembersInjector and returned by getDaoSession as the main
     * session that SubjectBaseActivity queries.
     */
    @Inject
    DaoSession mDaoSession;

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subject_history_vp)
    ViewPager mPaperViewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public DaoSession getDaoSession() {
        return mDaoSession;
    }


    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;

    public void initView() {

    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_history);
        ButterKnife.bind(this);

        initToolBar();
        initViewPager();

    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    public void initToolBar() {
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        Drawable menu = getResources().getDrawable(R.mipmap.other);
        menu.setBounds(0, 0, menu.getMinimumWidth(), menu.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        mMenu.setCompoundDrawables(null, null, menu, null);
        mMenu.setVisibility(View.GONE);
        // Converts 3 dp to pixels. At density 2.0 this gives 6 px, and the int cast drops any
        // fraction.
        mTitle.setCompoundDrawablePadding((int) (3 * getResources().getDisplayMetrics().density));
        mTitle.setText("做题记录");

        // Both default to -1 when the extra is missing. They are read here, before initViewPager
        // creates the fragments.
        mSubjectId = getIntent().getIntExtra(SubjectBaseActivity.KEY_SUBJECTID, -1);
        mTikuId = getIntent().getIntExtra(SubjectBaseActivity.KEY_TIKUID, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the pager is set up again on every return to this
        // screen, over the same fragment list.
        initViewPager();
    }

    /**
     * Last selected tab, kept across rebuilds so that setCurrentTab returns to it.
     */
    int currentPosition = 0;
    private void initViewPager() {
        // Fragments are created only while the list is empty, so later rebuilds reuse the same
        // three instances.
        if (CheckUtil.isEmpty(mFragments)) {
            mFragments = new ArrayList<>();
            mFragments.add(SubjectHistoryFragment.newInstance(this, ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER));
            mFragments.add(SubjectHistoryFragment.newInstance(this, ExerciseTypeEnum.EXERCISE_TYPE_15));
            mFragments.add(SubjectHistoryFragment.newInstance(this, ExerciseTypeEnum.EXERCISE_TYPE_PAPER));
        }
        mPaperViewPager.setOffscreenPageLimit(3);
        mPaperViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));
        // Tab titles come from SubjectPaperTypeActivity.mTabs and are matched to the pages by
        // position.
        slidingtablayout.setViewPager(mPaperViewPager, SubjectPaperTypeActivity.mTabs);
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
                currentPosition = position;
            }
        });
        slidingtablayout.setCurrentTab(currentPosition);
        slidingtablayout.notifyDataSetChanged();
    }
}

/*
 * Hosts one TimeTableFragment in a pager. The fragment's title comes from the locally stored menu
 * bar entries of page type "appFoot": the entry with page code 10 replaces the default timetable
 * string. The injected DaoSession and NetManager are passed on to the fragment.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.MenuBarBean;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.database.dao.MenuBarBeanDao;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.fragment.TimeTableFragment;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyTimeTableActivity extends BaseActivity {
    @BindView(R.id.vp_content)
    NoScrollViewPager viewPager;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_timetable);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // Status bar setup through the base class helper: light status font, white Flyme font
        // color, blue navigation bar.
        mImmersionBar
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarColor(R.color.blue)
                .init();
        String titleName = getResources().getString(R.string.my_timetable);
        // Entries are sorted by ascending Sequence; since the loop never breaks, when several
        // entries have page code 10 the one with the highest sequence wins. An empty result keeps
        // the default title.
        List<MenuBarBean> foots = mDaoSession.getMenuBarBeanDao().queryBuilder().where(MenuBarBeanDao.Properties.PageType.eq("appFoot")).orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        if (CheckUtil.isNotEmpty(foots)) {
            for (int i = 0; i < foots.size(); i++) {
                MenuBarBean h = foots.get(i);
                if (h.getPageCode() == 10) {
                    titleName = h.getName();
                }
            }
        }
        // Needs mDaoSession and mNetManager already injected, because they are passed straight
        // into the fragment.
        fragments.add(TimeTableFragment.newInstance(this, mDaoSession, mNetManager, titleName));

        // Keeps up to three pages on each side alive; with one fragment every page stays loaded.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));

    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


}

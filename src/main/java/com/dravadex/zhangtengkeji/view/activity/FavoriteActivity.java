/*
 * Shows the user's favorites as fragment tabs in a NoScrollViewPager. The course tab is always
 * present; the course-package tab appears only when the first stored SysConfigService row has
 * serviceClassPackage equal to 1. Toolbar and bottom-bar buttons pass option, select-all and
 * delete on to the fragment on the current page. Fragments report back through callBack, which
 * switches the toolbar label between delete and cancel, shows or hides the option bar, and sets
 * the select-all label. initTab reads mDaoSession, so injection must be done before onCreate
 * reaches initView.
 */
package com.dravadex.zhangtengkeji.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.SysConfigService;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.StringUtils;
import com.dravadex.zhangtengkeji.view.adapter.BasePagerAdapter;
import com.dravadex.zhangtengkeji.view.fragment.FavoriteBaseFragment;
import com.dravadex.zhangtengkeji.view.fragment.FavoriteCourseFragment;
import com.dravadex.zhangtengkeji.view.fragment.FavoriteCoursePackageFragment;
import com.dravadex.zhangtengkeji.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavoriteActivity extends BaseActivity {
   @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    Button mOption;
    @BindView(R.id.favorite_option_layout)
    LinearLayout mOptionLayout;
    @BindView(R.id.favorite_chose_all)
    Button checkAll;
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl_2;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    /**
     * Position i in this list matches page i of the pager and tab i of tl_2, which is why the
     * current item index selects the fragment.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    void option() {
        // The cast relies on every page being a FavoriteBaseFragment.
        FavoriteBaseFragment fragment = (FavoriteBaseFragment) tabFragments.get(mVpContent.getCurrentItem());
        fragment.option();
    }

    @OnClick(R.id.favorite_chose_all)
    void choseAll() {
        FavoriteBaseFragment fragment = (FavoriteBaseFragment) tabFragments.get(mVpContent.getCurrentItem());
        fragment.choseAll();
    }

    @OnClick(R.id.favorite_delete)
    void delete() {
        FavoriteBaseFragment fragment = (FavoriteBaseFragment) tabFragments.get(mVpContent.getCurrentItem());
        fragment.deleteAll();
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        mOption.setVisibility(View.GONE);
        mTitle.setText(R.string.my_favorte);
        Drawable back = getResources().getDrawable(R.mipmap.fanhui);
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        mOption.setText(R.string.delete);
        initTab();
    }

    public void initOptionViewible(int vis) {

    }

    FavoriteBaseFragment.CallBack callBack = new FavoriteBaseFragment.CallBack() {

        // After a delete, the toolbar returns to the normal state: the label reads delete and the
        // option bar is hidden.
        @Override
        public void delectCallBack(FavoriteBaseFragment.Mode mode) {
            mOption.setText(R.string.delete);
            mOptionLayout.setVisibility(View.GONE);
        }

        @Override
        public void optionCallBack(FavoriteBaseFragment.Mode mode, int mStatus, boolean checkAllStatus) {
            initOptionByStatus(mStatus, checkAllStatus);
        }

        @Override
        public void checkAllCallBack(FavoriteBaseFragment.Mode mode, boolean checkAllStatus) {
            initCheckAll(checkAllStatus);
        }
    };


    /**
     * Status 0 is the normal browsing state. Any other value, for example 1, is treated as edit
     * mode, which shows cancel and the option bar.
     */
    private void initOptionByStatus(int mStatus, boolean checkAllStatus) {
        if (mStatus == 0) {
            mOption.setText(R.string.delete);
            mOptionLayout.setVisibility(View.GONE);
        } else {
            mOption.setText(R.string.cancel);
            mOptionLayout.setVisibility(View.VISIBLE);
        }
        initCheckAll(checkAllStatus);
    }

    private void initCheckAll(boolean checkAllStatus) {
        // When everything is already selected, the button offers to reverse the selection ("反选");
        // otherwise it offers select all.
        if (checkAllStatus) {
            checkAll.setText("反选");
        } else {
            checkAll.setText(R.string.all_chose);
        }
    }

    private void initTab() {
        // Only the first config row is consulted. With no rows, ss stays null and the
        // course-package tab is left out.
        List<SysConfigService> sysList = mDaoSession.getSysConfigServiceDao().loadAll();
        SysConfigService ss = null;
        if (CheckUtil.isNotEmpty(sysList)) {
            ss = sysList.get(0);
        }
        boolean showCoursePackage = false;// 课程包是否显示
        if (CheckUtil.isNotEmpty(ss) && ss.getServiceClassPackage() == 1) {
            showCoursePackage = true;
        }
        // The list is cleared so that the fragments and the titles built below stay the same
        // length and in the same order.
        tabFragments.clear();
        tabFragments.add(FavoriteCourseFragment.newInstance(FavoriteActivity.this, FavoriteBaseFragment.Mode.MODE_COURSE, mNetManager, mDaoSession, callBack));
        List<String> titleList = new ArrayList<>();
        titleList.add(StringUtils.getStringByKey(this,R.string.course));
        if (showCoursePackage) {
            titleList.add(StringUtils.getStringByKey(this, R.string.coursepackage));
            tabFragments.add(FavoriteCoursePackageFragment.newInstance(FavoriteActivity.this, FavoriteBaseFragment.Mode.MODE_COURSE_PACKAGE, mNetManager, mDaoSession, callBack));
        }
        String[] title = new String[titleList.size()];
        titleList.toArray(title);
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        tl_2.setViewPager(mVpContent, title);
        tl_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // On a tab switch, the toolbar and option bar are redrawn from the newly selected
                // fragment's own status and select-all flag, because each fragment keeps its own
                // edit state.
                FavoriteBaseFragment fragment = (FavoriteBaseFragment) tabFragments.get(position);
                initOptionByStatus(fragment.getStatus(), fragment.checkAllStatus);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // With a single tab there is nothing to switch between, so the tab strip is hidden.
        if (!showCoursePackage) {
            tl_2.setVisibility(View.GONE);
        } else {
            tl_2.setVisibility(View.VISIBLE);
        }
    }

}

/*
 * An abstract fragment that builds a course filter panel. The panel has three single-select tag
 * flow layouts, each capped at MAX_CONTROL_LINE lines, and two three-column grids of checkable
 * items for type and sort. initView inflates and binds the layout, configures the flow layouts,
 * takes the DaoSession, and then hands control to the subclass's intType, which fills in the data.
 * initCourseType and initCoursePackageType are the shown helpers that set up the grids. Clicking
 * confirm passes the JsonObject from the subclass's genAddParams to the registered
 * OnParamsListener, and clicking reset calls the subclass's reset.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.view.adapter.GridCheckAdapter;
import com.dravadex.zhangtengkeji.view.bean.GridCheckItem;
import com.dravadex.zhangtengkeji.view.widget.courseTag.CourseTagFlowLayout;

import java.util.ArrayList;

/**
 * 作用:课程筛选的顶部标识
 */
public abstract class BaseCourseTypeFragment extends BaseFragment {

    public static final int ALL_LINE = 10000;//全部展开
    /**
     * initView passes this cap to setMaxLine on all three flow layouts.
     */
    public static final int MAX_CONTROL_LINE = 3;//控制展开的行数，超过这个行数的，就要显示展开隐藏的控制more

    @BindView(R.id.flowlayoutA)
    CourseTagFlowLayout flowlayoutA;
    @BindView(R.id.flowlayoutB)
    CourseTagFlowLayout flowlayoutB;
    @BindView(R.id.flowlayoutC)
    CourseTagFlowLayout flowlayoutC;
    @BindView(R.id.titleA)
    TextView titleA;
    @BindView(R.id.titleB)
    TextView titleB;
    @BindView(R.id.titleC)
    TextView titleC;
    @BindView(R.id.titleD)
    TextView titleD;
    @BindView(R.id.titleE)
    TextView titleE;
    @BindView(R.id.recycler_sort)
    RecyclerView recyclerSort;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.partB)
    LinearLayout partB;
    @BindView(R.id.partC)
    LinearLayout partC;
    @BindView(R.id.type_moreA)
    ImageView typeMoreA;
    @BindView(R.id.type_moreB)
    ImageView typeMoreB;
    @BindView(R.id.type_moreC)
    ImageView typeMoreC;

    /**
     * Assigned in initView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * mSortAdapter is created by both init helpers, but mTypeAdapter only by initCourseType, so
     * mTypeAdapter stays null after initCoursePackageType.
     */
    GridCheckAdapter mSortAdapter;
    GridCheckAdapter mTypeAdapter;

    /**
     * Taken from the application in initView before intType runs, so subclasses can use it while
     * filling their data.
     */
    DaoSession mDaoSession;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_type);
        unbinder = ButterKnife.bind(this, mContentView);

        // With a cap of 1, each flow layout holds at most one selected tag.
        flowlayoutA.setMaxSelectCount(1);
        flowlayoutB.setMaxSelectCount(1);
        flowlayoutC.setMaxSelectCount(1);

        flowlayoutA.setMaxLine(MAX_CONTROL_LINE);
        flowlayoutB.setMaxLine(MAX_CONTROL_LINE);
        flowlayoutC.setMaxLine(MAX_CONTROL_LINE);

        mDaoSession = YunApplation.getMDaoSession();

        // Runs last, so the bound views, line caps and mDaoSession are all ready when the subclass
        // fills its data.
        intType();
    }

    @Override
    protected void setListener() {

    }

    /***
     * 初始化分类数据，填充到控件
     */
    protected abstract void intType();

    /***
     * 课程信息的创建
     */
    protected void initCourseType() {
        // Three columns: the eight items from getTypes lay out as rows of 3, 3 and 2.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerType.setHasFixedSize(true);//确保高度不会因为适配器内容的改变而改变
        // With nested scrolling off, the grid moves with its scrolling parent instead of scrolling
        // on its own.
        recyclerType.setNestedScrollingEnabled(false);
        recyclerType.setLayoutManager(manager);
        recyclerType.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mTypeAdapter = new GridCheckAdapter(this);
        // Single-check mode lets only one grid item be checked at a time.
        mTypeAdapter.setSingleCheck(true);
        recyclerType.setAdapter(mTypeAdapter);
        mTypeAdapter.setData(getTypes());


        // The sort grid gets the same setup; its three items from getSorts fill exactly one row.
        GridLayoutManager manager2 = new GridLayoutManager(getContext(), 3);
        recyclerSort.setHasFixedSize(true);//确保高度不会因为适配器内容的改变而改变
        recyclerSort.setNestedScrollingEnabled(false);
        recyclerSort.setLayoutManager(manager2);
        recyclerSort.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mSortAdapter = new GridCheckAdapter(this);
        mSortAdapter.setSingleCheck(true);
        recyclerSort.setAdapter(mSortAdapter);
        mSortAdapter.setData(getSorts());
    }
    /***
     * 课程包的创建
     */
    protected void initCoursePackageType() {

        // Only the sort grid is set up here. recyclerType gets no layout manager or adapter, and
        // mTypeAdapter is not created.
        GridLayoutManager manager2 = new GridLayoutManager(getContext(), 3);
        recyclerSort.setHasFixedSize(true);//确保高度不会因为适配器内容的改变而改变
        recyclerSort.setNestedScrollingEnabled(false);
        recyclerSort.setLayoutManager(manager2);
        recyclerSort.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mSortAdapter = new GridCheckAdapter(this);
        mSortAdapter.setSingleCheck(true);
        recyclerSort.setAdapter(mSortAdapter);
        // Uses getPkgSorts instead of getSorts, so this grid shows three items without the price
        // drawable.
        mSortAdapter.setData(getPkgSorts());
    }

    /***
     * 创建参数
     */
    protected abstract JsonObject genAddParams();

    /***
     * 重置筛选
     */
    protected abstract void reset();

    /**
     * Left empty in this class; subclasses may override these visibility callbacks.
     */
    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null if initView never ran. unbind clears the bound fields and
        // detaches the click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.type_moreA, R.id.type_moreB, R.id.type_moreC, R.id.reset, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type_moreA:
                break;
            case R.id.type_moreB:
                break;
            case R.id.type_moreC:
                break;
            case R.id.reset:
                reset();
                break;
            case R.id.confirm:
                // If no listener is set, confirm does nothing and genAddParams is never called.
                if (onParamsListener != null) {
                    onParamsListener.onConfirm(genAddParams());
                }

                break;

        }
    }

    /***
     * 获取排序信息
     */

    public ArrayList<GridCheckItem> getSorts() {
        // Loaded through the application context. getDrawable can return null, so the bounds are
        // set only when the drawable exists, using its minimum width and height as the drawing
        // area.
        Drawable drawable = ContextCompat.getDrawable(YunApplation.context, R.drawable.selector_radio_back_price);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }

        // Each call builds a new list, so the two adapters never share one instance. Only the
        // third item carries the drawable.
        ArrayList<GridCheckItem> data = new ArrayList<>();
        data.add(new GridCheckItem("综合", true, 1001));
        data.add(new GridCheckItem("按热度", false, 1004));
        data.add(new GridCheckItem("按价格", drawable, false, 1005));

        return data;
    }

    /***
     * 获取课程包排序信息
     */

    public ArrayList<GridCheckItem> getPkgSorts() {

        // Also a new list on every call; unlike getSorts, no item carries a drawable.
        ArrayList<GridCheckItem> data = new ArrayList<>();
        data.add(new GridCheckItem("综合", true, 1101));
        data.add(new GridCheckItem("最热", false, 1104));
        data.add(new GridCheckItem("最新", false, 1105));

        return data;
    }

    /***
     * 获取课程类型筛选分类
     */

    public ArrayList<GridCheckItem> getTypes() {

        // Eight items in a fixed order; the grid shows them left to right, three per row.
        ArrayList<GridCheckItem> data = new ArrayList<>();
        data.add(new GridCheckItem("综合", true, 10));
        data.add(new GridCheckItem("直播", false, 1));
        data.add(new GridCheckItem("录播", false, 2));
        data.add(new GridCheckItem("面授", false, 7));
        data.add(new GridCheckItem("一对一", false, 5));
        data.add(new GridCheckItem("混合", false, 4));
        data.add(new GridCheckItem("会员", false, 6));
        data.add(new GridCheckItem("其他", false, 3));
        return data;
    }

    /**
     * Holds a single listener; each call to setOnParamsListener replaces it, and it stays null
     * until set.
     */
    private OnParamsListener onParamsListener;

    /***
     * 设置课程列表请求参数的回调
     */
    public void setOnParamsListener(OnParamsListener onParamsListener) {
        this.onParamsListener = onParamsListener;
    }

    /***
     * 课程列表请求参数的回调
     */
    public interface OnParamsListener {
        /**
         * Called once per confirm click with the result of genAddParams.
         */
        void onConfirm(JsonObject param);
    }
}

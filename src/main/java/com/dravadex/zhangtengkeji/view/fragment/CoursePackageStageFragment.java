/*
 * Shows a course package's courses in a two-column RecyclerView grid, inside a fragment hosted by
 * CoursePackageDetailActivity. initData picks one of two layouts: if the package has stages, each
 * stage becomes an expandable group holding its courses, shown through ExpandableItemAdapter with
 * group rows across both columns; otherwise the package's unstaged course list goes to
 * CourseGridAdapter. In both cases an empty image replaces the list when the adapter holds no
 * data. Buy requests from the expandable adapter come back through buyStageAndClassTypes to the
 * activity. initData uses the bound views, so it must run after initView.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.net.response.bean.CoursePackageBean;
import com.dravadex.zhangtengkeji.net.response.bean.StageAndClassTypesBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.view.activity.CoursePackageDetailActivity;
import com.dravadex.zhangtengkeji.view.adapter.CourseGridAdapter;
import com.dravadex.zhangtengkeji.view.adapter.ExpandableItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageStageFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    CoursePackageDetailActivity activity;
    CoursePackageBean cb;
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;
    BaseQuickAdapter adapter;

    /**
     * The activity set here is replaced by getActivity() in initView, so after the view exists the
     * field holds the real host.
     */
    public static CoursePackageStageFragment newInstance(CoursePackageDetailActivity activity) {
        CoursePackageStageFragment fragment = new CoursePackageStageFragment();
        fragment.activity = activity;
        return fragment;
    }

    /**
     * Expects cb to be non-null and the views to be bound already; each call builds a new adapter
     * and attaches a new layout manager.
     */
    public void initData(CoursePackageBean cb) {
        this.cb = cb;
        if (cb.getHasStage() == 1) {
            ArrayList<MultiItemEntity> res = new ArrayList<>();
            List<StageAndClassTypesBean> sblist = cb.getStageAndClassTypes();
            StageAndClassTypesBean s;
            CourseBean courseBean;
            List<CourseBean> lb;
            if (CheckUtil.isNotEmpty(sblist)) {
                for (int i = 0, t1 = sblist.size(); i < t1; i++) {
                    s = sblist.get(i);
                    lb = s.getClassTypes();
                    if (CheckUtil.isNotEmpty(lb)) {
                        for (int j = 0, t2 = lb.size(); j < t2; j++) {
                            courseBean = lb.get(j);
                            // Child positions here start at 0, unlike the unstaged branch below,
                            // which starts at 1: a stage with three classes gets 0, 1, 2. Every
                            // child also takes its stage's isBuy flag.
                            courseBean.setPostion(j);
                            courseBean.setBuyFlag(s.getIsBuy());
                            s.addSubItem(courseBean);
                        }
                    }
                    // A stage with no classes is still added, as a group with no children.
                    res.add(s);
                }
            }
            // The 30-pixel strip (layout params are in pixels) gives the same top gap that the
            // unstaged branch gets from its top padding.
            View headView = new View(getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30);
            headView.setLayoutParams(lp);
            headView.setBackgroundResource(R.color.chat_view_bg);
            // Passing this fragment lets the adapter call buyStageAndClassTypes.
            adapter = new ExpandableItemAdapter(getContext(), res, this);
            adapter.addHeaderView(headView);
            final GridLayoutManager manager = new GridLayoutManager(activity, 2);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Items of view type 1 take one column, so two fit in a row; any other type,
                    // including the header and stage rows, takes the full width.
                    if (adapter.getItemViewType(position) == 1) {
                        return 1;
                    }
                    return manager.getSpanCount();
                }
            });
            recyclerview.setAdapter(adapter);
            recyclerview.setLayoutManager(manager);
        } else {
            List<CourseBean> list = cb.getOutStageClasses();
            if (CheckUtil.isNotEmpty(list)) {
                for (int i = 0, t = list.size(); i < t; i++) {
                    // Positions start at 1 here: a list of three courses is numbered 1, 2, 3.
                    list.get(i).setPostion(i + 1);
                }
            }
            // Every course in this grid shares one buy flag, taken from whether the package's
            // hasBuy is 1.
            adapter = new CourseGridAdapter(context, R.layout.item_lv1, list, cb.getHasBuy() == 1);
            final GridLayoutManager manager = new GridLayoutManager(activity, 2);
            recyclerview.setAdapter(adapter);
            recyclerview.setLayoutManager(manager);
            recyclerview.setPadding(0, 30, 0, 0);
        }
        // Only the adapter's data list is checked, not the header. A staged package with no stages
        // therefore shows the empty image.
        if (CheckUtil.isNotEmpty(adapter) && CheckUtil.isNotEmpty(adapter.getData())) {
            emptyView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_package_stage);
        ButterKnife.bind(this, mContentView);
        // Re-reads the host activity, so the field is set even when the fragment was created
        // without newInstance.
        activity = (CoursePackageDetailActivity) getActivity();
    }

    @Override
    protected void setListener() {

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

    public void buyStageAndClassTypes(StageAndClassTypesBean bean) {
        activity.buyStageAndClassTypes(bean);
    }
}

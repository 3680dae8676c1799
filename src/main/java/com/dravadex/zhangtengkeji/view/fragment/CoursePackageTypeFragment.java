/*
 * Builds a filter for course packages from a three-level category tree and a sort choice, then
 * turns it into request parameters. setDatas takes the tree, puts an extra entry with an empty
 * code first in every list, and fills the first flow layout. Clicks on levels A and B fill the
 * level below it and show that level only when it has real entries. The three item ids, and the
 * lists mChildBean and mThirdBean, are shared between these listeners. genAddParams reads that
 * state: it sends the deepest chosen code and an orderBy value, and sets isSelected. intType and
 * reset clear the state, then call initCoursePackageType.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.net.response.bean.CategoryBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.widget.courseTag.CourseFlowLayout;
import com.dravadex.zhangtengkeji.view.widget.courseTag.CourseTagAdapter;
import com.dravadex.zhangtengkeji.view.widget.courseTag.CourseTagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageTypeFragment extends BaseCourseTypeFragment {
    /**
     * An empty or null id means nothing is chosen at that level.
     */
    private String itemOneId, itemSecondId, itemThirdId;
    /**
     * mChildBean is the level-two list of the last clicked level-one entry, and mThirdBean is the
     * level-three list. Their indexes match the tag positions in flowlayoutB and flowlayoutC,
     * since those layouts are filled from them.
     */
    private List<CategoryBean> mChildBean, mThirdBean;
    /**
     * Set by genAddParams: true when a category or a non-default sort is in effect.
     */
    public boolean isSelected;

    /**
     * The annotation silences the lint rule that fragments need a public no-argument constructor;
     * newInstance is the way to create one.
     */
    @SuppressLint("ValidFragment")
    private CoursePackageTypeFragment() {

    }

    public static CoursePackageTypeFragment newInstance() {
        return new CoursePackageTypeFragment();
    }

    @Override
    protected void intType() {
        recyclerType.setVisibility(View.GONE);
        titleE.setVisibility(View.GONE);
        // flowlayoutC is made visible and stays so, while partC is hidden again below. reset only
        // clears layouts whose visibility is VISIBLE, so this keeps level C included there.
        partC.setVisibility(View.VISIBLE);
        flowlayoutC.setVisibility(View.VISIBLE);

        titleA.setText("一级分类");
        titleB.setText("二级分类");
        titleC.setText("三级分类");
        // Empty adapters clear any tags left in levels B and C.
        setFlowData(null, flowlayoutB, typeMoreB);
        setFlowData(null, flowlayoutC, typeMoreC);
        partB.setVisibility(View.GONE);
        partC.setVisibility(View.GONE);
        mChildBean = null;
        mThirdBean = null;
        itemOneId = null;
        itemSecondId = null;
        itemThirdId = null;


        initCoursePackageType();
    }

    @Override
    public JsonObject genAddParams() {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("schoolId", Long.valueOf(Setting.getInstance(YunApplation.context).getSchoolId()));
        String categoryCode = "";
        // The deepest non-empty level wins. For example, with level one "A1", level two "B2" and
        // level three empty, categoryCode is "B2". When nothing is chosen the key is left out.
        if (CheckUtil.isNotEmpty(itemThirdId)) {
            categoryCode = itemThirdId;
        } else if (CheckUtil.isNotEmpty(itemSecondId)) {
            categoryCode = itemSecondId;
        } else if (CheckUtil.isNotEmpty(itemOneId)) {
            categoryCode = itemOneId;
        }
        if (CheckUtil.isNotEmpty(categoryCode)) {
            params.addProperty("categoryCode", categoryCode);
        }

        // 1101 is the default when there is no sort adapter. It maps to "zh", as does any value
        // not listed.
        int sorts = 1101;
        if (mSortAdapter != null) {
            sorts = mSortAdapter.getCheckedType();
        }

        switch (sorts) {
            case 1104:
                params.addProperty("orderBy", "hot");
                break;
            case 1003:
                params.addProperty("orderBy", "asc");
                break;
            case 1004:
                params.addProperty("orderBy", "desc");
                break;
            case 1101:
                params.addProperty("orderBy", "zh");
                break;
            case 1105:
                params.addProperty("orderBy", "new");
                break;
            default:
                params.addProperty("orderBy", "zh");
                break;
        }

        // For example, no category with sort 1104 still gives true, while no category with sort
        // 1101 gives false.
        isSelected = CheckUtil.isNotEmpty(categoryCode) || sorts != 1101;

        return params;
    }

    @Override
    protected void reset() {
        // The ids are set to "" here rather than null; both count as no choice in genAddParams.
        itemSecondId = itemThirdId = itemOneId = "";

        typeMoreA.setSelected(false);
        typeMoreB.setSelected(false);
        typeMoreC.setSelected(false);
        if (flowlayoutA.getVisibility() == View.VISIBLE && flowlayoutA.getAdapter() != null) {
            flowlayoutA.setMaxLine(MAX_CONTROL_LINE);
            // Index 0 is the empty-code entry that setDatas puts first, so this selects no filter
            // at level one.
            flowlayoutA.getAdapter().setSelectedList(0);
            flowlayoutA.getAdapter().notifyDataChanged();
            flowlayoutA.requestLayout();
        }
        if (flowlayoutB.getVisibility() == View.VISIBLE && flowlayoutB.getAdapter() != null) {
            flowlayoutB.setMaxLine(MAX_CONTROL_LINE);
            setFlowData(null, flowlayoutB, typeMoreB);
            partB.setVisibility(View.GONE);
        }
        if (flowlayoutC.getVisibility() == View.VISIBLE && flowlayoutC.getAdapter() != null) {
            flowlayoutC.setMaxLine(MAX_CONTROL_LINE);
            setFlowData(null, flowlayoutC, typeMoreC);
            partC.setVisibility(View.GONE);
        }
        // Calls initCoursePackageType after clearing, as intType does.
        initCoursePackageType();
    }

    /**
     * The passed list and all nested lists are changed in place, since genAllData inserts into
     * them.
     */
    public void setDatas(List<CategoryBean> datas) {
        CategoryBean empty = new CategoryBean();
        empty.setCode("");
        empty.setName("全部");
        final List<CategoryBean> list = genAllData(datas, empty);
        setFlowData(list, flowlayoutA, typeMoreA);


        flowlayoutA.setOnTagClickListener(new CourseTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CourseFlowLayout parent) {
                // mChildBean is replaced on every click, checked or not, so the level-B listener
                // always reads the lists of the last level-one tag touched.
                mChildBean = list.get(position).getNextLeve();
                // Size must be over 1 because every list already starts with the empty-code entry.
                // A child list of [entry, X] has size 2 and shows level B, while [entry] alone
                // keeps it hidden.
                boolean isShowNext = CheckUtil.isNotEmpty(mChildBean) && mChildBean.size() > 1;
                partB.setVisibility(isShowNext ? View.VISIBLE : View.GONE);
                TagView tagView = (TagView) view;
                if (tagView.isChecked()) {
                    itemOneId = list.get(position).getCode();
                    if (isShowNext) {
                        setFlowData(mChildBean, flowlayoutB, typeMoreB);
                    } else {
                        setFlowData(null, flowlayoutB, typeMoreB);
                    }
                    setFlowData(null, flowlayoutC, typeMoreC);
                    partC.setVisibility(View.GONE);
                } else {
                    itemOneId = "";
                    setFlowData(null, flowlayoutB, typeMoreB);
                    partB.setVisibility(View.GONE);
                    setFlowData(null, flowlayoutC, typeMoreC);
                    partC.setVisibility(View.GONE);
                }
                // Any change at level one drops the lower choices, as their lists are rebuilt or
                // cleared.
                itemSecondId = itemThirdId = "";
                return true;
            }
        });

        flowlayoutB.setOnTagClickListener(new CourseTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CourseFlowLayout parent) {
                // This lookup relies on flowlayoutB having been filled from the current
                // mChildBean, so position indexes that list.
                mThirdBean = mChildBean.get(position).getNextLeve();
                boolean isShowNext = CheckUtil.isNotEmpty(mThirdBean) && mThirdBean.size() > 1;
                partC.setVisibility(isShowNext ? View.VISIBLE : View.GONE);
                TagView tagView = (TagView) view;
                if (tagView.isChecked()) {
                    itemSecondId = mChildBean.get(position).getCode();
                    if (isShowNext) {
                        setFlowData(mThirdBean, flowlayoutC, typeMoreC);
                    } else {
                        setFlowData(null, flowlayoutC, typeMoreC);
                    }
                } else {
                    itemSecondId = "";
                    setFlowData(null, flowlayoutC, typeMoreC);
                    partC.setVisibility(View.GONE);
                }
                // Changing level two always drops the level-three choice.
                itemThirdId = "";
                return true;
            }
        });

        flowlayoutC.setOnTagClickListener(new CourseTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CourseFlowLayout parent) {
                TagView tagView = (TagView) view;
                if (tagView.isChecked()) {
                    // mThirdBean holds the list flowlayoutC was last filled from, so position
                    // indexes it.
                    itemThirdId = mThirdBean.get(position).getCode();
                } else {
                    itemThirdId = "";
                }

                return true;
            }
        });

    }

    /**
     * Recursively inserts the same addBean instance first in every list of the tree. For example,
     * [X with children [Y]] becomes [addBean, X with children [addBean, Y]].
     */
    private List<CategoryBean> genAllData(List<CategoryBean> data, CategoryBean addBean) {
        data.add(0, addBean);
        for (CategoryBean c : data) {
            ArrayList<CategoryBean> nextLeve = c.getNextLeve();
            if (nextLeve != null) {
                genAllData(nextLeve, addBean);
            }
        }
        return data;
    }

    /**
     * Gives flowLayout a new adapter for list (null leaves it empty) with index 0 selected. It
     * also sets the layout listener that shows or hides moreView.
     */
    private void setFlowData(final List<CategoryBean> list, final CourseTagFlowLayout flowLayout, final View moreView) {
        CourseTagAdapter<CategoryBean> adapter = new CourseTagAdapter<CategoryBean>(list) {
            @Override
            public View getView(CourseTagFlowLayout parent, int position, CategoryBean bean) {
                TextView textView = (TextView) LayoutInflater.from(CoursePackageTypeFragment.this.context).inflate(R.layout.item_course_classfy, parent, false);
                textView.setText(bean.getName());

                return textView;
            }
        };
        flowLayout.setAdapter(adapter);
        adapter.setSelectedList(0);
        // The listener added for the previous list is removed first, so only one runs.
        flowLayout.removeOnLayoutChangeListener((View.OnLayoutChangeListener) flowLayout.getTag());
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {


            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (CheckUtil.isNotEmpty(list)) {
                    int maxIndex = flowLayout.getMaxIndex();
                    flowLayout.getMaxLine();
                    // The more view shows when the last laid-out index is below the last list
                    // index, so some tags are cut off by the line limit. For example, 10 tags with
                    // maxIndex 5 gives 5 < 9, which is visible. INVISIBLE keeps the view's space
                    // in the row.
                    boolean isShowMore = maxIndex < list.size() - 1;
                    moreView.setVisibility(isShowMore ? View.VISIBLE : View.INVISIBLE);
                }
            }
        };
        // The view's tag keeps the listener so the next setFlowData call can remove it.
        flowLayout.setTag(listener);
        flowLayout.addOnLayoutChangeListener(listener);

    }

    @OnClick(R.id.type_moreA)
    void moreA() {
        boolean isSelected = typeMoreA.isSelected();
        typeMoreA.setSelected(!isSelected);
        flowlayoutA.setMaxLine(isSelected ? MAX_CONTROL_LINE : ALL_LINE);
        if (flowlayoutA.getAdapter() != null) {
            flowlayoutA.getAdapter().notifyDataChanged();
        }
    }

    @OnClick(R.id.type_moreB)
    void moreB() {
        boolean isSelected = typeMoreB.isSelected();
        typeMoreB.setSelected(!isSelected);
        flowlayoutB.setMaxLine(isSelected ? MAX_CONTROL_LINE : ALL_LINE);
        if (flowlayoutB.getAdapter() != null) {
            flowlayoutB.getAdapter().notifyDataChanged();
        }

    }

    @OnClick(R.id.type_moreC)
    void moreC() {
        boolean isSelected = typeMoreC.isSelected();
        typeMoreC.setSelected(!isSelected);
        flowlayoutC.setMaxLine(isSelected ? MAX_CONTROL_LINE : ALL_LINE);
        if (flowlayoutC.getAdapter() != null) {
            flowlayoutC.getAdapter().notifyDataChanged();
        }
    }
}

/*
 * Builds the course filter panel: a tag row of parent categories, a second row with the
 * sub-categories of the checked parent, and the request parameters for the chosen filters. setData
 * turns the flat category list into a tree. reloadData marks the checked entries and redraws both
 * rows. genAddParams turns the selected ids, course type and sort order into request JSON. The
 * chosen ids live in mItemOneId and mItemSecondId, where -1 means none. Whenever the static
 * CourseFragment.mCourseTypeBean is non-null, checkCourseType overwrites those ids from it, so tag
 * clicks, the more buttons and reset clear that shared bean first.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.dravadex.zhangtengkeji.Common;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;
import com.dravadex.zhangtengkeji.database.bean.CourseList;
import com.dravadex.zhangtengkeji.net.request.BasicBean;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.bean.CourseTypeBean;
import com.dravadex.zhangtengkeji.view.widget.courseTag.CourseFlowLayout;
import com.dravadex.zhangtengkeji.view.widget.courseTag.CourseTagAdapter;
import com.dravadex.zhangtengkeji.view.widget.courseTag.CourseTagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CourseTypeFragment extends BaseCourseTypeFragment {

    /**
     * Selected parent and child category ids, where -1 means no filter at that level; the child id
     * is only sent when the parent id is also set.
     */
    public long mItemOneId = -1;
    public long mItemSecondId = -1;
    /**
     * Children of the checked parent as shown in the second row; that row's click handler reads
     * tag positions from this list.
     */
    private List<CourseTypeBean> mChildren;
    private List<CourseTypeBean> mTypeList;
    /**
     * Positions of the checked tag in each row, read later by the layout listeners to decide
     * whether a collapsed row hides the selection.
     */
    private int indexA, indexB;
    /**
     * True when genAddParams last ran with any category, course type or sort order other than the
     * defaults.
     */
    public boolean isSelected;
    /**
     * Kept so the previous listener can be removed before a new one is added on each redraw.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListenerA, mLayoutListenerB;

    @SuppressLint("ValidFragment")
    private CourseTypeFragment() {
    }

    public static CourseTypeFragment newInstance() {
        return new CourseTypeFragment();
    }

    @Override
    protected void intType() {
        recyclerType.setVisibility(View.VISIBLE);
        partC.setVisibility(View.GONE);
        // The sub-category row stays hidden until reloadData finds a checked parent with real
        // children.
        partB.setVisibility(View.GONE);
        flowlayoutC.setVisibility(View.GONE);

        titleA.setText("学科");
        titleB.setText("小类");
        initCourseType();

        // The listeners are set once and read mTypeList and mChildren at click time, so later data
        // changes need no re-registration.
        setFlowListener();
    }

    /**
     * Clears only the ids; unlike reset, it leaves the shared bean and the rows' checked states as
     * they are.
     */
    public void resetId() {
        mItemSecondId = -1;
        mItemOneId = -1;
    }

    @Override
    protected JsonObject genAddParams() {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        params.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        // Syncs the ids from the shared bean first, so an externally chosen category wins over the
        // last tag click.
        checkCourseType();
        // The child id only counts under its parent, so it is nested in the parent check; e.g. ids
        // 5 and 7 send both, while ids -1 and 7 send neither.
        if (mItemOneId != -1) {
            params.addProperty("itemOneId", mItemOneId);
            if (mItemSecondId != -1) {
                params.addProperty("itemSecondId", mItemSecondId);
            }
        }
        // With no adapter the type counts as COURSE_ALL, which has no case below and so adds no
        // flag.
        int type = mTypeAdapter == null ? Common.COURSE_ALL : mTypeAdapter.getCheckedType();
        switch (type) {
            case Common.COURSE_LIVE:
                params.addProperty("liveFlag", 1);
                break;
            case Common.COURSE_VIDEO:
                params.addProperty("videoFlag", 1);
                break;
            case Common.COURSE_OHTER:
                params.addProperty("remoteFlag", 1);
                break;
            case Common.COURSE_MIX:
                params.addProperty("mixedFlag", 1);
                break;
            case Common.COURSE_MEET:
                params.addProperty("meetFlag", 1);
                break;
            case Common.COURSE_VIP:
                params.addProperty("memberFlag", 1);
                break;
            case Common.COURSE_FACE:
                params.addProperty("faceFlag", 1);
                break;
        }
        int sortType = (mSortAdapter == null) ? Common.COURSE_ORDER_ALL : mSortAdapter.getCheckedType();
        //排序类型转换为 cusorder 的值
        switch (sortType) {
            case Common.COURSE_ORDER_ALL:
                params.addProperty("cusorder", 1);
                break;
            case Common.COURSE_ORDER_ASC:
                params.addProperty("cusorder", 2);
                break;
            case Common.COURSE_ORDER_DSC:
                params.addProperty("cusorder", 3);
                break;
            case Common.COURSE_ORDER_HOT:
                params.addProperty("cusorder", 4);
                break;
            // Unknown sort types fall back to the same value as COURSE_ORDER_ALL.
            default:
                params.addProperty("cusorder", 1);
        }
        // False only when all three filters are at their defaults; e.g. parent -1 with COURSE_ALL
        // and COURSE_ORDER_ALL gives false, and changing any one of them gives true.
        isSelected = !(mItemOneId == -1 && type == Common.COURSE_ALL && sortType == Common.COURSE_ORDER_ALL);
        return params;
    }

    private void checkCourseType() {
        //父分类只传父类id，子分类同时传父类和子类id
        CourseTypeBean typeBean = CourseFragment.mCourseTypeBean;
        // A null bean leaves the ids untouched, so the values from the last click or reset are
        // kept.
        if (typeBean != null) {
            if (typeBean.getParentId() == 0) {
                mItemOneId = typeBean.getId();
                mItemSecondId = -1;
            } else {
                mItemOneId = typeBean.getParentId();
                mItemSecondId = typeBean.getId();
            }
        }
    }

    @Override
    protected void reset() {
        // Clearing the shared bean first keeps checkCourseType inside reloadData from restoring
        // the old selection.
        CourseFragment.mCourseTypeBean = null;
        mItemOneId = -1;
        mItemSecondId = -1;
        indexA = 0;
        indexB = 0;
        flowlayoutA.setMaxLine(MAX_CONTROL_LINE);
        typeMoreA.setSelected(false);
        flowlayoutB.setMaxLine(MAX_CONTROL_LINE);
        typeMoreB.setSelected(false);

        // With both ids at -1, reloadData checks the first entry of the top row.
        initCourseType();
        reloadData();
    }

    /**
     * @des 转换数据  父分类 - 子分类
     */
    private ArrayList<CourseTypeBean> convertData(List<CourseList> list) {
        ArrayList<CourseTypeBean> result = new ArrayList<>();
        // Empty input gives an empty list, but setData checks for emptiness before it calls here.
        if (CheckUtil.isEmpty(list)) return result;
        // The leading entry with id -1 is checked by default and gets no children, because the
        // second loop only fills entries with positive ids.
        CourseTypeBean all = new CourseTypeBean(-1, "全部", -1);
        all.setChecked(true);
        result.add(all);
        // Parents are removed from the caller's list through the iterator, so afterwards that list
        // holds only non-parent entries for the second loop to scan.
        for (Iterator<CourseList> it = list.iterator(); it.hasNext(); ) {
            CourseList l = it.next();
            if (l.getId() > 0 && l.getParentId() == 0) {
                //如果是父分类  每个都添加到父分类
                result.add(new CourseTypeBean(l.getId(), l.getItemName(), l.getParentId()));
                it.remove();
            }
        }
        //然后把子分类都放到父分类里面
        for (CourseTypeBean type : result) {
            if (type.getId() > 0) {
                // Each parent's child list starts with an id -1 entry, so a parent with real
                // sub-categories has more than one child; e.g. parent 5 with child 7 gives the top
                // row [-1, 5] and 5's children [-1, 7].
                type.addChild(new CourseTypeBean(-1, "全部", type.getId()));
                for (CourseList l : list) {
                    // An entry whose parent id matches no parent is left out.
                    if (l.getParentId().equals(type.getId())) {
                        type.addChild(new CourseTypeBean(l.getId(), l.getItemName(), l.getParentId()));
                    }
                }
            }
        }
        return result;
    }


    public void setData(List<CourseList> data) {
        if (!CheckUtil.isEmpty(data)) {
            mTypeList = convertData(data);
            reloadData();
        }
    }

    public void reloadData() {
        // There is nothing to draw before setData has supplied categories.
        if (CheckUtil.isEmpty(mTypeList)) return;
        checkCourseType();
        mTypeList = resetCheckedStates(mTypeList, mItemOneId, mItemSecondId);
        setFlowDataA(mTypeList);
        // Only the first checked parent is used, and resetCheckedStates unchecks each entry it
        // passes before the match.
        for (CourseTypeBean bean : mTypeList) {
            List<CourseTypeBean> children = bean.getChildren();
            if (bean.isChecked()) {
                mChildren = children;
                // A size of 1 means only the id -1 child exists, so the row is hidden; the leading
                // -1 entry, which has no children added, is handled the same way.
                if (!CheckUtil.isNotEmpty(children) || !(children.size() > 1)) {
                    setFlowDataB(null);
                    partB.setVisibility(View.GONE);
                    return;
                }
                setFlowDataB(children);
                partB.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    /**
     * Marks entries to match the ids and returns the same list. With itemOneId -1, only index 0 is
     * checked. Otherwise entries are unchecked in turn until the one with that id, which is
     * checked, and the loop stops there, leaving later entries as they were; e.g. ids 5 and 7 over
     * [-1, 5] uncheck -1 and check 5, then uncheck child -1 and check child 7.
     */
    private List<CourseTypeBean> resetCheckedStates(List<CourseTypeBean> list, long itemOneId, long itemSecondId) {
        for (int i = 0; i < list.size(); i++) {
            CourseTypeBean bean = list.get(i);
            if (itemOneId != -1) {
                bean.setChecked(false);
                if (bean.getId().equals(itemOneId)) {
                    bean.setChecked(true);
                    List<CourseTypeBean> children = bean.getChildren();
                    // A matched parent without children ends the method here.
                    if (!CheckUtil.isNotEmpty(children)) return list;
                    for (int j = 0; j < children.size(); j++) {
                        CourseTypeBean child = children.get(j);
                        // Without a child id, only the first child (the id -1 entry) is checked,
                        // and the loop stops at once.
                        if (itemSecondId == -1) {
                            child.setChecked(j == 0);
                            break;
                        }
                        child.setChecked(false);
                        if (child.getId().equals(itemSecondId)) {
                            child.setChecked(true);
                            break;
                        }
                    }
                    break;
                }
            } else {
                bean.setChecked(i == 0);
            }
        }
        return list;
    }

    private void setFlowListener() {
        flowlayoutA.setOnTagClickListener(new CourseTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CourseFlowLayout parent) {
                // Positions map straight into mTypeList because setFlowDataA built this row's
                // adapter from that list.
                if (CheckUtil.isNotEmpty(mTypeList)) {
                    // Clicking the leading entry sets the id to -1, which resetCheckedStates
                    // treats as no parent filter.
                    mItemOneId = mTypeList.get(position).getId();
                    mItemSecondId = -1;
                    mChildren = mTypeList.get(position).getChildren();
                    // The shared bean is cleared so checkCourseType in reloadData does not undo
                    // this click.
                    CourseFragment.mCourseTypeBean = null;
                    reloadData();
                }
                return true;
            }
        });
        flowlayoutB.setOnTagClickListener(new CourseTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, CourseFlowLayout parent) {
                if (CheckUtil.isNotEmpty(mChildren)) {
                    // Clicking the id -1 child sets mItemSecondId to -1, which selects the parent
                    // without a sub-category filter.
                    mItemOneId = mChildren.get(position).getParentId();
                    mItemSecondId = mChildren.get(position).getId();
                    CourseFragment.mCourseTypeBean = null;
                    reloadData();
                }
                return true;
            }
        });
    }

    private void setFlowDataA(final List<CourseTypeBean> list) {
        CourseTagAdapter<CourseTypeBean> adapter = new CourseTagAdapter<CourseTypeBean>(list) {
            @Override
            public View getView(CourseTagFlowLayout parent, int position, CourseTypeBean courseTypeBean) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_course_classfy, parent, false);
                tv.setText(subString(courseTypeBean.getItemName()));
                return tv;
            }
        };
        // The previous listener is removed so that redraws do not stack listeners on the same
        // observer.
        flowlayoutA.getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutListenerA);
        mLayoutListenerA = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!CheckUtil.isEmpty(list)) {
                    int maxIndex = flowlayoutA.getMaxIndex();
                    int maxLine = flowlayoutA.getMaxLine();
                    // The more button shows when tags lie past the last index the layout reports;
                    // e.g. 10 tags with a max index of 5 give 5 < 9, so it shows.
                    boolean isShowMore = maxIndex < list.size() - 1;
                    typeMoreA.setVisibility(isShowMore ? View.VISIBLE : View.INVISIBLE);
                    // When the checked tag lies beyond that index and the selection came from the
                    // shared bean, the row expands so the selection is visible; user actions clear
                    // the bean, so their collapses are not undone.
                    if (indexA > maxIndex) {
                        if (CourseFragment.mCourseTypeBean != null) {
                            typeMoreA.setSelected(true);
                            flowlayoutA.setMaxLine(ALL_LINE);
                            flowlayoutA.requestLayout();
                        }
                    }
                }
            }
        };
        flowlayoutA.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListenerA);
        // indexA is taken from the first checked entry here because the listener reads it at
        // layout time.
        if (CheckUtil.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                CourseTypeBean bean = list.get(i);
                if (bean.isChecked()) {
                    indexA = i;
                    adapter.setSelectedList(new int[]{i});
                    break;
                }
            }
        }
        flowlayoutA.setAdapter(adapter);

    }

    private void setFlowDataB(final List<CourseTypeBean> list) {
        CourseTagAdapter<CourseTypeBean> adapter = new CourseTagAdapter<CourseTypeBean>(list) {
            @Override
            public View getView(CourseTagFlowLayout parent, int position, CourseTypeBean courseTypeBean) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_course_classfy, parent, false);
                tv.setText(subString(courseTypeBean.getItemName()));
                return tv;
            }
        };
        // Same steps as the top row, using flowlayoutB, typeMoreB and indexB; for a null list the
        // listener does nothing and indexB keeps its old value.
        flowlayoutB.getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutListenerB);
        mLayoutListenerB = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!CheckUtil.isEmpty(list)) {
                    int maxIndex = flowlayoutB.getMaxIndex();
                    int maxLine = flowlayoutB.getMaxLine();
                    boolean isShowMore = maxIndex < list.size() - 1;
                    typeMoreB.setVisibility(isShowMore ? View.VISIBLE : View.INVISIBLE);
                    if (indexB > maxIndex) {
                        if (CourseFragment.mCourseTypeBean != null) {
                            flowlayoutB.setMaxLine(ALL_LINE);
                            typeMoreB.setSelected(true);
                            flowlayoutB.requestLayout();
                        }
                    }
                }
            }
        };
        flowlayoutB.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListenerB);
        if (CheckUtil.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                CourseTypeBean bean = list.get(i);
                if (bean.isChecked()) {
                    indexB = i;
                    adapter.setSelectedList(new int[]{i});
                    break;
                }
            }
        }
        flowlayoutB.setAdapter(adapter);
    }


    @OnClick(R.id.type_moreA)
    void moreA() {
        // Clearing the shared bean keeps the layout listener from forcing the row open again after
        // the user collapses it.
        CourseFragment.mCourseTypeBean = null;
        boolean selected = typeMoreA.isSelected();
        typeMoreA.setSelected(!selected);
        // The old state decides the change: selected means expanded, so the row collapses to
        // MAX_CONTROL_LINE, and otherwise it opens to ALL_LINE.
        flowlayoutA.setMaxLine(selected ? MAX_CONTROL_LINE : ALL_LINE);
        // The adapter is notified so the tags are laid out again under the new line limit.
        if (flowlayoutA.getAdapter() != null)
            flowlayoutA.getAdapter().notifyDataChanged();
    }

    @OnClick(R.id.type_moreB)
    void moreB() {
        // Same toggle as moreA, applied to the sub-category row.
        CourseFragment.mCourseTypeBean = null;
        boolean selected = typeMoreB.isSelected();
        typeMoreB.setSelected(!selected);
        flowlayoutB.setMaxLine(selected ? MAX_CONTROL_LINE : ALL_LINE);
        if (flowlayoutB.getAdapter() != null)
            flowlayoutB.getAdapter().notifyDataChanged();
    }

    /**
     * Names longer than 25 characters keep their first 25 plus an ellipsis, so 30 characters
     * become 28; shorter names are returned unchanged.
     */
    private String subString(String str) {
        if (CheckUtil.isNotEmpty(str) && str.length() > 25) {
            return str.substring(0, 25) + "...";
        }
        return str;

    }
}

/*
 * Shows child course categories as checkboxes, in multi-select mode by default or in single-select
 * mode chosen by setSingleCheck. In multi mode each toggle writes the bean's checked flag and
 * keeps mCheckedList in step. In single mode a check marks only that position through checked and
 * records it in mPosition. onBindViewHolder raises mOnBind while it sets a row's checkbox, so
 * single mode can ignore those changes made in code.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.bean.CourseTypeBean;
import com.dravadex.zhangtengkeji.view.fragment.CourseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 分类适配器
 */
@Deprecated
public class CourseTypeItemAdapter extends RecyclerView.Adapter<CourseTypeItemAdapter.GridHolder> {
    public class GridHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_course_sort_checkbox)
        CheckBox name;                          //分类名称(checkbox)
        private CourseTypeBean sort;            //子分类

        //选中或取消选中
        @OnCheckedChanged(R.id.item_course_sort_checkbox)
        void check(boolean b) {
            // In single mode, changes made during binding are ignored. Otherwise a check selects
            // this row alone, and an uncheck is undone.
            if (mSingleCheck) {
                if (!mOnBind) {
                    if (b) {
                        // getAdapterPosition returns -1 for a row that is no longer in the
                        // adapter, and checked(-1) unchecks every bean.
                        mPosition = getAdapterPosition();
                        checked(getAdapterPosition());
                    } else {
                        // Putting the check back means a tap on the selected row cannot leave
                        // single mode with nothing selected.
                        name.setChecked(true);
                    }
                }
            } else {
                // Multi mode ignores mOnBind. Setting the box during bind writes the same value
                // back to the bean and adds it to or removes it from the list, so the list follows
                // the bound rows.
                sort.setChecked(b);
                if (b) {
                    // The contains checks keep the list free of duplicates.
                    if (!mCheckedList.contains(sort)) {
                        mCheckedList.add(sort);
                    }
                } else {
                    if (mCheckedList.contains(sort)) {
                        mCheckedList.remove(sort);
                    }
                }
            }
        }

        public GridHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(CourseTypeBean courseSort) {
            sort = courseSort;
            name.setText(courseSort.getItemName());
            if (courseSort.isChecked()) {
                name.setChecked(true);
            } else {
                name.setChecked(false);
            }
        }
    }

    protected ArrayList<CourseTypeBean> mDatas = new ArrayList<>();     //数据源
    /**
     * Stays 0 until single mode selects a row.
     */
    protected int mPosition = 0;                                        //选中位置
    protected boolean mOnBind = false;                                  //绑定数据标志位
    protected boolean mSingleCheck = false;                             //单选或多选,默认多选
    /**
     * Filled only in multi mode. getCheckList returns this same list, so callers see it change and
     * can change it.
     */
    protected ArrayList<CourseTypeBean> mCheckedList = new ArrayList<>();                //选中列表
    private CourseFragment mCourseFragment;                             //上下文

    @Inject
    public CourseTypeItemAdapter(CourseFragment fragment) {
        mCourseFragment = fragment;
    }

    /**
     * 设置单选
     *
     * @param singleCheck 是否单选
     */
    public void setSingleCheck(boolean singleCheck) {
        mSingleCheck = singleCheck;
    }

    /**
     * 得到选中项的位置
     */
    public int getCheckedPosition() {
        return mPosition;
    }

    /**
     * 得到选中项
     */
    public ArrayList<CourseTypeBean> getCheckList() {
        return mCheckedList;
    }


    @Override
    public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GridHolder sortHolder = new GridHolder(mCourseFragment.getActivity().getLayoutInflater().inflate(R.layout.item_course_sort, parent, false));

        return sortHolder;
    }

    @Override
    public void onBindViewHolder(GridHolder holder, int position) {
        // The flag is true only while this row's checkbox is being set.
        mOnBind = true;
        holder.setData(mDatas.get(position));
        mOnBind = false;
    }

    public void setData(List<CourseTypeBean> data) {
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Sets the flag true at position and false everywhere else, then redraws all rows. For
     * example, position 2 of 4 leaves only bean 2 checked, and a position outside 0..size-1
     * unchecks every bean.
     */
    public void checked(int position) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (i != position) {
                mDatas.get(i).setChecked(false);
            } else {
                mDatas.get(i).setChecked(true);
            }
        }
        notifyDataSetChanged();
    }
}

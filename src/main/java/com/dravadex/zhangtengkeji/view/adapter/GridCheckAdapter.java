/*
 * Drives a grid of sort options in which one item is selected at a time. A click in GridHolder
 * records its position in mPosition and calls checked, which clears every other item and moves the
 * clicked one between the checked and activated states. getCheckedType then turns the selected
 * item into a sort type. setData copies items into mDatas, and every state change redraws the
 * whole list with notifyDataSetChanged.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.net.response.bean.CourseBean;
import com.dravadex.zhangtengkeji.view.bean.GridCheckItem;

import java.util.ArrayList;

import javax.inject.Inject;

public class GridCheckAdapter extends RecyclerView.Adapter<GridCheckAdapter.GridHolder> {
    protected Fragment mFragment;
    protected ArrayList<GridCheckItem> mDatas = new ArrayList<GridCheckItem>();
    /**
     * Index of the last clicked item. It starts at 0, so before any click getCheckedType reads the
     * first item.
     */
    protected int mPosition = 0;
    protected boolean mOnBind = false;
    protected boolean mSingleCheck = false;
    protected ArrayList<GridCheckItem> mCheckedList = new ArrayList<GridCheckItem>();

    @Inject
    public GridCheckAdapter(Fragment fragment) {
        mFragment = fragment;
    }

    public void setSingleCheck(boolean singleCheck) {
        mSingleCheck = singleCheck;
    }

    /**
     * A price item with an image encodes the sort direction in its activated flag: activated gives
     * ORDER_DSC, otherwise ORDER_ASC. Any other item returns its own type. Throws if mDatas is
     * empty.
     */
    public int getCheckedType() {
        GridCheckItem checkItem = this.mDatas.get(mPosition);
        int type = checkItem.getType();
        // 带图标的排序项按激活状态区分升降序
        if (checkItem.getImage() != null && checkItem.getType() == CourseBean.ORDER_PRICE) {
            if (checkItem.isActivited()) {
                type = CourseBean.ORDER_DSC;
            } else {
                type = CourseBean.ORDER_ASC;
            }
        }
        return type;
    }

    /**
     * Restores the default selection of the first item and leaves every activated flag as it is.
     */
    public void reset() {
        for (int i = 0; i < this.mDatas.size(); i++) {
            if (i == 0) {//默认第一个选中
                mDatas.get(i).setChecked(true);
            } else {
                mDatas.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<GridCheckItem> getCheckList() {
        return this.mCheckedList;
    }

    @Override
    public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GridHolder sortHolder = new GridHolder(mFragment.getActivity().getLayoutInflater().inflate(R.layout.item_course_sort, parent, false));
        return sortHolder;
    }

    @Override
    public void onBindViewHolder(GridCheckAdapter.GridHolder holder, int position) {
        // This flag is true only while the holder's setData runs.
        mOnBind = true;
        holder.setData(mDatas.get(position));
        mOnBind = false;
    }

    /**
     * Copies the items, so later changes to the caller's list do not reach the adapter; passing
     * null empties the list.
     */
    public void setData(ArrayList<GridCheckItem> data) {
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.mDatas.size();
    }

    /**
     * Example: clicking a checked item calls checked(p, true), which leaves it unchecked but
     * activated. Clicking it again calls checked(p, false), which makes it checked and not
     * activated. Every other item ends up neither checked nor activated.
     */
    public void checked(int position, boolean active) {
        for (int i = 0; i < this.mDatas.size(); i++) {
            if (i != position) {
                mDatas.get(i).setChecked(false);
                mDatas.get(i).setActivited(false);
            } else {
                mDatas.get(i).setChecked(!active);
                mDatas.get(i).setActivited(active);
            }
        }
        notifyDataSetChanged();
    }

    public class GridHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_sort_checkbox)
        CheckBox name;

        GridHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_course_sort_checkbox)
        void click(CheckBox view) {
            // NO_POSITION means the holder is detached or its data is waiting for a layout update,
            // so the click is dropped.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mPosition = position;
            GridCheckItem item = mDatas.get(position);
            // The activated branch and the plain branch do the same thing: both make the item
            // checked.
            if (item.isChecked()) {
                checked(position, true);
            } else if (item.isActivited()) {
                checked(position, false);
            } else {
                checked(position, false);
            }
        }

        public void setData(GridCheckItem courseSort) {
            this.name.setText(courseSort.getName());
            // Clears the icon when the item has none, so a recycled checkbox does not keep another
            // item's drawable.
            if (courseSort.getImage() != null) {
                this.name.setCompoundDrawables(null, null, courseSort.getImage(), null);
            } else {
                this.name.setCompoundDrawables(null, null, null, null);
            }
            this.name.setChecked(courseSort.isChecked());
            this.name.setActivated(courseSort.isActivited());
        }
    }
}

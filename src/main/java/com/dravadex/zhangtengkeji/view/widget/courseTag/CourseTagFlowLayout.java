/*
 * Rebuilds every tag view from the adapter whenever the adapter reports new data or new checked
 * positions, and wraps each one in a TagView that holds the checked state. mSelectedView is the
 * live set of checked positions. setAdapter and onSelectedChanged load it from the adapter,
 * changeAdapter drops positions past the item count and checks the matching containers, and each
 * tap updates it through doSelect before the click listener runs. onChanged rebuilds without
 * touching the set, so checks survive a data refresh.
 */
package com.dravadex.zhangtengkeji.view.widget.courseTag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhy.view.flowlayout.TagView;

import java.util.HashSet;
import java.util.Set;

/**
 * A CourseFlowLayout of tags made by a CourseTagAdapter, each wrapped in a checkable TagView.
 * A tap checks or unchecks the tag, up to the maximum count (-1, the default, means no limit;
 * with 1 a tap moves the single check), then tells the OnTagClickListener with the TagView.
 */
public class CourseTagFlowLayout extends CourseFlowLayout implements CourseTagAdapter.OnDataChangedListener {

    /**
     * The returned boolean is not read here.
     */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, CourseFlowLayout parent);
    }

    private CourseTagAdapter mTagAdapter;
    /**
     * Any value of 0 or less means no limit, since doSelect only enforces a limit above 0.
     */
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public CourseTagFlowLayout(Context context) {
        this(context, null);
    }

    public CourseTagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseTagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    /**
     * Shows the adapter's tags with its checked positions.
     */
    public void setAdapter(CourseTagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        onSelectedChanged();
    }

    public CourseTagAdapter getAdapter() {
        return mTagAdapter;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @Override
    public void onSelectedChanged() {
        mSelectedView.clear();
        // Copies the adapter's set, so later taps change only this layout's copy.
        mSelectedView.addAll(mTagAdapter.getPreCheckedList());
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        CourseTagAdapter adapter = mTagAdapter;
        int count = adapter.getCount();
        // Iterates over a copy because removing from the set being iterated would throw.
        for (Integer pos : new HashSet<>(mSelectedView)) {
            if (pos >= count) {
                mSelectedView.remove(pos);
            }
        }
        for (int i = 0; i < count; i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView container = new TagView(getContext());
            // Lets the tag view draw the container's checked state.
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            // The container takes the tag view's own params, converted to margin params, so its
            // margins apply in the flow layout.
            container.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            container.addView(tagView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(container);
            if (mSelectedView.contains(i)) {
                container.setChecked(true);
            }
            final int position = i;
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated first so the listener sees the new checked state.
                    doSelect(container, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(container, position, CourseTagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            // Single choice: the check moves from the old tag to the tapped one. getChildAt(pre)
            // finds the old tag because children are added one per position, in order.
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Integer pre = mSelectedView.iterator().next();
                ((TagView) getChildAt(pre)).setChecked(false);
                mSelectedView.remove(pre);
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            child.setChecked(true);
            mSelectedView.add(position);
        } else {
            child.setChecked(false);
            mSelectedView.remove(position);
        }
    }
}

/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's expandable item
 * (com.chad.library.adapter.base.entity.AbstractExpandableItem), which no registry here serves:
 * an item holding sub items and an expanded flag; BaseQuickAdapter.expand/collapse show and hide
 * the sub items below it.
 */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> {

    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public boolean hasSubItem() {
        return mSubItems != null && mSubItems.size() > 0;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    /** Nesting depth; 0 unless a subclass says otherwise. */
    public int getLevel() {
        return 0;
    }
}

/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's multi-type item
 * (com.chad.library.adapter.base.entity.MultiItemEntity), which no registry here serves.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The row's view type, mapped to a layout by BaseMultiItemQuickAdapter.addItemType. */
    int getItemType();
}

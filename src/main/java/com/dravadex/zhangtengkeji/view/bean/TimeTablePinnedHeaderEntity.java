package com.dravadex.zhangtengkeji.view.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

/**
 * A row of the timetable: a day header (headDate and the day's lesson count) or a lesson row
 * (data), told apart by the item type. Whichever part a row is not made with stays null or 0.
 */
public class TimeTablePinnedHeaderEntity<T> implements MultiItemEntity {

    private final int itemType;
    private Date headDate;
    private int classNum;
    private T data;

    public TimeTablePinnedHeaderEntity(int itemType, Date headDate, int classNum) {
        this.itemType = itemType;
        this.headDate = headDate;
        this.classNum = classNum;
    }

    public TimeTablePinnedHeaderEntity(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Date getHeadDate() {
        return headDate;
    }

    public int getClassNum() {
        return classNum;
    }

    public T getData() {
        return data;
    }
}

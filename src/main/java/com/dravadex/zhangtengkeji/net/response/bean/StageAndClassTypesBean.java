/*
 * Represents one stage of a course package as a top-level expandable row; the courses under it
 * come back in classTypes.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 课程包的阶段，展开后是该阶段的课程(CourseBean)
 */
public class StageAndClassTypesBean extends AbstractExpandableItem<CourseBean> implements MultiItemEntity {

    private int id;//阶段id
    private String title;//阶段名称
    private double realPrice;//价格
    /**
     * A boxed Integer that stays null when absent, so compare it with equals or check for null
     * before unboxing.
     */
    private Integer isBuy;//是否已购买 1：是
    private String publishStatus;//ALLOW_SALE NOT_ALLOW_SALE STOP_SALESTOP_SALE
    private String stageLearnPercent;//学习进度
    private List<CourseBean> classTypes;//阶段下的课程

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public Integer getIsBuy() {
        return isBuy;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public String getStageLearnPercent() {
        return stageLearnPercent;
    }

    /**
     * Returns the parsed field only; it does not read or fill the sub-item list that
     * AbstractExpandableItem keeps for expansion.
     */
    public List<CourseBean> getClassTypes() {
        return classTypes;
    }

    /**
     * Stage rows are ExpandableItemAdapter.TYPE_LEVEL_0; their courses are type 1.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 marks this as a root row for expand and collapse.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}

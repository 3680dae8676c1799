/*
 * Describes one home-page course module: its id, name and position, its display mode, and both a
 * course list and its second-level categories, matching the ungrouped and grouped modes of
 * displayClassification. Everything is read-only except ItemsBean, which has setters and is
 * serializable so it can travel in a Bundle.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页课程模块: 模块下的课程和二级分类
 */
public class CourseModuleListBean {
    int moduleId;//模块id
    String moduleName;//模块名称
    /**
     * Orders modules on the home page; compare it numerically between modules rather than relying
     * on list order.
     */
    int sequence;//模块在首页的顺序
    /**
     * An int flag, not a boolean: test == 1 for the grouped mode, since any other value falls into
     * the ungrouped case.
     */
    int displayClassification;//展示方式 0:不分类 1:按分类
    int itemOneId;//一级分类id
    ArrayList<CourseBean> courses;//模块下的课程
    List<ItemsBean> items;//二级分类

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getSequence() {
        return sequence;
    }

    public int getDisplayClassification() {
        return displayClassification;
    }

    public int getItemOneId() {
        return itemOneId;
    }

    public ArrayList<CourseBean> getCourses() {
        return courses;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * 二级分类, 放在 Bundle 中传给分类页, 所以可序列化
     */
    public static class ItemsBean implements Serializable {
        int id;//二级分类id
        String itemName;//二级分类名称

        public int getId() {
            return id;
        }

        /**
         * ItemsBean is the only type in this file with setters, so code can build an entry by hand
         * instead of parsing one.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}

/*
 * Models course-package categories as a tree: each node has an id, code and name, and nextLeve
 * holds its child categories. createALLCategoryBean builds the entry that stands for every
 * category rather than one of them.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.ArrayList;

/**
 * 课程包分类, nextLeve 是下一级分类
 */
public class CategoryBean {
    long id;//分类id
    String code;//分类编码
    String name;//分类名称
    /**
     * Has no setter, so only parsing or code in this package fills it; it stays null for a node
     * whose data has no children, so check it before walking down.
     */
    ArrayList<CategoryBean> nextLeve;//下一级分类

    /**
     * 列表最前面的"全部科目课程": id 为 -1, 编码为空, 选中后不按分类筛选
     */
    public static CategoryBean createALLCategoryBean() {
        // The returned bean leaves nextLeve null, so code that opens children must handle it like
        // a leaf.
        CategoryBean bean = new CategoryBean();
        bean.setId(-1);
        bean.setCode("");
        bean.setName("全部科目课程");
        return bean;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CategoryBean> getNextLeve() {
        return nextLeve;
    }
}

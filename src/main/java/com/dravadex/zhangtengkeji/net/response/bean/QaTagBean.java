/*
 * Wraps the Q&A tag list as flag plus data. Each DataBean is one tag tied to a course sub-category
 * through itemId.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.List;

/**
 * 问答标签
 */
public class QaTagBean {

    private int flag;
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Setters exist for id and classifyName only, so a tag made in code keeps itemId at 0.
     */
    public static class DataBean {
        private int id;//标签id
        private int itemId;//对应的课程二级分类id
        private String classifyName;//标签名称

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getItemId() {
            return itemId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }
    }
}

/*
 * Wraps the Q&A category list as flag plus data, with the categories one level further down in
 * data.qcList.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.List;

/**
 * 问答分类
 */
public class QaClassifiesBean {

    /**
     * Unlike MsgBean, this envelope has no msg field.
     */
    private int flag;
    private DataBean data;

    public int getFlag() {
        return flag;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<QcListBean> qcList;//分类列表

        public List<QcListBean> getQcList() {
            return qcList;
        }

        /**
         * Only id and classifyName have setters. A category built in code can be named and
         * numbered, but its itemId stays at the int default 0.
         */
        public static class QcListBean {
            private int id;//分类id
            private int itemId;//对应的课程二级分类id
            private String classifyName;//分类名称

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
}

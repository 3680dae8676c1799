/*
 * Holds one page of Q&A questions plus list-wide settings. Each DataBean is a question row and
 * picks its own row layout through MultiItemEntity from the BaseRecyclerViewAdapterHelper library.
 * RelListBean gives a row's tag names.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 问答列表
 */
public class QaListBean {

    /**
     * These three top-level settings are Strings, so "1" is compared as text, unlike the int flags
     * inside DataBean.
     */
    private String ansAuth;//回答权限
    private String isCorP;//1：课程问答(不显示标签)
    private String showCourseType;//1：显示课程问答分类
    private List<DataBean> data;

    public String getAnsAuth() {
        return ansAuth;
    }

    public String getIsCorP() {
        return isCorP;
    }

    public String getShowCourseType() {
        return showCourseType;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * It has getters only and no setters, so a row changes only by replacing the object.
     */
    public static class DataBean implements MultiItemEntity {
        private int id;//问题id
        private long userId;//提问人id
        private String userName;//提问人
        private String headimg;//提问人头像
        private String launchTime;//提问时间
        private String questionTitle;//标题
        private String questionDesc;//内容
        /**
         * Named imgUrl here but imgPaths in QaDetailsBean; both are arrays that stay null when
         * unset.
         */
        private String[] imgUrl;//图片
        private int scanCount;//浏览量
        private int answerCount;//回答数
        private int courseFlag;//1：课程问答
        private int topFlag;//1：置顶
        private int essenceFlag;//1：精华
        private int replyPrivilege;//1：可以回复
        /**
         * Holds QaListBean.RelListBean, the class declared beside DataBean, not a type nested
         * inside DataBean.
         */
        private List<RelListBean> relList;//标签

        public int getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getLaunchTime() {
            return launchTime;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getQuestionDesc() {
            return questionDesc;
        }

        public String[] getImgUrl() {
            return imgUrl;
        }

        public int getScanCount() {
            return scanCount;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getCourseFlag() {
            return courseFlag;
        }

        public int getTopFlag() {
            return topFlag;
        }

        public int getEssenceFlag() {
            return essenceFlag;
        }

        public int getReplyPrivilege() {
            return replyPrivilege;
        }

        public List<RelListBean> getRelList() {
            return relList;
        }

        /**
         * Row layout for QaListAdapter: 2 (image strip) when the question has more than one image,
         * otherwise 1 (text with at most one image).
         */
        @Override
        public int getItemType() {
            // The null check runs first, so a question with no image array gets 1 instead of
            // throwing. Worked out: null gives 1, length 0 gives 1, length 1 gives 1, and length 3
            // gives 2.
            return imgUrl != null && imgUrl.length > 1 ? 2 : 1;
        }
    }

    public static class RelListBean {
        private String secondeName;//标签名称

        public String getSecondeName() {
            return secondeName;
        }
    }
}

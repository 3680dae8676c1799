/*
 * Wraps the second-level replies under one answer as flag plus data; each DataBean is one reply.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.List;

/**
 * 一条回答下的二级回复列表
 */
public class TwoAnswersBean {

    private int flag;
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike OneAnswersBean.DataBean.TwoAnswersBean, it is not Serializable and adds answerLevel,
     * so the two reply types are not interchangeable.
     */
    public static class DataBean {
        private int id;//回复id
        private int questionId;//问题id
        /**
         * Kept as an int with no range check here.
         */
        private int answerLevel;//回复层级
        private String name;//回复人
        private String imgurl;//回复人头像
        /**
         * Names the user being replied to and stays null when absent.
         */
        private String replyUserName;//被回复人
        private String times;//回复时间
        private String answerDesc;//回复内容
        /**
         * Both counters default to 0 when absent.
         */
        private int commentCount;//点赞数
        private int secLevelReplyCount;//回复数

        public int getId() {
            return id;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getAnswerLevel() {
            return answerLevel;
        }

        public String getName() {
            return name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getReplyUserName() {
            return replyUserName;
        }

        public String getTimes() {
            return times;
        }

        public String getAnswerDesc() {
            return answerDesc;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getSecLevelReplyCount() {
            return secLevelReplyCount;
        }
    }
}

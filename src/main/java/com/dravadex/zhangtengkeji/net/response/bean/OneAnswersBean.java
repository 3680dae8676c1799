/*
 * Holds a question's first-level answers. Each DataBean carries one answer plus a short list of
 * its second-level replies as TwoAnswersBean. Both nested types are Serializable, so an answer and
 * its replies serialize together as one object graph.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问答的一级回答列表，每条一级回答带着它的前几条二级回复
 */
public class OneAnswersBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable because the answer detail screen receives it in the intent extras.
     */
    public static class DataBean implements Serializable {
        /**
         * No serialVersionUID is declared, so Java derives one from the class's structure, and
         * adding or removing a field changes it.
         */
        private int id;//回答id
        private int questionId;//问题id
        private String name;//回答人
        private String imgurl;//回答人头像
        private String times;//回答时间
        private String answerDesc;//回答内容
        /**
         * Left null when never assigned, so check it before reading its length.
         */
        private String[] imgPaths;//图片
        private int commentCount;//回复数
        /**
         * Serializing this list needs both its elements and the List implementation holding them
         * to be Serializable; TwoAnswersBean below covers the elements.
         */
        private List<TwoAnswersBean> twoAnswers;//二级回复

        public int getId() {
            return id;
        }

        public int getQuestionId() {
            return questionId;
        }

        public String getName() {
            return name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getTimes() {
            return times;
        }

        public String getAnswerDesc() {
            return answerDesc;
        }

        public String[] getImgPaths() {
            return imgPaths;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public List<TwoAnswersBean> getTwoAnswers() {
            return twoAnswers;
        }

        /**
         * Inside this file it shadows the top-level TwoAnswersBean class of this package. Its
         * commentCount holds likes, unlike the answer-level commentCount above, which holds
         * replies.
         */
        public static class TwoAnswersBean implements Serializable {
            private int id;//回复id
            private int questionId;//问题id
            private String name;//回复人
            private String imgurl;//回复人头像
            private String replyUserName;//被回复人
            private String times;//回复时间
            private String answerDesc;//回复内容
            private int commentCount;//点赞数
            private int secLevelReplyCount;//回复数

            public int getId() {
                return id;
            }

            public int getQuestionId() {
                return questionId;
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
}

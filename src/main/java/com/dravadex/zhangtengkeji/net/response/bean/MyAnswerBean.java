/*
 * Lists questions the user has answered. Each DataBean holds one question's summary and a list of
 * the user's own answers to it. There is no flag or msg field, only data, and unset int flags
 * default to 0.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.List;

/**
 * 我的回答列表：每个问题带上我对它的回答
 */
public class MyAnswerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int questionId;//问题id
        private String questionTitle;//问题标题
        private long userId;//提问人id
        private int courseFlag;//1：课程问答
        private int topFlag;//1：置顶
        private int essenceFlag;//1：精华
        private int answerCount;//回答数
        /**
         * Inside this class the name OneAnswersBean means the nested class below. It shadows the
         * top-level OneAnswersBean in the same package, so the two are not interchangeable.
         */
        private List<OneAnswersBean> oneAnswers;//我的回答

        public int getQuestionId() {
            return questionId;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public long getUserId() {
            return userId;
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

        public int getAnswerCount() {
            return answerCount;
        }

        public List<OneAnswersBean> getOneAnswers() {
            return oneAnswers;
        }

        /**
         * Here answerCount counts replies to this one answer, while the outer DataBean's
         * answerCount counts answers to the question.
         */
        public static class OneAnswersBean {
            private String answerDesc;//回答内容
            private String times;//回答时间
            private long userId;//回答人id
            private int answerCount;//回复数

            public String getAnswerDesc() {
                return answerDesc;
            }

            public String getTimes() {
                return times;
            }

            public long getUserId() {
                return userId;
            }

            public int getAnswerCount() {
                return answerCount;
            }
        }
    }
}

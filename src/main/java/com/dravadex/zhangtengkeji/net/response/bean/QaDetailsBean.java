/*
 * Carries one question's full detail under data: text, images, asker, counters, flags and tag
 * list. Every getter returns its field as held, so arrays and lists come back as the same objects,
 * not copies.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.List;

/**
 * 问答详情
 */
public class QaDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;//问题id
        private String questionTitle;//标题
        private String questionDesc;//内容
        /**
         * Left null when never assigned, so check it before reading its length.
         */
        private String[] imgPaths;//图片
        private String userName;//提问人
        private String headPic;//提问人头像
        private String launchTime;//提问时间
        private int scanCount;//浏览量
        private int answerCount;//回复数
        /**
         * Each of these flags uses 1 for set and stays 0 when absent.
         */
        private int topFlag;//1：置顶
        private int essenceFlag;//1：精华
        private int replyPrivilege;//1：可以回复
        /**
         * Each tag exposes only its name; no tag id is kept.
         */
        private List<ClassifyRelationsBean> classifyRelations;//标签

        public int getId() {
            return id;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getQuestionDesc() {
            return questionDesc;
        }

        public String[] getImgPaths() {
            return imgPaths;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getLaunchTime() {
            return launchTime;
        }

        public int getScanCount() {
            return scanCount;
        }

        public int getAnswerCount() {
            return answerCount;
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

        public List<ClassifyRelationsBean> getClassifyRelations() {
            return classifyRelations;
        }

        /**
         * It has the same shape as RelListBean in QaListBean and QuestionsBean but is a separate
         * type, so tag lists can't be passed between them without conversion.
         */
        public static class ClassifyRelationsBean {
            private String secondeName;//标签名称

            public String getSecondeName() {
                return secondeName;
            }
        }
    }
}

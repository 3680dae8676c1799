/*
 * Describes one question shown on the home page, with asker, title, time, counters and tags, all
 * read-only.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.List;

/**
 * 首页问答
 */
public class QuestionsBean {

    /**
     * It lacks the images, description and top or essence flags that QaListBean.DataBean carries,
     * so it cannot drive that list's layout choice.
     */
    private int id;//问题id
    private long userId;//提问人id
    private String userName;//提问人
    private String headimg;//提问人头像
    private String questionTitle;//标题
    private String launchTime;//提问时间
    private int answerCount;//回答数
    /**
     * Both flags are ints set to 1 when on and left at 0 when absent.
     */
    private int courseFlag;//1：课程问答
    private int replyPrivilege;//1：可以回复
    /**
     * Uses its own nested RelListBean, separate from QaListBean.RelListBean, although both hold
     * only a tag name.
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

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getLaunchTime() {
        return launchTime;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getCourseFlag() {
        return courseFlag;
    }

    public int getReplyPrivilege() {
        return replyPrivilege;
    }

    public List<RelListBean> getRelList() {
        return relList;
    }

    public static class RelListBean {
        private String secondeName;//标签名称

        public String getSecondeName() {
            return secondeName;
        }
    }
}

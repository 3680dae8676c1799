package com.dravadex.zhangtengkeji.net.response.bean;

import java.io.Serializable;

/**
 * 约课讲师。Serializable because it is passed to the teacher's time screen in the intent extras.
 */
public class MeetTeacherBean implements Serializable {

    private int id;
    private int teacherId;//讲师id
    private String name;//讲师名称
    private String headpicUrl;//头像
    private String resume;//简介
    private String score;//评分
    private int finishedMeetLesson;//上课次数
    private int canMeetCount;//可约课时

    public int getId() {
        return id;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getName() {
        return name;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public String getResume() {
        return resume;
    }

    public String getScore() {
        return score;
    }

    public int getFinishedMeetLesson() {
        return finishedMeetLesson;
    }

    public int getCanMeetCount() {
        return canMeetCount;
    }
}

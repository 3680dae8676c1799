/*
 * Holds one lesson of the timetable, or a placeholder for a day without lessons. The only
 * constructor sets just empty, the lesson fields come from parsing, and headDate is assigned
 * afterwards to group lessons by day.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.Date;

/**
 * 课表中的一节课. empty 为 true 的对象是当天没有课时的占位项, 不来自接口
 */
public class CourseScheduleBean {
    long classTypeId;//课程id
    long lessonId;//课次id
    String name;//课次名称
    String type;//课程类型
    /**
     * Because this format is zero-padded and ordered from year to second, comparing two such
     * strings lexically also orders them in time.
     */
    String startTime;//开始时间 yyyy-MM-dd HH:mm:ss
    String endTime;//结束时间 yyyy-MM-dd HH:mm:ss
    String classroom;//上课地点
    String teacherName;//主讲教师
    String teacherPic;//教师头像
    /**
     * Has a setter since it is assigned after loading; it groups lessons under their day.
     */
    Date headDate;//所在日期(分组用)
    boolean empty;//是否为占位项

    /**
     * A placeholder is built with true and leaves every lesson field null or 0, so code must check
     * isEmpty before reading them.
     */
    public CourseScheduleBean(boolean empty) {
        this.empty = empty;
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getClassroom() {
        return classroom;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public Date getHeadDate() {
        return headDate;
    }

    public void setHeadDate(Date headDate) {
        this.headDate = headDate;
    }

    /**
     * True only for placeholders; branch on it before showing lesson details.
     */
    public boolean isEmpty() {
        return empty;
    }
}

/*
 * Built through its setters, it holds one block of lessons for a booking request: one lecturer,
 * one date, a start and end time, and the lesson ids inside.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.List;

/**
 * 约课请求的一段连续课时：同一讲师、同一天，开始到结束时间，以及其中各课时的id
 */
public class RequestMeetHouBean {

    private int teachers;//讲师id
    /**
     * The date is a long while the start and end times are Strings. Nothing here checks that start
     * comes before end.
     */
    private long lessonDate;//上课日期
    private String lessonTimeStart;//开始时间
    private String lessonTimeEnd;//结束时间
    private List<Integer> meetIdArr;//课时id

    public int getTeachers() {
        return teachers;
    }

    public void setTeachers(int teachers) {
        this.teachers = teachers;
    }

    public long getLessonDate() {
        return lessonDate;
    }

    public void setLessonDate(long lessonDate) {
        this.lessonDate = lessonDate;
    }

    public String getLessonTimeStart() {
        return lessonTimeStart;
    }

    public void setLessonTimeStart(String lessonTimeStart) {
        this.lessonTimeStart = lessonTimeStart;
    }

    public String getLessonTimeEnd() {
        return lessonTimeEnd;
    }

    public void setLessonTimeEnd(String lessonTimeEnd) {
        this.lessonTimeEnd = lessonTimeEnd;
    }

    public List<Integer> getMeetIdArr() {
        return meetIdArr;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to the caller's list show in this
     * object.
     */
    public void setMeetIdArr(List<Integer> meetIdArr) {
        this.meetIdArr = meetIdArr;
    }
}

/*
 * Persists two integer counts as a greenDAO entity with no key property. Both are primitive int,
 * so a row built with the empty constructor stores 0 for each until its setter runs.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.NotNull;

@Entity
public class MeetNumInfo {
    @NotNull
    private int lessonPlan;
    @NotNull
    private int totalClassHour;

    public MeetNumInfo(int lessonPlan, int totalClassHour) {
        this.lessonPlan = lessonPlan;
        this.totalClassHour = totalClassHour;
    }

    public MeetNumInfo() {
    }

    public int getLessonPlan() {
        return this.lessonPlan;
    }

    public void setLessonPlan(int lessonPlan) {
        this.lessonPlan = lessonPlan;
    }

    public int getTotalClassHour() {
        return this.totalClassHour;
    }

    public void setTotalClassHour(int totalClassHour) {
        this.totalClassHour = totalClassHour;
    }

}

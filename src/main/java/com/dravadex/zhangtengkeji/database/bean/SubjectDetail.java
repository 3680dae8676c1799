/*
 * Keeps study counters and details of the last topic worked on as one greenDAO row: wrong and
 * study counts, an exercise id, and the last time, type, topic name, topic progress and topic
 * count. Every column except the key is a nullable wrapper or string, so a row built with the
 * empty constructor stores nulls rather than zeros. Callers reading the Integer getters into int
 * must therefore check for null first. The full constructor takes all nine values in declaration
 * order.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SubjectDetail {
    @Id(autoincrement = true)
    private Long cllectNum;
    private Integer wrongNum;
    private Integer studyNum;
    private Integer exerciseId;
    /**
     * lastTime is stored as text, so any ordering or comparison of times depends on the string
     * format the caller writes.
     */
    private String lastTime;
    private String lastType;
    private String lastTopicName;
    /**
     * The two topic numbers are stored independently; the entity does not keep progress within
     * count, so a pair such as 12 and 10 is accepted unchanged.
     */
    private Integer lastTopicProgress;
    private Integer lastTopicCount;

    public SubjectDetail(Long cllectNum, Integer wrongNum, Integer studyNum, Integer exerciseId, String lastTime, String lastType, String lastTopicName, Integer lastTopicProgress, Integer lastTopicCount) {
        this.cllectNum = cllectNum;
        this.wrongNum = wrongNum;
        this.studyNum = studyNum;
        this.exerciseId = exerciseId;
        this.lastTime = lastTime;
        this.lastType = lastType;
        this.lastTopicName = lastTopicName;
        this.lastTopicProgress = lastTopicProgress;
        this.lastTopicCount = lastTopicCount;
    }

    public SubjectDetail() {
    }

    public Long getCllectNum() {
        return this.cllectNum;
    }

    public void setCllectNum(Long cllectNum) {
        this.cllectNum = cllectNum;
    }

    public Integer getWrongNum() {
        return this.wrongNum;
    }

    public void setWrongNum(Integer wrongNum) {
        this.wrongNum = wrongNum;
    }

    public Integer getStudyNum() {
        return this.studyNum;
    }

    public void setStudyNum(Integer studyNum) {
        this.studyNum = studyNum;
    }

    public Integer getExerciseId() {
        return this.exerciseId;
    }

    public void setExerciseId(Integer exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getLastTime() {
        return this.lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastType() {
        return this.lastType;
    }

    public void setLastType(String lastType) {
        this.lastType = lastType;
    }

    public String getLastTopicName() {
        return this.lastTopicName;
    }

    public void setLastTopicName(String lastTopicName) {
        this.lastTopicName = lastTopicName;
    }

    public Integer getLastTopicProgress() {
        return this.lastTopicProgress;
    }

    public void setLastTopicProgress(Integer lastTopicProgress) {
        this.lastTopicProgress = lastTopicProgress;
    }

    public Integer getLastTopicCount() {
        return this.lastTopicCount;
    }

    public void setLastTopicCount(Integer lastTopicCount) {
        this.lastTopicCount = lastTopicCount;
    }

}

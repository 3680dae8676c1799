package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TikuUserExerciseNet {
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    private Integer remoteId;
    @NotNull
    private int exerciseId;
    private String exerciseName;
    private String exerciseType;
    @NotNull
    private int userId;
    @NotNull
    private int categoryId;
    @NotNull
    private int companyId;
    @NotNull
    private int subjectId;
    @NotNull
    private int chapterId;
    @NotNull
    private long sectionId;
    @NotNull
    private int topicMode;
    @NotNull
    private int totalTopic;
    @NotNull
    private int correctTopic;
    @NotNull
    private int errorTopic;
    @NotNull
    private double exerciseScore;
    @NotNull
    private long startTime;
    @NotNull
    private long endTime;
    @NotNull
    private int useTime;
    private String status;
    @NotNull
    private int clientId;
    @NotNull
    private int syncFlag;
    @NotNull
    private int isNet;

    public TikuUserExerciseNet(Long id, Integer remoteId, int exerciseId, String exerciseName, String exerciseType, int userId, int categoryId, int companyId, int subjectId, int chapterId, long sectionId, int topicMode, int totalTopic, int correctTopic, int errorTopic, double exerciseScore, long startTime, long endTime, int useTime, String status, int clientId, int syncFlag, int isNet) {
        this.id = id;
        this.remoteId = remoteId;
        this.exerciseId = exerciseId;
        this.exerciseName = exerciseName;
        this.exerciseType = exerciseType;
        this.userId = userId;
        this.categoryId = categoryId;
        this.companyId = companyId;
        this.subjectId = subjectId;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
        this.topicMode = topicMode;
        this.totalTopic = totalTopic;
        this.correctTopic = correctTopic;
        this.errorTopic = errorTopic;
        this.exerciseScore = exerciseScore;
        this.startTime = startTime;
        this.endTime = endTime;
        this.useTime = useTime;
        this.status = status;
        this.clientId = clientId;
        this.syncFlag = syncFlag;
        this.isNet = isNet;
    }

    public TikuUserExerciseNet() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRemoteId() {
        return this.remoteId;
    }

    public void setRemoteId(Integer remoteId) {
        this.remoteId = remoteId;
    }

    public int getExerciseId() {
        return this.exerciseId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getExerciseName() {
        return this.exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public String getExerciseType() {
        return this.exerciseType;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public long getSectionId() {
        return this.sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public int getTopicMode() {
        return this.topicMode;
    }

    public void setTopicMode(int topicMode) {
        this.topicMode = topicMode;
    }

    public int getTotalTopic() {
        return this.totalTopic;
    }

    public void setTotalTopic(int totalTopic) {
        this.totalTopic = totalTopic;
    }

    public int getCorrectTopic() {
        return this.correctTopic;
    }

    public void setCorrectTopic(int correctTopic) {
        this.correctTopic = correctTopic;
    }

    public int getErrorTopic() {
        return this.errorTopic;
    }

    public void setErrorTopic(int errorTopic) {
        this.errorTopic = errorTopic;
    }

    public double getExerciseScore() {
        return this.exerciseScore;
    }

    public void setExerciseScore(double exerciseScore) {
        this.exerciseScore = exerciseScore;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getUseTime() {
        return this.useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getClientId() {
        return this.clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public int getSyncFlag() {
        return this.syncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }

    public int getIsNet() {
        return this.isNet;
    }

    public void setIsNet(int isNet) {
        this.isNet = isNet;
    }

}

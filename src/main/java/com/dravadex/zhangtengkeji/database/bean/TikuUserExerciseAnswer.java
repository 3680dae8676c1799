package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TikuUserExerciseAnswer {
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    private Integer remoteId;
    @NotNull
    private int userExerciseId;
    @NotNull
    private int userId;
    @NotNull
    private int topicId;
    @NotNull
    private int parentId;
    private String topicType;
    private String userAnswer;
    @NotNull
    private int correctFlag;
    @NotNull
    private double score;
    @NotNull
    private int keyMarker;
    @NotNull
    private int categoryId;
    @NotNull
    private int companyId;
    @NotNull
    private int subjectId;
    @NotNull
    private int clientId;
    @NotNull
    private int syncFlag;

    public TikuUserExerciseAnswer(Long id, Integer remoteId, int userExerciseId, int userId, int topicId, int parentId, String topicType, String userAnswer, int correctFlag, double score, int keyMarker, int categoryId, int companyId, int subjectId, int clientId, int syncFlag) {
        this.id = id;
        this.remoteId = remoteId;
        this.userExerciseId = userExerciseId;
        this.userId = userId;
        this.topicId = topicId;
        this.parentId = parentId;
        this.topicType = topicType;
        this.userAnswer = userAnswer;
        this.correctFlag = correctFlag;
        this.score = score;
        this.keyMarker = keyMarker;
        this.categoryId = categoryId;
        this.companyId = companyId;
        this.subjectId = subjectId;
        this.clientId = clientId;
        this.syncFlag = syncFlag;
    }

    public TikuUserExerciseAnswer() {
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

    public int getUserExerciseId() {
        return this.userExerciseId;
    }

    public void setUserExerciseId(int userExerciseId) {
        this.userExerciseId = userExerciseId;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTopicId() {
        return this.topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getTopicType() {
        return this.topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getUserAnswer() {
        return this.userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getCorrectFlag() {
        return this.correctFlag;
    }

    public void setCorrectFlag(int correctFlag) {
        this.correctFlag = correctFlag;
    }

    public double getScore() {
        return this.score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getKeyMarker() {
        return this.keyMarker;
    }

    public void setKeyMarker(int keyMarker) {
        this.keyMarker = keyMarker;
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

}

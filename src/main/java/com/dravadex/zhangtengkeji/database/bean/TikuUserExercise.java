/*
 * Records one exercise attempt by a user as a greenDAO entity. It holds what was practised (name,
 * type, category, company, subject, chapter, section, mode), how it went (total, correct and error
 * counts, and score) and when (start, end and elapsed time), plus status and sync values. Every
 * field is boxed and filled either through the twenty-two-argument constructor or through setters,
 * and nothing in the class derives one field from another. TikuUserExerciseAnswer rows can be
 * matched to these through their userExerciseId, an Integer, whereas this key is a Long.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TikuUserExercise {
    /**
     * Autoincrement key in the column "id". A null id on insert lets SQLite assign it, and answers
     * referencing this row need the value narrowed to an Integer.
     */
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    private Integer remoteId;
    private Integer exerciseId;
    private String exerciseName;
    private String exerciseType;
    private Integer userId;
    private Integer categoryId;
    private Integer companyId;
    private Integer subjectId;
    private Integer chapterId;
    /**
     * A Long while chapterId is an Integer, so code passing a chapter-style Integer here needs a
     * widening conversion, for example longValue().
     */
    private Long sectionId;
    private Integer topicMode;
    private Integer totalTopic;
    /**
     * Counts are stored as given. With totalTopic 10, correctTopic 7 and errorTopic 2, the class
     * keeps all three as they are. It does not compute the remaining 1 or check that the sum stays
     * within the total.
     */
    private Integer correctTopic;
    private Integer errorTopic;
    /**
     * A Double, so fractional scores can be stored. The class does not compute it from the counts.
     */
    private Double exerciseScore;
    /**
     * startTime and endTime are Long while useTime is an Integer. The class does not derive
     * useTime from endTime minus startTime, so the stored values can disagree. A Long difference
     * above Integer.MAX_VALUE (2147483647) would need a checked narrowing before storing.
     */
    private Long startTime;
    private Long endTime;
    private Integer useTime;
    /**
     * Free text with no allowed values enforced here, so filters on status depend on callers
     * writing consistent strings.
     */
    private String status;
    private Integer clientId;
    private Integer syncFlag;

    /**
     * Assigns all twenty-two arguments in declaration order. Several neighbours share a type, such
     * as the Integer run from topicMode to errorTopic and the pair startTime and endTime. Swapped
     * arguments there compile and silently store wrong values.
     */
    public TikuUserExercise(Long id, Integer remoteId, Integer exerciseId, String exerciseName, String exerciseType, Integer userId, Integer categoryId, Integer companyId, Integer subjectId, Integer chapterId, Long sectionId, Integer topicMode, Integer totalTopic, Integer correctTopic, Integer errorTopic, Double exerciseScore, Long startTime, Long endTime, Integer useTime, String status, Integer clientId, Integer syncFlag) {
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
    }

    /**
     * Leaves all fields null, including id, which lets an insert assign the key.
     */
    public TikuUserExercise() {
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

    public Integer getExerciseId() {
        return this.exerciseId;
    }

    public void setExerciseId(Integer exerciseId) {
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

    public Integer getUserId() {
        return this.userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public Integer getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public Long getSectionId() {
        return this.sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public Integer getTopicMode() {
        return this.topicMode;
    }

    public void setTopicMode(Integer topicMode) {
        this.topicMode = topicMode;
    }

    public Integer getTotalTopic() {
        return this.totalTopic;
    }

    public void setTotalTopic(Integer totalTopic) {
        this.totalTopic = totalTopic;
    }

    public Integer getCorrectTopic() {
        return this.correctTopic;
    }

    public void setCorrectTopic(Integer correctTopic) {
        this.correctTopic = correctTopic;
    }

    public Integer getErrorTopic() {
        return this.errorTopic;
    }

    public void setErrorTopic(Integer errorTopic) {
        this.errorTopic = errorTopic;
    }

    public Double getExerciseScore() {
        return this.exerciseScore;
    }

    public void setExerciseScore(Double exerciseScore) {
        this.exerciseScore = exerciseScore;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getUseTime() {
        return this.useTime;
    }

    public void setUseTime(Integer useTime) {
        this.useTime = useTime;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getClientId() {
        return this.clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public Integer getSyncFlag() {
        return this.syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

}

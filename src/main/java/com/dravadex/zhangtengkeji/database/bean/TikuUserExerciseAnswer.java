/*
 * Stores one answer given within an exercise as a greenDAO entity. It records which topic is
 * answered (topicId, parentId, topicType), what was given (userAnswer), how it was judged
 * (correctFlag, score, keyMarker), and the user, category, company and subject it belongs to. The
 * exercise is referenced by userExerciseId as a plain Integer, so loading all answers of an
 * exercise is a query on that column rather than a navigation from TikuUserExercise. The class
 * only holds values; nothing here judges or scores an answer.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TikuUserExerciseAnswer {
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    private Integer remoteId;
    /**
     * An Integer while TikuUserExercise keys are Long, so comparing the two needs a conversion,
     * for example intValue() on the Long. Ids above Integer.MAX_VALUE would not fit.
     */
    private Integer userExerciseId;
    private Integer userId;
    private Integer topicId;
    /**
     * Boxed, so null can stand for an answer with no parent value, which is distinct from 0.
     */
    private Integer parentId;
    private String topicType;
    /**
     * Free text with no format imposed, so comparing it with TikuTopic's answer string is left to
     * callers.
     */
    private String userAnswer;
    /**
     * An Integer rather than a Boolean, so more than two states can be stored. The class does not
     * check it against score.
     */
    private Integer correctFlag;
    /**
     * A Double, so partial scores can be stored. Nothing here caps it or derives it from
     * correctFlag.
     */
    private Double score;
    private Integer keyMarker;
    private Integer categoryId;
    private Integer companyId;
    private Integer subjectId;
    private Integer clientId;
    private Integer syncFlag;

    /**
     * Takes sixteen arguments in field order. remoteId, userExerciseId, userId, topicId and
     * parentId are five adjacent Integers, so a swap among them compiles without error and stores
     * the wrong links.
     */
    public TikuUserExerciseAnswer(Long id, Integer remoteId, Integer userExerciseId, Integer userId, Integer topicId, Integer parentId, String topicType, String userAnswer, Integer correctFlag, Double score, Integer keyMarker, Integer categoryId, Integer companyId, Integer subjectId, Integer clientId, Integer syncFlag) {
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

    public Integer getUserExerciseId() {
        return this.userExerciseId;
    }

    public void setUserExerciseId(Integer userExerciseId) {
        this.userExerciseId = userExerciseId;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getTopicId() {
        return this.topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public Integer getParentId() {
        return this.parentId;
    }

    public void setParentId(Integer parentId) {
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

    public Integer getCorrectFlag() {
        return this.correctFlag;
    }

    public void setCorrectFlag(Integer correctFlag) {
        this.correctFlag = correctFlag;
    }

    public Double getScore() {
        return this.score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Integer getKeyMarker() {
        return this.keyMarker;
    }

    public void setKeyMarker(Integer keyMarker) {
        this.keyMarker = keyMarker;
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

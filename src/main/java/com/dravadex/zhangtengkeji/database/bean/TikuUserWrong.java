/*
 * Stores a user's answer to a topic as a greenDAO entity. Beside a local key and a separate
 * remoteId it keeps the topic and parent ids, topic type, the category, subject and company ids,
 * an addTime, a delFlag, and the client and sync integers. Fields are nullable wrappers set only
 * through the full constructor or the setters. No member checks values or keeps fields consistent
 * with one another.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TikuUserWrong {
    /**
     * A null id leaves the choice of key to SQLite on insert; the key lives in a column named "id"
     * rather than "_id".
     */
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    private Integer remoteId;
    private Integer userId;
    private Integer topicId;
    private Integer parentId;
    private String topicType;
    private String userAnswer;
    private Integer categoryId;
    private Integer subjectId;
    private Integer companyId;
    /**
     * Long, unlike the Integer ids; the class attaches no unit or clock to it.
     */
    private Long addTime;
    /**
     * Stored as an Integer like the other columns; setting it changes only this field, not whether
     * the row exists.
     */
    private Integer delFlag;
    private Integer clientId;
    private Integer syncFlag;

    /**
     * Assigns the fourteen fields in declaration order with no checks. Here subjectId comes before
     * companyId, the reverse of the answer and exercise classes, so positional callers must not
     * copy argument order from those.
     */
    public TikuUserWrong(Long id, Integer remoteId, Integer userId, Integer topicId, Integer parentId, String topicType, String userAnswer, Integer categoryId, Integer subjectId, Integer companyId, Long addTime, Integer delFlag, Integer clientId, Integer syncFlag) {
        this.id = id;
        this.remoteId = remoteId;
        this.userId = userId;
        this.topicId = topicId;
        this.parentId = parentId;
        this.topicType = topicType;
        this.userAnswer = userAnswer;
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.companyId = companyId;
        this.addTime = addTime;
        this.delFlag = delFlag;
        this.clientId = clientId;
        this.syncFlag = syncFlag;
    }

    /**
     * All fourteen fields start null.
     */
    public TikuUserWrong() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * id is the entity key, so changing it on a loaded object makes greenDAO address a different
     * row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRemoteId() {
        return this.remoteId;
    }

    public void setRemoteId(Integer remoteId) {
        this.remoteId = remoteId;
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

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public Integer getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Long getAddTime() {
        return this.addTime;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public Integer getDelFlag() {
        return this.delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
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

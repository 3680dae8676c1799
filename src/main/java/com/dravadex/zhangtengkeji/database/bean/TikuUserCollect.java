/*
 * Stores one collected topic for a user as a greenDAO entity. The topic's type, category, subject
 * and company are copied onto the row, which lets queries filter by them without loading the
 * topic. Removal can be recorded through delFlag instead of deleting the row, and syncFlag is a
 * separate value; this class ties no behaviour to either.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TikuUserCollect {
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    private Integer remoteId;
    private Integer userId;
    private Integer topicId;
    private String topicType;
    private Integer categoryId;
    private Integer subjectId;
    /**
     * A String here, while companyId is an Integer in the other entities. Matching across tables
     * therefore needs a conversion, for example Integer.valueOf on this value, which throws
     * NumberFormatException for non-numeric text.
     */
    private String companyId;
    /**
     * A Long, wide enough for a millisecond timestamp. The class does not fill it, so a row
     * created through the no-argument constructor has null here until it is set.
     */
    private Long addTime;
    /**
     * Rows with a set flag still exist in the table, so queries that should hide them must filter
     * on this column themselves.
     */
    private Integer delFlag;
    private Integer syncFlag;

    /**
     * Copies all eleven arguments in order. userId and topicId are adjacent Integers, so swapping
     * them compiles and silently stores the wrong link.
     */
    public TikuUserCollect(Long id, Integer remoteId, Integer userId, Integer topicId, String topicType, Integer categoryId, Integer subjectId, String companyId, Long addTime, Integer delFlag, Integer syncFlag) {
        this.id = id;
        this.remoteId = remoteId;
        this.userId = userId;
        this.topicId = topicId;
        this.topicType = topicType;
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.companyId = companyId;
        this.addTime = addTime;
        this.delFlag = delFlag;
        this.syncFlag = syncFlag;
    }

    public TikuUserCollect() {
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

    public String getTopicType() {
        return this.topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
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

    public String getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(String companyId) {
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

    public Integer getSyncFlag() {
        return this.syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

}

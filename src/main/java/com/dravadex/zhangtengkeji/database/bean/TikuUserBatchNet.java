/*
 * Mirrors TikuUserBatch field for field and adds one more Integer, isNet, in a separate greenDAO
 * entity and therefore a separate table. The two classes share no supertype or converter. Copying
 * between them means moving each of the eleven shared values by hand, and a column added to one is
 * not added to the other. Like its twin, it holds data only: ids link to other records as plain
 * numbers, and totalTopic is a stored count, not a computed one.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TikuUserBatchNet {
    /**
     * Autoincrement key in the column "id", counted separately from TikuUserBatch keys. The same
     * number can therefore identify unrelated rows in the two tables.
     */
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    private Integer remoteId;
    private String batchName;
    private String batchType;
    private Integer userId;
    private Integer categoryId;
    private Integer companyId;
    private Integer subjectId;
    private Integer totalTopic;
    private Integer clientId;
    private Integer syncFlag;
    /**
     * The only field absent from TikuUserBatch. It is boxed, so a row may hold null here, and
     * nothing in the class sets a default.
     */
    private Integer isNet;

    /**
     * Same argument order as the TikuUserBatch constructor, with isNet appended last. A copy can
     * therefore pass the eleven shared getters in order and then the extra value.
     */
    public TikuUserBatchNet(Long id, Integer remoteId, String batchName, String batchType, Integer userId, Integer categoryId, Integer companyId, Integer subjectId, Integer totalTopic, Integer clientId, Integer syncFlag, Integer isNet) {
        this.id = id;
        this.remoteId = remoteId;
        this.batchName = batchName;
        this.batchType = batchType;
        this.userId = userId;
        this.categoryId = categoryId;
        this.companyId = companyId;
        this.subjectId = subjectId;
        this.totalTopic = totalTopic;
        this.clientId = clientId;
        this.syncFlag = syncFlag;
        this.isNet = isNet;
    }

    public TikuUserBatchNet() {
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

    public String getBatchName() {
        return this.batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getBatchType() {
        return this.batchType;
    }

    public void setBatchType(String batchType) {
        this.batchType = batchType;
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

    public Integer getTotalTopic() {
        return this.totalTopic;
    }

    public void setTotalTopic(Integer totalTopic) {
        this.totalTopic = totalTopic;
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

    public Integer getIsNet() {
        return this.isNet;
    }

    public void setIsNet(Integer isNet) {
        this.isNet = isNet;
    }

}

package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TikuUserBatch {
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    private Integer remoteId;
    private String batchName;
    private String batchType;
    @NotNull
    private int userId;
    @NotNull
    private int categoryId;
    @NotNull
    private int companyId;
    @NotNull
    private int subjectId;
    @NotNull
    private int totalTopic;
    @NotNull
    private int clientId;
    @NotNull
    private int syncFlag;

    public TikuUserBatch(Long id, Integer remoteId, String batchName, String batchType, int userId, int categoryId, int companyId, int subjectId, int totalTopic, int clientId, int syncFlag) {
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
    }

    public TikuUserBatch() {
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

    public int getTotalTopic() {
        return this.totalTopic;
    }

    public void setTotalTopic(int totalTopic) {
        this.totalTopic = totalTopic;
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

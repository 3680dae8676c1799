/*
 * Repeats every TikuUserBatchTopic field and appends isNet, kept in its own greenDAO entity so its
 * rows live in a different table from the plain batch-topic links. Neither class extends or
 * converts the other. Moving a record between the two types therefore takes eight getter/setter
 * copies plus the extra value.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TikuUserBatchTopicNet {
    /**
     * Key sequence separate from TikuUserBatchTopic, so equal ids in the two tables do not mean
     * the same link.
     */
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    private Integer remoteId;
    private Integer batchId;
    private Integer topicId;
    /**
     * Text, like its twin. Sorting by this field compares characters, so "10" orders before "9"
     * unless callers pad the values.
     */
    private String batchTime;
    private Integer batchSort;
    private Integer clientId;
    private Integer syncFlag;
    private Integer isNet;

    /**
     * Parameters follow the twin constructor's order, with isNet added as the ninth.
     */
    public TikuUserBatchTopicNet(Long id, Integer remoteId, Integer batchId, Integer topicId, String batchTime, Integer batchSort, Integer clientId, Integer syncFlag, Integer isNet) {
        this.id = id;
        this.remoteId = remoteId;
        this.batchId = batchId;
        this.topicId = topicId;
        this.batchTime = batchTime;
        this.batchSort = batchSort;
        this.clientId = clientId;
        this.syncFlag = syncFlag;
        this.isNet = isNet;
    }

    public TikuUserBatchTopicNet() {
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

    public Integer getBatchId() {
        return this.batchId;
    }

    public void setBatchId(Integer batchId) {
        this.batchId = batchId;
    }

    public Integer getTopicId() {
        return this.topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public String getBatchTime() {
        return this.batchTime;
    }

    public void setBatchTime(String batchTime) {
        this.batchTime = batchTime;
    }

    public Integer getBatchSort() {
        return this.batchSort;
    }

    public void setBatchSort(Integer batchSort) {
        this.batchSort = batchSort;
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

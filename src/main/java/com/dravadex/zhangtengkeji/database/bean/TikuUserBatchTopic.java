/*
 * Links one topic to one batch as a greenDAO entity. batchId and topicId hold the two numbers, and
 * batchSort and batchTime describe the entry within the batch. No field or index annotation here
 * enforces uniqueness of a batchId/topicId pair, so the same topic can be inserted into a batch
 * more than once unless callers check first.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TikuUserBatchTopic {
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    private Integer remoteId;
    /**
     * An Integer, while TikuUserBatch has a Long id and an Integer remoteId. This class does not
     * fix which of those it holds, so callers must agree on it.
     */
    private Integer batchId;
    private Integer topicId;
    /**
     * Stored as text, so ordering or comparing by time depends on the string format callers write.
     */
    private String batchTime;
    /**
     * Integer position. Ties and gaps are allowed because nothing here renumbers entries.
     */
    private Integer batchSort;
    private Integer clientId;
    private Integer syncFlag;

    public TikuUserBatchTopic(Long id, Integer remoteId, Integer batchId, Integer topicId, String batchTime, Integer batchSort, Integer clientId, Integer syncFlag) {
        this.id = id;
        this.remoteId = remoteId;
        this.batchId = batchId;
        this.topicId = topicId;
        this.batchTime = batchTime;
        this.batchSort = batchSort;
        this.clientId = clientId;
        this.syncFlag = syncFlag;
    }

    public TikuUserBatchTopic() {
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

}

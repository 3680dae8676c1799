/*
 * Records a subject id, a path string and a non-null long createTime per row, under an
 * auto-incremented key. The entity does not make subjectId unique, so several rows for one subject
 * can coexist. Choosing among them, for example by the larger createTime, is left to the code that
 * reads them.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

@Entity
public class TikuDBVersion {
    @Id(autoincrement = true)
    private Long id;
    /**
     * Both primitive columns read 0 when they were never set, and path may be null.
     */
    @NotNull
    private int subjectId;
    private String path;
    @NotNull
    private long createTime;

    public TikuDBVersion(Long id, int subjectId, String path, long createTime) {
        this.id = id;
        this.subjectId = subjectId;
        this.path = path;
        this.createTime = createTime;
    }

    public TikuDBVersion() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}

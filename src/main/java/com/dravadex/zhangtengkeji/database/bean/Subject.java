/*
 * Maps a subject's numeric subjectId and name to a tikuId in a greenDAO table, using a separate
 * auto-incremented id as the row key. Because the key is id rather than subjectId, nothing in this
 * entity stops two rows from carrying the same subjectId.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

@Entity
public class Subject {
    @Id(autoincrement = true)
    private Long id;
    @NotNull
    private int subjectId;
    private String subjectName;
    @NotNull
    private long tikuId;

    public Subject(Long id, int subjectId, String subjectName, long tikuId) {
        this.id = id;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.tikuId = tikuId;
    }

    public Subject() {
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

    public String getSubjectName() {
        return this.subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public long getTikuId() {
        return this.tikuId;
    }

    public void setTikuId(long tikuId) {
        this.tikuId = tikuId;
    }

}

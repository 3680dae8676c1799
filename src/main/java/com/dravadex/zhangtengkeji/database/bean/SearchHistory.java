/*
 * Records one search term per row, with a non-null schoolId, under an auto-incremented key.
 * SearchPackageHistory has the same columns but its own table, so terms saved through one entity
 * never appear when reading the other.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

@Entity
public class SearchHistory {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    @NotNull
    private long schoolId;

    public SearchHistory(Long id, String name, long schoolId) {
        this.id = id;
        this.name = name;
        this.schoolId = schoolId;
    }

    public SearchHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

}

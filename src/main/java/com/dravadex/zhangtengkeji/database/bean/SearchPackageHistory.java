/*
 * Records one search term per row together with a school id, under an auto-incremented key. It
 * uses a table separate from SearchHistory even though the columns match.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

@Entity
public class SearchPackageHistory {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    /**
     * schoolId is a primitive long, so an object made with the empty constructor saves 0 unless
     * setSchoolId runs first. A null name is allowed.
     */
    @NotNull
    private long schoolId;

    public SearchPackageHistory(Long id, String name, long schoolId) {
        this.id = id;
        this.name = name;
        this.schoolId = schoolId;
    }

    public SearchPackageHistory() {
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

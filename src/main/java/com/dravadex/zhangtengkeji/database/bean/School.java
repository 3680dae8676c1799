/*
 * Persists a school name and a company identification string under an auto-incremented key. A null
 * id from either constructor lets the database assign the key on insert, and both strings may be
 * null.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class School {
    @Id(autoincrement = true)
    private Long id;
    private String schoolName;
    /**
     * This is kept as a free string column; the entity neither checks nor normalises its content.
     */
    private String companyIdentification;

    public School(Long id, String schoolName, String companyIdentification) {
        this.id = id;
        this.schoolName = schoolName;
        this.companyIdentification = companyIdentification;
    }

    public School() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getCompanyIdentification() {
        return this.companyIdentification;
    }

    public void setCompanyIdentification(String companyIdentification) {
        this.companyIdentification = companyIdentification;
    }

}

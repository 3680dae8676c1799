/*
 * Company is a greenDAO entity mapped to one table with a primitive long key and two nullable text
 * columns. A row is filled either through the full constructor or through the no-arg constructor
 * plus setters.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

@Entity
public class Company {
    /**
     * The key is a primitive without autoincrement, so it is never null, and the caller's value (0
     * by default) is stored as given.
     */
    @Id
    private long id;
    private String companyNameShort;
    private String domain;

    public Company(long id, String companyNameShort, String domain) {
        this.id = id;
        this.companyNameShort = companyNameShort;
        this.domain = domain;
    }

    public Company() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompanyNameShort() {
        return this.companyNameShort;
    }

    public void setCompanyNameShort(String companyNameShort) {
        this.companyNameShort = companyNameShort;
    }

    public String getDomain() {
        return this.domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

}

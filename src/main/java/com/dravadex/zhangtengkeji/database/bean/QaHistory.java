/*
 * Stores one nullable name string per row, as a greenDAO entity that declares no key property.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;

@Entity
public class QaHistory {
    private String name;

    public QaHistory(String name) {
        this.name = name;
    }

    public QaHistory() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

}

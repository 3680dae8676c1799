/*
 * Persists a row holding only an auto-incremented key. Passing a null id to the constructor, or
 * never setting it, lets the database assign the key on insert.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class OpenCourse {
    @Id(autoincrement = true)
    private Long id;

    public OpenCourse(Long id) {
        this.id = id;
    }

    public OpenCourse() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}

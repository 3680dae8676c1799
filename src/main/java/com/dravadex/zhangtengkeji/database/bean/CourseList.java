/*
 * CourseList is a greenDAO entity pairing an auto-assigned key with an item name and a parent id.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CourseList {
    @Id(autoincrement = true)
    private Long id;
    private String itemName;
    /**
     * parentId is a plain nullable Long column; nothing here declares it as a relation or checks
     * that a row with that id exists.
     */
    private Long parentId;

    public CourseList(Long id, String itemName, Long parentId) {
        this.id = id;
        this.itemName = itemName;
        this.parentId = parentId;
    }

    public CourseList() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Long getParentId() {
        return this.parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

}

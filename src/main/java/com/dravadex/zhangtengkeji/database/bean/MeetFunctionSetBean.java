/*
 * Holds two nullable text columns as a greenDAO entity. The two-argument constructor fills both
 * columns, and the empty one leaves both null until the setters run.
 */
package com.dravadex.zhangtengkeji.database.bean;

import org.greenrobot.greendao.annotation.Entity;

@Entity
public class MeetFunctionSetBean {
    private String column1;
    private String column3;

    public MeetFunctionSetBean(String column1, String column3) {
        this.column1 = column1;
        this.column3 = column3;
    }

    public MeetFunctionSetBean() {
    }

    public String getColumn1() {
        return this.column1;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public String getColumn3() {
        return this.column3;
    }

    public void setColumn3(String column3) {
        this.column3 = column3;
    }

}

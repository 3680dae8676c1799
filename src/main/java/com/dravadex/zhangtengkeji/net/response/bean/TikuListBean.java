/*
 * Describes one question bank on the home page with its icon, permission and subjects. Its id is
 * an int, unlike TikuBean's long tikuId.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import com.dravadex.zhangtengkeji.database.bean.Subject;

import java.util.ArrayList;

/**
 * 首页题库
 */
public class TikuListBean {

    private int id;//题库id
    private String tikuName;//题库名称
    private String iconUrl;//图标
    /**
     * An absent value also reads as 0, the same as no permission.
     */
    private int allowUse;//是否有做题权限 0：没有
    private ArrayList<Subject> subject;//科目

    public int getId() {
        return id;
    }

    public String getTikuName() {
        return tikuName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getAllowUse() {
        return allowUse;
    }

    public ArrayList<Subject> getSubject() {
        return subject;
    }
}

/*
 * Describes one question bank with its subjects, reusing the database Subject type for each entry.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import com.dravadex.zhangtengkeji.database.bean.Subject;

import java.util.ArrayList;

/**
 * 题库，带着它的科目
 */
public class TikuBean {

    /**
     * The id is a long here but an int in TikuListBean.
     */
    private long tikuId;//题库id
    private String tikuName;//题库名称
    private String tikuDesc;//题库描述
    /**
     * An absent value also reads as 0, the same as no permission.
     */
    private int allowUse;//是否有做题权限 0：没有
    private ArrayList<Subject> subject;//科目

    public long getTikuId() {
        return tikuId;
    }

    public String getTikuName() {
        return tikuName;
    }

    public String getTikuDesc() {
        return tikuDesc;
    }

    public int getAllowUse() {
        return allowUse;
    }

    public ArrayList<Subject> getSubject() {
        return subject;
    }
}

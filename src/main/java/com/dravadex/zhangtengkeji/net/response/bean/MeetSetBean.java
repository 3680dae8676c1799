/*
 * Holds the booking settings: the institution's function settings plus two read-only int flags,
 * meet_service for whether booking is enabled and stuCanMeet for whether this student may book.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import com.dravadex.zhangtengkeji.database.bean.MeetFunctionSetBean;

/**
 * 约课设置
 */
public class MeetSetBean {

    private MeetFunctionSetBean company_function_set;//机构约课功能设置
    private int meet_service;//是否开通约课 1：开通
    /**
     * Only 0 is described as blocking; test == 0 rather than == 1 to match that.
     */
    private int stuCanMeet;//学员是否可以约课 0：不可以

    public MeetFunctionSetBean getCompany_function_set() {
        return company_function_set;
    }

    public int getMeet_service() {
        return meet_service;
    }

    public int getStuCanMeet() {
        return stuCanMeet;
    }
}

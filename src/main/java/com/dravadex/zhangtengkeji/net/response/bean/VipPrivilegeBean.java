/*
 * Pairs the privilege categories with the member courses; both getters return the stored lists,
 * which stay null when unset.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import java.util.List;

/**
 * 会员特权：特权分类和会员课程
 */
public class VipPrivilegeBean {

    private List<CmlcsBean> cmlcs;//特权分类
    private List<CourseBean> vipCourses;//会员课程

    public List<CmlcsBean> getCmlcs() {
        return cmlcs;
    }

    public List<CourseBean> getVipCourses() {
        return vipCourses;
    }
}

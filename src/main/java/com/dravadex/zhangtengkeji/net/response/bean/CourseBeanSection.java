/*
 * Wraps a CourseBean as one row of a sectioned list. The constructors taking isHeader build a
 * header row with a title, with or without a VIP marker. The constructors taking a CourseBean
 * build an item row with its list position. isVip and postion are public fields, so they can also
 * be set directly.
 */
package com.dravadex.zhangtengkeji.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CourseBeanSection extends SectionEntity<CourseBean> {



    public CourseBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseBeanSection( boolean isHeader, String header,boolean isVip) {
        super(isHeader, header);
        this.isVip = isVip;
    }

    public CourseBeanSection(CourseBean courseBean, int postion, boolean isVip) {
        super(courseBean);
        this.postion = postion;
        this.isVip = isVip;
    }

    public CourseBeanSection(CourseBean courseBean, int postion) {
        super(courseBean);
        this.postion = postion;
    }

    /**
     * 是否是vip课程
     */
    public boolean isVip;


    /**
     * Returns false unless a constructor with an isVip argument set it, or it was assigned
     * directly.
     */
    public boolean isVip() {
        return isVip;
    }

    /**
     * Stays 0 for rows built with the header constructors, which take no position.
     */
    public int postion;
}

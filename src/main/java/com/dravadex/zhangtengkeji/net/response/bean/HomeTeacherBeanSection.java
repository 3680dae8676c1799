package com.dravadex.zhangtengkeji.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A list entry for the sectioned teacher adapter. The header constructor carries a title, and the
 * item constructor wraps a TeacherBean with its position.
 */
public class HomeTeacherBeanSection extends SectionEntity<TeacherBean> {

    public HomeTeacherBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public HomeTeacherBeanSection(TeacherBean teacherBean, int postion) {
        super(teacherBean);
        this.postion = postion;
    }

    /**
     * Stays 0 for header rows, since only the item constructor sets it.
     */
    public int postion;
}

package com.dravadex.zhangtengkeji.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A list entry for the sectioned adapter. The header constructor carries a title, and the item
 * constructor wraps a CoursePackageBean.
 */
public class CoursePackageBeanSection extends SectionEntity<CoursePackageBean> {

    public CoursePackageBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CoursePackageBeanSection(CoursePackageBean coursePackageBean) {
        super(coursePackageBean);
    }
}

package com.dravadex.zhangtengkeji.util;

import com.dravadex.zhangtengkeji.view.bean.CourseTypeBean;

/**
 * State shared between screens.
 */
public class Utils {

    /** The course type chosen in the course classification list; null when none is chosen. */
    public static CourseTypeBean mCourseTypeBean;
}

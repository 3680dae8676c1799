/*
 * A GridCheckAdapter built by injection from a CourseFragment, which goes to the superclass and is
 * also kept here.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import com.dravadex.zhangtengkeji.view.fragment.CourseFragment;

import javax.inject.Inject;

public class CourseSortAdapter extends GridCheckAdapter {

    private CourseFragment mCourseFragment;

    @Inject
    public CourseSortAdapter(CourseFragment courseFragment) {
        super(courseFragment);
        mCourseFragment = courseFragment;
    }
}

/*
 * Dagger module that keeps the CourseFragment given to its constructor and builds course-screen
 * objects bound to it under CourseScope. It provides a CoursePresenter from the injected
 * CourseManager and DaoSession, and two CourseSortAdapter bindings. Every provider reads
 * mCourseFragment, so the module must be built with the fragment before the subcomponent.
 */
package com.dravadex.zhangtengkeji.view.fragment.module;

import com.dravadex.zhangtengkeji.data.CourseManager;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.view.adapter.CourseSortAdapter;
import com.dravadex.zhangtengkeji.view.fragment.CourseFragment;
import com.dravadex.zhangtengkeji.view.fragment.presenter.CoursePresenter;
import com.dravadex.zhangtengkeji.view.fragment.scope.CourseScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class CourseModule {
    private CourseFragment mCourseFragment;

    public CourseModule(CourseFragment fragment){
        mCourseFragment = fragment;
    }


    @Provides
    @CourseScope
    CoursePresenter providePresenter(CourseManager courseManager, DaoSession daoSession){
        return new CoursePresenter(mCourseFragment,courseManager,daoSession);
    }

    /**
     * The "sort" and "type" providers construct the same kind of adapter; the qualifier keeps them
     * as two separate scoped instances, so the fragment gets two distinct adapters.
     */
    @Provides
    @CourseScope
    @Named("sort")
    CourseSortAdapter provideSortAdapter(){
        return new CourseSortAdapter(mCourseFragment);
    }

    @Provides
    @CourseScope
    @Named("type")
    CourseSortAdapter provideCourseAdapter(){
        return new CourseSortAdapter(mCourseFragment);
    }

}

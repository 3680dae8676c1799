/*
 * Dagger subcomponent under CourseScope, built from CourseModule, that injects a CourseFragment
 * and exposes both CourseSortAdapter bindings.
 */
package com.dravadex.zhangtengkeji.view.fragment.component;

import com.dravadex.zhangtengkeji.view.adapter.CourseSortAdapter;
import com.dravadex.zhangtengkeji.view.fragment.CourseFragment;
import com.dravadex.zhangtengkeji.view.fragment.module.CourseModule;
import com.dravadex.zhangtengkeji.view.fragment.scope.CourseScope;

import dagger.Subcomponent;

import javax.inject.Named;

@CourseScope
@Subcomponent(modules = {CourseModule.class})
public interface CourseComponent {

    void inject(CourseFragment fragment);

    // Both bindings share one type, so each qualifier must match the @Named value on the
    // CourseModule provider.
    @Named("type")
    CourseSortAdapter provideCourseAdapter();

    @Named("sort")
    CourseSortAdapter provideSortAdapter();

}

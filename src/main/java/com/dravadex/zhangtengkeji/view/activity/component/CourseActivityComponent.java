/*
 * Dagger subcomponent for the course activity. inject fills the activity's injected members from
 * CourseActivityModule, and plus creates a child CourseComponent from a CourseModule that can also
 * use this component's bindings.
 */
package com.dravadex.zhangtengkeji.view.activity.component;

import com.dravadex.zhangtengkeji.view.activity.CourseActivity;
import com.dravadex.zhangtengkeji.view.activity.module.CourseActivityModule;
import com.dravadex.zhangtengkeji.view.fragment.component.CourseComponent;
import com.dravadex.zhangtengkeji.view.fragment.module.CourseModule;
import com.dravadex.zhangtengkeji.view.fragment.scope.MainScope;

import dagger.Subcomponent;

@MainScope
@Subcomponent(modules = CourseActivityModule.class)
public interface CourseActivityComponent {
    void inject(CourseActivity courseActivity);

    @MainScope
    CourseComponent plus(CourseModule courseModule);
}

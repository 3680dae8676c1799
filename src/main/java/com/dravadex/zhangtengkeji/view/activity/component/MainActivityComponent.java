/*
 * Dagger subcomponent built from MainActivityModule for the main activity. inject supplies the
 * activity's injected members. Each plus overload creates a child component for one area (course,
 * home or user) from that area's own module, and the child can also use this component's bindings.
 */
package com.dravadex.zhangtengkeji.view.activity.component;

import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.activity.module.MainActivityModule;
import com.dravadex.zhangtengkeji.view.fragment.component.CourseComponent;
import com.dravadex.zhangtengkeji.view.fragment.component.HomeComponent;
import com.dravadex.zhangtengkeji.view.fragment.component.UserComponent;
import com.dravadex.zhangtengkeji.view.fragment.module.CourseModule;
import com.dravadex.zhangtengkeji.view.fragment.module.HomeModule;
import com.dravadex.zhangtengkeji.view.fragment.module.UserModule;
import com.dravadex.zhangtengkeji.view.fragment.scope.MainScope;

import dagger.Subcomponent;

@MainScope
@Subcomponent(modules = MainActivityModule.class)
public interface MainActivityComponent {
    void inject(MainActivity mainActivity);

    @MainScope
    CourseComponent plus(CourseModule courseModule);

    @MainScope
    HomeComponent plus(HomeModule homeModule);

    @MainScope
    UserComponent plus(UserModule userModule);
}

/*
 * Dagger subcomponent whose inject call supplies SubjectTestActivity's injected members from
 * SubjectTestModule bindings.
 */
package com.dravadex.zhangtengkeji.view.activity.component;

import com.dravadex.zhangtengkeji.view.activity.SubjectTestActivity;
import com.dravadex.zhangtengkeji.view.activity.module.SubjectTestModule;

import dagger.Subcomponent;

@Subcomponent(modules = SubjectTestModule.class)
public interface SubjectTestComponent {
    void inject(SubjectTestActivity subjectTestActivity);
}

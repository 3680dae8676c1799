/*
 * Dagger subcomponent whose inject call supplies SubjectPaperTypeActivity's injected members from
 * SubjectPagerModule bindings.
 */
package com.dravadex.zhangtengkeji.view.activity.component;

import com.dravadex.zhangtengkeji.view.activity.SubjectPaperTypeActivity;
import com.dravadex.zhangtengkeji.view.activity.module.SubjectPagerModule;

import dagger.Subcomponent;

@Subcomponent(modules = SubjectPagerModule.class)
public interface SubjectPagerComponent {
    void inject(SubjectPaperTypeActivity subjectPaperTypeActivity);
}

/*
 * Dagger module that binds the CourseActivity given to its constructor under MainScope, so a
 * component with that scope keeps and reuses one instance.
 */
package com.dravadex.zhangtengkeji.view.activity.module;

import com.dravadex.zhangtengkeji.view.activity.CourseActivity;
import com.dravadex.zhangtengkeji.view.fragment.scope.MainScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CourseActivityModule {

    CourseActivity mMainActivity;

    public CourseActivityModule(CourseActivity mainActivity) {
        mMainActivity = mainActivity;
    }

    @MainScope
    @Provides
    public CourseActivity provideActivity(){
        return mMainActivity;
    }

}

/*
 * Dagger module that binds the MainActivity given to its constructor under MainScope, so a
 * component with that scope keeps and reuses one instance.
 */
package com.dravadex.zhangtengkeji.view.activity.module;

import com.dravadex.zhangtengkeji.view.activity.MainActivity;
import com.dravadex.zhangtengkeji.view.fragment.scope.MainScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MainActivityModule {

    MainActivity mMainActivity;

    public MainActivityModule(MainActivity mainActivity) {
        mMainActivity = mainActivity;
    }

    @MainScope
    @Provides
    public MainActivity provideActivity(){
        return mMainActivity;
    }

}

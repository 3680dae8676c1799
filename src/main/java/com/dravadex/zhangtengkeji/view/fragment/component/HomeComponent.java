/*
 * Dagger subcomponent under HomeScope, built from HomeModule, whose one member injects
 * HomeModule's bindings into a HomeBaseFragment.
 */
package com.dravadex.zhangtengkeji.view.fragment.component;

import com.dravadex.zhangtengkeji.view.fragment.HomeBaseFragment;
import com.dravadex.zhangtengkeji.view.fragment.module.HomeModule;
import com.dravadex.zhangtengkeji.view.fragment.scope.HomeScope;

import dagger.Subcomponent;

@HomeScope
@Subcomponent(modules = {HomeModule.class})
public interface HomeComponent {


    void inject(HomeBaseFragment fragment);


}

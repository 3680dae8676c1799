/*
 * Dagger subcomponent under UserScope, built from UserModule, that injects a UserBaseFragment and
 * lets holders of the component fetch a UserGridAdapter directly.
 */
package com.dravadex.zhangtengkeji.view.fragment.component;

import com.dravadex.zhangtengkeji.view.adapter.UserGridAdapter;
import com.dravadex.zhangtengkeji.view.fragment.module.UserModule;
import com.dravadex.zhangtengkeji.view.fragment.scope.UserBaseFragment;
import com.dravadex.zhangtengkeji.view.fragment.scope.UserScope;

import dagger.Subcomponent;

@UserScope
@Subcomponent(modules = {UserModule.class})
public interface UserComponent {

    void inject(UserBaseFragment fragment);

    @UserScope
    UserGridAdapter provideAdapter();
}

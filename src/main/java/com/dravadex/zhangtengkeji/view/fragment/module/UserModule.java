/*
 * Dagger module that keeps the UserBaseFragment passed in and provides it as a UserScope binding.
 * It also creates a UserPresenter from that fragment and the injected DaoSession.
 */
package com.dravadex.zhangtengkeji.view.fragment.module;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.view.fragment.presenter.UserPresenter;
import com.dravadex.zhangtengkeji.view.fragment.scope.UserBaseFragment;
import com.dravadex.zhangtengkeji.view.fragment.scope.UserScope;

import dagger.Provides;

@dagger.Module
public class UserModule {
    private UserBaseFragment mUserFragment;

    public UserModule(UserBaseFragment fragment){
        mUserFragment = fragment;
    }

    @Provides
    @UserScope
    UserPresenter providePresenter(DaoSession daoSession){
        return new UserPresenter(mUserFragment,daoSession);
    }

    @Provides
    @UserScope
    UserBaseFragment provideFragment(){
        return mUserFragment;
    }
}

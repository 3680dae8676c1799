/*
 * Dagger module that keeps the HomeBaseFragment passed to its constructor and provides home-screen
 * objects under HomeScope. These are a new HomeTopPagerAdapter, the fragment itself, and a
 * HomePresenter built from that fragment plus the injected CourseManager, DaoSession and
 * HomePageManager.
 */
package com.dravadex.zhangtengkeji.view.fragment.module;

import com.dravadex.zhangtengkeji.data.CourseManager;
import com.dravadex.zhangtengkeji.data.HomePageManager;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.view.adapter.HomeTopPagerAdapter;
import com.dravadex.zhangtengkeji.view.fragment.HomeBaseFragment;
import com.dravadex.zhangtengkeji.view.fragment.presenter.HomePresenter;
import com.dravadex.zhangtengkeji.view.fragment.scope.HomeScope;

import dagger.Provides;

@dagger.Module
public class HomeModule {
    private HomeBaseFragment mHomeFragment;

    public HomeModule(HomeBaseFragment fragment){
        mHomeFragment = fragment;
    }

    @Provides
    @HomeScope
    HomeTopPagerAdapter provideTopPagerAdapter(){
        return new HomeTopPagerAdapter();
    }

    /**
     * Returns the stored fragment rather than a new one, so other HomeScope bindings that depend
     * on HomeBaseFragment receive the instance given to the constructor.
     */
    @Provides
    @HomeScope
    HomeBaseFragment provideHomeFragment(){
        return mHomeFragment;
    }

    @Provides
    @HomeScope
    HomePresenter providePresenter(CourseManager courseManager,
                                   DaoSession daoSession,
                                   HomePageManager homePageManager){
        return new HomePresenter(mHomeFragment,courseManager,daoSession,homePageManager);
    }

}

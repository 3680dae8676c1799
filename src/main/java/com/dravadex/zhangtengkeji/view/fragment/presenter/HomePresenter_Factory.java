/*
 * Dagger factory that builds HomePresenter. It keeps one Provider for each constructor argument,
 * and each get() pulls current values from all four providers to construct a new presenter. The
 * static create() is the entry point that wraps the providers.
 */
package com.dravadex.zhangtengkeji.view.fragment.presenter;

import com.dravadex.zhangtengkeji.data.CourseManager;
import com.dravadex.zhangtengkeji.data.HomePageManager;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.view.fragment.HomeBaseFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeBaseFragment> homeFragmentProvider;
  private final Provider<CourseManager> courseManagerProvider;
  private final Provider<DaoSession> daoSessionProvider;
  private final Provider<HomePageManager> homePageManagerProvider;

  public HomePresenter_Factory(
      Provider<HomeBaseFragment> homeFragmentProvider,
      Provider<CourseManager> courseManagerProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<HomePageManager> homePageManagerProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider
    // surfaces as a NullPointerException in get().
    assert homeFragmentProvider != null;
    this.homeFragmentProvider = homeFragmentProvider;
    assert courseManagerProvider != null;
    this.courseManagerProvider = courseManagerProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert homePageManagerProvider != null;
    this.homePageManagerProvider = homePageManagerProvider;
  }

  @Override
  public HomePresenter get() {
    // Nothing is cached here, so each call returns a separate presenter instance.
    return new HomePresenter(
        homeFragmentProvider.get(),
        courseManagerProvider.get(),
        daoSessionProvider.get(),
        homePageManagerProvider.get());
  }

  public static Factory<HomePresenter> create(
      Provider<HomeBaseFragment> homeFragmentProvider,
      Provider<CourseManager> courseManagerProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<HomePageManager> homePageManagerProvider) {
    return new HomePresenter_Factory(
        homeFragmentProvider, courseManagerProvider, daoSessionProvider, homePageManagerProvider);
  }
}

/*
 * Dagger factory for the HomePresenter binding. It holds the module and three providers, and on
 * each get() it pulls a CourseManager, a DaoSession and a HomePageManager in that order. It then
 * passes them to HomeModule.providePresenter. create wraps the constructor, and no instance is
 * cached here, so every get() yields a new presenter.
 */
package com.dravadex.zhangtengkeji.view.fragment.module;

import com.dravadex.zhangtengkeji.data.CourseManager;
import com.dravadex.zhangtengkeji.data.HomePageManager;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.view.fragment.presenter.HomePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvidePresenterFactory
    implements Factory<HomePresenter> {
  private final HomeModule module;
  private final Provider<CourseManager> courseManagerProvider;
  private final Provider<DaoSession> daoSessionProvider;
  private final Provider<HomePageManager> homePageManagerProvider;
  public HomeModule_ProvidePresenterFactory(
      HomeModule module,
      Provider<CourseManager> courseManagerProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<HomePageManager> homePageManagerProvider) {  
    // Null checks rely on Java assertions, which are off unless the JVM enables them; with them
    // off, a null provider is stored and only fails in get().
    assert module != null;
    this.module = module;
    assert courseManagerProvider != null;
    this.courseManagerProvider = courseManagerProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert homePageManagerProvider != null;
    this.homePageManagerProvider = homePageManagerProvider;
  }

  @Override
  public HomePresenter get() {  
    // Argument order must match the providePresenter parameters exactly: course manager, DAO
    // session, then home page manager.
    HomePresenter provided = module.providePresenter(courseManagerProvider.get(), daoSessionProvider.get(), homePageManagerProvider.get());
    // Dagger forbids null from a provider not marked @Nullable, so a null here stops injection
    // with an immediate exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomePresenter> create(
      HomeModule module,
      Provider<CourseManager> courseManagerProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<HomePageManager> homePageManagerProvider) {  
    return new HomeModule_ProvidePresenterFactory(module, courseManagerProvider, daoSessionProvider, homePageManagerProvider);
  }
}

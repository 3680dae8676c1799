/*
 * Dagger factory for the CoursePresenter binding. On each get() it pulls a CourseManager and a
 * DaoSession from their providers and hands them to CourseModule.providePresenter. The static
 * create method only wraps the constructor. The factory keeps no instance, so every get() builds a
 * new presenter.
 */
package com.dravadex.zhangtengkeji.view.fragment.module;

import com.dravadex.zhangtengkeji.data.CourseManager;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.view.fragment.presenter.CoursePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseModule_ProvidePresenterFactory
    implements Factory<CoursePresenter> {
  private final CourseModule module;
  private final Provider<CourseManager> courseManagerProvider;
  private final Provider<DaoSession> daoSessionProvider;
  public CourseModule_ProvidePresenterFactory(
      CourseModule module,
      Provider<CourseManager> courseManagerProvider,
      Provider<DaoSession> daoSessionProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null is stored and
    // fails later inside get().
    assert module != null;
    this.module = module;
    assert courseManagerProvider != null;
    this.courseManagerProvider = courseManagerProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public CoursePresenter get() {  
    CoursePresenter provided = module.providePresenter(courseManagerProvider.get(), daoSessionProvider.get());
    // The @Provides method is not marked @Nullable, so a null result is rejected here, at
    // injection time, rather than later when the presenter is used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CoursePresenter> create(
      CourseModule module,
      Provider<CourseManager> courseManagerProvider,
      Provider<DaoSession> daoSessionProvider) {  
    return new CourseModule_ProvidePresenterFactory(module, courseManagerProvider, daoSessionProvider);
  }
}

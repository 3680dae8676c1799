/*
 * Supplies CourseManager instances to the Dagger graph by pulling a Context, a NetManager and a
 * DaoSession from their providers and passing them to AppModule.provideCourseManager. The graph
 * builds this factory through create and calls get whenever a CourseManager is requested.
 */
package com.dravadex.zhangtengkeji;

import android.content.Context;

import com.dravadex.zhangtengkeji.data.CourseManager;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideCourseManagerFactory implements Factory<CourseManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetManager> netManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public AppModule_ProvideCourseManagerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<NetManager> netManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, inside get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert netManagerProvider != null;
    this.netManagerProvider = netManagerProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public CourseManager get() {
    // Each call asks every provider for a value and calls the module again, so whether the result
    // is shared depends on how the graph wraps this factory.
    CourseManager provided =
        module.provideCourseManager(
            contextProvider.get(), netManagerProvider.get(), daoSessionProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CourseManager> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<NetManager> netManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new AppModule_ProvideCourseManagerFactory(
        module, contextProvider, netManagerProvider, daoSessionProvider);
  }
}

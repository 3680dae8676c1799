package com.dravadex.zhangtengkeji.data;

import android.content.Context;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is a generated class that creates instances of
 * {@link com.dravadex.zhangtengkeji.data.CourseManager}. It is created by a Dagger module or
 * directly by injecting a constructor parameter with @Inject. This class manages the lifecycle
 * of objects in Dagger's scope in conjunction with generated components.
 */
public final class CourseManager_Factory  implements Factory<CourseManager> {
 private final Provider<Context> contextProvider;

 private final Provider<NetManager> netManagerProvider;

 private final Provider<DaoSession> daoSessionProvider;

 /**
  * These null checks run only when assertions are enabled. Otherwise a null provider is stored and
  * fails later in get().
  */
 public CourseManager_Factory(Provider<Context> contextProvider, Provider<NetManager> netManagerProvider, Provider<DaoSession> daoSessionProvider) {
  assert contextProvider != null;
  this.contextProvider = contextProvider;
  assert netManagerProvider != null;
  this.netManagerProvider = netManagerProvider;
  assert daoSessionProvider != null;
  this.daoSessionProvider = daoSessionProvider;
 }

 @Override
 public CourseManager get() {
  // Builds a new CourseManager on every call, taking each dependency from its provider at that
  // moment. Nothing is cached here.
  return new CourseManager(contextProvider.get(), netManagerProvider.get(), daoSessionProvider.get());
 }

 public static Factory<CourseManager> create(Provider<Context> contextProvider, Provider<NetManager> netManagerProvider, Provider<DaoSession> daoSessionProvider) {
  return new CourseManager_Factory(contextProvider, netManagerProvider, daoSessionProvider);
 }
}

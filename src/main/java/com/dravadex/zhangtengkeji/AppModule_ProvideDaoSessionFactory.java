/*
 * Adapts AppModule.provideDaoSession to Dagger's Factory, taking the Context from its provider at
 * each get() and rejecting a null session.
 */
package com.dravadex.zhangtengkeji;

import android.content.Context;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDaoSessionFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DaoSession get() {
    // Nothing is cached here: each call opens a new helper and session, so the component wraps
    // this factory in DoubleCheck to keep just one.
    DaoSession provided = module.provideDaoSession(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DaoSession> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDaoSessionFactory(module, contextProvider);
  }
}

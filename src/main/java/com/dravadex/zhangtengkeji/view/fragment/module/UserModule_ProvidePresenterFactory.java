/*
 * Dagger factory for the UserPresenter binding. Each get() pulls a DaoSession from its provider
 * and calls UserModule.providePresenter, with no caching in this class. create only wraps the
 * constructor.
 */
package com.dravadex.zhangtengkeji.view.fragment.module;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.view.fragment.presenter.UserPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModule_ProvidePresenterFactory
    implements Factory<UserPresenter> {
  private final UserModule module;
  private final Provider<DaoSession> daoSessionProvider;
  public UserModule_ProvidePresenterFactory(
      UserModule module,
      Provider<DaoSession> daoSessionProvider) {  
    // The asserts check for nulls only when JVM assertions are on; otherwise a null passes here
    // and fails in get().
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserPresenter get() {  
    UserPresenter provided = module.providePresenter(daoSessionProvider.get());
    // A null presenter breaks the non-@Nullable contract of the provider, so injection fails here
    // with an exception instead of storing null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserPresenter> create(
      UserModule module,
      Provider<DaoSession> daoSessionProvider) {  
    return new UserModule_ProvidePresenterFactory(module, daoSessionProvider);
  }
}

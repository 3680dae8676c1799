/*
 * Dagger Factory that builds a new UserPresenter on every get() call. It pulls the fragment and
 * DaoSession from their providers at that moment rather than when the factory is created.
 */
package com.dravadex.zhangtengkeji.view.fragment.presenter;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.view.fragment.scope.UserBaseFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides factory methods for {@link UserPresenter}.
 *
 * @see UserPresenter
 */
public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<UserBaseFragment> userFragmentProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public UserPresenter_Factory(Provider<UserBaseFragment> userFragmentProvider, Provider<DaoSession> daoSessionProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, in get().
    assert userFragmentProvider != null;
    this.userFragmentProvider = userFragmentProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserPresenter get() {
    return new UserPresenter(userFragmentProvider.get(), daoSessionProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory without calling either of
   * them.
   */
  public static Factory<UserPresenter> create(Provider<UserBaseFragment> userFragmentProvider, Provider<DaoSession> daoSessionProvider) {
    return new UserPresenter_Factory(userFragmentProvider, daoSessionProvider);
  }
}

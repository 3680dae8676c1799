/*
 * Fills a UserBaseFragment's injected fields. injectMembers first runs the BaseFragment injector
 * on the same instance, then assigns the database session, presenter and network manager from
 * their providers. The static create method simply builds an instance from the four collaborators.
 */
package com.dravadex.zhangtengkeji.view.fragment.scope;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.fragment.BaseFragment;
import com.dravadex.zhangtengkeji.view.fragment.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserBaseFragment_MembersInjector implements MembersInjector<UserBaseFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<UserPresenter> mUserPresenterProvider;
  private final Provider<NetManager> mNetManagerProvider;

  public UserBaseFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<UserPresenter> mUserPresenterProvider,
      Provider<NetManager> mNetManagerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mUserPresenterProvider != null;
    this.mUserPresenterProvider = mUserPresenterProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(UserBaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection, so whether instances are shared depends on how each
    // provider is bound.
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mUserPresenter = mUserPresenterProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<UserBaseFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<UserPresenter> mUserPresenterProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new UserBaseFragment_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mUserPresenterProvider, mNetManagerProvider);
  }
}

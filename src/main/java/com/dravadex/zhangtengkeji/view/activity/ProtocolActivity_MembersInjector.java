/*
 * Sets ProtocolActivity's three injected fields. The constructor stores the BaseActivity injector
 * and one provider per field. injectMembers runs that base injector first, then assigns a
 * DaoSession, a NetManager and a ProtocolPresenter, each from its provider's get. The static
 * create factory forwards its arguments to the constructor unchanged.
 */
package com.dravadex.zhangtengkeji.view.activity;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.presenter.ProtocolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProtocolActivity_MembersInjector
    implements MembersInjector<ProtocolActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;
  private final Provider<ProtocolPresenter> presenterProvider;

  public ProtocolActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<ProtocolPresenter> presenterProvider) {
    // These asserts check for null only when assertions are enabled; otherwise a null provider
    // goes unnoticed until injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProtocolActivity instance) {
    // A null activity fails at once with NullPointerException, before the supertype injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own, so the BaseActivity part is filled
    // first.
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ProtocolActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<ProtocolPresenter> presenterProvider) {
    return new ProtocolActivity_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider, presenterProvider);
  }
}

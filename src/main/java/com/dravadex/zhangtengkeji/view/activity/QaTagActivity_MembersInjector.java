/*
 * Injects a QaTagActivity's dependencies in a fixed order. The BaseActivity injector runs first on
 * the instance. Then the DaoSession and NetManager providers are each called once and their
 * results are stored in the activity's fields. A null instance throws a NullPointerException
 * before any provider is touched. The static create method returns the same kind of injector as
 * the constructor, built from the same three collaborators.
 */
package com.dravadex.zhangtengkeji.view.activity;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QaTagActivity_MembersInjector implements MembersInjector<QaTagActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;

  public QaTagActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    // These asserts take effect only when assertions are enabled, so in other runs a null provider
    // goes unnoticed until injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(QaTagActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is handled first, so BaseActivity's injected members exist before mDaoSession
    // and mNetManager are set.
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<QaTagActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new QaTagActivity_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider);
  }
}

/*
 * Supplies a QaReplyActivity with its dependencies. The BaseActivity injector runs first on the
 * instance, and then a DaoSession and a NetManager are pulled from their providers into the
 * activity's fields. The static create method builds the same object as the constructor. A null
 * instance is rejected with a NullPointerException before anything is touched, and each call to
 * injectMembers fetches fresh values from the providers.
 */
package com.dravadex.zhangtengkeji.view.activity;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QaReplyActivity_MembersInjector implements MembersInjector<QaReplyActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;

  public QaReplyActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    // The assert checks run only when assertions are enabled at runtime, so they do not guarantee
    // non-null providers in every run.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(QaReplyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected first, so the subclass fields are set on an instance whose
    // base part is already complete.
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<QaReplyActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new QaReplyActivity_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider);
  }
}

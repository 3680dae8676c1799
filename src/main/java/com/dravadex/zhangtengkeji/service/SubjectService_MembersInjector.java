/*
 * Fills SubjectService's injected fields. It runs the IntentService injector first, then takes one
 * DaoSession and one NetManager from their providers and assigns them directly. The create method
 * only wraps the constructor.
 */
package com.dravadex.zhangtengkeji.service;

import android.app.IntentService;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectService_MembersInjector implements MembersInjector<SubjectService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;

  public SubjectService_MembersInjector(
      MembersInjector<IntentService> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null provider fails
    // later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(SubjectService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get() happens on every injection, so how many instances there are depends on each
    // provider's scope.
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<SubjectService> create(
      MembersInjector<IntentService> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new SubjectService_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider);
  }
}

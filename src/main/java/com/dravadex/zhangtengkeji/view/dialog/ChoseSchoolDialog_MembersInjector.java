/*
 * Fills a ChoseSchoolDialog's injected fields. It first runs the supertype injector for
 * BasicDialog's members, then sets mDaoSession from the provider on each call. create is a static
 * factory that only wraps the constructor.
 */
package com.dravadex.zhangtengkeji.view.dialog;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoseSchoolDialog_MembersInjector implements MembersInjector<ChoseSchoolDialog> {
  private final MembersInjector<BasicDialog> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;

  public ChoseSchoolDialog_MembersInjector(
      MembersInjector<BasicDialog> supertypeInjector, Provider<DaoSession> mDaoSessionProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public void injectMembers(ChoseSchoolDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  public static MembersInjector<ChoseSchoolDialog> create(
      MembersInjector<BasicDialog> supertypeInjector, Provider<DaoSession> mDaoSessionProvider) {
    return new ChoseSchoolDialog_MembersInjector(supertypeInjector, mDaoSessionProvider);
  }
}

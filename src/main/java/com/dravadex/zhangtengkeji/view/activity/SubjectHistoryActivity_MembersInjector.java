/*
 * Dagger members injector for SubjectHistoryActivity. injectMembers runs the SubjectBaseActivity
 * injector first, then sets mDaoSession, which the activity returns from getDaoSession. create is
 * a static factory matching the constructor.
 */
package com.dravadex.zhangtengkeji.view.activity;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectHistoryActivity_MembersInjector implements MembersInjector<SubjectHistoryActivity> {
  private final MembersInjector<SubjectBaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;

  public SubjectHistoryActivity_MembersInjector(
      MembersInjector<SubjectBaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public void injectMembers(SubjectHistoryActivity instance) {
    // A null target fails here with NullPointerException before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  public static MembersInjector<SubjectHistoryActivity> create(
      MembersInjector<SubjectBaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider) {
    return new SubjectHistoryActivity_MembersInjector(supertypeInjector, mDaoSessionProvider);
  }
}

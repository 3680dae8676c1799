/*
 * Fills YunApplation's injected field. injectMembers rejects a null instance, runs the supertype
 * injector first and then assigns daoSession from the provider. create is a static factory taking
 * the same two dependencies as the constructor.
 */
package com.dravadex.zhangtengkeji;

import android.support.multidex.MultiDexApplication;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YunApplation_MembersInjector implements MembersInjector<YunApplation>
{
  private final MembersInjector<MultiDexApplication> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;

  public YunApplation_MembersInjector(MembersInjector<MultiDexApplication> supertypeInjector, Provider<DaoSession> mDaoSessionProvider)
  {
    // These asserts only run when the JVM enables assertions; otherwise a null argument is stored
    // as-is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public void injectMembers(YunApplation instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    this.supertypeInjector.injectMembers(instance);
    // A fresh get() on every injection; whether it returns the same session depends on the
    // provider's scope.
    instance.daoSession = mDaoSessionProvider.get();
  }

  public static MembersInjector<YunApplation> create(MembersInjector<MultiDexApplication> supertypeInjector, Provider<DaoSession> mDaoSessionProvider)
  {
    return new YunApplation_MembersInjector(supertypeInjector, mDaoSessionProvider);
  }
}

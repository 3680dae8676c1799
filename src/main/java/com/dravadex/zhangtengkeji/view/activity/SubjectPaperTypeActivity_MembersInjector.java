/*
 * Fills the injected fields of a SubjectPaperTypeActivity. The SubjectBaseActivity injector runs
 * first, then mDaoSession, mSubjectPagerPresenter and mNetManager are set from their providers in
 * that order. The static create factory only forwards its four arguments to the constructor, which
 * stores them until injectMembers reads them.
 */
package com.dravadex.zhangtengkeji.view.activity;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.presenter.SubjectPagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectPaperTypeActivity_MembersInjector implements MembersInjector<SubjectPaperTypeActivity> {
  private final MembersInjector<SubjectBaseActivity> supertypeInjector;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<SubjectPagerPresenter> mSubjectPagerPresenterProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public SubjectPaperTypeActivity_MembersInjector(
      MembersInjector<SubjectBaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<SubjectPagerPresenter> mSubjectPagerPresenterProvider,
      Provider<NetManager> mNetManagerProvider) {  
    // Each assert checks its argument only when the JVM runs with assertions enabled; the
    // references are stored as given and are not used until injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mSubjectPagerPresenterProvider != null;
    this.mSubjectPagerPresenterProvider = mSubjectPagerPresenterProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(SubjectPaperTypeActivity instance) {
    // A null activity is rejected before any provider is asked for a value, so no dependency is
    // created for an injection that cannot happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set first, so the three fields below are written after whatever the
    // SubjectBaseActivity injector assigns.
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection for each provider, so whether two activities share an
    // object depends on how that provider scopes its value.
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mSubjectPagerPresenter = mSubjectPagerPresenterProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<SubjectPaperTypeActivity> create(
      MembersInjector<SubjectBaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<SubjectPagerPresenter> mSubjectPagerPresenterProvider,
      Provider<NetManager> mNetManagerProvider) {  
      return new SubjectPaperTypeActivity_MembersInjector(supertypeInjector, mDaoSessionProvider, mSubjectPagerPresenterProvider, mNetManagerProvider);
  }
}

/*
 * Sets the injected fields of a SubjectTestActivity. The SubjectBaseActivity injector runs first,
 * then mPresenter, mNetManager and mDaoSession are each filled from their own provider in that
 * order. create only forwards its arguments to the constructor, and injectMembers rejects a null
 * activity before any provider is used.
 */
package com.dravadex.zhangtengkeji.view.activity;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.presenter.SubjectTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectTestActivity_MembersInjector implements MembersInjector<SubjectTestActivity> {
  private final MembersInjector<SubjectBaseActivity> supertypeInjector;

  private final Provider<SubjectTestPresenter> mPresenterProvider;

  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public SubjectTestActivity_MembersInjector(
      MembersInjector<SubjectBaseActivity> supertypeInjector,
      Provider<SubjectTestPresenter> mPresenterProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {  
    // These asserts run only when the JVM has assertions enabled; each provider is stored as given
    // and first used in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public void injectMembers(SubjectTestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection comes first, so fields owned by SubjectBaseActivity are set before this
    // subclass's own.
    supertypeInjector.injectMembers(instance);
    // The presenter is fetched before the other two, so if its provider throws, mNetManager and
    // mDaoSession are left unset.
    instance.mPresenter = mPresenterProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  public static MembersInjector<SubjectTestActivity> create(
      MembersInjector<SubjectBaseActivity> supertypeInjector,
      Provider<SubjectTestPresenter> mPresenterProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {  
      return new SubjectTestActivity_MembersInjector(supertypeInjector, mPresenterProvider, mNetManagerProvider, mDaoSessionProvider);
  }
}

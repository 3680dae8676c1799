/*
 * Fills a TopicOptionConfigActivity's injected fields. It first runs the injector for
 * SubjectBaseActivity on the same instance, then assigns mDaoSession and mNetManager from their
 * providers. The providers and the parent injector are fixed at construction, so one injector can
 * serve many activity instances.
 */
package com.dravadex.zhangtengkeji.view.activity;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicOptionConfigActivity_MembersInjector implements MembersInjector<TopicOptionConfigActivity> {
  /**
   * Handles every field declared on SubjectBaseActivity and its ancestors, so this class only
   * assigns the two fields TopicOptionConfigActivity adds.
   */
  private final MembersInjector<SubjectBaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;

  public TopicOptionConfigActivity_MembersInjector(
      MembersInjector<SubjectBaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(TopicOptionConfigActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are set before this class's own fields, so the parent's state is in place
    // before mDaoSession and mNetManager are assigned.
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  /**
   * Static factory that simply forwards to the constructor.
   */
  public static MembersInjector<TopicOptionConfigActivity> create(
      MembersInjector<SubjectBaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new TopicOptionConfigActivity_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider);
  }
}

/*
 * Fills the injectable fields of CourseClassifyActivity. The constructor keeps one provider per
 * field plus the base-class injector. injectMembers first runs the BaseActivity injector, then
 * assigns the course manager, network manager and DAO session from their providers.
 */
package com.dravadex.zhangtengkeji.view.activity;

import com.dravadex.zhangtengkeji.data.CourseManager;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseClassifyActivity_MembersInjector implements MembersInjector<CourseClassifyActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CourseManager> mCourseManagerProvider;
  private final Provider<NetManager> mNetManagerProvider;
  private final Provider<DaoSession> mDaoSessionProvider;

  public CourseClassifyActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseManager> mCourseManagerProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    // These asserts only check when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and only fails when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCourseManagerProvider != null;
    this.mCourseManagerProvider = mCourseManagerProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public void injectMembers(CourseClassifyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own fields, following the class
    // hierarchy.
    supertypeInjector.injectMembers(instance);
    instance.mCourseManager = mCourseManagerProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  /**
   * Static factory taking the same arguments as the constructor.
   */
  public static MembersInjector<CourseClassifyActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseManager> mCourseManagerProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new CourseClassifyActivity_MembersInjector(
        supertypeInjector, mCourseManagerProvider, mNetManagerProvider, mDaoSessionProvider);
  }

}

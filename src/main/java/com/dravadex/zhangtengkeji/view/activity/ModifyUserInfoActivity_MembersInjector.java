/*
 * Fills ModifyUserInfoActivity's injected fields from Dagger providers. injectMembers runs the
 * BaseActivity injector first, then takes a DaoSession, NetManager, ImageLoader and
 * DisplayImageOptions from their providers and stores them in the fields. create is a static
 * factory that calls the constructor with the same five arguments.
 */
package com.dravadex.zhangtengkeji.view.activity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyUserInfoActivity_MembersInjector implements MembersInjector<ModifyUserInfoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<DisplayImageOptions> mDisplayImageOptionsProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider fails later, when injectMembers calls get on it.
   */
  public ModifyUserInfoActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<DisplayImageOptions> mDisplayImageOptionsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mDisplayImageOptionsProvider != null;
    this.mDisplayImageOptionsProvider = mDisplayImageOptionsProvider;
  }

  @Override
  public void injectMembers(ModifyUserInfoActivity instance) {
    // A null instance is rejected with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, then this class's four fields.
    supertypeInjector.injectMembers(instance);
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mDisplayImageOptions = mDisplayImageOptionsProvider.get();
  }

  /**
   * Takes the same arguments as the constructor, in the same order.
   */
  public static MembersInjector<ModifyUserInfoActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<DisplayImageOptions> mDisplayImageOptionsProvider) {
    return new ModifyUserInfoActivity_MembersInjector(
        supertypeInjector, mDaoSessionProvider, mNetManagerProvider, mImageLoaderProvider, mDisplayImageOptionsProvider);
  }
}

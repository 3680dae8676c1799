/*
 * Fills a MyOrderActivity's ImageLoader, DaoSession and NetManager fields from providers supplied
 * at construction, after first running the BaseActivity injector for inherited fields. The static
 * create method builds the same injector as the constructor.
 */
package com.dravadex.zhangtengkeji.view.activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderActivity_MembersInjector
    implements MembersInjector<MyOrderActivity> {
  /**
   * Covers the fields declared on BaseActivity; it is always called before this class assigns its
   * own fields.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<NetManager> mNetManagerProvider;

  public MyOrderActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    // Assertions run only when the runtime enables them, so these checks are skipped in a normal
    // run.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(MyOrderActivity instance) {
    // A null activity fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first so the whole inherited part is ready before the subclass fields.
    supertypeInjector.injectMembers(instance);
    // Each provider is asked once per injection; sharing across activities depends on the
    // provider's scope.
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mDaoSession = mDaoSessionProvider.get();
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<MyOrderActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new MyOrderActivity_MembersInjector(
        supertypeInjector, mImageLoaderProvider, mDaoSessionProvider, mNetManagerProvider);
  }
}

/*
 * Fills the fields of a NewsDetailActivity. injectMembers rejects a null instance, runs the
 * BaseActivity injector first so inherited fields are set, then takes a NetManager from its
 * provider for mNetManager. create is a static factory over the constructor, whose asserts require
 * both dependencies to be non-null.
 */
package com.dravadex.zhangtengkeji.view.activity;

import com.dravadex.zhangtengkeji.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailActivity_MembersInjector
    implements MembersInjector<NewsDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;

  public NewsDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(NewsDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called once per injected instance, so whether activities share one NetManager
    // depends on the provider's scope.
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<NewsDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider) {
    return new NewsDetailActivity_MembersInjector(supertypeInjector, mNetManagerProvider);
  }
}

/*
 * Creates HomePageManager objects for the Dagger graph by fetching a Context and a NetManager from
 * their providers and handing both to AppModule.provideHomeManager on each get call.
 */
package com.dravadex.zhangtengkeji;

import android.content.Context;

import com.dravadex.zhangtengkeji.data.HomePageManager;
import com.dravadex.zhangtengkeji.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideHomeManagerFactory implements Factory<HomePageManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetManager> netManagerProvider;

  public AppModule_ProvideHomeManagerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<NetManager> netManagerProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert netManagerProvider != null;
    this.netManagerProvider = netManagerProvider;
  }

  @Override
  public HomePageManager get() {
    HomePageManager provided =
        module.provideHomeManager(contextProvider.get(), netManagerProvider.get());
    // A null from the module becomes a NullPointerException here, at the point of injection,
    // instead of reaching a caller that expects a non-null manager.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomePageManager> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<NetManager> netManagerProvider) {
    // This builds the factory without touching any provider, so no dependency is created until get
    // runs.
    return new AppModule_ProvideHomeManagerFactory(module, contextProvider, netManagerProvider);
  }
}

/*
 * Dagger factory that builds a new NetManager on each get(), passing the Context taken from the
 * provider at that moment.
 */
package com.dravadex.zhangtengkeji.net;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetManager_Factory implements Factory<NetManager> {
  private final Provider<Context> contextProvider;

  public NetManager_Factory(Provider<Context> contextProvider) {
    // The null check only runs when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetManager get() {
    return new NetManager(contextProvider.get());
  }

  public static Factory<NetManager> create(Provider<Context> contextProvider) {
    return new NetManager_Factory(contextProvider);
  }
}

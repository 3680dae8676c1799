/*
 * Dagger factory that builds a new HomePageManager on every get() call. It pulls a Context and a
 * NetManager from the two providers it was created with. create() is the static way to wrap those
 * providers.
 */
package com.dravadex.zhangtengkeji.data;

import android.content.Context;

import com.dravadex.zhangtengkeji.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePageManager_Factory implements Factory<HomePageManager> {
    private final Provider<Context> contextProvider;
    private final Provider<NetManager> netManagerProvider;

    public HomePageManager_Factory(
            Provider<Context> contextProvider, Provider<NetManager> netManagerProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored,
        // and get() then throws a NullPointerException.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert netManagerProvider != null;
        this.netManagerProvider = netManagerProvider;
    }

    @Override
    public HomePageManager get() {
        // Nothing is cached here: each call constructs a separate instance.
        return new HomePageManager(contextProvider.get(), netManagerProvider.get());
    }

    public static Factory<HomePageManager> create(
            Provider<Context> contextProvider, Provider<NetManager> netManagerProvider) {
        return new HomePageManager_Factory(contextProvider, netManagerProvider);
    }
}

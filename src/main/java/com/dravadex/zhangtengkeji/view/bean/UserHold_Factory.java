/*
 * Dagger factory that builds a new UserHold on each get call from one Integer provider and one
 * Class provider.
 */
package com.dravadex.zhangtengkeji.view.bean;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserHold_Factory implements Factory<UserHold> {
    private final Provider<Integer> idAndNameProvider;
    private final Provider<Class> clazzProvider;

    public UserHold_Factory(
            Provider<Integer> idAndNameProvider, Provider<Class> clazzProvider) {
        assert idAndNameProvider != null;
        this.idAndNameProvider = idAndNameProvider;
        assert clazzProvider != null;
        this.clazzProvider = clazzProvider;
    }

    @Override public UserHold get() {
        // Calls idAndNameProvider.get twice; the first result becomes name and the second becomes
        // id, so the two match only if the provider returns the same value each time.
        return new UserHold(idAndNameProvider.get(),idAndNameProvider.get(), clazzProvider.get());
    }

    public static Factory<UserHold> create(
            Provider<Integer> idAndNameProvider, Provider<Class> clazzProvider) {
        return new UserHold_Factory(idAndNameProvider, clazzProvider);
    }
}

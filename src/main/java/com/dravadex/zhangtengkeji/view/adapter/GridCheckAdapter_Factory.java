/*
 * Dagger factory that builds a GridCheckAdapter from the Fragment provider and then runs member
 * injection on it; create wraps the two dependencies.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GridCheckAdapter_Factory implements Factory<GridCheckAdapter> {
    private final MembersInjector<GridCheckAdapter> membersInjector;
    private final Provider<Fragment> fragmentProvider;

    public GridCheckAdapter_Factory(
            MembersInjector<GridCheckAdapter> membersInjector, Provider<Fragment> fragmentProvider) {
        // These null checks only run when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public GridCheckAdapter get() {
        // Constructor injection runs first and field injection second, so injected members are set
        // only after the constructor has finished.
        GridCheckAdapter instance = new GridCheckAdapter(fragmentProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<GridCheckAdapter> create(
            MembersInjector<GridCheckAdapter> membersInjector, Provider<Fragment> fragmentProvider) {
        return new GridCheckAdapter_Factory(membersInjector, fragmentProvider);
    }
}

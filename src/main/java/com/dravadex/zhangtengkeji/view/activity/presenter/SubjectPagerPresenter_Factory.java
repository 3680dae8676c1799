/*
 * Supplies SubjectPagerPresenter instances for Dagger injection from three providers: the
 * activity, the DaoSession and the NetManager. Each get() call pulls a fresh value from every
 * provider and builds a new presenter, so no instance is cached here. create() is the static entry
 * point that wraps the providers in a factory.
 */
package com.dravadex.zhangtengkeji.view.activity.presenter;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.SubjectPaperTypeActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectPagerPresenter_Factory implements Factory<SubjectPagerPresenter> {
    private final Provider<SubjectPaperTypeActivity> subjectPaperTypeActivityProvider;
    private final Provider<DaoSession> daoSessionProvider;
    private final Provider<NetManager> netManagerProvider;

    /**
     * The null checks are Java assertions, so they run only when assertions are enabled; otherwise
     * a null provider fails later, inside get().
     */
    public SubjectPagerPresenter_Factory(Provider<SubjectPaperTypeActivity> subjectPaperTypeActivityProvider,
                                         Provider<DaoSession> daoSessionProvider,
                                         Provider<NetManager> netManagerProvider) {
        assert subjectPaperTypeActivityProvider != null;
        this.subjectPaperTypeActivityProvider = subjectPaperTypeActivityProvider;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert netManagerProvider != null;
        this.netManagerProvider = netManagerProvider;
    }

    @Override
    public SubjectPagerPresenter get() {
        // Argument order matches the presenter's injected constructor: activity, session, then
        // network manager.
        return new SubjectPagerPresenter(
                subjectPaperTypeActivityProvider.get(), daoSessionProvider.get(), netManagerProvider.get());
    }

    public static Factory<SubjectPagerPresenter> create(Provider<SubjectPaperTypeActivity> subjectPaperTypeActivityProvider,
                                                        Provider<DaoSession> daoSessionProvider,
                                                        Provider<NetManager> netManagerProvider) {
        return new SubjectPagerPresenter_Factory(subjectPaperTypeActivityProvider, daoSessionProvider, netManagerProvider);
    }

}

/*
 * Supplies SubjectTestPresenter instances for Dagger injection. get() builds a new presenter from
 * the current values of its three providers, and create() wraps them in a factory. Nothing is
 * cached between calls.
 */
package com.dravadex.zhangtengkeji.view.activity.presenter;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.SubjectTestActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectTestPresenter_Factory implements Factory<SubjectTestPresenter> {
    /**
     * Provides the SubjectTestActivity passed first to the presenter constructor.
     */
    private final Provider<SubjectTestActivity> subjectPaperTypeActivityProvider;
    private final Provider<DaoSession> daoSessionProvider;
    private final Provider<NetManager> netManagerProvider;

    public SubjectTestPresenter_Factory(Provider<SubjectTestActivity> subjectPaperTypeActivityProvider,
                                         Provider<DaoSession> daoSessionProvider,
                                         Provider<NetManager> netManagerProvider) {
        // These are Java assertions that run only when enabled; otherwise a null provider surfaces
        // on the first get().
        assert subjectPaperTypeActivityProvider != null;
        this.subjectPaperTypeActivityProvider = subjectPaperTypeActivityProvider;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert netManagerProvider != null;
        this.netManagerProvider = netManagerProvider;
    }

    @Override
    public SubjectTestPresenter get() {
        // Each call creates a separate presenter from fresh provider values.
        return new SubjectTestPresenter(
                subjectPaperTypeActivityProvider.get(), daoSessionProvider.get(), netManagerProvider.get());
    }

    public static Factory<SubjectTestPresenter> create(Provider<SubjectTestActivity> subjectPaperTypeActivityProvider,
                                                        Provider<DaoSession> daoSessionProvider,
                                                        Provider<NetManager> netManagerProvider) {
        return new SubjectTestPresenter_Factory(subjectPaperTypeActivityProvider, daoSessionProvider, netManagerProvider);
    }

}

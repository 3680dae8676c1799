package com.dravadex.zhangtengkeji.view.activity.module;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.presenter.SubjectTestPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a SubjectTestPresenter on each get() call. It fetches a DaoSession and a NetManager from
 * its providers and passes them to SubjectTestModule.providePresenter, which supplies the module's
 * activity. create() wraps the constructor, and no provider is called until get().
 */
public final class SubjectTestModule_ProvidePresenterFactory  implements Factory<SubjectTestPresenter> {
    private final SubjectTestModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<NetManager> netManagerProvider;

    /**
     * Asserts only trip with Java assertions enabled; otherwise a null argument is stored and
     * fails once get() dereferences it.
     */
    public SubjectTestModule_ProvidePresenterFactory(SubjectTestModule module, Provider<DaoSession> daoSessionProvider, Provider<NetManager> netManagerProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert netManagerProvider != null;
        this.netManagerProvider = netManagerProvider;
    }

    @Override
    public SubjectTestPresenter get() {
        // get() adds no caching, so two calls build two presenters; a null result is rejected just
        // below.
        SubjectTestPresenter provided = module.providePresenter(daoSessionProvider.get(), netManagerProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<SubjectTestPresenter> create(SubjectTestModule module, Provider<DaoSession> daoSessionProvider, Provider<NetManager> netManagerProvider) {
        return new SubjectTestModule_ProvidePresenterFactory(module, daoSessionProvider, netManagerProvider);
    }
}

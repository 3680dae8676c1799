/*
 * Creates a SubjectPagerPresenter on each get() call. It fetches a DaoSession and a NetManager
 * from its providers and passes them to SubjectPagerModule.providePresenter, which adds the
 * module's activity. create() wraps the constructor, and no provider is called until get().
 */
package com.dravadex.zhangtengkeji.view.activity.module;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.presenter.SubjectPagerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectPagerModule_ProvidePresenterFactory  implements Factory<SubjectPagerPresenter> {
    private final SubjectPagerModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<NetManager> netManagerProvider;

    /**
     * Asserts only trip with Java assertions enabled; otherwise a null argument is stored and
     * fails once get() dereferences it.
     */
    public SubjectPagerModule_ProvidePresenterFactory(SubjectPagerModule module, Provider<DaoSession> daoSessionProvider, Provider<NetManager> netManagerProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert netManagerProvider != null;
        this.netManagerProvider = netManagerProvider;
    }

    @Override
    public SubjectPagerPresenter get() {
        // get() adds no caching, so two calls build two presenters; a null result is rejected just
        // below.
        SubjectPagerPresenter provided = module.providePresenter(daoSessionProvider.get(), netManagerProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<SubjectPagerPresenter> create(SubjectPagerModule module, Provider<DaoSession> daoSessionProvider, Provider<NetManager> netManagerProvider) {
        return new SubjectPagerModule_ProvidePresenterFactory(module, daoSessionProvider, netManagerProvider);
    }
}

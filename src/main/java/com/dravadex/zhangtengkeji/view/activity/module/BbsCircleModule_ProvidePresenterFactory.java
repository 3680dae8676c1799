/*
 * Produces a QaPresenter on each get() call. It pulls a DaoSession, a NetManager and a
 * CircleComponent.View from its providers and passes them to BbsCircleModule.providePresenter.
 * Nothing is fetched when the factory is built, only when get() runs. create() is a static
 * shortcut to the constructor.
 */
package com.dravadex.zhangtengkeji.view.activity.module;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.component.CircleComponent;
import com.dravadex.zhangtengkeji.view.activity.presenter.QaPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BbsCircleModule_ProvidePresenterFactory  implements Factory<QaPresenter> {
    private final BbsCircleModule module;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<NetManager> netManagerProvider;

    private final Provider<CircleComponent.View> viewProvider;

    /**
     * With Java assertions enabled, a null module or provider fails here; without them, the null
     * is stored and only fails once get() uses it.
     */
    public BbsCircleModule_ProvidePresenterFactory(BbsCircleModule module, Provider<DaoSession> daoSessionProvider, Provider<NetManager> netManagerProvider, Provider<CircleComponent.View> viewProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert netManagerProvider != null;
        this.netManagerProvider = netManagerProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public QaPresenter get() {
        // Arguments are fetched in the order DaoSession, NetManager, View, matching
        // providePresenter's parameters; there is no caching, so two get() calls build two
        // presenters.
        QaPresenter provided = module.providePresenter(daoSessionProvider.get(), netManagerProvider.get(), viewProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<QaPresenter> create(BbsCircleModule module, Provider<DaoSession> daoSessionProvider, Provider<NetManager> netManagerProvider, Provider<CircleComponent.View> viewProvider) {
        return new BbsCircleModule_ProvidePresenterFactory(module, daoSessionProvider, netManagerProvider, viewProvider);
    }
}

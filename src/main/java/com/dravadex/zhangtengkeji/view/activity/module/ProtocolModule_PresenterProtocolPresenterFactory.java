/*
 * Creates a new ProtocolPresenter on each get() call. It fetches a ProtocolActivity and a
 * NetManager from its providers and passes them to ProtocolModule.presenterProtocolPresenter. No
 * provider is called until get() runs, and create() is a static shortcut to the constructor.
 */
package com.dravadex.zhangtengkeji.view.activity.module;

import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.ProtocolActivity;
import com.dravadex.zhangtengkeji.view.activity.presenter.ProtocolPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProtocolModule_PresenterProtocolPresenterFactory  implements Factory<ProtocolPresenter> {
    private final ProtocolModule module;

    private final Provider<ProtocolActivity> paProvider;

    private final Provider<NetManager> mNetManagerProvider;

    /**
     * Asserts only trip with Java assertions enabled; otherwise a null argument is kept and fails
     * later, inside get().
     */
    public ProtocolModule_PresenterProtocolPresenterFactory(ProtocolModule module, Provider<ProtocolActivity> paProvider, Provider<NetManager> mNetManagerProvider) {
        assert module != null;
        this.module = module;
        assert paProvider != null;
        this.paProvider = paProvider;
        assert mNetManagerProvider != null;
        this.mNetManagerProvider = mNetManagerProvider;
    }

    @Override
    public ProtocolPresenter get() {
        ProtocolPresenter provided = module.presenterProtocolPresenter(paProvider.get(), mNetManagerProvider.get());
        // A null presenter from the module is rejected with a NullPointerException rather than
        // handed to the injection site.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ProtocolPresenter> create(ProtocolModule module, Provider<ProtocolActivity> paProvider, Provider<NetManager> mNetManagerProvider) {
        return new ProtocolModule_PresenterProtocolPresenterFactory(module, paProvider, mNetManagerProvider);
    }

}

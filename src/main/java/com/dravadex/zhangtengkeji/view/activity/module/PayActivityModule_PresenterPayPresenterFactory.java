/*
 * Creates a new PayPresenter on each get() call. It fetches a PayActivity and a NetManager from
 * its providers and hands them to PayActivityModule.presenterPayPresenter. Nothing is fetched
 * until get() runs, and create() is a static shortcut to the constructor.
 */
package com.dravadex.zhangtengkeji.view.activity.module;

import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.PayActivity;
import com.dravadex.zhangtengkeji.view.activity.presenter.PayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayActivityModule_PresenterPayPresenterFactory  implements Factory<PayPresenter> {
    private final PayActivityModule module;

    private final Provider<PayActivity> paProvider;

    private final Provider<NetManager> mNetManagerProvider;

    /**
     * Asserts only trip with Java assertions enabled; otherwise a null argument is stored and
     * fails later, when get() calls it.
     */
    public PayActivityModule_PresenterPayPresenterFactory(PayActivityModule module, Provider<PayActivity> paProvider, Provider<NetManager> mNetManagerProvider) {
        assert module != null;
        this.module = module;
        assert paProvider != null;
        this.paProvider = paProvider;
        assert mNetManagerProvider != null;
        this.mNetManagerProvider = mNetManagerProvider;
    }

    @Override
    public PayPresenter get() {
        PayPresenter provided = module.presenterPayPresenter(paProvider.get(), mNetManagerProvider.get());
        // A null presenter from the module becomes an immediate NullPointerException instead of
        // being injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<PayPresenter> create(PayActivityModule module, Provider<PayActivity> paProvider, Provider<NetManager> mNetManagerProvider) {
        return new PayActivityModule_PresenterPayPresenterFactory(module, paProvider, mNetManagerProvider);
    }

}

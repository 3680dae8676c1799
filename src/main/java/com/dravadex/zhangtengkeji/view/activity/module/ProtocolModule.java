/*
 * Dagger module that binds the ProtocolActivity passed to its constructor and builds a
 * ProtocolPresenter from that activity and the graph's NetManager.
 */
package com.dravadex.zhangtengkeji.view.activity.module;

import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.ProtocolActivity;
import com.dravadex.zhangtengkeji.view.activity.presenter.ProtocolPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ProtocolModule {
    private ProtocolActivity protocolActivity;

    public ProtocolModule(ProtocolActivity protocolActivity) {
        this.protocolActivity = protocolActivity;
    }

    @Provides
    ProtocolActivity prividePayContractView() {
        return protocolActivity;
    }

    @Provides
    ProtocolPresenter presenterProtocolPresenter(ProtocolActivity pa, NetManager mNetManager) {
        return new ProtocolPresenter(pa, mNetManager);
    }
}

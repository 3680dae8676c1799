/*
 * Dagger module that binds the PayActivity passed to its constructor and builds a PayPresenter
 * from that activity and the graph's NetManager.
 */
package com.dravadex.zhangtengkeji.view.activity.module;

import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.PayActivity;
import com.dravadex.zhangtengkeji.view.activity.presenter.PayPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PayActivityModule {
    private PayActivity payActivity;

    public PayActivityModule(PayActivity payActivity) {
        this.payActivity = payActivity;
    }

    @Provides
    PayActivity prividePayContractView() {
        return payActivity;
    }

    @Provides
    PayPresenter presenterPayPresenter(PayActivity pa, NetManager mNetManager) {
        return new PayPresenter(pa, mNetManager);
    }
}

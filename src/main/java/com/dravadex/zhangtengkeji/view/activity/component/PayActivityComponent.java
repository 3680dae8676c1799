/*
 * Dagger subcomponent whose inject call fills PayActivity's injected members from
 * PayActivityModule bindings.
 */
package com.dravadex.zhangtengkeji.view.activity.component;

import com.dravadex.zhangtengkeji.view.activity.PayActivity;
import com.dravadex.zhangtengkeji.view.activity.module.PayActivityModule;

import dagger.Subcomponent;

@Subcomponent(modules = PayActivityModule.class)
public interface PayActivityComponent {
    void inject(PayActivity payActivity);
}

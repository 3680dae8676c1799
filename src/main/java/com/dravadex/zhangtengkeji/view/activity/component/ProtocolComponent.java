/*
 * Dagger subcomponent whose inject call fills ProtocolActivity's injected members from
 * ProtocolModule bindings.
 */
package com.dravadex.zhangtengkeji.view.activity.component;

import com.dravadex.zhangtengkeji.view.activity.ProtocolActivity;
import com.dravadex.zhangtengkeji.view.activity.module.ProtocolModule;

import dagger.Subcomponent;

@Subcomponent(modules = ProtocolModule.class)
public interface ProtocolComponent {
    void inject(ProtocolActivity protocolActivity);
}

/*
 * A dagger Factory for ProtocolActivity, taken from ProtocolModule's prividePayContractView
 * method: create or the constructor keeps the module, and every get() calls that method anew,
 * without caching.
 */
package com.dravadex.zhangtengkeji.view.activity.module;

import com.dravadex.zhangtengkeji.view.activity.ProtocolActivity;

import dagger.internal.Factory;

public final class ProtocolModule_PrividePayContractViewFactory implements Factory<ProtocolActivity> {
  private final ProtocolModule module;

  public ProtocolModule_PrividePayContractViewFactory(ProtocolModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module shows up at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ProtocolActivity get() {
    ProtocolActivity provided = module.prividePayContractView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProtocolActivity> create(ProtocolModule module) {
    return new ProtocolModule_PrividePayContractViewFactory(module);
  }
}

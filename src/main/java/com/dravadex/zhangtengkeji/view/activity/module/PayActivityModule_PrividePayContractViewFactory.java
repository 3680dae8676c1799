/*
 * A dagger Factory for PayActivity: the constructor or create keeps the PayActivityModule, and
 * each get() calls its prividePayContractView method again, so nothing is cached here.
 */
package com.dravadex.zhangtengkeji.view.activity.module;

import com.dravadex.zhangtengkeji.view.activity.PayActivity;

import dagger.internal.Factory;

public final class PayActivityModule_PrividePayContractViewFactory implements Factory<PayActivity> {
  private final PayActivityModule module;

  public PayActivityModule_PrividePayContractViewFactory(PayActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PayActivity get() {
    PayActivity provided = module.prividePayContractView();
    // The provides method is not marked @Nullable, so a null result stops injection at this point.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PayActivity> create(PayActivityModule module) {
    return new PayActivityModule_PrividePayContractViewFactory(module);
  }
}

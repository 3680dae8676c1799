/*
 * Gives Dagger the UserBaseFragment that UserModule's provideFragment returns, calling the module
 * on every get and throwing NullPointerException if it returns null.
 */
package com.dravadex.zhangtengkeji.view.fragment.module;

import com.dravadex.zhangtengkeji.view.fragment.scope.UserBaseFragment;

import dagger.internal.Factory;

public final class UserModule_ProvideFragmentFactory implements Factory<UserBaseFragment> {
  private final UserModule module;

  public UserModule_ProvideFragmentFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserBaseFragment get() {
    UserBaseFragment provided = module.provideFragment();
    // The binding is not marked @Nullable, so a null is treated as an error rather than injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserBaseFragment> create(UserModule module) {
    return new UserModule_ProvideFragmentFactory(module);
  }
}

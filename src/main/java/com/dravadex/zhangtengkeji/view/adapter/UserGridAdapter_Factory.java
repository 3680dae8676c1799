/*
 * Builds UserGridAdapter instances for dependency injection. get takes a UserBaseFragment from its
 * provider, passes it to the constructor, then runs the members injector on the new adapter before
 * returning it. create is a static shortcut for the constructor.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import com.dravadex.zhangtengkeji.view.fragment.scope.UserBaseFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserGridAdapter_Factory implements Factory<UserGridAdapter> {
  private final MembersInjector<UserGridAdapter> membersInjector;

  private final Provider<UserBaseFragment> userFragmentProvider;

  public UserGridAdapter_Factory(
      MembersInjector<UserGridAdapter> membersInjector,
      Provider<UserBaseFragment> userFragmentProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userFragmentProvider != null;
    this.userFragmentProvider = userFragmentProvider;
  }

  @Override
  public UserGridAdapter get() {
    UserGridAdapter instance = new UserGridAdapter(userFragmentProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserGridAdapter> create(
      MembersInjector<UserGridAdapter> membersInjector,
      Provider<UserBaseFragment> userFragmentProvider) {
    return new UserGridAdapter_Factory(membersInjector, userFragmentProvider);
  }
}

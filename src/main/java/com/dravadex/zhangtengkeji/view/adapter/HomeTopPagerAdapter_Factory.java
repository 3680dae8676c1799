/*
 * Supplies a HomeTopPagerAdapter for Dagger: get builds a new instance with the no-argument
 * constructor, then hands it to the stored members injector to fill its injected fields before
 * returning it, so each call yields a separate instance.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HomeTopPagerAdapter_Factory implements Factory<HomeTopPagerAdapter> {
  private final MembersInjector<HomeTopPagerAdapter> membersInjector;

  public HomeTopPagerAdapter_Factory(MembersInjector<HomeTopPagerAdapter> membersInjector) {
    // This check runs only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HomeTopPagerAdapter get() {
    HomeTopPagerAdapter instance = new HomeTopPagerAdapter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomeTopPagerAdapter> create(
      MembersInjector<HomeTopPagerAdapter> membersInjector) {
    return new HomeTopPagerAdapter_Factory(membersInjector);
  }
}

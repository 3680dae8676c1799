/*
 * Builds a CourseTypeItemAdapter for dependency injection. get takes a CourseFragment from the
 * fragment provider and passes it to the constructor. It then lets the members injector fill the
 * new instance's injected members. create is the static way to obtain such a factory.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import com.dravadex.zhangtengkeji.view.fragment.CourseFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseTypeItemAdapter_Factory implements Factory<CourseTypeItemAdapter> {
  private final MembersInjector<CourseTypeItemAdapter> membersInjector;
  private final Provider<CourseFragment> fragmentProvider;

  public CourseTypeItemAdapter_Factory(
      MembersInjector<CourseTypeItemAdapter> membersInjector,
      Provider<CourseFragment> fragmentProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CourseTypeItemAdapter get() {
    // Each get call builds a new adapter rather than reusing one.
    CourseTypeItemAdapter instance = new CourseTypeItemAdapter(fragmentProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CourseTypeItemAdapter> create(
      MembersInjector<CourseTypeItemAdapter> membersInjector,
      Provider<CourseFragment> fragmentProvider) {
    return new CourseTypeItemAdapter_Factory(membersInjector, fragmentProvider);
  }
}

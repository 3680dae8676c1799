/*
 * Builds CourseSortAdapter objects for dependency injection. Each get() takes a CourseFragment
 * from the provider, constructs the adapter with it, then runs member injection on the new object
 * before returning it. create() only wraps the two inputs.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import com.dravadex.zhangtengkeji.view.fragment.CourseFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseSortAdapter_Factory implements Factory<CourseSortAdapter> {
  private final MembersInjector<CourseSortAdapter> membersInjector;

  private final Provider<CourseFragment> courseFragmentProvider;

  public CourseSortAdapter_Factory(
      MembersInjector<CourseSortAdapter> membersInjector,
      Provider<CourseFragment> courseFragmentProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert courseFragmentProvider != null;
    this.courseFragmentProvider = courseFragmentProvider;
  }

  @Override
  public CourseSortAdapter get() {
    CourseSortAdapter instance = new CourseSortAdapter(courseFragmentProvider.get());
    // Member injection runs after the constructor, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CourseSortAdapter> create(
      MembersInjector<CourseSortAdapter> membersInjector,
      Provider<CourseFragment> courseFragmentProvider) {
    return new CourseSortAdapter_Factory(membersInjector, courseFragmentProvider);
  }
}

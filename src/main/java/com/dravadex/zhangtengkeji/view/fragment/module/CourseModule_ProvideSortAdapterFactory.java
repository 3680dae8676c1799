/*
 * Supplies Dagger a CourseSortAdapter from CourseModule's provideSortAdapter, the module's second
 * binding of that type, checking on each get that the module did not return null.
 */
package com.dravadex.zhangtengkeji.view.fragment.module;

import com.dravadex.zhangtengkeji.view.adapter.CourseSortAdapter;

import dagger.internal.Factory;

public final class CourseModule_ProvideSortAdapterFactory implements Factory<CourseSortAdapter> {
  private final CourseModule module;

  public CourseModule_ProvideSortAdapterFactory(CourseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CourseSortAdapter get() {
    // Each get asks the module anew; the factory keeps no instance of its own.
    CourseSortAdapter provided = module.provideSortAdapter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CourseSortAdapter> create(CourseModule module) {
    return new CourseModule_ProvideSortAdapterFactory(module);
  }
}

/*
 * Fills CourseFragment's injected field. It first runs the BaseFragment injector for inherited
 * members, then takes a CoursePresenter from its provider and assigns it to mCoursePresenter.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import com.dravadex.zhangtengkeji.view.fragment.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseFragment_MembersInjector
  implements MembersInjector<CourseFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CoursePresenter> mCoursePresenterProvider;

  public CourseFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CoursePresenter> mCoursePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCoursePresenterProvider != null;
    this.mCoursePresenterProvider = mCoursePresenterProvider;
  }

  @Override
  public void injectMembers(CourseFragment instance) {
    // A null target fails fast with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection; whether that yields a shared or a new
    // presenter depends on the provider's scope.
    instance.mCoursePresenter = mCoursePresenterProvider.get();
  }

  public static MembersInjector<CourseFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CoursePresenter> mCoursePresenterProvider) {

    return new CourseFragment_MembersInjector(supertypeInjector, mCoursePresenterProvider);
  }
}

/*
 * Creates a new SubjectAdapter on each get(). It builds the adapter from the provided
 * SubjectActivity, then runs member injection on the new instance.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import com.dravadex.zhangtengkeji.view.activity.SubjectActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectAdapter_Factory implements Factory<SubjectAdapter> {
  private final MembersInjector<SubjectAdapter> membersInjector;

  private final Provider<SubjectActivity> subjectFragmentProvider;

  public SubjectAdapter_Factory(
      MembersInjector<SubjectAdapter> membersInjector,
      Provider<SubjectActivity> subjectFragmentProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert subjectFragmentProvider != null;
    this.subjectFragmentProvider = subjectFragmentProvider;
  }

  @Override
  public SubjectAdapter get() {
    // The constructor receives the activity first, and member injection runs on the finished
    // instance afterwards.
    SubjectAdapter instance = new SubjectAdapter(subjectFragmentProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubjectAdapter> create(
      MembersInjector<SubjectAdapter> membersInjector,
      Provider<SubjectActivity> subjectFragmentProvider) {
    return new SubjectAdapter_Factory(membersInjector, subjectFragmentProvider);
  }
}

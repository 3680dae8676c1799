/*
 * Fills a PayActivity's injected fields. The constructor stores the BaseActivity injector and two
 * providers. injectMembers runs that base injector on the instance, then assigns a NetManager and
 * a PayPresenter taken from their providers. The static create factory passes its arguments
 * straight to the constructor.
 */
package com.dravadex.zhangtengkeji.view.activity;

import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NetManager> mNetManagerProvider;
  private final Provider<PayPresenter> mPresenterProvider;

  public PayActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider,
      Provider<PayPresenter> mPresenterProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider goes unnoticed until injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own, so the BaseActivity part is filled
    // first.
    supertypeInjector.injectMembers(instance);
    instance.mNetManager = mNetManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PayActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NetManager> mNetManagerProvider,
      Provider<PayPresenter> mPresenterProvider) {
    return new PayActivity_MembersInjector(
        supertypeInjector, mNetManagerProvider, mPresenterProvider);
  }
}

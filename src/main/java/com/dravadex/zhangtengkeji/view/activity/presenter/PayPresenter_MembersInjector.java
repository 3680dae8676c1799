/*
 * Sets PayPresenter's mNetManager field from a Dagger Provider. create builds the injector, and
 * each injectMembers call takes a value from the provider.
 */
package com.dravadex.zhangtengkeji.view.activity.presenter;

import com.dravadex.zhangtengkeji.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPresenter_MembersInjector implements MembersInjector<PayPresenter> {
  private final Provider<NetManager> mNetManagerProvider;

  public PayPresenter_MembersInjector(Provider<NetManager> mNetManagerProvider) {  
    assert mNetManagerProvider != null;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public void injectMembers(PayPresenter instance) {  
    // A null target is rejected with an exception instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNetManager = mNetManagerProvider.get();
  }

  public static MembersInjector<PayPresenter> create(Provider<NetManager> mNetManagerProvider) {  
    return new PayPresenter_MembersInjector(mNetManagerProvider);
  }
}

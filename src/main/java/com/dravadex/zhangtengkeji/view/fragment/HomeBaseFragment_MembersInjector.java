/*
 * Fills the injectable fields of a HomeBaseFragment. injectMembers first runs the BaseFragment
 * injector, then assigns each of mHomePresenter, mDaoSession and mNetManager the value its
 * provider gives at that moment.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.fragment.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeBaseFragment_MembersInjector implements MembersInjector<HomeBaseFragment> {
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<HomePresenter> mHomePresenterProvider;
    private final Provider<DaoSession> mDaoSessionProvider;
    private final Provider<NetManager> mNetManagerProvider;

    public HomeBaseFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<HomePresenter> mHomePresenterProvider, Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
        // These asserts only run when assertions are enabled; otherwise null providers are stored
        // without complaint.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mHomePresenterProvider != null;
        this.mHomePresenterProvider = mHomePresenterProvider;
        assert mDaoSessionProvider != null;
        this.mDaoSessionProvider = mDaoSessionProvider;
        assert mNetManagerProvider != null;
        this.mNetManagerProvider = mNetManagerProvider;
    }

    @Override
    public void injectMembers(HomeBaseFragment instance) {
        // A null target fails at once with a message instead of partway through assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class fields are injected first, so they are already set when the subclass
            // fields are assigned.
            supertypeInjector.injectMembers(instance);
            instance.mHomePresenter = mHomePresenterProvider.get();
            instance.mDaoSession = mDaoSessionProvider.get();
            instance.mNetManager = mNetManagerProvider.get();
        }
    }

    /**
     * Static factory that simply forwards to the constructor.
     */
    public static MembersInjector<HomeBaseFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<HomePresenter> mHomePresenterProvider, Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
        return new HomeBaseFragment_MembersInjector(supertypeInjector, mHomePresenterProvider, mDaoSessionProvider, mNetManagerProvider);
    }
}

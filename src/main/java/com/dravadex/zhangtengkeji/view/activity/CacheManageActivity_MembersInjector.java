/*
 * Injects a CacheManageActivity in two steps: the BaseActivity injector runs first, then the image
 * loader, DAO session and network manager are taken from their providers and written into the
 * activity's fields. create is a static factory equivalent to the constructor.
 */
package com.dravadex.zhangtengkeji.view.activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheManageActivity_MembersInjector implements MembersInjector<CacheManageActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<DaoSession> mDaoSessionProvider;
    private final Provider<NetManager> mNetManagerProvider;

    public CacheManageActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<DaoSession> mDaoSessionProvider,
            Provider<NetManager> mNetManagerProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // fails later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mImageLoaderProvider != null;
        this.mImageLoaderProvider = mImageLoaderProvider;
        assert mDaoSessionProvider != null;
        this.mDaoSessionProvider = mDaoSessionProvider;
        assert mNetManagerProvider != null;
        this.mNetManagerProvider = mNetManagerProvider;
    }

    @Override
    public void injectMembers(CacheManageActivity instance) {
        // A null target is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are filled before this class's own, and each provider is asked once
        // per injection.
        supertypeInjector.injectMembers(instance);
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mDaoSession = mDaoSessionProvider.get();
        instance.mNetManager = mNetManagerProvider.get();
    }

    public static MembersInjector<CacheManageActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<DaoSession> mDaoSessionProvider,
            Provider<NetManager> mNetManagerProvider) {
        return new CacheManageActivity_MembersInjector(
                supertypeInjector, mImageLoaderProvider, mDaoSessionProvider, mNetManagerProvider);
    }
}

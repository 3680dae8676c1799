/*
 * Supplies the application-wide objects for the Dagger graph: the application itself as the
 * Context, one database session opened on it, image options, then a loader configuration and
 * loader built from them, and two data managers that share the context, a NetManager and the
 * session. Every method is marked @Singleton, so the component builds each object at most once and
 * hands the same instance to every consumer.
 */
package com.dravadex.zhangtengkeji;

import android.content.Context;

import com.dravadex.zhangtengkeji.data.CourseManager;
import com.dravadex.zhangtengkeji.data.HomePageManager;
import com.dravadex.zhangtengkeji.data.database.YunduoOpenHelper;
import com.dravadex.zhangtengkeji.database.dao.DaoMaster;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The application-wide bindings: the application context, the main database session (opened
 * through YunduoOpenHelper), the image loader and the data managers.
 */
@Module
public class AppModule {

    private final YunApplation mApplication;

    public AppModule(YunApplation application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    DaoSession provideDaoSession(Context context) {
        // Opens the database through YunduoOpenHelper on the given context and wraps the writable
        // handle in a DaoMaster session; as a singleton this runs once, so all consumers share one
        // session.
        return new DaoMaster(new YunduoOpenHelper(context).getWritableDb()).newSession();
    }

    @Provides
    @Singleton
    DisplayImageOptions provideDisplayImageOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Provides
    @Singleton
    ImageLoaderConfiguration provideShowImageLoaderConfiguration(Context context, DisplayImageOptions options) {
        return new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .build();
    }

    @Provides
    @Singleton
    ImageLoader provideImageLoader(ImageLoaderConfiguration configuration) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // ImageLoader is one instance per process; if it was already initialized elsewhere, the
        // configuration passed here is not applied and the earlier one stays in effect.
        if (!imageLoader.isInited()) {
            imageLoader.init(configuration);
        }
        return imageLoader;
    }

    @Provides
    @Singleton
    CourseManager provideCourseManager(Context context, NetManager netManager, DaoSession daoSession) {
        return new CourseManager(context, netManager, daoSession);
    }

    @Provides
    @Singleton
    HomePageManager provideHomeManager(Context context, NetManager netManager) {
        return new HomePageManager(context, netManager);
    }
}

/*
 * Creates CoursePresenter instances for Dagger: it holds the three providers given to the
 * constructor or to create, and each get() pulls a fragment, a course manager and a DAO session
 * from them and constructs a new presenter. Whether those dependencies are shared between
 * presenters depends on what the providers return.
 */
package com.dravadex.zhangtengkeji.view.fragment.presenter;

import com.dravadex.zhangtengkeji.data.CourseManager;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.view.fragment.CourseFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
    private final Provider<CourseFragment> courseFragmentProvider;
    private final Provider<CourseManager> courseManagerProvider;
    private final Provider<DaoSession> daoSessionProvider;
    public CoursePresenter_Factory(Provider<CourseFragment> courseFragmentProvider, Provider<CourseManager> courseManagerProvider, Provider<DaoSession> daoSessionProvider) {
        // These checks run only when JVM assertions are enabled; otherwise a null provider is
        // stored and get() throws a NullPointerException when it calls it.
        assert courseFragmentProvider != null;
        this.courseFragmentProvider=courseFragmentProvider;
        assert courseManagerProvider != null;
        this.courseManagerProvider=courseManagerProvider;
        assert daoSessionProvider != null;
        this.daoSessionProvider=daoSessionProvider;
    }

    @Override
    public CoursePresenter get() {
        return new CoursePresenter(courseFragmentProvider.get(),courseManagerProvider.get(),daoSessionProvider.get());
    }

    /**
     * Static entry point with the same effect as the constructor, typed as the Factory interface.
     */
    public static Factory<CoursePresenter> create(Provider<CourseFragment> courseFragmentProvider,
                                                  Provider<CourseManager> courseManagerProvider, Provider<DaoSession> daoSessionProvider){
        return new CoursePresenter_Factory(courseFragmentProvider,courseManagerProvider,daoSessionProvider);
    }
}

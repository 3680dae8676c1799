/*
 * Dagger module that builds a SubjectTestPresenter from the SubjectTestActivity held here and the
 * graph's DaoSession and NetManager.
 */
package com.dravadex.zhangtengkeji.view.activity.module;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.SubjectTestActivity;
import com.dravadex.zhangtengkeji.view.activity.presenter.SubjectTestPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubjectTestModule {

    /**
     * Not bound on its own; it reaches the graph only as the first argument of each
     * SubjectTestPresenter built below.
     */
    private SubjectTestActivity mSubjectTestActivity;

    public SubjectTestModule(SubjectTestActivity subjectTestActivity) {
        mSubjectTestActivity = subjectTestActivity;
    }

    @Provides
    SubjectTestPresenter providePresenter(DaoSession daoSession,NetManager netManager){
        return new SubjectTestPresenter(mSubjectTestActivity,daoSession,netManager);
    }
}

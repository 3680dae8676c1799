/*
 * Dagger module that builds a SubjectPagerPresenter from the SubjectPaperTypeActivity held here
 * and the graph's DaoSession and NetManager.
 */
package com.dravadex.zhangtengkeji.view.activity.module;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.SubjectPaperTypeActivity;
import com.dravadex.zhangtengkeji.view.activity.presenter.SubjectPagerPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubjectPagerModule {

    /**
     * Not exposed as a binding of its own; it reaches the graph only as the first argument of each
     * presenter this module builds.
     */
    private SubjectPaperTypeActivity mSubjectPaperTypeActivity;

    public SubjectPagerModule(SubjectPaperTypeActivity subjectPaperTypeActivity) {
        this.mSubjectPaperTypeActivity = subjectPaperTypeActivity;
    }

    @Provides
    SubjectPagerPresenter providePresenter(DaoSession daoSession, NetManager netManager){
        return new SubjectPagerPresenter(mSubjectPaperTypeActivity,daoSession,netManager);
    }
}

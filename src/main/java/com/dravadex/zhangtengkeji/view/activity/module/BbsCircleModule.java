/*
 * Dagger module that hands the QaListActivity given to its constructor to the graph, and builds a
 * QaPresenter from the graph's DaoSession, NetManager and CircleComponent.View plus that same
 * activity.
 */
package com.dravadex.zhangtengkeji.view.activity.module;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.QaListActivity;
import com.dravadex.zhangtengkeji.view.activity.component.CircleComponent;
import com.dravadex.zhangtengkeji.view.activity.presenter.QaPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BbsCircleModule {
    /**
     * Set once by the constructor, then returned or passed on by both provider methods.
     */
    private QaListActivity circleActivity;

    public BbsCircleModule(QaListActivity circleActivity) {
        this.circleActivity = circleActivity;
    }

    @Provides
    QaListActivity privideCircleActivity() {
        return circleActivity;
    }

    @Provides
    QaPresenter providePresenter(DaoSession daoSession, NetManager netManager, CircleComponent.View view) {
        return new QaPresenter(netManager, daoSession, this.circleActivity, view);
    }

}

/*
 * Presenter for MeetMainTeacherTimeActivity; it passes the activity to the base as the context and
 * also keeps it under its concrete type, with its Resources cached at construction.
 */
package com.dravadex.zhangtengkeji.view.activity.presenter;

import android.content.res.Resources;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.MeetMainTeacherTimeActivity;

public class MeetMainTeacherTimePresenter extends BasePresenter {
    MeetMainTeacherTimeActivity activity;
    Resources res;

    public MeetMainTeacherTimePresenter(NetManager mNetManager, DaoSession mDaoSession, MeetMainTeacherTimeActivity context) {
        super(mNetManager, mDaoSession, context);
        activity = context;
        res = activity.getResources();
    }
}

/*
 * Presenter for MeetMainActivity that keeps the activity under its concrete type, beside the base
 * context, and caches its Resources when constructed.
 */
package com.dravadex.zhangtengkeji.view.activity.presenter;

import android.content.res.Resources;

import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.view.activity.MeetMainActivity;

public class MeetMainPresenter extends BasePresenter {
    MeetMainActivity activity;
    Resources res;

    public MeetMainPresenter(NetManager mNetManager, DaoSession mDaoSession, MeetMainActivity context) {
        super(mNetManager, mDaoSession, context);
        activity = context;
        // Resources are read once here, so the activity must be usable at construction time.
        res = activity.getResources();
    }
}

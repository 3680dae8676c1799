/*
 * Holds the network manager, database session and context shared by presenter subclasses, and
 * offers two toast helpers that report errors only while the context passes CheckUtil.isNotEmpty.
 */
package com.dravadex.zhangtengkeji.view.activity.presenter;

import android.content.Context;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.database.dao.DaoSession;
import com.dravadex.zhangtengkeji.net.NetManager;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.ToastUtil;

public abstract class BasePresenter {

    Context context;
    NetManager mNetManager;
    DaoSession mDaoSession;

    public BasePresenter(NetManager mNetManager, DaoSession mDaoSession, Context context) {
        this.mNetManager = mNetManager;
        this.mDaoSession = mDaoSession;
        this.context = context;
    }

    /**
     * Shows the fixed network data error string; the overload below shows a caller-supplied
     * message instead.
     */
    public void notice() {
        if (CheckUtil.isNotEmpty(context)) {
            ToastUtil.showToast(context, R.string.network_data_error);
        }
    }

    public void notice(String msg) {
        if (CheckUtil.isNotEmpty(context)) {
            ToastUtil.showStringToast(context, msg);
        }
    }
}

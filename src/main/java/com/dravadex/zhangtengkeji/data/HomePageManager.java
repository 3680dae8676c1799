/*
 * Holds an Android Context and a NetManager, both handed in through an injectable constructor; it
 * keeps them as fields and defines no behaviour on them.
 */
package com.dravadex.zhangtengkeji.data;

import android.content.Context;

import com.dravadex.zhangtengkeji.net.NetManager;

import javax.inject.Inject;

public class HomePageManager {

    private Context mContext;
    private NetManager mNetManager;

    @Inject
    public HomePageManager(Context mContext, NetManager mNetManager) {
        this.mContext = mContext;
        this.mNetManager = mNetManager;
    }
}

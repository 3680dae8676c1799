/*
 * Stand-in for Baijiayun's on-demand player SDK entry (com.baijiahulian.BJVideoPlayerSDK), which no
 * registry serves: it only keeps the Application it is initialised with.
 */
package com.baijiahulian;

import android.app.Application;

public class BJVideoPlayerSDK {

    private static final BJVideoPlayerSDK INSTANCE = new BJVideoPlayerSDK();

    private Application application;

    public static BJVideoPlayerSDK getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}

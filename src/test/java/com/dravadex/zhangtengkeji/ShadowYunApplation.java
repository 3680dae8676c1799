package com.dravadex.zhangtengkeji;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * Robolectric ends every test by calling Application.onTerminate, which a device never calls;
 * YunApplation's ends the process with System.exit, which would end the whole test run. Under the
 * host the call does nothing; the rest of YunApplation runs as it is.
 */
@Implements(YunApplation.class)
public class ShadowYunApplation extends ShadowApplication {

    @Implementation
    public void onTerminate() {
    }
}

/*
 * Stand-in for Polyv's full-screen player screen (com.easefun.polyvsdk.activity.PolyvPlayerActivity),
 * which no registry serves: a plain Activity, and the Intent that opens it with the video to play.
 */
package com.easefun.polyvsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.easefun.polyvsdk.enums.BlvsPlayMode;

public class PolyvPlayerActivity extends Activity {

    public static final String EXTRA_PLAY_MODE = "playMode";
    public static final String EXTRA_VALUE = "value";
    public static final String EXTRA_BITRATE = "bitrate";
    public static final String EXTRA_START_NOW = "startNow";
    public static final String EXTRA_IS_MUST_FROM_LOCAL = "isMustFromLocal";
    public static final String EXTRA_TITLE = "title";

    public static Intent newIntent(Context context, BlvsPlayMode playMode, String vid, int bitrate,
                                   boolean startNow, boolean isMustFromLocal, String title) {
        Intent intent = new Intent(context, PolyvPlayerActivity.class);
        intent.putExtra(EXTRA_PLAY_MODE, playMode.name());
        intent.putExtra(EXTRA_VALUE, vid);
        intent.putExtra(EXTRA_BITRATE, bitrate);
        intent.putExtra(EXTRA_START_NOW, startNow);
        intent.putExtra(EXTRA_IS_MUST_FROM_LOCAL, isMustFromLocal);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }
}

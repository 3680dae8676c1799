/*
 * Stand-in for Talkfun's playback room screen (com.talkfun.cloudlive.activity.PlaybackNativeActivity), which no
 * registry serves: a plain Activity the code starts with its "token" extra; it shows nothing.
 */
package com.talkfun.cloudlive.activity;

import android.app.Activity;

public class PlaybackNativeActivity extends Activity {
}

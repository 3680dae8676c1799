/*
 * Stand-in for Talkfun's live room screen (com.talkfun.cloudlive.activity.LiveNativeActivity), which no
 * registry serves: a plain Activity the code starts with its "token" extra; it shows nothing.
 */
package com.talkfun.cloudlive.activity;

import android.app.Activity;

public class LiveNativeActivity extends Activity {
}

/*
 * Loads a video size test layout, sets the local preview to a 1280 by 720 video size with
 * orientation value 10, and only looks up the cast video view.
 */
package com.gensee.rtdemo;

import android.app.Activity;
import android.os.Bundle;

import com.gensee.demo.R;
import com.gensee.view.GSVideoView;
import com.gensee.view.LocalVideoViewEx;

public class VideoSizeTestActivity extends Activity {

    private LocalVideoViewEx localVideoViewEx;
    private GSVideoView castVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_size_test);

        localVideoViewEx = (LocalVideoViewEx) findViewById(R.id.localVideoEx);
        localVideoViewEx.setOrientation(10);
        localVideoViewEx.setVideoSize(1280, 720);

        castVideoView = (GSVideoView) findViewById(R.id.castVideo);


    }
}

/*
 * Stand-in for Polyv's player control bar (com.easefun.polyvsdk.player.PolyvPlayerMediaController),
 * which no registry serves. It is a plain FrameLayout tied to the PolyvVideoView that takes it: it
 * shows and hides itself, reads position and duration from the video, and pause()/resume() pause the
 * video for a paused screen and play it again if it was playing.
 */
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;

public class PolyvPlayerMediaController extends FrameLayout {

    private PolyvVideoView videoView;
    private RelativeLayout parentLayout;
    private boolean playingBeforePause;
    private boolean disabled;
    private boolean portrait = true;

    public PolyvPlayerMediaController(Context context) {
        this(context, null);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called by PolyvVideoView.setMediaController. */
    public void setVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    /** The layout holding the video; the stand-in only keeps it. */
    public void initConfig(RelativeLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    /** The video is ready: the bar becomes usable and is shown. */
    public void preparedView() {
        disabled = false;
        show();
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        if (!disabled) {
            setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void changeToPortrait() {
        portrait = true;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void pause() {
        playingBeforePause = videoView != null && videoView.isPlaying();
        if (playingBeforePause) {
            videoView.pause();
        }
    }

    public void resume() {
        if (playingBeforePause && videoView != null) {
            playingBeforePause = false;
            videoView.start();
        }
    }

    public int getCurrentPosition() {
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    public int getDuration() {
        return videoView == null ? 0 : videoView.getDuration();
    }

    /** Turns the bar off for good (the screen is going away). */
    public void disable() {
        disabled = true;
        hide();
        videoView = null;
    }
}

/*
 * Stand-in for Polyv's video view (com.easefun.polyvsdk.video.PolyvVideoView), which no registry
 * serves. It decodes nothing: it keeps the player's state (video id, bitrate, prepared / playing /
 * paused / completed, position and duration) and calls back the listeners the code sets, on the
 * main thread. setVid prepares the video (a local-only request fails with a play error when the
 * downloaded file "<vid>_<bitrate>.mp4" is not in the download folder), then starts it. The position
 * runs with the clock while playing, and onCompletion comes when it reaches the duration, which is
 * {@link #defaultDurationMs}. Touches are turned into the click, swipe and up/down gestures.
 */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;

import java.io.File;

public class PolyvVideoView extends FrameLayout implements PolyvVideoViewListenerEvent {

    /** Play error: setVid was given no video id. */
    public static final int ERROR_VID_EMPTY = 1;
    /** Play error: a local-only play found no downloaded file. */
    public static final int ERROR_LOCAL_FILE_MISSING = 2;
    /** Status reported once a video is prepared (60 and above means all is well). */
    public static final int STATUS_PREPARED = 60;

    /** How long a stand-in video lasts, in ms. */
    public static volatile int defaultDurationMs = 60000;

    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4,
            COMPLETED = 5, ERROR = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            onReachEnd();
        }
    };

    private String vid;
    private int bitrate;
    private boolean mustFromLocal;
    private int state = IDLE;
    private int positionMs;
    private long startedAt;
    private int durationMs;
    private boolean playingWhenStopped;
    private int generation;

    private PolyvPlayerMediaController mediaController;
    private ProgressBar bufferingIndicator;
    private boolean openAd, openTeaser, openQuestion, openSRT, openPreload, autoContinue;
    private int preloadSeconds;
    private boolean needGestureDetector;

    private IPolyvOnPreparedListener2 onPreparedListener;
    private IPolyvOnErrorListener2 onErrorListener;
    private IPolyvOnPlayPauseListener onPlayPauseListener;
    private IPolyvOnVideoStatusListener onVideoStatusListener;
    private IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener;
    private IPolyvOnGestureLeftUpListener leftUpListener;
    private IPolyvOnGestureLeftDownListener leftDownListener;
    private IPolyvOnGestureRightUpListener rightUpListener;
    private IPolyvOnGestureRightDownListener rightDownListener;
    private IPolyvOnGestureSwipeLeftListener swipeLeftListener;
    private IPolyvOnGestureSwipeRightListener swipeRightListener;
    private IPolyvOnGestureClickListener clickListener;

    // Gesture tracking.
    private static final int G_NONE = 0, G_SWIPE_LEFT = 1, G_SWIPE_RIGHT = 2, G_LEFT_UP = 3,
            G_LEFT_DOWN = 4, G_RIGHT_UP = 5, G_RIGHT_DOWN = 6;
    private int gesture = G_NONE;
    private float downX, downY, lastX, lastY;

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ---- configuration ----

    public void setMediaController(PolyvPlayerMediaController controller) {
        this.mediaController = controller;
        if (controller != null) {
            controller.setVideoView(this);
        }
    }

    public void setPlayerBufferingIndicator(ProgressBar indicator) {
        this.bufferingIndicator = indicator;
    }

    public void setOpenAd(boolean open) {
        this.openAd = open;
    }

    public void setOpenTeaser(boolean open) {
        this.openTeaser = open;
    }

    public void setOpenQuestion(boolean open) {
        this.openQuestion = open;
    }

    public void setOpenSRT(boolean open) {
        this.openSRT = open;
    }

    public void setOpenPreload(boolean open, int seconds) {
        this.openPreload = open;
        this.preloadSeconds = seconds;
    }

    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public void setNeedGestureDetector(boolean need) {
        this.needGestureDetector = need;
    }

    // ---- listeners ----

    @Override
    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        this.onPreparedListener = listener;
    }

    @Override
    public void setOnErrorListener(IPolyvOnErrorListener2 listener) {
        this.onErrorListener = listener;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener listener) {
        this.onPlayPauseListener = listener;
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener listener) {
        this.onVideoStatusListener = listener;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 listener) {
        this.onVideoPlayErrorListener = listener;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener l) {
        this.leftUpListener = l;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener l) {
        this.leftDownListener = l;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener l) {
        this.rightUpListener = l;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener l) {
        this.rightDownListener = l;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener l) {
        this.swipeLeftListener = l;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener l) {
        this.swipeRightListener = l;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener l) {
        this.clickListener = l;
    }

    // ---- playback ----

    public String getCurrentVid() {
        return vid;
    }

    public int getBitRate() {
        return bitrate;
    }

    public void setVid(String vid, int bitrate, boolean mustFromLocal) {
        release();
        this.vid = vid;
        this.bitrate = bitrate;
        this.mustFromLocal = mustFromLocal;
        final int gen = generation;
        if (TextUtils.isEmpty(vid)) {
            state = ERROR;
            postPlayError(gen, ERROR_VID_EMPTY);
            return;
        }
        if (mustFromLocal) {
            File file = PolyvSDKClient.videoFile(vid, bitrate);
            if (file == null || !file.exists()) {
                state = ERROR;
                postPlayError(gen, ERROR_LOCAL_FILE_MISSING);
                return;
            }
        }
        state = PREPARING;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.VISIBLE);
        }
        // Preparing here takes one pass of the main loop and loads nothing, so onPrepared follows
        // setVid almost at once, whereas Polyv's view prepares only after the video itself has
        // been loaded.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (gen != generation || state != PREPARING) {
                    return;
                }
                state = PREPARED;
                durationMs = defaultDurationMs;
                if (bufferingIndicator != null) {
                    bufferingIndicator.setVisibility(View.GONE);
                }
                if (onVideoStatusListener != null) {
                    onVideoStatusListener.onStatus(STATUS_PREPARED);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (gen == generation && state == PREPARED) {
                    start();
                }
            }
        });
    }

    private void postPlayError(final int gen, final int reason) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (gen != generation) {
                    return;
                }
                boolean handled = onVideoPlayErrorListener != null && onVideoPlayErrorListener.onVideoPlayError(reason);
                if (!handled && onErrorListener != null) {
                    onErrorListener.onError();
                }
            }
        });
    }

    public void start() {
        if (state == COMPLETED) {
            positionMs = 0;
        }
        if (state != PREPARED && state != PAUSED && state != COMPLETED) {
            return;
        }
        state = PLAYING;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPlay();
        }
    }

    public void pause() {
        if (state != PLAYING) {
            return;
        }
        positionMs = getCurrentPosition();
        state = PAUSED;
        handler.removeCallbacks(completion);
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPause();
        }
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public int getCurrentPosition() {
        if (state == PLAYING) {
            long now = SystemClock.uptimeMillis();
            return (int) Math.min(durationMs, positionMs + (now - startedAt));
        }
        return positionMs;
    }

    public int getDuration() {
        return isInPlaybackState() ? durationMs : 0;
    }

    public void seekTo(int ms) {
        if (!isInPlaybackState()) {
            return;
        }
        // Seeking only moves the counted position, clamped to 0..duration, and re-arms the
        // completion timer; no stream is read or decoded, whereas Polyv's view seeks in the loaded
        // video.
        positionMs = Math.max(0, Math.min(ms, durationMs));
        if (state == PLAYING) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public boolean isCompletedState() {
        return state == COMPLETED;
    }

    public boolean isInPlaybackState() {
        return state == PREPARED || state == PLAYING || state == PAUSED || state == COMPLETED;
    }

    /** Stops playback and forgets the video. */
    public void release() {
        generation++;
        handler.removeCallbacks(completion);
        state = IDLE;
        positionMs = 0;
        durationMs = 0;
        vid = null;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.GONE);
        }
    }

    /** Pauses for a stopped screen; returns whether it was playing. */
    public boolean onActivityStop() {
        playingWhenStopped = state == PLAYING;
        pause();
        return playingWhenStopped;
    }

    /** Plays again if onActivityStop paused a playing video. */
    public void onActivityResume() {
        if (playingWhenStopped) {
            playingWhenStopped = false;
            start();
        }
    }

    public void destroy() {
        release();
        onPreparedListener = null;
        onErrorListener = null;
        onPlayPauseListener = null;
        onVideoStatusListener = null;
        onVideoPlayErrorListener = null;
        leftUpListener = null;
        leftDownListener = null;
        rightUpListener = null;
        rightDownListener = null;
        swipeLeftListener = null;
        swipeRightListener = null;
        clickListener = null;
        mediaController = null;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, Math.max(0, durationMs - positionMs));
    }

    private void onReachEnd() {
        if (state != PLAYING) {
            return;
        }
        positionMs = durationMs;
        state = COMPLETED;
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onCompletion();
        }
    }

    // ---- gestures ----

    /** Ends the gesture being tracked, without a last callback. */
    public void clearGestureInfo() {
        gesture = G_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGestureDetector) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        int step = Math.max(1, ViewConfiguration.get(getContext()).getScaledTouchSlop());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                gesture = G_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (gesture == G_NONE) {
                    float dx = x - downX;
                    float dy = y - downY;
                    if (Math.abs(dx) < step && Math.abs(dy) < step) {
                        return true;
                    }
                    boolean left = downX < getWidth() / 2f;
                    if (Math.abs(dx) >= Math.abs(dy)) {
                        gesture = dx < 0 ? G_SWIPE_LEFT : G_SWIPE_RIGHT;
                    } else if (left) {
                        gesture = dy < 0 ? G_LEFT_UP : G_LEFT_DOWN;
                    } else {
                        gesture = dy < 0 ? G_RIGHT_UP : G_RIGHT_DOWN;
                    }
                    lastX = x;
                    lastY = y;
                    fire(gesture, true, false);
                } else {
                    boolean horizontal = gesture == G_SWIPE_LEFT || gesture == G_SWIPE_RIGHT;
                    float moved = horizontal ? x - lastX : y - lastY;
                    if (Math.abs(moved) >= step * 4) {
                        lastX = x;
                        lastY = y;
                        if (horizontal) {
                            gesture = moved < 0 ? G_SWIPE_LEFT : G_SWIPE_RIGHT;
                        } else if (gesture == G_LEFT_UP || gesture == G_LEFT_DOWN) {
                            gesture = moved < 0 ? G_LEFT_UP : G_LEFT_DOWN;
                        } else {
                            gesture = moved < 0 ? G_RIGHT_UP : G_RIGHT_DOWN;
                        }
                        fire(gesture, false, false);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (gesture == G_NONE) {
                    if (clickListener != null) {
                        clickListener.callback(true, true);
                    }
                } else {
                    fire(gesture, false, true);
                }
                gesture = G_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (gesture != G_NONE) {
                    fire(gesture, false, true);
                }
                gesture = G_NONE;
                return true;
            default:
                return true;
        }
    }

    private void fire(int g, boolean start, boolean end) {
        switch (g) {
            case G_SWIPE_LEFT:
                if (swipeLeftListener != null) swipeLeftListener.callback(start, end);
                break;
            case G_SWIPE_RIGHT:
                if (swipeRightListener != null) swipeRightListener.callback(start, end);
                break;
            case G_LEFT_UP:
                if (leftUpListener != null) leftUpListener.callback(start, end);
                break;
            case G_LEFT_DOWN:
                if (leftDownListener != null) leftDownListener.callback(start, end);
                break;
            case G_RIGHT_UP:
                if (rightUpListener != null) rightUpListener.callback(start, end);
                break;
            case G_RIGHT_DOWN:
                if (rightDownListener != null) rightDownListener.callback(start, end);
                break;
            default:
                break;
        }
    }
}

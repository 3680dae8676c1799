/*
 * Stand-in for the CC player (com.bokecc.sdk.mobile.play.DWIjkMediaPlayer), which no registry
 * serves. It decodes nothing: it keeps the player's state (source, prepared / playing / paused /
 * completed, position, duration, speed) and calls the listeners on the main thread. prepareAsync
 * needs a source: a local path (setDRMVideoPath) that must exist, else onError; or an online video
 * (setVideoPlayInfo) that must have an id, else onPlayError. The position runs with the clock times
 * the speed while playing, and onCompletion comes at the end of {@link #defaultDurationMs}.
 */
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.exception.DreamwinException;

import java.io.File;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Keeps a media player's state without decoding or drawing anything, unlike the real CC player,
 * which plays the video. prepareAsync posts a check of the source to the main looper. start, pause
 * and seekTo move a position worked out from uptime times the speed. A posted runnable fires
 * onCompletion when that position would reach the duration. A generation counter lets stop and
 * reset cancel a prepare that is still queued.
 */
public class DWIjkMediaPlayer implements IMediaPlayer {

    public static final int NORMAL_DEFINITION = 10;
    public static final int HIGH_DEFINITION = 20;

    /** How long a stand-in video lasts, in ms. */
    public static volatile long defaultDurationMs = 60000;

    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4,
            COMPLETED = 5, STOPPED = 6, ERROR = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (state == PLAYING) {
                positionMs = durationMs;
                state = COMPLETED;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(DWIjkMediaPlayer.this);
                }
            }
        }
    };

    private int state = IDLE;
    private int generation;
    private long positionMs;
    private long startedAt;
    private long durationMs;
    private float speed = 1f;

    private String videoId;
    private String userId;
    private String apiKey;
    private String localPath;
    private int defaultDefinition = NORMAL_DEFINITION;
    private int drmServerPort;
    private Surface surface;
    private boolean screenOnWhilePlaying;

    private OnDreamWinErrorListener onDreamWinErrorListener;
    private OnErrorListener onErrorListener;
    private OnCompletionListener onCompletionListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnInfoListener onInfoListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnPreparedListener onPreparedListener;

    public void setOnDreamWinErrorListener(OnDreamWinErrorListener l) {
        this.onDreamWinErrorListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        this.onErrorListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        this.onCompletionListener = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        this.onVideoSizeChangedListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        this.onInfoListener = l;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        this.onBufferingUpdateListener = l;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        this.onPreparedListener = l;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        this.screenOnWhilePlaying = screenOn;
    }

    /**
     * The surface is only kept and no frame is ever drawn to it; setScreenOnWhilePlaying likewise
     * has no effect here.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * The port is only stored, and the stub never connects to a DRM server, so a local path just
     * has to exist for prepare to succeed.
     */
    public void setDRMServerPort(int port) {
        this.drmServerPort = port;
    }

    public int getDRMServerPort() {
        return drmServerPort;
    }

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, Context context) {
        this.videoId = videoId;
        this.userId = userId;
        this.apiKey = apiKey;
        this.localPath = null;
    }

    public void setDefaultDefinition(int definition) {
        this.defaultDefinition = definition;
    }

    public void setDRMVideoPath(String path, Context context) {
        this.localPath = path;
    }

    public void prepareAsync() {
        if (state != IDLE && state != STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = PREPARING;
        final int gen = ++generation;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (gen != generation || state != PREPARING) {
                    return;
                }
                if (localPath != null) {
                    if (!new File(localPath).exists()) {
                        state = ERROR;
                        if (onErrorListener != null) {
                            onErrorListener.onError(DWIjkMediaPlayer.this, MEDIA_ERROR_IO, 0);
                        }
                        return;
                    }
                } else if (TextUtils.isEmpty(videoId)) {
                    state = ERROR;
                    if (onDreamWinErrorListener != null) {
                        onDreamWinErrorListener.onPlayError(new DreamwinException("no video to play"));
                    }
                    return;
                }
                state = PREPARED;
                // Every source gets the same fixed duration, read from defaultDurationMs at
                // prepare time, where the real player reports the video's own length.
                durationMs = defaultDurationMs;
                positionMs = 0;
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(DWIjkMediaPlayer.this, 100);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(DWIjkMediaPlayer.this);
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
    }

    public void pause() {
        if (state == PLAYING) {
            positionMs = getCurrentPosition();
            state = PAUSED;
            handler.removeCallbacks(completion);
        }
    }

    public void stop() {
        if (state == PLAYING) {
            positionMs = getCurrentPosition();
        }
        handler.removeCallbacks(completion);
        generation++;
        state = STOPPED;
    }

    public void reset() {
        handler.removeCallbacks(completion);
        generation++;
        state = IDLE;
        positionMs = 0;
        durationMs = 0;
    }

    public void release() {
        reset();
        surface = null;
        onDreamWinErrorListener = null;
        onErrorListener = null;
        onCompletionListener = null;
        onVideoSizeChangedListener = null;
        onInfoListener = null;
        onBufferingUpdateListener = null;
        onPreparedListener = null;
    }

    @Override
    public void seekTo(long msec) {
        if (state != PREPARED && state != PLAYING && state != PAUSED && state != COMPLETED) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        positionMs = Math.max(0, Math.min(msec, durationMs));
        if (state == COMPLETED && positionMs < durationMs) {
            state = PAUSED;
        }
        if (state == PLAYING) {
            startedAt = now;
            scheduleCompletion();
        }
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public long getCurrentPosition() {
        if (state == PLAYING) {
            long elapsed = (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
            return Math.min(durationMs, positionMs + elapsed);
        }
        return positionMs;
    }

    public long getDuration() {
        return durationMs;
    }

    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        if (state == PLAYING) {
            positionMs = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
            this.speed = speed;
            scheduleCompletion();
        } else {
            this.speed = speed;
        }
    }

    public float getSpeed() {
        return speed;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, (long) Math.max(0, (durationMs - positionMs) / speed));
    }
}

/*
 * Stand-in for Baijiayun's on-demand player view (com.baijiahulian.player.BJPlayerView), which no
 * registry serves. It decodes nothing: it keeps the player's state (partner, video id and token,
 * prepared / playing / paused / completed, position and duration in seconds) and calls the
 * OnPlayerViewListener on the main thread. playVideo() first reports the video info and prepared
 * (an unset video id is an onError instead), then plays; while playing the position runs with the
 * clock and is reported each second, and onPlayCompleted comes at the end of
 * {@link #defaultDurationSeconds}. It holds a centre and a bottom child view for the presenters.
 */
package com.baijiahulian.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.baijiahulian.player.playerview.BJBottomViewPresenter;
import com.baijiahulian.player.playerview.BJCenterViewPresenter;

import java.util.List;

/**
 * Fakes playback with the clock instead of decoding media as a player would. positionMs holds the
 * position while not playing; while playing, the position is positionMs plus the time since
 * startedAt, capped at the duration, so 12 s stored and 3.4 s elapsed reads as 15. Each
 * setVideoId, each onDestroy and each playVideo from IDLE bumps generation, and the prepare step
 * posted to the main thread drops itself once that number has moved on, so a stale request never
 * prepares a newer video. The presenters, head/tail method, partner, deploy, token and section
 * list are stored but never read.
 */
public class BJPlayerView extends FrameLayout {

    /** Error code given to onError when playVideo has no video id. */
    public static final int ERROR_NO_VIDEO = -1;

    /** How long a stand-in video lasts, in seconds. */
    public static volatile int defaultDurationSeconds = 60;

    private static final int IDLE = 0, PREPARED = 2, PLAYING = 3, PAUSED = 4, COMPLETED = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    private final View centerView;
    private final View bottomView;
    private BJBottomViewPresenter bottomPresenter;
    private BJCenterViewPresenter centerPresenter;
    private OnPlayerViewListener listener;

    private int headTailPlayMethod;
    private int videoEdgePaddingColor;
    private long partnerId;
    private int deploy;
    private long videoId;
    private String token;
    private List<SectionItem> sections;

    private int state = IDLE;
    private int generation;
    private long positionMs;
    private long startedAt;
    private int durationSeconds;
    private boolean playingBeforePause;

    public BJPlayerView(Context context) {
        this(context, null);
    }

    public BJPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerView = new FrameLayout(context);
        bottomView = new FrameLayout(context);
        addView(centerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(bottomView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public View getBottomView() {
        return bottomView;
    }

    public View getCenterView() {
        return centerView;
    }

    public void setBottomPresenter(BJBottomViewPresenter presenter) {
        this.bottomPresenter = presenter;
    }

    public void setCenterPresenter(BJCenterViewPresenter presenter) {
        this.centerPresenter = presenter;
    }

    public void setHeadTailPlayMethod(int method) {
        this.headTailPlayMethod = method;
    }

    public void setVideoEdgePaddingColor(int color) {
        this.videoEdgePaddingColor = color;
        setBackgroundColor(color);
    }

    public void setOnPlayerViewListener(OnPlayerViewListener listener) {
        this.listener = listener;
    }

    public void initPartner(long partnerId, int deploy) {
        this.partnerId = partnerId;
        this.deploy = deploy;
    }

    /** A new video: whatever played before is stopped. */
    public void setVideoId(long videoId, String token) {
        stopClock();
        generation++;
        state = IDLE;
        positionMs = 0;
        this.videoId = videoId;
        this.token = token;
    }

    public void setCustomSectionList(List<SectionItem> sections) {
        this.sections = sections;
    }

    public long getVideoId() {
        return videoId;
    }

    public void playVideo() {
        if (state == PREPARED || state == PAUSED || state == COMPLETED) {
            play();
            return;
        }
        if (state == PLAYING) {
            return;
        }
        final int gen = ++generation;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (gen != generation || state != IDLE) {
                    return;
                }
                if (videoId <= 0) {
                    if (listener != null) {
                        listener.onError(BJPlayerView.this, ERROR_NO_VIDEO);
                    }
                    return;
                }
                durationSeconds = defaultDurationSeconds;
                state = PREPARED;
                if (listener != null) {
                    listener.onVideoInfoInitialized(BJPlayerView.this, null);
                    listener.onVideoPrepared(BJPlayerView.this);
                }
                if (gen == generation && state == PREPARED) {
                    play();
                }
            }
        });
    }

    private void play() {
        if (state == COMPLETED) {
            positionMs = 0;
        }
        state = PLAYING;
        startedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
        if (listener != null) {
            listener.onPlay(this);
        }
    }

    public void pauseVideo() {
        if (state != PLAYING) {
            return;
        }
        positionMs = currentMs();
        state = PAUSED;
        stopClock();
        if (listener != null) {
            listener.onPause(this);
        }
    }

    public void seekVideo(int seconds) {
        if (state == IDLE) {
            return;
        }
        positionMs = Math.max(0, Math.min(seconds, durationSeconds)) * 1000L;
        if (state == PLAYING) {
            startedAt = SystemClock.uptimeMillis();
        } else if (state == COMPLETED && positionMs < durationSeconds * 1000L) {
            state = PAUSED;
        }
        if (listener != null) {
            listener.onSeekComplete(this, (int) (positionMs / 1000));
        }
    }

    /** Seconds played. */
    public int getCurrentPosition() {
        return (int) (currentMs() / 1000);
    }

    /** Length in seconds (0 until prepared). */
    public int getDuration() {
        return state == IDLE ? 0 : durationSeconds;
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    private long currentMs() {
        if (state == PLAYING) {
            return Math.min(durationSeconds * 1000L, positionMs + SystemClock.uptimeMillis() - startedAt);
        }
        return positionMs;
    }

    private void onTick() {
        if (state != PLAYING) {
            return;
        }
        long now = currentMs();
        if (now >= durationSeconds * 1000L) {
            positionMs = durationSeconds * 1000L;
            state = COMPLETED;
            if (listener != null) {
                listener.onUpdatePosition(this, durationSeconds);
                VideoItem item = new VideoItem();
                item.videoId = videoId;
                item.duration = durationSeconds;
                listener.onPlayCompleted(this, item, null);
            }
            return;
        }
        if (listener != null) {
            listener.onUpdatePosition(this, (int) (now / 1000));
        }
        handler.postDelayed(tick, 1000);
    }

    private void stopClock() {
        handler.removeCallbacks(tick);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /** The stand-in has no full screen of its own, so it never takes the back press. */
    public boolean onBackPressed() {
        return false;
    }

    public void onPause() {
        playingBeforePause = state == PLAYING;
        pauseVideo();
    }

    public void onResume() {
        if (playingBeforePause) {
            playingBeforePause = false;
            play();
        }
    }

    public void onDestroy() {
        stopClock();
        generation++;
        state = IDLE;
        listener = null;
    }
}

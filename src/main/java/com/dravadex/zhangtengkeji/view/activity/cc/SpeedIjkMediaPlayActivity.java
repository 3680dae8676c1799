/*
 * A video player screen that waits for its TextureView before touching the player. onCreate reads
 * the extras, rejects a missing local file and builds the player; onSurfaceTextureAvailable hands
 * it a Surface and calls preparePlayer; onPrepared applies the chosen speed, starts, seeks to any
 * saved position and starts the once-a-second progressRunnable. isPrepared gates the controls, the
 * seek bar and the progress ticks. When the texture goes away the player is reset and its position
 * saved, so a new texture prepares it afresh and resumes there; onDestroy stops the ticks and
 * releases the player.
 */
package com.dravadex.zhangtengkeji.view.activity.cc;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.sdk.mobile.drm.DRMServer;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.YunApplation;

import java.io.File;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * CC视频倍速播放页. Extras: "videoId" (the CC video id), "isLocalPlay" (true plays the downloaded
 * file of that video, MediaUtil.createFile(videoId); false plays it online with the CC account of
 * ConfigUtil) and "title" (shown at the top). The player is prepared once the texture is there and
 * starts by itself; play/pause, seeking and a speed menu (0.5 to 2.0) work from the controls.
 */
public class SpeedIjkMediaPlayActivity extends Activity implements TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, OnDreamWinErrorListener {

    /**
     * The menu labels are also parsed with Float.parseFloat when applied, so each must stay a
     * plain number.
     */
    private final String[] speedArray = {"0.5", "1.0", "1.2", "1.5", "2.0"};
    /**
     * An index into speedArray; 1 is "1.0".
     */
    private int currentSpeed = 1;

    /**
     * Stays null when a missing local file ends onCreate early, and becomes null again in
     * onDestroy; the texture callbacks check for this.
     */
    private DWIjkMediaPlayer player;
    private Surface surface;
    private String videoId;
    /**
     * Set only for local play, from the downloaded file's absolute path.
     */
    private String path;
    private boolean isLocalPlay;
    /**
     * True from onPrepared until the texture is destroyed; calls that need a prepared player check
     * it first.
     */
    private boolean isPrepared;
    /**
     * Where to go on after the next prepare, e.g. after the texture was destroyed and made again.
     */
    private long currentPosition;

    private ProgressBar bufferProgressBar;
    private ImageView ivCenterPlay;
    private ImageView ivPlay;
    private TextView playDuration;
    private TextView videoDuration;
    private SeekBar skbProgress;
    private PopMenu speedMenu;

    /**
     * Created with the activity on the main thread, so progressRunnable runs there and may touch
     * the views.
     */
    private final Handler playerHandler = new Handler();

    /**
     * Shows the play position once a second while the player is prepared.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (player == null || !isPrepared) {
                return;
            }
            long duration = player.getDuration();
            long position = player.getCurrentPosition();
            playDuration.setText(ParamsUtil.millsecondsToStr((int) position));
            // The duration is not known yet when it is 0, and dividing by it would fail.
            if (duration > 0) {
                // Multiplied in long before dividing: with max 100, position 30000 and duration
                // 120000 the bar goes to 25.
                skbProgress.setProgress((int) (skbProgress.getMax() * position / duration));
            }
            // Reposts itself; the chain ends once isPrepared turns false, and onPrepared starts it
            // again.
            playerHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_ijk_media_play);
        videoId = getIntent().getStringExtra("videoId");
        isLocalPlay = getIntent().getBooleanExtra("isLocalPlay", false);
        String title = getIntent().getStringExtra("title");

        bufferProgressBar = (ProgressBar) findViewById(R.id.bufferProgressBar);
        ivCenterPlay = (ImageView) findViewById(R.id.iv_center_play);
        ivPlay = (ImageView) findViewById(R.id.iv_play_cc);
        playDuration = (TextView) findViewById(R.id.playDuration);
        videoDuration = (TextView) findViewById(R.id.videoDuration);
        skbProgress = (SeekBar) findViewById(R.id.skbProgress);
        TextView videoIdText = (TextView) findViewById(R.id.videoIdText);
        videoIdText.setText(title);
        playDuration.setText(ParamsUtil.millsecondsToStr(0));
        videoDuration.setText(ParamsUtil.millsecondsToStr(0));

        ivCenterPlay.setOnClickListener(onClickListener);
        ivPlay.setOnClickListener(onClickListener);
        findViewById(R.id.backPlayList).setOnClickListener(onClickListener);
        findViewById(R.id.tv_speed_play).setOnClickListener(onClickListener);
        skbProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
        initSpeedMenu();

        // 播放过程中用音量键控制媒体音量
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        if (isLocalPlay) {
            File file = MediaUtil.createFile(videoId);
            // finish returns before the player is built, so player stays null and neither the
            // texture callback nor onDestroy uses it.
            if (file == null || !file.exists()) {
                toastInfo("本地视频不存在");
                finish();
                return;
            }
            path = file.getAbsolutePath();
        }

        player = new DWIjkMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnDreamWinErrorListener(this);
        player.setScreenOnWhilePlaying(true);
        // The player is given the port of the application's DRM server; preparePlayer resets that
        // server before each prepare.
        player.setDRMServerPort(((YunApplation) getApplication()).getDrmServerPort());

        TextureView textureView = (TextureView) findViewById(R.id.playerSurfaceView);
        // Preparing waits for this callback, as the player needs a Surface to draw on.
        textureView.setSurfaceTextureListener(this);
    }

    private void initSpeedMenu() {
        // The menu is 360 px high and checks currentSpeed, which starts at 1, so "1.0" is shown as
        // chosen.
        speedMenu = new PopMenu(this, R.drawable.popup, currentSpeed, 360);
        speedMenu.addItems(speedArray);
        speedMenu.setOnItemClickListener(new PopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored so the next onPrepared applies it again after the player is reset.
                currentSpeed = position;
                toastInfo(speedArray[position] + "倍速度播放");
                // Before prepare the speed is applied by onPrepared.
                if (isPrepared) {
                    player.setSpeed(Float.parseFloat(speedArray[position]));
                }
            }
        });
    }

    private void preparePlayer() {
        if (isLocalPlay) {
            player.setDRMVideoPath(path, this);
        } else {
            // Online play uses the CC account in ConfigUtil, which stays null until it is
            // configured.
            player.setVideoPlayInfo(videoId, ConfigUtil.USERID, ConfigUtil.API_KEY, this);
            player.setDefaultDefinition(DWIjkMediaPlayer.NORMAL_DEFINITION);
        }
        DRMServer drmServer = ((YunApplation) getApplication()).getDRMServer();
        if (drmServer != null) {
            drmServer.reset();
        }
        bufferProgressBar.setVisibility(View.VISIBLE);
        // Returns at once; onPrepared, or onError or onPlayError, follows, and each hides the
        // buffering indicator again.
        player.prepareAsync();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (player == null) {
            return;
        }
        // Wraps the texture for the player; released again in onSurfaceTextureDestroyed.
        surface = new Surface(surfaceTexture);
        player.setSurface(surface);
        preparePlayer();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    /**
     * The player is stopped and reset with the texture; the position is kept for the next prepare.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (player != null) {
            if (isPrepared) {
                // Saved only when prepared; otherwise the earlier saved position is kept for the
                // next prepare.
                currentPosition = player.getCurrentPosition();
            }
            isPrepared = false;
            player.stop();
            // Stop and reset bring the player back to idle so the next texture can set its source
            // and prepare again.
            player.reset();
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        isPrepared = true;
        bufferProgressBar.setVisibility(View.GONE);
        // A speed picked before this point was only stored, so it takes effect here.
        player.setSpeed(Float.parseFloat(speedArray[currentSpeed]));
        player.start();
        if (currentPosition > 0) {
            // A saved position from a lost texture is resumed; 0 plays from the start.
            player.seekTo(currentPosition);
        }
        ivPlay.setImageResource(R.drawable.smallstop_ic);
        ivCenterPlay.setVisibility(View.GONE);
        videoDuration.setText(ParamsUtil.millsecondsToStr((int) player.getDuration()));
        // Removing first keeps a single tick chain if onPrepared runs again after a re-prepare.
        playerHandler.removeCallbacks(progressRunnable);
        playerHandler.post(progressRunnable);
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // Scales a 0 to 100 percent onto the bar: 40 percent on a max of 1000 gives 400.
        skbProgress.setSecondaryProgress(skbProgress.getMax() * percent / 100);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Cleared so that a later re-prepare starts from the beginning rather than the old spot.
        currentPosition = 0;
        playDuration.setText(ParamsUtil.millsecondsToStr((int) player.getDuration()));
        skbProgress.setProgress(skbProgress.getMax());
        ivPlay.setImageResource(R.drawable.smallbegin_ic);
        ivCenterPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        bufferProgressBar.setVisibility(View.GONE);
        toastInfo("视频播放失败(" + what + ")");
        // Returning true marks the error as handled by this listener.
        return true;
    }

    @Override
    public void onPlayError(DreamwinException e) {
        bufferProgressBar.setVisibility(View.GONE);
        toastInfo("视频播放失败:" + e.getMessage());
    }

    private void changePlayStatus() {
        // Taps do nothing before prepare or after the texture is lost.
        if (!isPrepared) {
            return;
        }
        // Both buttons follow the state: pausing shows the begin icon and the centre button,
        // playing hides it.
        if (player.isPlaying()) {
            player.pause();
            ivPlay.setImageResource(R.drawable.smallbegin_ic);
            ivCenterPlay.setVisibility(View.VISIBLE);
        } else {
            player.start();
            ivPlay.setImageResource(R.drawable.smallstop_ic);
            ivCenterPlay.setVisibility(View.GONE);
        }
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_center_play:
                case R.id.iv_play_cc:
                    changePlayStatus();
                    break;
                case R.id.backPlayList:
                    finish();
                    break;
                case R.id.tv_speed_play:
                    // The speed menu drops down below the tapped speed label.
                    speedMenu.showAsDropDown(v);
                    break;
            }
        }
    };

    /**
     * Seeks once, on release: progress 50 of 100 on a 600000 ms video goes to 300000.
     */
    private final SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (isPrepared) {
                // Duration is a long, so the product does not overflow int on long videos.
                long position = player.getDuration() * seekBar.getProgress() / seekBar.getMax();
                player.seekTo(position);
                // Shown at once rather than on the next progress tick.
                playDuration.setText(ParamsUtil.millsecondsToStr((int) position));
            }
        }
    };

    private void toastInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isPrepared && player.isPlaying()) {
            // Pauses through changePlayStatus so the icons match; returning to the screen does not
            // resume play by itself.
            changePlayStatus();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so progressRunnable never reaches a released player.
        playerHandler.removeCallbacksAndMessages(null);
        if (speedMenu != null) {
            // A speed menu still showing is closed with the activity.
            speedMenu.dismiss();
        }
        if (player != null) {
            player.release();
            // Cleared so the texture callbacks, which check for null, skip the released player.
            player = null;
        }
        super.onDestroy();
    }
}

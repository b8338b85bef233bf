/*
 * Plays one video from the "url" extra on a SurfaceView with MediaPlayer, and ends the screen at
 * once when that extra is empty. A player is built only when the surface is created and is
 * released when the surface is destroyed or the screen ends, so the surface callbacks own the
 * player's lifetime. Preparation runs asynchronously: onPrepared sets isPrepared and starts
 * playback, and every stop, pause or resume call checks that flag first, because MediaPlayer
 * rejects those calls before preparation and after an error. onPause and onResume pause and
 * restart a prepared player as the screen leaves and returns.
 */
package cn.misalor.studentapp.ui.course;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.View;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityHomeworkPlayerBinding;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import java.io.IOException;

/**
 * 作业视频播放：plays the homework video given as extra "url" (a local path or a web address)
 * on the full-screen surface. The close button ends the screen.
 */
public class HomeworkPlayerActivity extends BaseActivity<ActivityHomeworkPlayerBinding> {

    /**
     * Set once in init from the intent and read by startPlay each time a surface is created.
     */
    private String mUrl = "";
    /**
     * Null before the first surface and after releasePlayer; replaced on every surfaceCreated.
     */
    private MediaPlayer mediaPlayer;
    /**
     * start/pause are valid only after prepare has finished.
     */
    private boolean isPrepared = false;

    @Override
    public void init() {
        mUrl = getIntent().getStringExtra("url");
        if (StringUtils.isEmpty(mUrl)) {
            ToastUtils.showCenterToast("视频地址不存在", false);
            finish();
            // Returning here means the surface callback is never added, so no player is created
            // for a missing address.
            return;
        }
        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Playback can only start once the surface exists.
        binding.surfaceVideoPlay.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // This can run more than once in the screen's life, so startPlay first releases
                // any player that is still held.
                startPlay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The display surface is gone, so the player goes with it; a later surfaceCreated
                // builds a new player, which starts again from the beginning because no position
                // is kept.
                releasePlayer();
            }
        });
    }

    private void startPlay(SurfaceHolder holder) {
        // Ensures only one player exists at a time.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(mUrl);
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            LogUtils.e("HomeworkPlayerActivity", "setDataSource failed: " + e.getMessage());
            ToastUtils.showCenterToast("视频播放失败", false);
            // isPrepared is still false here, so releasePlayer skips stop and only releases the
            // half-built player.
            releasePlayer();
            return;
        }
        mediaPlayer.setDisplay(holder);
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
                mp.start();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtils.e("HomeworkPlayerActivity", "onError what=" + what + ",extra=" + extra);
                // The player is now in its error state, where start/pause/stop are not allowed.
                isPrepared = false;
                ToastUtils.showCenterToast("视频播放失败", false);
                // Returning true marks the error as handled, so MediaPlayer does not go on to
                // report a completion.
                return true;
            }
        });
        // Returns at once; onPrepared or onError follows later.
        mediaPlayer.prepareAsync();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // Before onPrepared or after onError the player is not in a state that allows stop, so
            // it is called only when prepared.
            if (isPrepared) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Reset even with no player, so a new player always begins as unprepared.
        isPrepared = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While still preparing, onPrepared starts playback itself.
        if (mediaPlayer != null && isPrepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releasePlayer does nothing if surfaceDestroyed has already released the player.
        releasePlayer();
    }
}

/*
 * Plays local audio files through one shared MediaPlayer and reports progress to a single
 * listener. getPlayer hands out the lone instance. start loads a file and resumes it from the
 * paused second if it is the same file; otherwise it plays from zero. pause records the position
 * in whole seconds. A handler-posted runnable reports that position each second while playback
 * runs. stop, pause and completion end the reporting or notify the listener.
 */
package com.galvanix.ichat.app;

import android.media.MediaPlayer;
import android.os.Handler;

import java.io.File;

public class GlobalVoicePlayer implements MediaPlayer.OnCompletionListener {

    private OnPlayListener OnPlayListener;

    private MediaPlayer mMediaPlayer;

    private static GlobalVoicePlayer player;

    /**
     * Playback position in whole seconds, not milliseconds; start multiplies it by 1000 when
     * seeking.
     */
    int curPosition = 0;

    boolean isPaused = false;

    private File curFile;

    final Handler handler = new Handler();

    /**
     * Re-posts itself every second only while the player is playing; it still delivers one final
     * time report on the pass that finds playback stopped.
     */
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer.isPlaying()) {
                handler.postDelayed(this, 1000);
            } else {
                handler.removeCallbacks(runnable);
            }
            OnPlayListener.OnCurTime(getCurPosition());
        }
    };

    /**
     * Created lazily on first call; every later call returns the same instance and therefore the
     * same MediaPlayer.
     */
    public static GlobalVoicePlayer getPlayer() {
        if (player == null) {
            player = new GlobalVoicePlayer();
        }
        return player;

    }

    private GlobalVoicePlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(this);
    }

    public boolean isMPlaying() {
        return mMediaPlayer.isPlaying();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (OnPlayListener != null) {
            OnPlayListener.onCompletion(mp);
        }
    }

    /**
     * Does nothing when not playing, so isPaused and curPosition are only set from an active
     * playback.
     */
    public void pause() {
        if (mMediaPlayer.isPlaying()) {
            isPaused = true;
            curPosition = getCurPosition();
            mMediaPlayer.pause();
            handler.removeCallbacks(runnable);
        }
    }

    public interface OnPlayListener {

        void onStop();

        void onCompletion(MediaPlayer mp);

        void OnCurTime(long cur);
    }

    public void start(File file, OnPlayListener onBreakListener) {

        OnPlayListener = onBreakListener;

        // Resume applies only when paused on the same file: paused at 3 s on file A, start(A)
        // seeks to 3000 ms, while start(B) plays from 0.
        if (!isPaused || !file.equals(curFile)) {
            curPosition = 0;
        }
        curFile = file;
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(file.getAbsolutePath());
            mMediaPlayer.prepare();
            mMediaPlayer.seekTo(curPosition * 1000);
            // Playback actually begins in this seek-complete callback, not directly after prepare.
            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        isPaused = false;

        // Starts the per-second progress reports one second after loading.
        handler.postDelayed(runnable, 1000);

    }

    /**
     * Rounds milliseconds to the nearest second, with exact halves rounding down: 2600 ms gives 3,
     * 2500 ms gives 2.
     */
    private int getCurPosition() {
        if (mMediaPlayer.getCurrentPosition() % 1000 > 500) {
            return mMediaPlayer.getCurrentPosition() / 1000 + 1;
        } else {
            return mMediaPlayer.getCurrentPosition() / 1000;
        }

    }

    /**
     * Only acts while playing; it notifies the listener before stopping, then drops the listener
     * and the pending progress reports.
     */
    public void stop() {
        if (mMediaPlayer.isPlaying()) {
            OnPlayListener.onStop();
            mMediaPlayer.stop();
            OnPlayListener = null;
            handler.removeCallbacks(runnable);
        }


    }

}

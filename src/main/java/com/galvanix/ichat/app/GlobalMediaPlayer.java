/*
 * Holds at most one MediaPlayer: each start releases the previous one first, and the completion
 * callback releases it when the sound ends, so no finished player is kept.
 */
package com.galvanix.ichat.app;

import android.media.MediaPlayer;

import com.example.ui.R;
import com.galvanix.ichat.db.ConfigDBManager;

/**
 * Plays the short sounds of the chat (message sent, message arrived, start of a recording) from
 * raw resources, one at a time.
 */
public class GlobalMediaPlayer implements MediaPlayer.OnCompletionListener {

	private static GlobalMediaPlayer player;

	private MediaPlayer mMediaPlayer;

	/**
	 * Lazily created singleton with no locking, so it is meant to be called from the main thread.
	 */
	public static GlobalMediaPlayer getPlayer() {
		if (player == null) {
			player = new GlobalMediaPlayer();
		}
		return player;
	}

	private GlobalMediaPlayer() {
	}

	/**
	 * Stops a sound still playing and plays the raw resource rawId.
	 */
	public void start(int rawId) {
		release();
		// Created with the application context, so the player does not refer to an activity.
		mMediaPlayer = MediaPlayer.create(MChatApplication.getInstance(), rawId);
		// create returns null when the resource cannot be played.
		if (mMediaPlayer == null) {
			return;
		}
		mMediaPlayer.setOnCompletionListener(this);
		mMediaPlayer.start();
	}

	/**
	 * The sound of an arriving message, unless the user turned the sound off in the settings
	 * (config "sound_switch" "0"; on when never set).
	 */
	public void playMessageSound() {
		// Only the exact value "0" turns the sound off; null or any other value plays it.
		if ("0".equals(ConfigDBManager.getManager().queryValue("sound_switch"))) {
			return;
		}
		start(R.raw.beep);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		release();
	}

	private void release() {
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			// Nulled so that a second release, e.g. from start after completion, does nothing.
			mMediaPlayer = null;
		}
	}
}

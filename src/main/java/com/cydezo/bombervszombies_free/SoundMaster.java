/*
 * Prepares one MediaPlayer per asset name at construction and keeps them keyed by name. The on/off
 * switch and the easy-sounds flag are static, so they apply to every instance and outlive scenes.
 * playLoopedSound makes one player the background sound, and process, fed the elapsed time, raises
 * its volume until it reaches 1. stopSounds and pauseBackSoundFast silence playback; only turning
 * the switch off makes later playLoopedSound calls do nothing.
 */
package com.cydezo.bombervszombies_free;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Sounds from assets/mfx/ on MediaPlayer. The switch is global; a looped background sound fades
 * in over FADE_MS through process(), unless easy sounds are set.
 */
public class SoundMaster {
	private static final float FADE_MS = 2000.0f;

	private static boolean sound = true;
	private static boolean easySounds = false;

	private final Hashtable<String, MediaPlayer> mPlayers = new Hashtable<String, MediaPlayer>();
	private MediaPlayer mBackSound = null;
	/**
	 * This is the current volume of mBackSound, from 0 to 1. Each process call adds pMilliseconds
	 * / FADE_MS, so process(500) starting from 0 gives 0.25, and 2000 ms in total reach 1.
	 */
	private float mVolume = 0;

	public SoundMaster(Context pContext, String... pNames) throws IOException {
		for (String name : pNames) {
			final AssetFileDescriptor fd = pContext.getAssets().openFd("mfx/" + name);
			final MediaPlayer player = new MediaPlayer();
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			// prepare is synchronous, so the constructor blocks until every sound is ready. A bad
			// file throws IOException out of the constructor.
			player.prepare();
			mPlayers.put(name, player);
		}
	}

	/** Small screens: loops start at full volume, without the fade. */
	public static void setEasySounds() {
		easySounds = true;
	}

	public static void enableSounds() {
		sound = true;
	}

	public static void disableSounds() {
		sound = false;
	}

	public static boolean isSound() {
		return sound;
	}

	public void playLoopedSound(String pName) {
		final MediaPlayer player = mPlayers.get(pName);
		// The call does nothing while sound is off, for an unknown name, or when the player is
		// already playing. Repeated calls therefore neither restart nor re-fade the loop.
		if (!sound || player == null || player.isPlaying()) {
			return;
		}
		mVolume = easySounds ? 1.0f : 0.0f;
		player.setVolume(mVolume, mVolume);
		player.setLooping(true);
		player.start();
		mBackSound = player;
	}

	/** Advances the fade-in of the background sound by pMilliseconds. */
	public void process(int pMilliseconds) {
		if (mBackSound != null && mBackSound.isPlaying() && mVolume < 1.0f) {
			// Math.min caps the volume at 1. For example, 0.98 plus a 100 ms step of 0.05 gives
			// 1.0 rather than 1.03.
			mVolume = Math.min(1.0f, mVolume + pMilliseconds / FADE_MS);
			mBackSound.setVolume(mVolume, mVolume);
		}
	}

	/** Stops every sound playing and rewinds it. */
	public void stopSounds() {
		for (MediaPlayer player : mPlayers.values()) {
			if (player.isPlaying()) {
				player.pause();
				player.seekTo(0);
			}
		}
	}

	/** Pauses the background sound at once, without a fade. */
	public void pauseBackSoundFast() {
		if (mBackSound != null && mBackSound.isPlaying()) {
			mBackSound.pause();
		}
	}
}

/*
 * Copies the level and the bonus fields of the scene's Protagonist into the activity's private
 * preferences, with one key set per slot. saveLevel reads the scene's Protagonist, so it only
 * works once the scene has built its content.
 */
package com.cydezo.bombervszombies_free;

import android.app.Activity;
import android.content.SharedPreferences;

import com.cydezo.bombervszombies_free.scenes.GameScene;

/**
 * Keeps the level of a game scene and saves it, with the protagonist's state, in a slot.
 */
public class LevelCreator {
	/**
	 * Nothing here changes the level, so a slot saved in a fresh game holds 1.
	 */
	public int mLevel = 1;

	private final GameScene mGameScene;

	public LevelCreator(GameScene pGameScene) {
		this.mGameScene = pGameScene;
	}

	/** Stores the level and the protagonist's state under keys ending in the slot's number. */
	public void saveLevel(int pSlot) {
		final Protagonist protagonist = mGameScene.getProtagonist();
		final SharedPreferences.Editor editor = mGameScene.getBomberBaseActivity().getPreferences(Activity.MODE_PRIVATE).edit();
		// Slot 0 gives the keys level0, bombPower0 and so on. Saving to the same slot again
		// overwrites them.
		editor.putInt("level" + pSlot, mLevel);
		editor.putInt("bombPower" + pSlot, protagonist.mBombPower);
		editor.putInt("bombsCount" + pSlot, protagonist.mBombsCount);
		editor.putBoolean("haveArmor" + pSlot, protagonist.mHaveArmor);
		editor.putBoolean("bombsHittable" + pSlot, protagonist.mBombsHittable);
		editor.putBoolean("bombControl" + pSlot, protagonist.mBombControl);
		editor.commit();
	}
}

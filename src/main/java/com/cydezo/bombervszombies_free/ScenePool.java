/*
 * Only keeps the activity passed to the constructor; nothing else is stored.
 */
package com.cydezo.bombervszombies_free;

import com.cydezo.bombervszombies_free.activities.BomberBaseActivity;

/**
 * Holds the activity that the game's scenes are made for.
 */
public class ScenePool {
	private final BomberBaseActivity mActivity;

	public ScenePool(BomberBaseActivity pActivity) {
		this.mActivity = pActivity;
	}
}

/*
 * Public player fields that LevelCreator saves. A new one has one bomb of power 1 and no other
 * bonus.
 */
package com.cydezo.bombervszombies_free;

/**
 * The player's state that the bonus row shows and a saved level keeps.
 */
public class Protagonist {
	public int mBombPower = 1;
	public int mBombsCount = 1;
	public boolean mHaveArmor = false;
	public boolean mBombsHittable = false;
	public boolean mBombControl = false;
}
